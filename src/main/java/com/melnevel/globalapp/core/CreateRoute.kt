/*
 * Wraps a single integer route id, with no other fields or logic.
 */
package com.melnevel.globalapp.core

data class CreateRoute(
    val RouteId: Int
)
