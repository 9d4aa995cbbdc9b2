/*
 * Builds the offline activity list and mileage total from the local database, skipping every row
 * whose deleteStatus is not 0. getMyActivityBeans groups rows by (year, month) and puts the newest
 * month first. Within each month, rides are sorted by start time, newest first. Each month's
 * distance, moving time and ride count are summed into its statistics, and activityBean maps each
 * row for the list.
 */
package com.melnevel.globalapp.devicemodule.service.helper

import com.blankj.utilcode.util.TimeUtils
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.database.entities.SportActivity
import com.melnevel.globalapp.main.bean.MyActivityBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The activities stored on the phone (the offline source of the activity list and the mileage total).
 */
class SportActivityHelper {

    /** The user's stored activities, one entry per month, newest month first. */
    suspend fun getMyActivityBeans(userId: Int): List<MyActivityBean> {
        // SportHelper.deleteActivity sets deleteStatus to 1, so deleted rides drop out here while
        // their rows stay in the table.
        val activities = AppDatabase.sportActivityDao.getAllActivitiesForUser(userId.toLong()).filter { it.deleteStatus == 0 }
        // Sorting by year descending, then month descending, puts a January ahead of the previous
        // year's December.
        return activities.groupBy { yearMonth(it) }
            .toSortedMap(compareByDescending<Pair<Int, Int>> { it.first }.thenByDescending { it.second })
            .map { (month, list) ->
                val sorted = list.sortedByDescending { it.startTime ?: 0L }
                // Null distances and moving times count as 0. Distance is summed as Double; moving
                // time is summed as Long and then turned into Float.
                MyActivityBean(
                    monthStatistics = MyActivityBean.MonthStatisticsBean(
                        month.first, month.second,
                        sorted.sumOf { (it.distance ?: 0f).toDouble() },
                        sorted.sumOf { it.totalMovingTime ?: 0L }.toFloat(),
                        sorted.size
                    ),
                    activities = sorted.map(::activityBean)
                )
            }
    }

    /** Total distance of the user's stored activities. */
    suspend fun getMyActivityTotalDistance(userId: Int): Double =
        AppDatabase.sportActivityDao.getAllActivitiesForUser(userId.toLong())
            .filter { it.deleteStatus == 0 }
            .sumOf { (it.distance ?: 0f).toDouble() }

    private fun yearMonth(activity: SportActivity): Pair<Int, Int> {
        // Stored year and month are used together; only when either is null is the month worked
        // out from startTime.
        if (activity.year != null && activity.month != null) return activity.year to activity.month
        val calendar = Calendar.getInstance().apply { timeInMillis = activity.startTime ?: 0L }
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12 like the stored month. A null
        // startTime falls back to epoch 0 in the phone's time zone.
        return calendar.get(Calendar.YEAR) to calendar.get(Calendar.MONTH) + 1
    }

    /**
     * Display fields, thumbnail, privacy status and icon URLs get fixed empty or null values here;
     * only the fields read from the row carry data.
     */
    private fun activityBean(activity: SportActivity) = MyActivityBean.ActivityBean(
        rideId = activity.rideId ?: -1L,
        title = activity.title.orEmpty(),
        distance = activity.distance?.toDouble(),
        startTime = TimeUtils.millis2String(activity.startTime ?: 0L, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())),
        avgSpeed = activity.avgSpeed?.toDouble(),
        totalMovingTime = (activity.totalMovingTime ?: 0L).toFloat(),
        thumbnail = "",
        dataStatus = activity.uploadStatus ?: 0,
        privacyStatus = 0,
        calorie = activity.calorie,
        avgPace = activity.avgPace,
        avgHrm = activity.avgHrm,
        exerciseType = activity.exerciseType,
        deviceSourceBigTypeUrl = null,
        fixedIconUrl = null,
        mergedIconUrl = null,
        startTimeDisplay = "",
        distanceDisplay = null,
        distanceUnitDisplay = "",
        totalMovingTimeDisplay = "",
        avgSpeedDisplay = null,
        avgSpeedUnitDisplay = "",
        year = activity.year,
        month = activity.month,
        fileId = activity.fileId
    )
}
