/*
 * Carries an integer status, a message string and one AccountBindingInformationCn payload.
 */
package com.melnevel.globalapp.core

data class GetAccountBindingInformationResponseBeanCn(
    val status: Int,
    val msg: String,
    val data: AccountBindingInformationCn
)
