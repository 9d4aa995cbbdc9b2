package com.melnevel.globalapp.core

/**
 * The backend's reply envelope: code 0 is success, any other code comes with the server's message.
 */
data class ResultData<T>(
    val code: Int,
    val message: String,
    val data: T,
)
