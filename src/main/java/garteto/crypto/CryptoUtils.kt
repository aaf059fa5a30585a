/*
 * Encrypts a string with AES-GCM under the shared key. The result is Base64 without line breaks of
 * a random 12-byte IV, then the cipher text, then the 128-bit tag.
 */
package garteto.crypto

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts strings the app stores or sends: AES-GCM, the 12-byte IV before the cipher text, as Base64. */
object CryptoUtils {
    /** The AES key; 16, 24 or 32 bytes. */
    @JvmStatic
    var key: ByteArray = MessageDigest.getInstance("SHA-256").digest("garteto".toByteArray()).copyOf(16)

    /** The Base64 of [text] encrypted, or null when encryption fails. */
    @JvmStatic
    fun encrypt(text: String): String? = try {
        // A new random IV on every call, so the same text encrypts differently each time; GCM must
        // never reuse an IV with one key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        // The length is 12 + text bytes + 16. For example, 5 UTF-8 bytes give 33 bytes, which is
        // 44 Base64 characters.
        Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    } catch (e: GeneralSecurityException) {
        // Only GeneralSecurityException becomes null, for example a key of a wrong length; other
        // exceptions propagate.
        null
    }
}
