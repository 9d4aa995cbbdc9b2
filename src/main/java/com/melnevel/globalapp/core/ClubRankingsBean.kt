/*
 * The club ranking as ClubRankingInfo items; the list may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubRankingsBean(
    val items: List<ClubRankingInfo>?,
) : Serializable
