/*
 * Request body carrying a member id, a route id and untyped points.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class EditAuxiliaryPointBean(
    val memberId: String?,
    val routeId: Int,
    val points: List<Any>,
) : Serializable
