/*
 * Wraps one integer follower count read from a response.
 */
package com.melnevel.globalapp.core

data class NewFollowerBean(
    val follower: Int
)
