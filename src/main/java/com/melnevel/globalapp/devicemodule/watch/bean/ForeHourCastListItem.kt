/*
 * Holds one hourly forecast entry: icon code, precipitation chance, temperature and time.
 */
package com.melnevel.globalapp.devicemodule.watch.bean

data class ForeHourCastListItem(
    val iconCode: String,
    val precipitationProbability: Int,
    val temperature: Int,
    val time: Int
)
