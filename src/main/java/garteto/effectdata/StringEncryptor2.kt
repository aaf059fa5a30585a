package garteto.effectdata

import garteto.crypto.CryptoUtils

class StringEncryptor2 : StringEncryptor {
    override fun encryptString(strToBeEncrypted: String): String {
        val encryptedString = CryptoUtils.encrypt(strToBeEncrypted)
        // A null result from encrypt becomes an empty string, never null.
        return encryptedString ?: ""
    }
}
