/*
 * Static lookup tables for configuring data pages: each data field is a numeric ID paired with a
 * string resource label, and the IDs are grouped by category and by device variant. A caller picks
 * one of the pageDataMap variants and iterates its categories in declaration order, since mapOf
 * keeps insertion order. Each category yields a list of PageData (label, ID). allDataMap turns any
 * stored ID back into a label, and the *DataFieldList lists mark which IDs belong to a metric
 * kind. The page-mode and line-width maps turn small layout indices into codes, and the trailing
 * lists name Config.PAGE_TYPE values. All tables are read-only lists and maps, built once when the
 * companion object is first used.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R

/**
 * Never instantiated for data; every table lives in the companion object. Property initializers
 * run top to bottom, so any new list must be declared above the maps that refer to it.
 */
class PageField {
    /**
     * Lists marked private can be reached from outside only through the pageDataMap variants that
     * embed them. The public lists can also be read directly.
     */
    companion object {
        /**
         * IDs of the average kind in the speed range. According to allDataMap, 258, 261 and 262
         * are avg_speed, lap_speed and pre_lap_spd. The list is only a membership group with no
         * labels, so contains() is the natural test.
         */
        val avgSpeedDataFieldList = listOf(
            258,
            261,
            262
        )
        /**
         * The maximum counterparts of avgSpeedDataFieldList in the same positions: 260 max_speed1,
         * 263 lap_max_spd and 264 pre_lap_mx_spd. The current-speed ID 257 and 259 (avg_spd_move)
         * belong to neither list.
         */
        val maxSpeedDataFieldList = listOf(
            260,
            263,
            264
        )

        /**
         * Cadence average group: 514 avg_cad, 516 lap_cad and 517 pre_lap_cad. It follows the same
         * pattern as the speed pair: overall, lap, then previous lap.
         */
        val avgCadDataFieldList = listOf(
            514,
            516,
            517
        )
        /**
         * Cadence maximum group: 515 max_cad, 518 lap_max_cad and 519 pre_lap_mx_cad. 513 (current
         * cadence) and 520 (cad_interval) belong to neither cadence group.
         */
        val maxCadDataFieldList = listOf(
            515,
            518,
            519
        )

        /**
         * Heart-rate average group: 770 avg_hr, 772 lap_hr and 773 pre_lap_hr. The percent-based
         * heart-rate IDs 777–783 are not part of it.
         */
        val avgHrDataFieldList = listOf(
            770,
            772,
            773
        )
        /**
         * Heart-rate maximum group: 771 max_hr, 774 lap_max_hr and 775 prelap_max_hr. 775 is left
         * out of hrDataList520 and hrDataList lists it, so it can be offered on some variants
         * only.
         */
        val maxHrDataFieldList = listOf(
            771,
            774,
            775
        )

        /**
         * Power average group: 1026 avg_power, 1028 lap_pwr and 1029 pre_lap_pwr. The 3s, 10s and
         * 30s power IDs (1033–1035) are not included.
         */
        val avgPwrDataFieldList = listOf(
            1026,
            1028,
            1029
        )
        /**
         * Power maximum group: 1027 max_power, 1030 lap_max_pwr and 1031 pre_lap_mx_pwr. 1031 is
         * missing from pwrDataList520, so on that variant only two of these three can be chosen.
         */
        val maxPwrDataFieldList = listOf(
            1027,
            1030,
            1031
        )

        /**
         * Elevation-value IDs: elevation, total ascent and descent, max and min elevation, lap and
         * previous-lap elev_plus, and 1559 (average_altitude). 1559 has a label in allDataMap but
         * appears in no PageData list here, so it can be recognised but not picked from a
         * category.
         */
        val elevationDataFieldList = listOf(
            1537,
            1541,
            1542,
            1543,
            1544,
            1553,
            1554,
            1559
        )

        /**
         * Grade IDs from the climbing range: 1538 grade, 1549–1552 for average and maximum grade
         * plus/minus, and 1557/1558 for lap and previous-lap grade_plus. Together with
         * elevationDataFieldList and vamDataFieldList it splits the climbing range into three
         * groups with no overlap.
         */
        val gradeDataFieldList = listOf(
            1538,
            1549,
            1550,
            1551,
            1552,
            1557,
            1558,
        )

        /**
         * Vertical-speed and VAM IDs: 1539 and 1540 are vertical_spd and vertical_spd_30s,
         * 1545–1548 are the VAM average and maximum plus/minus, and 1555/1556 are the lap and
         * previous-lap VAM plus. Every ID from 1537 to 1559 falls into exactly one of the
         * elevation, grade or VAM groups.
         */
        val vamDataFieldList = listOf(
            1539,
            1540,
            1545,
            1546,
            1547,
            1548,
            1555,
            1556
        )

        /**
         * Balance IDs: 1048 pwr_balance, then 1055, 1056, 1057, 1053 and 1052. These last five
         * match, in the same order, the balance entries that end pwrDataList630. The order is not
         * numeric, so compare by membership rather than by range.
         */
        val pwrBalanceDataFieldList = listOf(
            1048,
            1055,
            1056,
            1057,
            1053,
            1052
        )

        /**
         * Battery IDs from two ranges. 2564 and 3076 both carry the gear_battery label, the first
         * from the gear-shift block and the second from the di2 block, and 2565 and 2566 are the
         * front and rear battery. 2056 (battery) and 3329 (batt) are not in this list.
         */
        val batteryDataFieldList = listOf(
            2564,
            3076,
            2565,
            2566
        )

        /**
         * Mixed shortlist drawn from several categories, used as the popular category by
         * pageDataMap630 and pageDataMapBsc200. Every ID here also appears in its own category
         * list and in allDataMap, so choosing a field here or in its category yields the same ID.
         */
        val popularDataList = listOf(
            PageData(R.string.distance, 1281),
            PageData(R.string.record_time, 1795),
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.avg_lap_time, 1796),
            PageData(R.string.speed, 257),
            PageData(R.string.avg_speed, 258),
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.max_hr_percent, 779),
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pwr_np, 1038)
        )

        /**
         * Same as popularDataList except that 779 (max_hr_percent) is left out, which matches
         * hrDataListBSC300 not offering the percent heart-rate fields. It is used by the BSC300,
         * BSC300Stage, BSC300T and BSC200S maps.
         */
        private val popularDataListBSC300 = listOf(
            PageData(R.string.distance, 1281),
            PageData(R.string.record_time, 1795),
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.avg_lap_time, 1796),
            PageData(R.string.speed, 257),
            PageData(R.string.avg_speed, 258),
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pwr_np, 1038)
        )

        /**
         * Full speed category, IDs 257–264 except 259 (avg_spd_move), which only allDataMap knows.
         * Every pageDataMap variant uses this list except pageDataMap520.
         */
        val speedDataList = listOf(
            PageData(R.string.speed, 257),
            PageData(R.string.avg_speed, 258),
            PageData(R.string.max_speed1, 260),
            PageData(R.string.lap_speed, 261),
            PageData(R.string.pre_lap_spd, 262),
            PageData(R.string.lap_max_spd, 263),
            PageData(R.string.pre_lap_mx_spd, 264)
        )

        /**
         * speedDataList without 264 (pre_lap_mx_spd), for pageDataMap520 only.
         */
        private val speedDataList520 = listOf(
            PageData(R.string.speed, 257),
            PageData(R.string.avg_speed, 258),
            PageData(R.string.max_speed1, 260),
            PageData(R.string.lap_speed, 261),
            PageData(R.string.pre_lap_spd, 262),
            PageData(R.string.lap_max_spd, 263)
        )

        /**
         * Full cadence category, 513–520, the only cadence list that includes 520 (cad_interval).
         * It is reachable only through pageDataMap.
         */
        private val cadenceDataList = listOf(
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.max_cad, 515),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.pre_lap_cad, 517),
            PageData(R.string.lap_max_cad, 518),
            PageData(R.string.pre_lap_mx_cad, 519),
            PageData(R.string.cad_interval, 520)
        )

        /**
         * Cadence for pageDataMap520: it stops at 518 and drops 519 (pre_lap_mx_cad) and 520
         * (cad_interval).
         */
        private val cadenceDataList520 = listOf(
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.max_cad, 515),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.pre_lap_cad, 517),
            PageData(R.string.lap_max_cad, 518)
        )

        /**
         * Cadence for every 630-style and BSC map: 513–519, so only cad_interval (520) is left
         * out. It is public, unlike the other cadence variants.
         */
        val cadenceDataList630 = listOf(
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.max_cad, 515),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.pre_lap_cad, 517),
            PageData(R.string.lap_max_cad, 518),
            PageData(R.string.pre_lap_mx_cad, 519)
        )

        /**
         * Full heart-rate category, 769–783 with no gaps. It is used by pageDataMap,
         * pageDataMap630 and pageDataMapBsc200.
         */
        val hrDataList = listOf(
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.max_hr, 771),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.pre_lap_hr, 773),
            PageData(R.string.lap_max_hr, 774),
            PageData(R.string.prelap_max_hr, 775),
            PageData(R.string.hr_zone, 776),
            PageData(R.string.cur_hr_percent, 777),
            PageData(R.string.avg_hr_percent, 778),
            PageData(R.string.max_hr_percent, 779),
            PageData(R.string.lap_avg_hr_percent, 780),
            PageData(R.string.prelap_avg_hr_percent, 781),
            PageData(R.string.lap_max_hr_percent, 782),
            PageData(R.string.prelap_max_hr_percent, 783)
        )

        /**
         * Heart rate for pageDataMap520: it drops 775 (prelap_max_hr) and the last two percent
         * fields, 782 and 783, leaving twelve entries.
         */
        private val hrDataList520 = listOf(
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.max_hr, 771),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.pre_lap_hr, 773),
            PageData(R.string.lap_max_hr, 774),
            PageData(R.string.hr_zone, 776),
            PageData(R.string.cur_hr_percent, 777),
            PageData(R.string.avg_hr_percent, 778),
            PageData(R.string.max_hr_percent, 779),
            PageData(R.string.lap_avg_hr_percent, 780),
            PageData(R.string.prelap_avg_hr_percent, 781)
        )

        /**
         * Heart rate for the BSC300 family and BSC200S: only the first eight IDs, 769–776, so none
         * of the percent fields 777–783 can be chosen there.
         */
        val hrDataListBSC300 = listOf(
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.max_hr, 771),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.pre_lap_hr, 773),
            PageData(R.string.lap_max_hr, 774),
            PageData(R.string.prelap_max_hr, 775),
            PageData(R.string.hr_zone, 776)
        )

        /**
         * Full power category: 1025–1050 with nothing skipped, including the left/right split
         * fields 1042–1047 that no other power list offers. It excludes the separate balance IDs
         * 1052–1057, and only pageDataMap uses it.
         */
        private val pwrDataList = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pre_lap_mx_pwr, 1031),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.power_percent_ftp, 1036),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg_bg1, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_left_percent, 1042),
            PageData(R.string.pwr_right_percent, 1043),
            PageData(R.string.left_tq_effect, 1044),
            PageData(R.string.right_tq_effect, 1045),
            PageData(R.string.left_ped_smooth, 1046),
            PageData(R.string.right_ped_smooth, 1047),
            PageData(R.string.pwr_balance, 1048),
            PageData(R.string.tq_effect, 1049),
            PageData(R.string.ped_smooth, 1050)
        )

        /**
         * Power for pageDataMap520: pwrDataList without 1031 (pre_lap_mx_pwr) and without the
         * left/right fields 1042–1047.
         */
        private val pwrDataList520 = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.power_percent_ftp, 1036),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg_bg1, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_balance, 1048),
            PageData(R.string.tq_effect, 1049),
            PageData(R.string.ped_smooth, 1050)
        )

        /**
         * Power for pageDataMap630 and pageDataMapBsc200: pwrDataList520 with 1031 restored, plus
         * the five timed and lap/average balance fields at the end. Those five match
         * pwrBalanceDataFieldList after its first ID.
         */
        private val pwrDataList630 = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pre_lap_mx_pwr, 1031),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.power_percent_ftp, 1036),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg_bg1, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_balance, 1048),
            PageData(R.string.tq_effect, 1049),
            PageData(R.string.ped_smooth, 1050),
            PageData(R.string.three_seconds_balance, 1055),
            PageData(R.string.ten_seconds_balance, 1056),
            PageData(R.string.thirty_seconds_balance, 1057),
            PageData(R.string.lap_balance, 1053),
            PageData(R.string.avg_balance, 1052)
        )

        /**
         * Power for the BSC300 maps: like pwrDataList630 but without 1036 (power_percent_ftp) and
         * without the five extra balance fields, so 1048 is the only balance entry.
         */
        private val pwrDataListBSC300 = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pre_lap_mx_pwr, 1031),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg_bg1, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_balance, 1048),
            PageData(R.string.tq_effect, 1049),
            PageData(R.string.ped_smooth, 1050)
        )

        /**
         * Power for pageDataMapBSC200S: pwrDataListBSC300 without the final tq_effect (1049) and
         * ped_smooth (1050).
         */
        private val pwrDataList200S = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pre_lap_mx_pwr, 1031),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg_bg1, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_balance, 1048)
        )

        /**
         * Distance category, 1281–1287. It is the only category list shared unchanged by every
         * pageDataMap variant, under R.string.distance in the first two maps and
         * R.string.distance1 in the rest.
         */
        val distanceDataList = listOf(
            PageData(R.string.distance, 1281),
            PageData(R.string.ascent_dist, 1282),
            PageData(R.string.descent_dist, 1283),
            PageData(R.string.lap_dist, 1284),
            PageData(R.string.pre_lap_dist, 1285),
            PageData(R.string.odometer, 1286),
            PageData(R.string.dist_to_go, 1287)
        )

        /**
         * Full climbing category, 1537–1558 in numeric order. It omits 1559, which only
         * elevationDataFieldList and allDataMap contain. It is used by pageDataMap, pageDataMap630
         * and pageDataMapBsc200.
         */
        private val elevationDataList = listOf(
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.vertical_spd, 1539),
            PageData(R.string.vertical_spd_30s, 1540),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.total_descent, 1542),
            PageData(R.string.max_elevation, 1543),
            PageData(R.string.min_elevation, 1544),
            PageData(R.string.vam_plus_avg, 1545),
            PageData(R.string.vam_minus_avg, 1546),
            PageData(R.string.vam_plus_max, 1547),
            PageData(R.string.vam_minus_max, 1548),
            PageData(R.string.avg_grade_plus, 1549),
            PageData(R.string.avg_grade_minus, 1550),
            PageData(R.string.max_grade_plus, 1551),
            PageData(R.string.max_grade_minus, 1552),
            PageData(R.string.lap_elev_plus, 1553),
            PageData(R.string.pre_lap_elev_plus, 1554),
            PageData(R.string.lap_vam_plus, 1555),
            PageData(R.string.pre_lap_vam_plus, 1556),
            PageData(R.string.lap_grade_plus, 1557),
            PageData(R.string.pre_lap_grade_plus, 1558)
        )

        /**
         * Climbing for pageDataMap520: the full list minus the previous-lap entries 1554, 1556 and
         * 1558.
         */
        private val elevationDataList520 = listOf(
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.vertical_spd, 1539),
            PageData(R.string.vertical_spd_30s, 1540),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.total_descent, 1542),
            PageData(R.string.max_elevation, 1543),
            PageData(R.string.min_elevation, 1544),
            PageData(R.string.vam_plus_avg, 1545),
            PageData(R.string.vam_minus_avg, 1546),
            PageData(R.string.vam_plus_max, 1547),
            PageData(R.string.vam_minus_max, 1548),
            PageData(R.string.avg_grade_plus, 1549),
            PageData(R.string.avg_grade_minus, 1550),
            PageData(R.string.max_grade_plus, 1551),
            PageData(R.string.max_grade_minus, 1552),
            PageData(R.string.lap_elev_plus, 1553),
            PageData(R.string.lap_vam_plus, 1555),
            PageData(R.string.lap_grade_plus, 1557)
        )

        /**
         * Climbing for the BSC300 family and BSC200S: it keeps the previous-lap entries but drops
         * the VAM maxima (1547, 1548) and the grade maxima (1551, 1552).
         */
        private val elevationDataListBSC300 = listOf(
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.vertical_spd, 1539),
            PageData(R.string.vertical_spd_30s, 1540),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.total_descent, 1542),
            PageData(R.string.max_elevation, 1543),
            PageData(R.string.min_elevation, 1544),
            PageData(R.string.vam_plus_avg, 1545),
            PageData(R.string.vam_minus_avg, 1546),
            PageData(R.string.avg_grade_plus, 1549),
            PageData(R.string.avg_grade_minus, 1550),
            PageData(R.string.lap_elev_plus, 1553),
            PageData(R.string.pre_lap_elev_plus, 1554),
            PageData(R.string.lap_vam_plus, 1555),
            PageData(R.string.pre_lap_vam_plus, 1556),
            PageData(R.string.lap_grade_plus, 1557),
            PageData(R.string.pre_lap_grade_plus, 1558)
        )

        /**
         * Full timing category, 1793–1799 in numeric order, used only by pageDataMap.
         */
        val timingDataList = listOf(
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.moving_time, 1794),
            PageData(R.string.record_time, 1795),
            PageData(R.string.avg_lap_time, 1796),
            PageData(R.string.laps, 1797),
            PageData(R.string.lap_time, 1798),
            PageData(R.string.pre_lap_time, 1799)
        )

        /**
         * Timing for pageDataMap520: elapsed, moving, laps and lap time only.
         */
        private val timingDataList520 = listOf(
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.moving_time, 1794),
            PageData(R.string.laps, 1797),
            PageData(R.string.lap_time, 1798)
        )

        /**
         * Timing for the 630, Bsc200, BSC300 and BSC300Stage maps. It has no moving_time (1794)
         * and puts avg_lap_time (1796) last instead of in numeric position, so display order
         * differs from ID order.
         */
        private val timingDataList630 = listOf(
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.record_time, 1795),
            PageData(R.string.laps, 1797),
            PageData(R.string.lap_time, 1798),
            PageData(R.string.pre_lap_time, 1799),
            PageData(R.string.avg_lap_time, 1796)
        )

        /**
         * Timing for BSC300T and BSC200S. It ends with 2049 (time_of_day) from the other range,
         * and the matching otherDataListBSC200S leaves 2049 out, so on those variants the field
         * appears under timing instead of other.
         */
        private val timingDataListBSC200S = listOf(
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.record_time, 1795),
            PageData(R.string.avg_lap_time, 1796),
            PageData(R.string.laps, 1797),
            PageData(R.string.lap_time, 1798),
            PageData(R.string.pre_lap_time, 1799),
            PageData(R.string.time_of_day, 2049)
        )

        /**
         * Gear-shift category, 2561–2566 in numeric order, used only by pageDataMap.
         */
        private val gearShiftDataList = listOf(
            PageData(R.string.front_gear, 2561),
            PageData(R.string.rear_gear, 2562),
            PageData(R.string.gears, 2563),
            PageData(R.string.gear_battery, 2564),
            PageData(R.string.front_battery, 2565),
            PageData(R.string.rear_battery, 2566)
        )

        /**
         * Same six IDs as gearShiftDataList, with gears (2563) moved to the front. It is used by
         * every 630-style and BSC map. pageDataMap520 has no gear-shift category at all.
         */
        private val gearShiftDataList630 = listOf(
            PageData(R.string.gears, 2563),
            PageData(R.string.front_gear, 2561),
            PageData(R.string.rear_gear, 2562),
            PageData(R.string.gear_battery, 2564),
            PageData(R.string.front_battery, 2565),
            PageData(R.string.rear_battery, 2566)
        )

        /**
         * The di2 category uses the front_gear, rear_gear, gears and gear_battery labels again,
         * but with IDs 3073–3076, plus shift_mode 3077. Entries here look the same as gear-shift
         * entries, but storing one stores a different ID, for example gears gives 3075 here and
         * 2563 there.
         */
        private val di2DataList630 = listOf(
            PageData(R.string.gears, 3075),
            PageData(R.string.front_gear, 3073),
            PageData(R.string.rear_gear, 3074),
            PageData(R.string.gear_battery, 3076),
            PageData(R.string.shift_mode, 3077)
        )

        /**
         * Segment category, 3841–3844, offered only by the BSC300Stage and BSC300T maps.
         */
        val segmentDataList = listOf(
            PageData(R.string.elapsed_segment_time, 3841),
            PageData(R.string.ahead_time, 3842),
            PageData(R.string.behind_time, 3843),
            PageData(R.string.dist_ramain, 3844),
        )

        /**
         * Full other category, 2049–2055. It is the only other list with gps_signal_strength
         * (2053), and it has neither calories nor battery.
         */
        private val otherDataList = listOf(
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.sunrise, 2050),
            PageData(R.string.sunset, 2051),
            PageData(R.string.temperature, 2052),
            PageData(R.string.gps_signal_strength, 2053),
            PageData(R.string.gps_accuracy, 2054),
            PageData(R.string.heading, 2055)
        )

        /**
         * Other for pageDataMap520 and pageDataMapBsc200: it drops 2053 and adds calories (2305).
         * The 520 map has no separate calories category.
         */
        private val otherDataList520 = listOf(
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.sunrise, 2050),
            PageData(R.string.sunset, 2051),
            PageData(R.string.temperature, 2052),
            PageData(R.string.gps_accuracy, 2054),
            PageData(R.string.heading, 2055),
            PageData(R.string.calories, 2305)
        )

        /**
         * otherDataList520 with battery (2056) appended. It is used by the 630, BSC300 and
         * BSC300Stage maps.
         */
        private val otherDataList630 = listOf(
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.sunrise, 2050),
            PageData(R.string.sunset, 2051),
            PageData(R.string.temperature, 2052),
            PageData(R.string.gps_accuracy, 2054),
            PageData(R.string.heading, 2055),
            PageData(R.string.calories, 2305),
            PageData(R.string.battery, 2056)
        )

        /**
         * Other for BSC300T and BSC200S: time_of_day is left out because timingDataListBSC200S
         * carries it, and calories comes before heading.
         */
        private val otherDataListBSC200S = listOf(
            PageData(R.string.sunrise, 2050),
            PageData(R.string.sunset, 2051),
            PageData(R.string.temperature, 2052),
            PageData(R.string.gps_accuracy, 2054),
            PageData(R.string.calories, 2305),
            PageData(R.string.heading, 2055),
            PageData(R.string.battery, 2056)
        )

        /**
         * Graphical fields 2817–2830, four to five per metric for speed, cadence, heart rate and
         * power. None of these IDs has a key in allDataMap, so allDataMap[2817] gives null, and
         * the label is available only from the PageData entry itself.
         */
        val graphicalDataList = listOf(
            PageData(R.string.spd_text_chart, 2817),
            PageData(R.string.spd_ring, 2818),
            PageData(R.string.spd_curve, 2819),
            PageData(R.string.cad_text_chart, 2820),
            PageData(R.string.cad_ring, 2821),
            PageData(R.string.cad_curve, 2822),
            PageData(R.string.hr_text_chart, 2823),
            PageData(R.string.hr_ring, 2824),
            PageData(R.string.heart_rate_zone, 2825),
            PageData(R.string.hr_curve, 2826),
            PageData(R.string.pwr_text_chart, 2827),
            PageData(R.string.pwr_ring, 2828),
            PageData(R.string.pwr_zone, 2829),
            PageData(R.string.pwr_curve, 2830)
        )

        /**
         * Light fields 4353 and 4354. They are offered only by the BSC300Stage, BSC300T and
         * BSC200S maps.
         */
        private val lightDataList = listOf(
            PageData(R.string.light_battery, 4353),
            PageData(R.string.remaining_time, 4354),
        )

        /**
         * Curve-only subset of graphicalDataList (2819, 2822, 2826, 2830), used only by
         * pageDataMapBsc200.
         */
        val graphicalDataListBSC200 = listOf(
            PageData(R.string.spd_curve, 2819),
            PageData(R.string.cad_curve, 2822),
            PageData(R.string.hr_curve, 2826),
            PageData(R.string.pwr_curve, 2830)
        )

        /**
         * E-bike fields 3329–3333, offered only by pageDataMap630 and pageDataMapBSC300T.
         */
        private val eBikeDataList = listOf(
            PageData(
                R.string.batt,
                3329
            ),
            PageData(
                R.string.remeining_range,
                3330
            ),
            PageData(R.string.assist_mode, 3331),
            PageData(R.string.regen_mode, 3332),
            PageData(R.string.e_bike_gear, 3333)
        )

        /**
         * Single-entry category for pageDataMap. R.string.calories serves here both as the
         * category key and as the field label.
         */
        val caloriesDataList = listOf(
            PageData(R.string.calories, 2305)
        )

        /**
         * Reverse lookup from any stored ID to its label, grouped by the Chinese section comments.
         * Keys are unique, but labels are not: front_gear comes from both 2561 and 3073, so a
         * label cannot be turned back into a unique ID. Key 65535 resolves to blank_data, and an
         * ID missing from the map gives null from get().
         */
        val allDataMap = mapOf(
            // 速度
            257 to R.string.speed,
            258 to R.string.avg_speed,
            259 to R.string.avg_spd_move,
            260 to R.string.max_speed1,
            261 to R.string.lap_speed,
            262 to R.string.pre_lap_spd,
            263 to R.string.lap_max_spd,
            264 to R.string.pre_lap_mx_spd,
            // 踏频
            513 to R.string.cadence,
            514 to R.string.avg_cad,
            515 to R.string.max_cad,
            516 to R.string.lap_cad,
            517 to R.string.pre_lap_cad,
            518 to R.string.lap_max_cad,
            519 to R.string.pre_lap_mx_cad,
            520 to R.string.cad_interval,
            // 心率
            769 to R.string.heart_rate1,
            770 to R.string.avg_hr,
            771 to R.string.max_hr,
            772 to R.string.lap_hr,
            773 to R.string.pre_lap_hr,
            774 to R.string.lap_max_hr,
            775 to R.string.prelap_max_hr,
            776 to R.string.hr_zone,
            777 to R.string.cur_hr_percent,
            778 to R.string.avg_hr_percent,
            779 to R.string.max_hr_percent,
            780 to R.string.lap_avg_hr_percent,
            781 to R.string.prelap_avg_hr_percent,
            782 to R.string.lap_max_hr_percent,
            783 to R.string.prelap_max_hr_percent,
            // 功率
            1025 to R.string.power,
            1026 to R.string.avg_power,
            1027 to R.string.max_power,
            1028 to R.string.lap_pwr,
            1029 to R.string.pre_lap_pwr,
            1030 to R.string.lap_max_pwr,
            1031 to R.string.pre_lap_mx_pwr,
            1032 to R.string.pwr_zone1,
            1033 to R.string.pwr3s,
            1034 to R.string.pwr10s,
            1035 to R.string.pwr30s,
            1036 to R.string.power_percent_ftp,
            1037 to R.string.pwr_if,
            1038 to R.string.pwr_np,
            1039 to R.string.pwr_tss,
            1040 to R.string.watt_kg_bg1,
            1041 to R.string.pwr_kj,
            1042 to R.string.pwr_left_percent,
            1043 to R.string.pwr_right_percent,
            1044 to R.string.left_tq_effect,
            1045 to R.string.right_tq_effect,
            1046 to R.string.left_ped_smooth,
            1047 to R.string.right_ped_smooth,
            1048 to R.string.pwr_balance,
            1049 to R.string.tq_effect,
            1050 to R.string.ped_smooth,
            1055 to R.string.three_seconds_balance,
            1056 to R.string.ten_seconds_balance,
            1057 to R.string.thirty_seconds_balance,
            1053 to R.string.lap_balance,
            1052 to R.string.avg_balance,
            // 距离
            1281 to R.string.distance,
            1282 to R.string.ascent_dist,
            1283 to R.string.descent_dist,
            1284 to R.string.lap_dist,
            1285 to R.string.pre_lap_dist,
            1286 to R.string.odometer,
            1287 to R.string.dist_to_go,
            // 爬升
            1537 to R.string.elevation,
            1538 to R.string.grade,
            1539 to R.string.vertical_spd,
            1540 to R.string.vertical_spd_30s,
            1541 to R.string.total_ascent,
            1542 to R.string.total_descent,
            1543 to R.string.max_elevation,
            1544 to R.string.min_elevation,
            1545 to R.string.vam_plus_avg,
            1546 to R.string.vam_minus_avg,
            1547 to R.string.vam_plus_max,
            1548 to R.string.vam_minus_max,
            1549 to R.string.avg_grade_plus,
            1550 to R.string.avg_grade_minus,
            1551 to R.string.max_grade_plus,
            1552 to R.string.max_grade_minus,
            1553 to R.string.lap_elev_plus,
            1554 to R.string.pre_lap_elev_plus,
            1555 to R.string.lap_vam_plus,
            1556 to R.string.pre_lap_vam_plus,
            1557 to R.string.lap_grade_plus,
            1558 to R.string.pre_lap_grade_plus,
            1559 to R.string.average_altitude,
            // 计时
            1793 to R.string.elapsed_time,
            1794 to R.string.moving_time,
            1795 to R.string.record_time,
            1796 to R.string.avg_lap_time,
            1797 to R.string.laps,
            1798 to R.string.lap_time,
            1799 to R.string.pre_lap_time,
            // 变速
            2561 to R.string.front_gear,
            2562 to R.string.rear_gear,
            2563 to R.string.gears,
            2564 to R.string.gear_battery,
            2565 to R.string.front_battery,
            2566 to R.string.rear_battery,
            // 其他
            2049 to R.string.time_of_day,
            2050 to R.string.sunrise,
            2051 to R.string.sunset,
            2052 to R.string.temperature,
            2053 to R.string.gps_signal_strength,
            2054 to R.string.gps_accuracy,
            2055 to R.string.heading,
            2056 to R.string.battery,
            2305 to R.string.calories,
            // DI2
            3073 to R.string.front_gear,
            3074 to R.string.rear_gear,
            3075 to R.string.gears,
            3076 to R.string.gear_battery,
            3077 to R.string.shift_mode,
            // E_BIKE
            3329 to R.string.batt,
            3330 to R.string.remeining_range,
            3331 to R.string.assist_mode,
            3332 to R.string.regen_mode,
            3333 to R.string.e_bike_gear,
            // 段
            3841 to R.string.elapsed_segment_time,
            3842 to R.string.ahead_time,
            3843 to R.string.behind_time,
            3844 to R.string.dist_ramain,
            // 车灯
            4353 to R.string.light_battery,
            4354 to R.string.remaining_time,
            // 空
            65535 to R.string.blank_data
        )

        /**
         * Category title to field list for the variant served by the unsuffixed lists. The keys
         * are category resource IDs, not field IDs, and iteration follows this declaration order.
         * It is the only map using the full cadence, power, timing, gear-shift and other lists and
         * a separate calories category.
         */
        val pageDataMap = mapOf(
            R.string.speed to speedDataList,
            R.string.cadence to cadenceDataList,
            R.string.heart_rate to hrDataList,
            R.string.power to pwrDataList,
            R.string.distance to distanceDataList,
            R.string.elevation to elevationDataList,
            R.string.timing to timingDataList,
            R.string.gear_shift to gearShiftDataList,
            R.string.other to otherDataList,
            R.string.calories to caloriesDataList
        )

        /**
         * The most reduced variant: eight categories, no gear-shift, di2, popular or graphical
         * entries, and each category uses its 520 list except distance.
         */
        val pageDataMap520 = mapOf(
            R.string.speed to speedDataList520,
            R.string.cadence to cadenceDataList520,
            R.string.heart_rate to hrDataList520,
            R.string.power to pwrDataList520,
            R.string.distance to distanceDataList,
            R.string.elevation to elevationDataList520,
            R.string.timing to timingDataList520,
            R.string.other to otherDataList520
        )

        /**
         * The 630 layout opens with a popular category and uses distance1 instead of distance as
         * the distance key. It adds di2, graphical and e_bike categories, and because iteration
         * follows declaration order, timing now comes before distance.
         */
        val pageDataMap630 = mapOf(
            R.string.popular to popularDataList,
            R.string.speed to speedDataList,
            R.string.timing to timingDataList630,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataList,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataList,
            R.string.power to pwrDataList630,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.graphical to graphicalDataList,
            R.string.e_bike to eBikeDataList,
            R.string.other to otherDataList630
        )

        /**
         * Same category order as pageDataMap630 but without e_bike. graphical uses the curve-only
         * list and other uses otherDataList520, so there is no battery entry.
         */
        val pageDataMapBsc200 = mapOf(
            R.string.popular to popularDataList,
            R.string.speed to speedDataList,
            R.string.timing to timingDataList630,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataList,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataList,
            R.string.power to pwrDataList630,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.graphical to graphicalDataListBSC200,
            R.string.other to otherDataList520
        )

        /**
         * Like pageDataMap630 but built from the BSC300 popular, elevation, heart-rate and power
         * lists, and without e_bike.
         */
        val pageDataMapBSC300 = mapOf(
            R.string.popular to popularDataListBSC300,
            R.string.speed to speedDataList,
            R.string.timing to timingDataList630,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataListBSC300,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataListBSC300,
            R.string.power to pwrDataListBSC300,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.graphical to graphicalDataList,
            R.string.other to otherDataList630
        )

        /**
         * pageDataMapBSC300 with light and segment categories added between graphical and other.
         */
        val pageDataMapBSC300Stage = mapOf(
            R.string.popular to popularDataListBSC300,
            R.string.speed to speedDataList,
            R.string.timing to timingDataList630,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataListBSC300,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataListBSC300,
            R.string.power to pwrDataListBSC300,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.graphical to graphicalDataList,
            R.string.light to lightDataList,
            R.string.segment to segmentDataList,
            R.string.other to otherDataList630
        )

        /**
         * The largest variant: fifteen categories, the only BSC map with e_bike. It takes timing
         * and other from the BSC200S lists, so time_of_day is listed under timing, and light comes
         * before graphical here, unlike in pageDataMapBSC300Stage.
         */
        val pageDataMapBSC300T = mapOf(
            R.string.popular to popularDataListBSC300,
            R.string.speed to speedDataList,
            R.string.timing to timingDataListBSC200S,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataListBSC300,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataListBSC300,
            R.string.power to pwrDataListBSC300,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.light to lightDataList,
            R.string.graphical to graphicalDataList,
            R.string.e_bike to eBikeDataList,
            R.string.segment to segmentDataList,
            R.string.other to otherDataListBSC200S
        )

        /**
         * Like pageDataMapBSC300T but without e_bike and segment, with power from pwrDataList200S.
         */
        val pageDataMapBSC200S = mapOf(
            R.string.popular to popularDataListBSC300,
            R.string.speed to speedDataList,
            R.string.timing to timingDataListBSC200S,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataListBSC300,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataListBSC300,
            R.string.power to pwrDataList200S,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.light to lightDataList,
            R.string.graphical to graphicalDataList,
            R.string.other to otherDataListBSC200S
        )

        /**
         * Page-mode codes in a plain list. 1097 and 1161 also appear as values in
         * pageModeDataMap520 and pageMode1DataMap630, while 138 and 1098 are values of none of the
         * maps here, so matching is on raw code with contains().
         */
        val supportSwitchingPageModeList = listOf(
            1097,
            138,
            1161,
            1098,
        )

        /**
         * Index 1–8 to page-mode code for the 520 variant. Lookups outside 1–8 return null. Keys
         * 1–3 map to the same codes as both 630 style maps.
         */
        val pageModeDataMap520 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 585,
            5 to 1097,
            6 to 1161,
            7 to 1169,
            8 to 1170,
        )

        /**
         * Style 1 for 630, indices 1–10 to page-mode codes, paired key by key with
         * lineWidth1DataMap630. For example, index 5 gives mode 1097 and width 593. The same index
         * in pageMode2DataMap630 gives 4681, so the style decides the code.
         */
        val pageMode1DataMap630 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 137,
            5 to 1097,
            6 to 1161,
            7 to 1162,
            8 to 9290,
            9 to 9361,
            10 to 9362
        )

        /**
         * Line-width code per index for style 1, with the same keys as pageMode1DataMap630.
         * Several indices share a width: 3 and 4 both give 82, 5–7 give 593, and 8–10 give 4681.
         */
        val lineWidth1DataMap630 = mapOf(
            1 to 5,
            2 to 19,
            3 to 82,
            4 to 82,
            5 to 593,
            6 to 593,
            7 to 593,
            8 to 4681,
            9 to 4681,
            10 to 4681
        )

        /**
         * Preview image per index for style 1, defined only for indices 4–8. Indices 1–3, 9 and 10
         * give null from get(), so a caller needs a fallback there.
         */
        val pageStyle1ImgResIdMap = mapOf(
            4 to R.drawable.bg_icon_630_page_mode_4_type1,
            5 to R.drawable.bg_icon_630_page_mode_5_type1,
            6 to R.drawable.bg_icon_630_page_mode_6_type1,
            7 to R.drawable.bg_icon_630_page_mode_7_type1,
            8 to R.drawable.bg_icon_630_page_mode_8_type1,
        )

        /**
         * Style 2 page-mode codes for indices 1–10. It agrees with style 1 at 1–3 and at 9–10
         * (9361, 9362) and differs at 4–8. It is paired with lineWidth2DataMap630.
         */
        val pageMode2DataMap630 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 585,
            5 to 4681,
            6 to 8777,
            7 to 9289,
            8 to 9353,
            9 to 9361,
            10 to 9362
        )

        /**
         * Line width for style 2. From index 5 upward every index gives 4681. Index 4 gives 593
         * here but 82 in lineWidth1DataMap630.
         */
        val lineWidth2DataMap630 = mapOf(
            1 to 5,
            2 to 19,
            3 to 82,
            4 to 593,
            5 to 4681,
            6 to 4681,
            7 to 4681,
            8 to 4681,
            9 to 4681,
            10 to 4681
        )

        /**
         * Style 2 preview images, again only for indices 4–8, with the same keys as
         * pageStyle1ImgResIdMap.
         */
        val pageStyle2ImgResIdMap = mapOf(
            4 to R.drawable.bg_icon_630_page_mode_4_type2,
            5 to R.drawable.bg_icon_630_page_mode_5_type2,
            6 to R.drawable.bg_icon_630_page_mode_6_type2,
            7 to R.drawable.bg_icon_630_page_mode_7_type2,
            8 to R.drawable.bg_icon_630_page_mode_8_type2,
        )

        /**
         * Identity mapping for indices 1 and 2, so a climbing-page index is used unchanged as its
         * code. Any other index gives null.
         */
        val pageModeClimbingMap520 = mapOf(
            1 to 1,
            2 to 2,
        )

        /**
         * Identity mapping for navigation pages, with the same shape as pageModeClimbingMap520.
         */
        val pageModeNavigationMap520 = mapOf(
            1 to 1,
            2 to 2,
        )

        /**
         * Generic chart layouts for indices 0–4. Index 0 maps to 0, so a zero index is carried
         * through as 0 rather than rejected. Indices 3 and 4 jump to 17 and 18.
         */
        val genericChartPageModeMap630 = mapOf(
            0 to 0,
            1 to 1,
            2 to 2,
            3 to 17,
            4 to 18,
        )

        /**
         * Line width for each generic chart index. It keeps 0 for index 0, gives 1 for indices 1–2
         * and 9 for indices 3–4.
         */
        val genericChartLineWidthMap630 = mapOf(
            0 to 0,
            1 to 1,
            2 to 1,
            3 to 9,
            4 to 9,
        )

        /**
         * Power-trainer layouts for indices 0–4. The map is the same as genericChartPageModeMap630
         * except that index 2 gives 9 instead of 2.
         */
        val powerTrainerPageModeMap630 = mapOf(
            0 to 0,
            1 to 1,
            2 to 9,
            3 to 17,
            4 to 18,
        )

        /**
         * Power-trainer line widths. Compared with genericChartLineWidthMap630, index 1 gives 2
         * and index 2 already gives 9.
         */
        val powerTrainerLineWidthMap630 = mapOf(
            0 to 0,
            1 to 2,
            2 to 9,
            3 to 9,
            4 to 9,
        )

        /**
         * Page types with no data fields. It has one entry, roadbook, so a contains() check
         * against it is true only for that type.
         */
        val NO_DATA_FIELD_PAGE = listOf(
            Config.PAGE_TYPE.enum_PAGE_TYPE_ROADBOOK,
        )

        /**
         * Three page types for 630: FEC training, course training and climb.
         */
        val ALWAYS_DISPLAY_PAGE_630 = listOf(
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB
        )

        /**
         * Same first two page types as ALWAYS_DISPLAY_PAGE_630, with map in place of climb.
         */
        val ALWAYS_DISPLAY_PAGE_BSC200 = listOf(
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP
        )

        /**
         * Same first two page types again, with segment as the third. This matches segmentDataList
         * appearing only in BSC300-family maps among the 630-style variants.
         */
        val ALWAYS_DISPLAY_PAGE_BSC300 = listOf(
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
            Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT
        )
    }
}
