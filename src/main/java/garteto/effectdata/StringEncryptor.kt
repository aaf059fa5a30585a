/*
 * A one-method contract that turns a plain string into its encrypted string form.
 */
package garteto.effectdata

interface StringEncryptor {
    fun encryptString(strToBeEncrypted: String): String
}
