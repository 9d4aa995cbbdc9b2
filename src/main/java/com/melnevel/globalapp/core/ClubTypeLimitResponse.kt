/*
 * A club type's code and name together with its member limit.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubTypeLimitResponse(
    val memberLimit: Int,
    val typeName: String,
    val type: Int,
) : Serializable
