package com.melnevel.globalapp.common

/**
 * Keys the server sends encrypted (the AMap key of CN builds). This build decodes none of them:
 * [decrypt] answers null, and the caller then keeps the key it had.
 */
object Crypto {
    fun decrypt(encrypted: String?): String? = null
}
