/*
 * Request body giving an id and club id for removing an activity member.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubActivityMemberDeleteRequestBean(
    val id: String,
    val clubId: String,
) : Serializable
