package com.melnevel.globalapp.common

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the user id that some requests send instead of the plain id (AES, Base64 text). The key
 * is this build's own; the backend stand-in uses the same one.
 */
class AESUtils private constructor() {
    private val key = SecretKeySpec("melnevel-member!".toByteArray(), "AES")

    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    companion object {
        private val holder by lazy { AESUtils() }

        @JvmStatic
        fun getInstance(): AESUtils = holder
    }
}
