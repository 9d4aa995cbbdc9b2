/*
 * Wraps a single Int, expireCount, in an immutable data class.
 */
package com.melnevel.globalapp.core

data class CreateGroupRidingRequestBean(
    val expireCount: Int
)
