/*
 * Reply envelope wrapping one DetailClubInfo, null when none is returned.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class DetailClubResponse(
    val code: Int,
    val message: String?,
    val data: DetailClubInfo?,
) : Serializable
