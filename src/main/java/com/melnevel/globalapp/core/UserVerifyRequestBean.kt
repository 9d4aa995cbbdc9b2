package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Asks for a verification code: [function] is what it is for (0: registration), sent to the phone
 * number or e-mail [mobileNumberOrMail].
 */
data class UserVerifyRequestBean(
    val function: Int,
    val mobileNumberOrMail: String,
) : Serializable
