/*
 * Request body pairing an integer action type with a route ID.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class RoadBookMemberActionOperationRequestBean(
    val actionType: Int,
    val routeID: Int,
) : Serializable
