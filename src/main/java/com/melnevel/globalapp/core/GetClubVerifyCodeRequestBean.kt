/*
 * Carries an integer bizType together with a phoneNum string; both must be supplied.
 */
package com.melnevel.globalapp.core

data class GetClubVerifyCodeRequestBean(
    val bizType: Int,
    val phoneNum: String
)
