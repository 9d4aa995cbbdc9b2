/*
 * Response envelope carrying code, message and a non-null NewFollowerBean.
 */
package com.melnevel.globalapp.core

data class NewFollowerResponse(
    val code:Int,
    val message:String,
    val data:NewFollowerBean
)
