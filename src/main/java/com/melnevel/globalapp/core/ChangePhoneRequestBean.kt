package com.melnevel.globalapp.core

/** Change the account's phone number: the code sent to the old number, the new number and its code. */
data class ChangePhoneRequestBean(
    val oldCode: String,
    val phone: String,
    val newCode: String,
)
