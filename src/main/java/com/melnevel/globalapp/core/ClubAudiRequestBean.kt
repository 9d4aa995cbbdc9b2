/*
 * Request body with audit id, content, ride activity id and required type.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubAudiRequestBean(
    val auditId: Long?,
    val content: String?,
    val rideActivityId: Long?,
    val type: Int,
) : Serializable
