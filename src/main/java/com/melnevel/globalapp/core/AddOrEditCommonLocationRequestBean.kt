/*
 * Request body for a common location; the coordinates are required, while id, type and address may
 * be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class AddOrEditCommonLocationRequestBean(
    val id: Long?=null,
    val type: Int?=null,
    val address: String?=null,
    val latitude: Double,
    val longitude: Double,
) : Serializable
