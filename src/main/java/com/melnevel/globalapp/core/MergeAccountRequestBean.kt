package com.melnevel.globalapp.core

/** The account that stays and the accounts merged into it. */
data class MergeAccountRequestBean(
    val mainMemberId: Int,
    val subMemberIds: List<Int>,
)
