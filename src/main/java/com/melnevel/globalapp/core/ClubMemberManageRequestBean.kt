/*
 * Request body applying an operation, picked by type, to one id.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubMemberManageRequestBean(
    val id: String,
    val type: Int,
) : Serializable
