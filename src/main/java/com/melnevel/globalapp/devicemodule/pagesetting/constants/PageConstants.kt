/*
 * Supplies fixed lookup tables and factory-default page layouts for device display pages, with
 * separate entries for BSC100, BSC200 and BSC300 where the values differ. String-keyed maps turn a
 * mode or page key into a string resource id. Integer-keyed maps turn a slot number into a layout
 * code, a line width or a preview drawable. Four lists build complete pages of data-field beans,
 * and each field pairs a numeric data type with the default that
 * PageConfigUtil.getDefaultDataValue returns for that same number. All tables sit in one companion
 * object, are built together on first access and are then shared by every caller.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.constants

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * Serves only as a holder: it has no instance state and no methods, and callers read every table
 * through the companion as PageConstants.name. A read never rebuilds anything, so repeated reads
 * return the same map or list object. Kotlin stores companion values as static fields that are
 * initialized together when the class first loads. An exception thrown by any initializer here,
 * such as a resource lookup or a getDefaultDataValue call, therefore breaks access to every
 * member, not only to the one whose initializer failed.
 */
class PageConstants {

    /**
     * None of these initializers reads another member, so the declarations can be reordered
     * without changing any value. Page titles built with Utils.getApp().getString become plain
     * strings at load time, in the locale active then; switching the app language later leaves
     * them in the old language for the rest of the process. The outer maps and lists are
     * read-only, but each page's field list is a MutableList created once. Adding, removing or
     * editing a field through one reference changes the default seen by every later reader in the
     * same process.
     */
    companion object {

        /**
         * Maps a ride-mode key to the string resource id used as its display name. Five keys are
         * defined. Any other key, including a differently cased one such as "Road", returns null
         * from get and throws from getValue, so callers need their own fallback. "commute"
         * resolves to R.string.page_commute, the same id pageNameMap gives for that key, while the
         * other four point to ride-specific resources such as R.string.tour_ride. The values are
         * resource ids, not text, and must go through a Context or Utils.getApp().getString before
         * display.
         */
        val pageModeNameMap = mapOf(
            "road" to R.string.rode_ride,
            "commute" to R.string.page_commute,
            "tour" to R.string.tour_ride,
            "indoor" to R.string.indoor_ride,
            "outdoor" to R.string.outdoor_ride
        )

        /**
         * Maps a page key to the string resource id for its title, with six keys. Only "road",
         * "commute" and "tour" appear in both this map and pageModeNameMap, and only "commute"
         * resolves to the same id in both. "climbing", "navigation" and "training" exist only
         * here, and "indoor" and "outdoor" only there, so a key that works in one map can yield
         * null in the other. "navigation" resolves to R.string.page_navigation, the same resource
         * the default lists below use as the title of their fifth page.
         */
        val pageNameMap = mapOf(
            "road" to R.string.page_road,
            "commute" to R.string.page_commute,
            "tour" to R.string.page_tour,
            "climbing" to R.string.page_climbing,
            "navigation" to R.string.page_navigation,
            "training" to R.string.page_training
        )

        /**
         * Default pages for the BSC100 bean type, numbered 1 to 4 in list order, each holding
         * exactly five fields. Each field is built positionally from a label resource, a numeric
         * data type, the default value fetched for that same number, and true, which is set on
         * every entry. The label and the number sit side by side with nothing linking them, so
         * editing one means editing the other and the getDefaultDataValue argument too. Distance
         * (1281) is on all four pages, record time (1795) on pages 1, 3 and 4, and speed (257)
         * only on pages 1 and 2.
         */
        val sensorLessPageList = listOf<BSC100PageBean>(
            BSC100PageBean(
                1, mutableListOf<BSC100DataFieldBean>(
                    BSC100DataFieldBean(
                        R.string.speed,
                        257,
                        PageConfigUtil.getDefaultDataValue(257),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.distance,
                        1281,
                        PageConfigUtil.getDefaultDataValue(1281),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.record_time,
                        1795,
                        PageConfigUtil.getDefaultDataValue(1795),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.grade,
                        1538,
                        PageConfigUtil.getDefaultDataValue(1538),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.elevation,
                        1537,
                        PageConfigUtil.getDefaultDataValue(1537),
                        true
                    ),
                )
            ),
            BSC100PageBean(
                2, mutableListOf<BSC100DataFieldBean>(
                    BSC100DataFieldBean(
                        R.string.speed,
                        257,
                        PageConfigUtil.getDefaultDataValue(257),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.distance,
                        1281,
                        PageConfigUtil.getDefaultDataValue(1281),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.calorie,
                        2305,
                        PageConfigUtil.getDefaultDataValue(2305),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.temperature,
                        2052,
                        PageConfigUtil.getDefaultDataValue(2052),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.total_ascent,
                        1541,
                        PageConfigUtil.getDefaultDataValue(1541),
                        true
                    ),
                )
            ),
            BSC100PageBean(
                3, mutableListOf<BSC100DataFieldBean>(
                    BSC100DataFieldBean(
                        R.string.avg_speed,
                        258,
                        PageConfigUtil.getDefaultDataValue(258),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.distance,
                        1281,
                        PageConfigUtil.getDefaultDataValue(1281),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.record_time,
                        1795,
                        PageConfigUtil.getDefaultDataValue(1795),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.avg_grade_plus,
                        1549,
                        PageConfigUtil.getDefaultDataValue(1549),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.average_altitude,
                        1559,
                        PageConfigUtil.getDefaultDataValue(1559),
                        true
                    )
                )
            ),
            BSC100PageBean(
                4, mutableListOf<BSC100DataFieldBean>(
                    BSC100DataFieldBean(
                        R.string.max_speed1,
                        260,
                        PageConfigUtil.getDefaultDataValue(260),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.distance,
                        1281,
                        PageConfigUtil.getDefaultDataValue(1281),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.record_time,
                        1795,
                        PageConfigUtil.getDefaultDataValue(1795),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.max_grade_plus,
                        1551,
                        PageConfigUtil.getDefaultDataValue(1551),
                        true
                    ),
                    BSC100DataFieldBean(
                        R.string.odometer,
                        1286,
                        PageConfigUtil.getDefaultDataValue(1286),
                        true
                    )
                )
            )
        )

        /**
         * Slot-to-code table for page mode 1 on BSC200, with slots 1 to 8; a slot outside that
         * range gives null from get. Slots 1, 2, 3 and 8 hold the same codes as
         * pageMode2DataMapBSC200 (1, 9, 73 and 1170), while slots 4 to 7 differ. Read with
         * lineWidth1DataMapBSC200 at the same slot, the pairs match the default pages below. Slot
         * 5 gives 1097 and width 585, the dataFieldCount and pageStyle of page 3 in
         * BSC200DefaultPageList, and slot 8 gives 1170 with 585, matching page 4.
         */
        val pageMode1DataMapBSC200 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 585,
            5 to 1097,
            6 to 1098,
            7 to 1162,
            8 to 1170
        )

        /**
         * Line width for each page-mode-1 slot on BSC200, keyed like pageMode1DataMapBSC200. Slots
         * 1 to 3 give 4, 18 and 81, and every slot from 4 to 8 gives 585. This map differs from
         * lineWidth1DataMapBSC300 only at slot 3, which is 81 here and 74 there. That 81 is the
         * pageStyle of pages 1 and 2 in BSC200DefaultPageList. Worked example: slot 3 yields code
         * 73 from pageMode1DataMapBSC200 and width 81 here, the same pair that page 2 of the
         * BSC200 defaults stores as dataFieldCount 73 and pageStyle 81.
         */
        val lineWidth1DataMapBSC200 = mapOf(
            1 to 4,
            2 to 18,
            3 to 81,
            4 to 585,
            5 to 585,
            6 to 585,
            7 to 585,
            8 to 585
        )

        /**
         * BSC300 counterpart of lineWidth1DataMapBSC200, identical at every slot except slot 3,
         * which gives 74. That 74 is the pageStyle of pages 1 and 2 in BSC300DefaultPageList,
         * where the BSC200 list uses 81. Keeping that pairing therefore means editing this value
         * and those pageStyle fields together. For instance, slot 3 read here with code 73 at slot
         * 3 of either mode map gives the pair 73 and 74 that page 2 of the BSC300 defaults
         * carries. Slots 4 to 8 give 585 on both models, and a slot outside 1 to 8 returns null.
         */
        val lineWidth1DataMapBSC300 = mapOf(
            1 to 4,
            2 to 18,
            3 to 74,
            4 to 585,
            5 to 585,
            6 to 585,
            7 to 585,
            8 to 585
        )

        /**
         * Preview drawable for each page-mode-1 layout on BSC200. Only slots 4 to 7 are present,
         * and these are exactly the slots where pageMode1DataMapBSC200 and pageMode2DataMapBSC200
         * hold different codes. Slots 1 to 3 and 8, whose codes the two modes share, return null
         * from get, so a caller reading by slot must handle having no image for those four slots.
         * Worked example: slot 5 yields bg_icon_bsc200_page_mode_5_type1 here, alongside code 1097
         * from the mode-1 data map and width 585 from lineWidth1DataMapBSC200.
         */
        val pageStyle1ImgResIdMapBSC200 = mapOf(
            4 to R.drawable.bg_icon_bsc200_page_mode_4_type1,
            5 to R.drawable.bg_icon_bsc200_page_mode_5_type1,
            6 to R.drawable.bg_icon_bsc200_page_mode_6_type1,
            7 to R.drawable.bg_icon_bsc200_page_mode_7_type1
        )

        /**
         * Slot-to-code table for page mode 2 on BSC200, with slots 1 to 8. Slot 4 gives 137, the
         * dataFieldCount of page 1 in both default lists, and lineWidth2DataMapBSC200 pairs it
         * with width 81, the pageStyle of BSC200 page 1. Slots 6 and 7 give 1161 and 1169, where
         * mode 1 gives 1098 and 1162. The only difference from pageMode2DataMapBSC300 is slot 5,
         * which is 138 here and 145 there, so the code read for slot 5 depends on which model's
         * map a caller picks.
         */
        val pageMode2DataMapBSC200 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 137,
            5 to 138,
            6 to 1161,
            7 to 1169,
            8 to 1170
        )

        /**
         * BSC300 variant of pageMode2DataMapBSC200. All slots match except slot 5, which gives 145
         * instead of 138. Slot 4 gives 137, and read with lineWidth2DataMapBSC300 at the same slot
         * it pairs with width 74; these are exactly the dataFieldCount and pageStyle of page 1 in
         * BSC300DefaultPageList. Slot 8 gives 1170, which is also the dataFieldCount of page 4 in
         * both default lists. Slots 1 to 3 repeat the codes 1, 9 and 73 found in every mode table.
         * A lookup for a slot outside 1 to 8 returns null.
         */
        val pageMode2DataMapBSC300 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 137,
            5 to 145,
            6 to 1161,
            7 to 1169,
            8 to 1170
        )

        /**
         * Line width for each page-mode-2 slot on BSC200. Slots 3, 4 and 5 all give 81 and slots 6
         * to 8 give 585, so mode 2 keeps width 81 for two more slots than mode 1, whose slots 4
         * and 5 give 585. Slots 1 and 2 give 4 and 18 in every line-width table here. Worked
         * example: slot 4 yields code 137 from pageMode2DataMapBSC200 and width 81 here, the pair
         * that page 1 of BSC200DefaultPageList stores as its dataFieldCount and pageStyle.
         */
        val lineWidth2DataMapBSC200 = mapOf(
            1 to 4,
            2 to 18,
            3 to 81,
            4 to 81,
            5 to 81,
            6 to 585,
            7 to 585,
            8 to 585
        )

        /**
         * BSC300 counterpart of lineWidth2DataMapBSC200: slots 3 to 5 give 74 instead of 81, and
         * all other slots match. Slot 5 is therefore the one slot where both the code (145 in
         * pageMode2DataMapBSC300) and the width differ between the two models in mode 2. Worked
         * example: slot 4 gives 74 here and 137 in pageMode2DataMapBSC300, the dataFieldCount and
         * pageStyle of page 1 in BSC300DefaultPageList. Slots 6 to 8 give 585 on both models, and
         * slots outside 1 to 8 return null.
         */
        val lineWidth2DataMapBSC300 = mapOf(
            1 to 4,
            2 to 18,
            3 to 74,
            4 to 74,
            5 to 74,
            6 to 585,
            7 to 585,
            8 to 585
        )

        /**
         * Preview drawable for each page-mode-2 layout on BSC200. As in the mode-1 image map, only
         * slots 4 to 7 are present, and slots 1 to 3 and 8 return null from get. The drawable
         * names differ from those in pageStyle1ImgResIdMapBSC200 only in their type2 suffix, so
         * the two maps give the mode-specific image for the same slot. The drawables at slots 6
         * and 7 here are the same resources that pageStyle2ImgResIdMapBSC300 uses at those slots,
         * so those previews are shared across the two models.
         */
        val pageStyle2ImgResIdMapBSC200 = mapOf(
            4 to R.drawable.bg_icon_bsc200_page_mode_4_type2,
            5 to R.drawable.bg_icon_bsc200_page_mode_5_type2,
            6 to R.drawable.bg_icon_bsc200_page_mode_6_type2,
            7 to R.drawable.bg_icon_bsc200_page_mode_7_type2
        )

        /**
         * BSC300 preview drawables for page mode 2, again only for slots 4 to 7. Slots 4 and 5 use
         * BSC300 resources, and they fall in the range 3 to 5 where the BSC300 line width (74)
         * differs from BSC200's (81). Slots 6 and 7, where both models give width 585, reuse the
         * BSC200 type2 drawables, so editing those two resources changes the previews for both
         * models. Slot 3 also differs in width between the models, yet neither image map has an
         * entry for it, so get(3) returns null here too.
         */
        val pageStyle2ImgResIdMapBSC300 = mapOf(
            4 to R.drawable.bg_icon_bsc300_page_mode_4_type2,
            5 to R.drawable.bg_icon_bsc300_page_mode_5_type2,
            6 to R.drawable.bg_icon_bsc200_page_mode_6_type2,
            7 to R.drawable.bg_icon_bsc200_page_mode_7_type2
        )

        /**
         * Maps a generic chart page mode number to its mode value. The keys start at 0, unlike the
         * 1-based slot tables above. Every defined key maps to itself, so for 0, 1 or 2 get(k)
         * returns k, while any other number, such as 3 or -1, returns null. Using the raw number
         * in place of this lookup would agree with it only inside 0 to 2, and it would lose the
         * null signal for out-of-range input.
         */
        val genericChartPageModeMap = mapOf(
            0 to 0,
            1 to 1,
            2 to 2
        )

        /**
         * Line width for each generic chart mode, keyed like genericChartPageModeMap. Modes 1 and
         * 2 share width 1 and mode 0 has width 0, so unlike the mode map this one is not an
         * identity. Worked example: key 2 gives mode 2 from genericChartPageModeMap and width 1
         * here, while key 0 gives 0 from both maps. Keys outside 0 to 2 return null from both maps
         * alike.
         */
        val genericChartLineWidthMap = mapOf(
            0 to 0,
            1 to 1,
            2 to 1
        )

        /**
         * Factory pages for BSC200: eight pages whose pageIndex runs from 1 to 8 in list order, so
         * list position i holds pageIndex i + 1. Pages 1 to 4 are data pages, titled with the
         * R.string.page text plus a digit appended directly; if that text reads "Page", the title
         * becomes "Page1". Pages 5 to 8 (MAP, ELEVATION, TRAINING_FEC, TRAINING_COURSE) have
         * pageStyle 1, pageSubType 0, a gray background and dataFieldCount 2, matching their two
         * fields. Only page 1 sets isServo. Bar fields get a drawableResId in place of a
         * dataTypeResId.
         */
        val BSC200DefaultPageList = listOf<GeneralPageBean>(
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "1",
                isVisible = true,
                pageIndex = 1,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 137,
                pageStyle = 81,
                isServo = true,
                pageWeight = 1,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_spd_weight_1_gray,
                        dataType = 2819,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2819),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 1,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 2,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.record_time,
                        dataType = 1795,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1795),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.distance,
                        dataType = 1281,
                        index = 4,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "2",
                isVisible = true,
                pageIndex = 2,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 73,
                pageStyle = 81,
                isServo = false,
                pageWeight = 2,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.time_of_day,
                        dataType = 2049,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2049),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_spd_weight_2_gray,
                        dataType = 2819,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2819),
                        isEnabled = true,
                        isBarDataField = true, weight = 2,
                        format = 2
                    ), CommonDataFieldBean(
                        dataTypeResId = R.string.distance,
                        dataType = 1281,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 2
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "3",
                isVisible = true,
                pageIndex = 3,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 1097,
                pageStyle = 585,
                isServo = false,
                pageWeight = 7,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_cad_weight_1_gray,
                        dataType = 2822,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2822),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 1,
                        format = 2
                    ), CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_hr_weight_1_gray,
                        dataType = 2826,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2826),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 1,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_pwr_weight_1_gray,
                        dataType = 2830,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2830),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 1,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.grade,
                        dataType = 1538,
                        index = 4,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1538),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.elevation,
                        dataType = 1537,
                        index = 5,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1537),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "4",
                isVisible = true,
                pageIndex = 4,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 1170,
                pageStyle = 585,
                isServo = false,
                pageWeight = 0,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.max_hr,
                        dataType = 771,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(771),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.avg_hr,
                        dataType = 770,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(770),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.max_cad,
                        dataType = 515,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(515),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.avg_cad,
                        dataType = 514,
                        index = 4,
                        defaultValue = PageConfigUtil.getDefaultDataValue(514),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.max_power,
                        dataType = 1027,
                        index = 5,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1027),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.avg_power,
                        dataType = 1026,
                        index = 6,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1026),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.calories,
                        dataType = 2305,
                        index = 7,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2305),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.total_ascent,
                        dataType = 1541,
                        index = 8,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1541),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page_navigation),
                isVisible = true,
                pageIndex = 5,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                dataFieldCount = 2,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_map_weight_3_gray,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.heading,
                        dataType = 2055,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2055),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.elevation),
                isVisible = true,
                pageIndex = 6,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION,
                dataFieldCount = 2,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_elevation_weight_3_gray,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.grade,
                        dataType = 1538,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1538),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.elevation,
                        dataType = 1537,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1537),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.power_trainer),
                isVisible = true,
                pageIndex = 7,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                dataFieldCount = 2,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_training_fec_gray,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.cadence,
                        dataType = 513,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(513),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.training_course),
                isVisible = true,
                pageIndex = 8,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                dataFieldCount = 2,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_training_course_gray,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.cadence,
                        dataType = 513,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(513),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            )
        )


        /**
         * Factory pages for BSC300, laid out like BSC200DefaultPageList with the same eight page
         * types and indexes. Pages 1 and 2 use pageStyle 74 instead of 81. On page 1 the bar field
         * uses data type 2818 with weight 2 and speed has weight 1, the reverse of BSC200's 2819
         * at weight 1 and speed at weight 2. Page 2 puts its bar field first and has pageWeight 1,
         * not 2. Pages 3 and 4 keep the same data types and weights and differ only in their bar
         * icons. Page 8 declares dataFieldCount 1, with one speed field in format 2.
         */
        val BSC300DefaultPageList = listOf<GeneralPageBean>(
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "1",
                isVisible = true,
                pageIndex = 1,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 137,
                pageStyle = 74,
                isServo = true,
                pageWeight = 1,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_spd_dash_board_weight_2,
                        dataType = 2818,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2818),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 2,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.record_time,
                        dataType = 1795,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1795),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.distance,
                        dataType = 1281,
                        index = 4,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "2",
                isVisible = true,
                pageIndex = 2,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 73,
                pageStyle = 74,
                isServo = false,
                pageWeight = 1,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_spd_line_chart_weight_2,
                        dataType = 2819,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2819),
                        isEnabled = true,
                        isBarDataField = true, weight = 2,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.time_of_day,
                        dataType = 2049,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2049),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 2
                    ), CommonDataFieldBean(
                        dataTypeResId = R.string.distance,
                        dataType = 1281,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 2
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "3",
                isVisible = true,
                pageIndex = 3,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 1097,
                pageStyle = 585,
                isServo = false,
                pageWeight = 7,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_cad_line_chart_weight_1,
                        dataType = 2822,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2822),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 1,
                        format = 2
                    ), CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_hr_line_chart_weight_1,
                        dataType = 2826,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2826),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 1,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        drawableResId = R.mipmap.icon_pwr_line_chart_weight_1,
                        dataType = 2830,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2830),
                        isEnabled = true,
                        isBarDataField = true,
                        weight = 1,
                        format = 2
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.grade,
                        dataType = 1538,
                        index = 4,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1538),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.elevation,
                        dataType = 1537,
                        index = 5,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1537),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page) + "4",
                isVisible = true,
                pageIndex = 4,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                dataFieldCount = 1170,
                pageStyle = 585,
                isServo = false,
                pageWeight = 0,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.max_hr,
                        dataType = 771,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(771),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.avg_hr,
                        dataType = 770,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(770),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.max_cad,
                        dataType = 515,
                        index = 3,
                        defaultValue = PageConfigUtil.getDefaultDataValue(515),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.avg_cad,
                        dataType = 514,
                        index = 4,
                        defaultValue = PageConfigUtil.getDefaultDataValue(514),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.max_power,
                        dataType = 1027,
                        index = 5,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1027),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.avg_power,
                        dataType = 1026,
                        index = 6,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1026),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.calories,
                        dataType = 2305,
                        index = 7,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2305),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.total_ascent,
                        dataType = 1541,
                        index = 8,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1541),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.page_navigation),
                isVisible = true,
                pageIndex = 5,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                dataFieldCount = 2,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_map_weight_3,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.heading,
                        dataType = 2055,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(2055),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.elevation),
                isVisible = true,
                pageIndex = 6,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION,
                dataFieldCount = 2,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_elevation_weight_3,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.grade,
                        dataType = 1538,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1538),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.elevation,
                        dataType = 1537,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(1537),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.power_trainer),
                isVisible = true,
                pageIndex = 7,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                dataFieldCount = 2,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_power_trainner,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    ),
                    CommonDataFieldBean(
                        dataTypeResId = R.string.cadence,
                        dataType = 513,
                        index = 2,
                        defaultValue = PageConfigUtil.getDefaultDataValue(513),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 1
                    )
                )
            ),
            GeneralPageBean(
                Utils.getApp().getString(R.string.training_course),
                isVisible = true,
                pageIndex = 8,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                dataFieldCount = 1,
                pageStyle = 1,
                isServo = false,
                pageWeight = 0,
                pageSubType = 0,
                background = R.mipmap.icon_training_course_bsc300,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataTypeResId = R.string.speed,
                        dataType = 257,
                        index = 1,
                        defaultValue = PageConfigUtil.getDefaultDataValue(257),
                        isEnabled = true,
                        isBarDataField = false,
                        weight = 1,
                        format = 2
                    )
                )
            )
        )

    }
}
