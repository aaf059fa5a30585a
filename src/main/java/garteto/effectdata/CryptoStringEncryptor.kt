/*
 * Adapts CryptoUtils.encrypt to the StringEncryptor interface, so every string is encrypted under
 * the shared CryptoUtils key.
 */
package garteto.effectdata

import garteto.crypto.CryptoUtils

class CryptoStringEncryptor : StringEncryptor {
    override fun encryptString(strToBeEncrypted: String): String {
        // A null result from encrypt becomes an empty string, never null.
        return CryptoUtils.encrypt(strToBeEncrypted) ?: ""
    }
}
