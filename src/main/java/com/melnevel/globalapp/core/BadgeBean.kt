/*
 * A badge record with id, name, image, creation time, category and a received flag.
 */
package com.melnevel.globalapp.core

data class BadgeBean(
    val id: String,
    val name: String,
    val image: String,
    val createTime: String,
    val category: Int,
    val isReceived: Boolean
)
