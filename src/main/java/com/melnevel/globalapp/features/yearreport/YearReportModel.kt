/*
 * Holds one user's yearly cycling summary, with every field nullable and defaulting to null, and
 * derives display strings from it. The raw keyType integer becomes a YearReportKeyType via
 * fromRawValue. unitStr and valueStr both switch on that enum, so each key type pairs one
 * statistic with its matching unit through the ktx formatting extensions. The share title embeds
 * the enum's localized name.
 */
package com.melnevel.globalapp.features.yearreport

import android.content.Context
import com.melnevel.globalapp.ktx.getAltitude
import com.melnevel.globalapp.ktx.getAltitudeUnit
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit

data class YearReportModel(
    val accumulatedDistanceRidden: Double? = null,
    val annualCumulativeClimb: Double? = null,
    val avatar: String? = null,
    val cumulativeRideDuration: Double? = null,
    val cyclingDays: Int? = null,
    val cyclingTimeDistribution: Int? = null,
    val dataPage: String? = null,
    val firstRideTime: String? = null,
    val guidePage: String? = null,
    val id: String? = null,
    val isActivity: Boolean? = null,
    val isAuth: Boolean? = null,
    val keyType: Int? = null,
    val keyTypeImage: String? = null,
    val latestDailyCyclingTime: String? = null,
    val maxDailyAscent: Double? = null,
    val maxDailyAscentDate: String? = null,
    val maxDailyCyclingDistance: Double? = null,
    val maxDailyCyclingDistanceDate: String? = null,
    val maxDailyCyclingSpeed: Double? = null,
    val maxDailyCyclingSpeedDate: String? = null,
    val memberId: Int? = null,
    val mostCycledCities: String? = null,
    val mostCycledCitiesNum: Int? = null,
    val mostRiddenMonth: Int? = null,
    val nickName: String? = null,
    val numberOfLitCities: Int? = null,
    val numberOfRidesPerYear: Int? = null,
    val percent: Double? = null,
    val regDate: String? = null,
    val unitLength: Boolean? = null,
    val year: Int? = null,
    val shareImage: String? = null
) {

    /**
     * Recomputed on each access from the raw keyType; unitStr, valueStr and the share title all
     * branch on this value.
     */
    val keyTypeEnum: YearReportKeyType?
        get() = YearReportKeyType.fromRawValue(keyType)

    /**
     * Formats percent to two decimals with a literal percent sign, e.g. 12.345 gives 12.35%; a
     * null percent shows as 0.00%.
     */
    val percentStr: String
        get() = String.format("%.2f%%", percent ?: 0.0)

    val shareContent: String
        get() = "点击查看我的2024年度骑行报告"

    fun getShareTitle(context: Context): String {
        // A null key type leaves the keyword empty inside the quotation marks.
        val keyWord = keyTypeEnum?.languageValue(context) ?: ""
        return "2024我的iGPSPORT年度关键词是“$keyWord”"
    }

    val unitStr: String?
        get() {
            // Must stay aligned with valueStr: CONCENTRATION and KEEP use distance units,
            // INDEPENDENT altitude, BRAVE speed; FREE is a plain city count, so it and OPTIMISTIC
            // have no unit.
            return when (keyTypeEnum) {
                YearReportKeyType.CONCENTRATION -> getDistanceUnit()
                YearReportKeyType.INDEPENDENT -> getAltitudeUnit()
                YearReportKeyType.KEEP -> getDistanceUnit()
                YearReportKeyType.BRAVE -> getSpeedUnit()
                YearReportKeyType.FREE, YearReportKeyType.OPTIMISTIC, null -> null
            }
        }

    val valueStr: String?
        get() {
            // Null when the key type is null or OPTIMISTIC, or when the selected statistic is
            // null; FREE shows numberOfLitCities as an unformatted integer.
            return when (keyTypeEnum) {
                YearReportKeyType.CONCENTRATION -> accumulatedDistanceRidden?.let { it.getDistance() }
                YearReportKeyType.INDEPENDENT -> annualCumulativeClimb?.let { it.getAltitude() }
                YearReportKeyType.KEEP -> maxDailyCyclingDistance?.let { it.getDistance() }
                YearReportKeyType.FREE -> numberOfLitCities?.toString()
                YearReportKeyType.BRAVE -> maxDailyCyclingSpeed?.let { it.getSpeed() }
                YearReportKeyType.OPTIMISTIC, null -> null
            }
        }
}
