/*
 * Request body naming a club by id, with an optional password.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class JoinClubRequestBean(
    val id: String,
    val password: String?,
) : Serializable
