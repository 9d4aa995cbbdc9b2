/*
 * One list of club activities; items may be null when absent.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class CluActivityListResponse(
    val items: List<ClubActivityInfo>?,
) : Serializable
