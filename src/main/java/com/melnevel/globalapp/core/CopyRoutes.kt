/*
 * Wraps a single integer routeId and carries no other data.
 */
package com.melnevel.globalapp.core

data class CopyRoutes(
    val routeId:Int
)
