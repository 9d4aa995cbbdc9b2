/*
 * Wraps a status code and message around a non-null user information payload.
 */
package com.melnevel.globalapp.core

data class GetUserInformationResponseBean(
    val code:Int,
    val message:String,
    val data: UserInformation
)
