/*
 * Carries a list of Int routeIds, and the type does not stop it from being empty or holding
 * repeats.
 */
package com.melnevel.globalapp.core

data class DeleteRouteRequestBean(
    val routeIds: List<Int>
)
