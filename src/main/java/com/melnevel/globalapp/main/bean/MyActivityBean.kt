/*
 * Groups one month of a user's activities for a collapsible list, parsed with Gson, which maps the
 * JSON keys "statistics" and "activitys" onto monthStatistics and activities. Each group also
 * carries UI state: isExpand and a child adapter, which is marked @Transient so Gson's default
 * exclusion skips it.
 */
package com.melnevel.globalapp.main.bean

import com.google.gson.annotations.SerializedName
import com.melnevel.globalapp.main.adapter.MyActivityChildAdapter

/**
 * One group: its month totals plus the activity rows shown under it when isExpand is true.
 */
data class MyActivityBean(
    var isExpand: Boolean = false, //是否展开折叠栏
    @SerializedName("statistics") val monthStatistics: MonthStatisticsBean,
    @SerializedName("activitys") var activities: List<ActivityBean>,
    //子adapter
    @Transient
    var myActivityChildAdapter: MyActivityChildAdapter? = null
){
    /**
     * Raw values sit beside mutable *Display strings; distance, avgSpeed and several metrics are
     * nullable, so readers must handle null.
     */
    data class ActivityBean(
        val rideId: Long,
        var title: String,
        val distance: Double?,
        val startTime: String,
        val avgSpeed: Double?,
        val totalMovingTime: Float,
        val thumbnail: String,
        val dataStatus: Int,
        var privacyStatus: Int,
        val calorie: Int?,
        val avgPace: Int?,
        val avgHrm: Int?,
        val exerciseType: Int?,
        var deviceSourceBigTypeUrl: String?,
        var fixedIconUrl: String?,//缓存url
        var mergedIconUrl: String?,//缓存url
        var startTimeDisplay: String,//显示的时间
        var distanceDisplay: String?,//显示的距离（转换单位）
        var distanceUnitDisplay: String,//显示的单位
        var totalMovingTimeDisplay: String,//显示的时长（时间转换）
        var avgSpeedDisplay: String?,//平均速度
        var avgSpeedUnitDisplay: String,//平均速度单位
        val year :Int? = null,
        val month :Int? = null,
        val fileId :Long? = null
    )

    /**
     * Totals are nullable and mutable, while year and month are fixed; monthDate pads them, so
     * month 7 becomes "07", and Locale.ENGLISH keeps ASCII digits whatever the device locale.
     */
    data class MonthStatisticsBean(
         val year: Int,
         val month: Int,
        var totalDistance: Double?,
         var totalMovingTime: Float?,
         var totalCount: Int?
    ) {
        /** The first day of the month, "yyyy-MM-dd". */
        val monthDate: String get() = String.format(java.util.Locale.ENGLISH, "%04d-%02d-01", year, month)
    }
}
