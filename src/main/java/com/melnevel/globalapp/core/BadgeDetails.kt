/*
 * A badge record with the same fields as BadgeBean except the received flag.
 */
package com.melnevel.globalapp.core

data class BadgeDetails(
    val id: String,
    val name: String,
    val image: String,
    val createTime: String,
    val category: Int
)
