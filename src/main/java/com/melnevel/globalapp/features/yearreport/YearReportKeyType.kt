/*
 * Maps each year-report keyword to a numeric id and to its localized texts. An id arrives through
 * fromRawValue, and the resulting constant then supplies the keyword label and up to two
 * description lines, all read from string resources through the given Context.
 */
package com.melnevel.globalapp.features.yearreport

import android.content.Context
import com.melnevel.globalapp.R

//关键词
enum class YearReportKeyType(val rawValue: Int) {
    /**
     * rawValue ids run 1 to 6 in declaration order; fromRawValue matches on them, so changing one
     * changes which received id resolves to this key.
     */
    CONCENTRATION(1), //专注
    INDEPENDENT(2), //独立
    KEEP(3), //坚持
    FREE(4), //自由
    BRAVE(5), //勇敢
    OPTIMISTIC(6); //乐观

    fun languageValue(context: Context): String =
        when (this) {
            CONCENTRATION -> context.getString(R.string.absorbed)
            INDEPENDENT -> context.getString(R.string.self_strengthening)
            KEEP -> context.getString(R.string.insist)
            FREE -> context.getString(R.string.free)
            BRAVE -> context.getString(R.string.brave)
            OPTIMISTIC -> context.getString(R.string.optimistic)
        }

    fun descriptionValue1(context: Context): String? =
        when (this) {
            // Each first description is a resource template whose literal "[]" is replaced by a
            // fixed year string; a template without "[]" comes back unchanged.
            CONCENTRATION -> {
                context.getString(R.string.accumulated_annual_cycling_mileage).replace("[]", "2024")
            }

            INDEPENDENT -> {
                context.getString(R.string.accumulated_annual_cycling_climb).replace("[]", "2024")
            }

            KEEP -> {
                context.getString(R.string.maximum_distance_per_year).replace("[]", "2024")
            }

            FREE -> {
                context.getString(R.string.number_of_cities_covered_by).replace("[]", "2024")
            }

            BRAVE -> {
                context.getString(R.string.the_fastest_average_speed_per).replace("[]", "2024")
            }

            // OPTIMISTIC has no first description line, so callers must handle null.
            OPTIMISTIC -> {
                null
            }
        }

    fun descriptionValue2(context: Context): String? =
        when (this) {
            CONCENTRATION -> {
                context.getString(R.string.no_one_can_stop_your)
            }

            INDEPENDENT -> {
                context.getString(R.string.what_youve_climbed_is_just)
            }

            KEEP -> {
                context.getString(R.string.ride_as_far_as_the)
            }

            FREE -> {
                context.getString(R.string.the_world_is_so_big)
            }

            BRAVE -> {
                context.getString(R.string.the_wind_is_fearless_ahead)
            }

            OPTIMISTIC -> {
                context.getString(R.string.riding_bike_the_most_happy)
            }
        }

    companion object {
        /**
         * Linear search over all constants; a null id or one outside 1 to 6 yields null rather
         * than an exception.
         */
        fun fromRawValue(rawValue: Int?): YearReportKeyType? {
            return YearReportKeyType.values().firstOrNull { it.rawValue == rawValue }
        }
    }
}
