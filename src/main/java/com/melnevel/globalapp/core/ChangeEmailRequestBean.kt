package com.melnevel.globalapp.core

/** Change the account's e-mail: the code sent to the old address, the new address and its code. */
data class ChangeEmailRequestBean(
    val oldCode: String,
    val email: String,
    val newCode: String,
)
