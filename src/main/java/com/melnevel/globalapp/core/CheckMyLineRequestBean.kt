package com.melnevel.globalapp.core

/** Request body naming the signed-in user by its encrypted id. */
data class CheckMyLineRequestBean(
    val uidEncrypted: String
)
