/*
 * Member profile with nullable fields, where only nickName and alias can change and alias defaults
 * to null.
 */
package com.melnevel.globalapp.core

data class MemberInfo(
    val avatar: String?,
    val memberId: Int?,
    var nickName: String?,
    var alias: String? = null
)
