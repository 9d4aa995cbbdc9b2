package com.melnevel.globalapp.core

/** Unbind a third-party account from the user: the account type (AccountType ordinal) and, where needed, a verification code. */
data class UnbindRequestBean(
    val type: Int,
    val code: String? = null,
)
