/*
 * Holds one nullable Long id returned after creating a group ride.
 */
package com.melnevel.globalapp.core

data class CreateGroupRidingResponse (
    val id:Long?,
)
