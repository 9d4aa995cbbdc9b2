package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One challenge the user joined, as the "my activities" list shows it (GetMyCompetitionsActivityPageList):
 * the id opens CompetitionDetailsActivity; status follows CompetitionsActivityInfoResponse.status
 * (0 not started, 1 in progress, 2 ended).
 */
data class MyActivitiesResponse(
    val competitionsActivityId: String = "",
    val title: String? = null,
    val imageUrl: String? = null,
    val status: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val currentNumber: Int? = null
) : Serializable
