package com.melnevel.core.echat.bean

/**
 * The visitor the customer-service chat shows to the agent. Fields in the order the chat service
 * takes them; unused ones stay null.
 */
data class EChatUserInfo(
    val uid: String,
    val grade: Int,
    val category: String?,
    val name: String?,
    val nickName: String?,
    val gender: Int?,
    val age: String?,
    val birthday: String?,
    val maritalStatus: String?,
    val phone: String?,
    val qq: String?,
    val wechat: String?,
    val email: String?,
    val nation: String?,
    val province: String?,
    val city: String?,
    val address: String?,
    val photo: String?,
    val memo: String?,
)
