@file:JvmName("AesFunctions")

package app.core

/** Decrypts a hex reply with the AES key and IV cut from [keyString]; null when it fails. */
fun decryptJson(response: String, keyString: String): String? = AesKt.decryptJson(response, keyString)

/** The same, called on the hex reply. */
@JvmName("decryptJsonOf")
fun String.decryptJson(keyString: String): String? = AesKt.decryptJson(this, keyString)

/** Encrypts [value] to upper-case hex with the AES key and IV cut from [keyString]. */
fun encryptAes(value: String, keyString: String): String = AesKt.encryptAes(value, keyString)
