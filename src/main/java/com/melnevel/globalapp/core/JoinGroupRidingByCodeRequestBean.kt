/*
 * Request body holding a single code string to join by.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class JoinGroupRidingByCodeRequestBean(
    val code: String,
) : Serializable
