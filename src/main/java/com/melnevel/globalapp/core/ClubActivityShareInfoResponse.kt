/*
 * Share content for a club activity: title, description, picture, link.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubActivityShareInfoResponse(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val linkUrl: String?,
) : Serializable
