/*
 * Pairs a nullable Long code with a nullable message text.
 */
package com.melnevel.globalapp.core

data class GroupRidingQuickMessageBean(
    val code: Long?,
    val msg: String?
)
