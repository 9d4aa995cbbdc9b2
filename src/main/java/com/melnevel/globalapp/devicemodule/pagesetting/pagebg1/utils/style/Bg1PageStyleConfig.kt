/*
 * Holds fixed tables of page-style choices for a device's data pages and hands back the table that
 * fits a request. Each table is a read-only list of Bg1PageShowTypeBean values, built from two
 * binary strings parsed with toInt(2) plus an optional drawable id. getBg1PageStyleForGrids picks
 * a table by how many data items the page shows. getBg1PicturePageStyleForGrids picks one by
 * Config.PAGE_TYPE. Both switch to a separate table for some cases when the device name equals
 * IGS_BG2, and nothing is changed after the companion object is initialized, so callers get the
 * same list instances on every call.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.style

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageShowTypeBean

/**
 * BG1 页面样式配置类
 * 用于管理 BG1 设备页面的样式配置
 */
class Bg1PageStyleConfig {


    /**
     * All tables are private vals here, so they are built once, when the companion is first
     * touched, and every caller shares them. Each binary string is parsed with toInt(2), where
     * leading zeros change nothing: "010010001" and "10010001" both give 145, and "110" gives 6. A
     * string holding anything other than 0 and 1 would make toInt throw during that
     * initialization, so the first call to either lookup would fail, not just the bad entry.
     */
    companion object{

        // region 格栅页面样式配置

        /**
         * BG1 格栅样式配置（仅格栅，无图片）
         */

        // 1个数据
        private val bg1PageStyleForGrids1 = listOf(

            Bg1PageShowTypeBean("1".toInt(2), "110".toInt(2), null)

        )

        // 2个数据
        private val bg1PageStyleForGrids2 = listOf(

            Bg1PageShowTypeBean("1001"       .toInt(2), "11011" .toInt(2), null)

        )

        // 3个数据
        private val bg1PageStyleForGrids3 = listOf(

            Bg1PageShowTypeBean("1001001"    .toInt(2), "10010010" .toInt(2), R.drawable.bg_icon_bg1_page_mode_3_a),

            Bg1PageShowTypeBean("1001001"    .toInt(2), "1010011"  .toInt(2), R.drawable.bg_icon_bg1_page_mode_3_b)

        )

        // 4个数据
        private val bg1PageStyleForGrids4 = listOf(

            Bg1PageShowTypeBean("1001001001" .toInt(2), "1001010010" .toInt(2), R.drawable.bg_icon_bg1_page_mode_4_a),

            Bg1PageShowTypeBean("1001010"    .toInt(2), "10010010"   .toInt(2), R.drawable.bg_icon_bg1_page_mode_4_b),

            Bg1PageShowTypeBean("1010001"    .toInt(2), "1010011"    .toInt(2), R.drawable.bg_icon_bg1_page_mode_4_c)

        )

        // 5个数据
        private val bg1PageStyleForGrids5 = listOf(

            Bg1PageShowTypeBean("1001001001001".toInt(2), "1001010001001".toInt(2), R.drawable.bg_icon_bg1_page_mode_5_a),

            Bg1PageShowTypeBean("10001001001"    .toInt(2), "1010010001"    .toInt(2), R.drawable.bg_icon_bg1_page_mode_5_b)

        )

        /**
         * Used instead of bg1PageStyleForGrids5 when deviceName equals IGS_BG2. Its first entry
         * matches the first entry of the bg1 table. Only the second differs: it parses "010010001"
         * to 145 and "010010010" to 146 and uses its own bg2 drawable.
         */
        private val bg2PageStyleForGrids5 = listOf(

            Bg1PageShowTypeBean("1001001001001".toInt(2), "1001010001001".toInt(2), R.drawable.bg_icon_bg1_page_mode_5_a),

            Bg1PageShowTypeBean("010010001"    .toInt(2), "010010010"    .toInt(2), R.drawable.bg_icon_bg2_page_mode_5_b)

        )

        // 6个数据
        private val bg1PageStyleForGrids6 = listOf(

            Bg1PageShowTypeBean("1001001001001001" .toInt(2), "1001001001001001" .toInt(2), R.drawable.bg_icon_bg1_page_mode_6_a),

            Bg1PageShowTypeBean("10001001001001"   .toInt(2), "1001010001001"    .toInt(2), R.drawable.bg_icon_bg1_page_mode_6_b),

            Bg1PageShowTypeBean("10010001001"      .toInt(2), "1001010010"       .toInt(2), R.drawable.bg_icon_bg1_page_mode_6_c)

        )

        // 7个数据
        private val bg1PageStyleForGrids7 = listOf(

            Bg1PageShowTypeBean("10010001001001".toInt(2), "1001010001001".toInt(2), R.drawable.bg_icon_bg1_page_mode_7_a),

            Bg1PageShowTypeBean("10010001010"   .toInt(2), "1010010001"   .toInt(2), R.drawable.bg_icon_bg1_page_mode_7_b)

        )

        /**
         * Chosen for seven items when deviceName equals IGS_BG2. The first entry repeats the first
         * entry of bg1PageStyleForGrids7, and the second has new values and a bg2 drawable. The
         * leading 0 in "010010010001" does not change the result: it parses to 1169, the same as
         * "10010010001".
         */
        private val bg2PageStyleForGrids7 = listOf(

            Bg1PageShowTypeBean("10010001001001"    .toInt(2), "1001010001001"    .toInt(2), R.drawable.bg_icon_bg1_page_mode_7_a),

            Bg1PageShowTypeBean("010010010001"      .toInt(2), "001001010010"       .toInt(2), R.drawable.bg_icon_bg2_page_mode_7_b)

        )

        // 8个数据
        private val bg1PageStyleForGrids8 = listOf(

            Bg1PageShowTypeBean("10010001010001".toInt(2), "1001010001001".toInt(2), R.drawable.bg_icon_bg1_page_mode_8_a),

            Bg1PageShowTypeBean("10010010010"   .toInt(2), "1001010010"    .toInt(2), R.drawable.bg_icon_bg1_page_mode_8_b)

        )

        // 9个数据
        private val bg1PageStyleForGrids9 = listOf(

            Bg1PageShowTypeBean("10010001010010"    .toInt(2), "1001010001001"    .toInt(2), R.drawable.bg_icon_bg1_page_mode_9_a),

            Bg1PageShowTypeBean("10010001010010"      .toInt(2), "1001001001010"       .toInt(2), R.drawable.bg_icon_bg1_page_mode_9_b)

        )

        /**
         * Chosen for nine items when deviceName equals IGS_BG2. Its second entry equals the second
         * entry of bg1PageStyleForGrids9, while its first entry is new. So the same index into the
         * list can refer to different styles in the two device variants.
         */
        private val bg2PageStyleForGrids9 = listOf(

            Bg1PageShowTypeBean("010010010010001"    .toInt(2), "001001001001010"    .toInt(2), R.drawable.bg_icon_bg2_page_mode_9_a),

            Bg1PageShowTypeBean("10010001010010"      .toInt(2), "1001001001010"       .toInt(2), R.drawable.bg_icon_bg1_page_mode_9_b)

        )

        // 10个数据
        private val bg1PageStyleForGrids10 = listOf(

            Bg1PageShowTypeBean("10010001010010001".toInt(2), "1001001001001001".toInt(2), R.drawable.bg_icon_bg1_page_mode_10_a),

            Bg1PageShowTypeBean("10010010010010"   .toInt(2), "1001010001001"   .toInt(2), R.drawable.bg_icon_bg1_page_mode_10_b)

        )

        // 11个数据
        private val bg1PageStyleForGrids11 = listOf(

            Bg1PageShowTypeBean("10010010010010001"    .toInt(2), "1001001001001001"    .toInt(2), null)

        )

        // 12个数据
        private val bg1PageStyleForGrids12 = listOf(

            Bg1PageShowTypeBean("10010010010010010"    .toInt(2), "1001001001001001"    .toInt(2), null)

        )

        /**
         * Maps the number of data items on a page to the grid style list for that count. Only
         * sizes 5, 7 and 9 look at deviceName, using exact, case-sensitive string equality against
         * IGS_BG2; every other size ignores it. Any size outside 1 to 12, including 0 or a
         * negative count, falls through to the single-item list instead of failing. Every table
         * reachable here has at least one entry, so this lookup never returns an empty list.
         */
        fun getBg1PageStyleForGrids(pageDataSize:Int, deviceName:String):List<Bg1PageShowTypeBean>{
            return when(pageDataSize){
                1 -> bg1PageStyleForGrids1
                2 -> bg1PageStyleForGrids2
                3 -> bg1PageStyleForGrids3
                4 -> bg1PageStyleForGrids4
                // Example: (5, "BiNavi") returns bg2PageStyleForGrids5, while (5, "BINAVI")
                // returns bg1PageStyleForGrids5 because the comparison is exact.
                5 -> if (deviceName == IGS_BG2) bg2PageStyleForGrids5 else bg1PageStyleForGrids5
                6 -> bg1PageStyleForGrids6
                7 -> if (deviceName == IGS_BG2) bg2PageStyleForGrids7 else bg1PageStyleForGrids7
                8 -> bg1PageStyleForGrids8
                9 -> if (deviceName == IGS_BG2) bg2PageStyleForGrids9 else bg1PageStyleForGrids9
                10 -> bg1PageStyleForGrids10
                // The lists for 11 and 12 items hold a single entry whose drawable argument is
                // null, as do the lists for 1 and 2. Sizes 3 to 10 carry a drawable in every
                // entry, so a result's drawable can be null only for these four sizes.
                11 -> bg1PageStyleForGrids11
                12 -> bg1PageStyleForGrids12
                else -> bg1PageStyleForGrids1
            }
        }

        // endregion

        // region 图片页面样式配置

        /**
         * BG1 图片样式配置（图片+格栅混合）
         */

        //训练课程
        private val bg1PicturePageStyleForTrainingCourses = listOf(
            Bg1PageShowTypeBean("1"    .toInt(2), "10"      .toInt(2), R.drawable.bg_bg1_picture_page_style_training_courses_a),
            Bg1PageShowTypeBean("10001".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_training_courses_b),
            Bg1PageShowTypeBean("10010".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_training_courses_c)
        )

        //海拔表
        private val bg1PicturePageStyleForAltitudeMeter = listOf(
            Bg1PageShowTypeBean("0" .toInt(2), "0"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_a),
            Bg1PageShowTypeBean("1" .toInt(2), "1"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_b),
            Bg1PageShowTypeBean("1" .toInt(2), "10"  .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_c),
            Bg1PageShowTypeBean("10".toInt(2), "1"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_d),
            Bg1PageShowTypeBean("10001".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_e),
            Bg1PageShowTypeBean("10010".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_f)
        )

        //地图
        private val bg1PicturePageStyleForMap = listOf(
            Bg1PageShowTypeBean("0" .toInt(2), "0"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_a),
            Bg1PageShowTypeBean("1" .toInt(2), "1"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_b),
            Bg1PageShowTypeBean("10".toInt(2), "1"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_d)
        )

        private val bg2PicturePageStyleForMap = listOf(
            Bg1PageShowTypeBean("0" .toInt(2), "0"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_a),
            Bg1PageShowTypeBean("1" .toInt(2), "1"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_b),
            Bg1PageShowTypeBean("1" .toInt(2), "10"  .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_c),
            Bg1PageShowTypeBean("10".toInt(2), "1"   .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_d),
            Bg1PageShowTypeBean("10001".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_e),
            Bg1PageShowTypeBean("10010".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_f),
            Bg1PageShowTypeBean("10010001".toInt(2),  "1001001" .toInt(2),  R.drawable.bg_bg1_picture_page_style_fec_d),
            Bg1PageShowTypeBean("10010010".toInt(2),  "1001001" .toInt(2),  R.drawable.bg_bg1_picture_page_style_fec_e)
        )

        //指南针
        private val bg1PicturePageStyleForCompass = bg1PicturePageStyleForAltitudeMeter

        //骑行平台
        private val bg1PicturePageStyleForRidingPlatform = listOf(
            Bg1PageShowTypeBean("1001001"   .toInt(2), "1001001".toInt(2), R.drawable.bg_bg1_picture_page_style_fec_a),
            Bg1PageShowTypeBean("10001001"  .toInt(2), "1001001".toInt(2), R.drawable.bg_bg1_picture_page_style_fec_b),
            Bg1PageShowTypeBean("10010"     .toInt(2), "1010".toInt(2),    R.drawable.bg_bg1_picture_page_style_fec_c),
            Bg1PageShowTypeBean("10010001"  .toInt(2), "1001001".toInt(2), R.drawable.bg_bg1_picture_page_style_fec_d),
            Bg1PageShowTypeBean("10010010"  .toInt(2), "1001001".toInt(2), R.drawable.bg_bg1_picture_page_style_fec_e)
        )

        //爬坡
        private val bg1PicturePageStyleForClimb = listOf(
            Bg1PageShowTypeBean("1"    .toInt(2), "1"      .toInt(2),  R.drawable.bg_bg1_picture_page_style_climb_a),
            Bg1PageShowTypeBean("10"   .toInt(2), "1"      .toInt(2),  R.drawable.bg_bg1_picture_page_style_climb_b),
        )

        //爬坡
        private val bg2PicturePageStyleForClimb = listOf(
            Bg1PageShowTypeBean("1".toInt(2), "1".toInt(2),   R.drawable.bg_bg1_picture_page_style_climb_a),
            Bg1PageShowTypeBean("1" .toInt(2), "10".toInt(2),   R.drawable.bg_bg1_picture_page_style_segment_b),
            Bg1PageShowTypeBean("10".toInt(2), "1"   .toInt(2), R.drawable.bg_bg1_picture_page_style_climb_b),
            Bg1PageShowTypeBean("10001".toInt(2), "1001" .toInt(2),   R.drawable.bg_bg1_picture_page_style_altitude_e),
            Bg1PageShowTypeBean("10010".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_altitude_f)
        )

        //训练评估
        private val bg1PicturePageStyleForTrainingEffect = listOf(
            Bg1PageShowTypeBean("1"    .toInt(2), "1"      .toInt(2),  R.drawable.bg_bg1_picture_page_style_climb_a),
            Bg1PageShowTypeBean("10"   .toInt(2), "1"      .toInt(2),  R.drawable.bg_bg1_picture_page_style_climb_b),
        )

        //圈段成绩
        private val bg1PicturePageStyleForLap = listOf(
            Bg1PageShowTypeBean("0".toInt(2), "0".toInt(2),   R.drawable.bg_bg1_picture_page_style_lap_a),
            Bg1PageShowTypeBean("1" .toInt(2), "1".toInt(2),   R.drawable.bg_bg1_picture_page_style_lap_b),
            Bg1PageShowTypeBean("1" .toInt(2), "10"  .toInt(2),   R.drawable.bg_bg1_picture_page_style_lap_c),
            Bg1PageShowTypeBean("10".toInt(2), "1"   .toInt(2),  R.drawable.bg_bg1_picture_page_style_lap_d),
            Bg1PageShowTypeBean("10001".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_lap_e),
            Bg1PageShowTypeBean("10010".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_lap_f)
        )

        //分段成绩
        private val bg1PicturePageStyleForSegment = listOf(
            Bg1PageShowTypeBean("1".toInt(2), "1".toInt(2),    R.drawable.bg_bg1_picture_page_style_segment_a),
            Bg1PageShowTypeBean("1" .toInt(2), "10"  .toInt(2),  R.drawable.bg_bg1_picture_page_style_segment_b),
            Bg1PageShowTypeBean("10".toInt(2), "1"   .toInt(2),  R.drawable.bg_bg1_picture_page_style_segment_c),
            Bg1PageShowTypeBean("10001".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_segment_d),
            Bg1PageShowTypeBean("10010".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_segment_e)
        )

        //爬坡成绩
        private val bg2PicturePageStyleForClimbMap = listOf(
            Bg1PageShowTypeBean("1".toInt(2), "1".toInt(2),    R.drawable.bg_bg1_picture_page_style_segment_a),
            Bg1PageShowTypeBean("1" .toInt(2), "10"  .toInt(2),  R.drawable.bg_bg1_picture_page_style_segment_b),
            Bg1PageShowTypeBean("10".toInt(2), "1"   .toInt(2),  R.drawable.bg_bg1_picture_page_style_segment_c),
            Bg1PageShowTypeBean("10001".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_segment_d),
            Bg1PageShowTypeBean("10010".toInt(2), "1001"    .toInt(2), R.drawable.bg_bg1_picture_page_style_segment_e)
        )

        //组队骑行
        private val bg2PicturePageStyleForTeamRiding = listOf(
            Bg1PageShowTypeBean("0".toInt(2), "0".toInt(2),    R.drawable.bg_bg1_picture_page_style_lap_a)
        )

        //音乐控制
        private val bg2PicturePageStyleForMusicControl = listOf(
            Bg1PageShowTypeBean("0".toInt(2), "0".toInt(2),    R.drawable.bg_bg1_picture_page_style_lap_a)
        )

        /**
         *
         * 根据页面类型获取可用样式
         * @param pageType 页面类型
         * @param deviceName 设备名称
         * @return 格栅样式列表
         */
        fun getBg1PicturePageStyleForGrids(pageType: Config.PAGE_TYPE, deviceName:String):List<Bg1PageShowTypeBean>{
            // Unlike the grid lookup, a page type not listed here yields emptyList() instead of a
            // fallback table, so callers can receive an empty result. Only MAP and CLIMB depend on
            // deviceName.
            return when(pageType){
                // Training course styles are the same for every device and have three entries.
                Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> bg1PicturePageStyleForTrainingCourses
                Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> bg1PicturePageStyleForAltitudeMeter
                // On IGS_BG2 devices the map offers eight styles. These are the three bg1 entries,
                // plus the altitude c, e and f styles and the fec d and e styles.
                Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> if (deviceName == IGS_BG2) bg2PicturePageStyleForMap else bg1PicturePageStyleForMap
                // bg1PicturePageStyleForCompass is the same list object as
                // bg1PicturePageStyleForAltitudeMeter. COMPASS and ELEVATION therefore return one
                // identical instance with six entries.
                Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> bg1PicturePageStyleForCompass
                // The riding platform table has five entries for all devices. Its last two entries
                // are the same fec d and e styles that appear in the IGS_BG2 map table.
                Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> bg1PicturePageStyleForRidingPlatform
                // The IGS_BG2 climb table has five entries and reuses drawables from the segment
                // and altitude tables; other devices get two.
                Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> if (deviceName == IGS_BG2) bg2PicturePageStyleForClimb else bg1PicturePageStyleForClimb
                // FITNESS returns a separate list whose two entries hold the same values and
                // drawables as bg1PicturePageStyleForClimb.
                Config.PAGE_TYPE.enum_PAGE_TYPE_FITNESS -> bg1PicturePageStyleForTrainingEffect
                Config.PAGE_TYPE.enum_PAGE_TYPE_LAP -> bg1PicturePageStyleForLap
                Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT -> bg1PicturePageStyleForSegment
                // CLIMB_MAP ignores deviceName and returns a table whose five entries repeat those
                // of bg1PicturePageStyleForSegment.
                Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB_MAP -> bg2PicturePageStyleForClimbMap
                // Group ride and music pages each get one entry with both numbers parsed from "0"
                // to 0 and the lap_a drawable. So these page types still return a non-empty list.
                Config.PAGE_TYPE.enum_PAGE_TYPE_GROUP_RIDE_INFOR -> bg2PicturePageStyleForTeamRiding
                Config.PAGE_TYPE.enum_PAGE_TYPE_MUSIC -> bg2PicturePageStyleForMusicControl
                else -> emptyList()
            }
        }

        /**
         * A compile-time constant compared with == against deviceName in both lookups. The match
         * is exact and case-sensitive, so any other spelling selects the default tables.
         */
        private const val IGS_BG2 = "BiNavi"

        // endregion
    }

}
