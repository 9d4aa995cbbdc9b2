/*
 * Carries a reply's string data, message text and integer status.
 */
package com.melnevel.globalapp.core

data class ReadAllMsgResponseBean(
    val data: String,
    val msg: String,
    val status: Int
)
