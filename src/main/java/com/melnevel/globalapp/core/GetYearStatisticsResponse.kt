/*
 * Pairs a status and message with a non-null list of yearly statistics entries.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.api.v2.activityStatistics.YearStatistics

data class GetYearStatisticsResponse(
     val status:Int,
     val msg:String,
     val data:List<YearStatistics>
)
