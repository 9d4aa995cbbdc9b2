/*
 * Immutable record of one member's integer id plus seven text fields.
 */
package com.melnevel.globalapp.core

data class PosterInfo(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val medal: String,
    val keyword: String,
    val title: String,
    val descr: String,
    val link: String
)
