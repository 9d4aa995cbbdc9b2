/*
 * Request body with an optional member id, a route id and a collectType.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class SaveRouteRequestBean(
    val memberId: String?,
    val routeId: Int,
    val collectType: Int,
) : Serializable
