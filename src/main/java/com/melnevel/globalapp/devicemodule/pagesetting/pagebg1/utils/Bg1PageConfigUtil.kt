/*
 * Answers the device-specific lookups behind the page setting screens: row counts, grid cell spans
 * and heights, selectable and chart data fields, sample values for previews, default page configs,
 * container sizes and preview image resources. The device is chosen by exact string comparison
 * against three names; iGSBG1 and iGSBG2 take the same branch everywhere, and they differ only in
 * getDefaultPageMsgList and in whatever the helpers they pass their name to return. A page layout
 * travels as two packed integers, pageMode (data fields per row) and lineWidth (height weight per
 * row), with three bits per row. Several methods unpack both the same way to build cell lists or
 * to count fields. Unknown names get empty lists, zero sizes or null, except in the unpacking
 * methods, which throw. The object keeps no mutable state, so calls need no order, though title
 * lookups read strings through Utils.getApp().
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils

import android.util.Base64
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageShowTypeBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.field.Bg1PageField
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.field.PageFieldFor630s
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.style.Bg1PageStyleConfig
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.style.PageStyleConfig630s
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

object Bg1PageConfigUtil {

    /**
     * Matching is case-sensitive string equality, so iGSBG1 really matches "iGS800" and iGSBG2
     * matches "BiNavi"; any other spelling lands in the else branches or, in the bit-unpacking
     * methods, throws.
     */
    private const val iGS630S = "iGS630S"
    private const val iGSBG1 = "iGS800"
    private const val iGSBG2 = "BiNavi"

    /**
     * Holds the two names that share six rows and the 12-field limit in this object; it is public,
     * read-only, and built from the private constants so it stays in step with them.
     */
    val NEW_PAGE_SETTING = listOf(iGSBG1, iGSBG2)

    /**
     * Maps a mode key string to its display string resource; get returns null for a key not listed
     * here, so a caller has to supply its own fallback.
     */
    val pageModeNameMap = mapOf(
        "road" to R.string.rode_ride,
        "commute" to R.string.page_commute,
        "tour" to R.string.tour_ride,
        "indoor" to R.string.indoor_ride,
        "lev" to R.string.e_bike,
        "large_font" to R.string.large_font_mode
    )

    //获取每个设备的总行数
    private val DEVICE_TOTAL_ROWS_NUM_MAP = mapOf(
        iGS630S to 5,
        iGSBG1 to 6,
        iGSBG2 to 6
    )

    //获取所有页面数据fieldList
    private fun getAllPageDataFieldList(deviceName: String): Map<Int, Int> {
        // Gives the full value-to-string-resource map of selectable data fields for a device.
        // getDataFieldResId indexes straight into it, so an unknown device and an unlisted value
        // both come back as null there.
        return when (deviceName) {
            iGS630S -> {
                PageFieldFor630s.allDataMap
            }
            iGSBG1, iGSBG2 -> {
                Bg1PageField.allDataMap
            }
            else -> {
                emptyMap()
            }
        }
    }

    //获取图表数据列表
    private fun getGraphicalDataFieldList(deviceName: String): List<PageData> {
        return when (deviceName) {
            iGS630S -> {
                // 630S reads graphicalDataList from Bg1PageField rather than from
                // PageFieldFor630s, which supplies its full field map, while BG1 and BG2 read
                // graphicalDataListBg1, so the two families can offer different chart fields; an
                // unknown device gets an empty list.
                Bg1PageField.graphicalDataList
            }
            iGSBG1, iGSBG2 -> {
                Bg1PageField.graphicalDataListBg1
            }
            else -> {
                emptyList()
            }
        }
    }

    //获取图表替换文本的数据
    fun getGraphicalDataReplacedTextData(value: Int): Pair<Int, Int> {
        // Turns a chart field value into the label resource and the plain data value shown in its
        // place. Branches are tested top to bottom and the first match wins. For example, 2824
        // falls in 2823..2826 and gives (heart_rate1, 769), 2836 joins the power pair through the
        // second range of that branch, and any value outside 2817..2836 falls back to (speed,
        // 257), the same result as 2817.
        return when (value) {
            in 2817..2819 -> {
                Pair(R.string.speed, 257)
            }
            in 2820..2822 -> {
                Pair(R.string.cadence, 513)
            }
            in 2823..2826 -> {
                Pair(R.string.heart_rate1, 769)
            }
            in 2827..2830, in 2835..2836 -> {
                Pair(R.string.power, 1025)
            }
            2831 -> {
                Pair(R.string.elevation, 1537)
            }
            2832 -> {
                Pair(R.string.aerobic_effect, 4097)
            }
            2833 -> {
                Pair(R.string.anaerobic_effect, 4098)
            }
            2834 -> {
                Pair(R.string.stamina, 4100)
            }
            else -> {
                Pair(R.string.speed, 257)
            }
        }
    }

    //判断dataField是否为图表类型
    fun isGraphicalDataField(deviceName: String, value: Int): Boolean {
        // Maps the device's chart list to its values and checks membership, rebuilding the value
        // list on every call; an unknown device yields an empty list, so the answer is then always
        // false.
        return getGraphicalDataFieldList(deviceName).map {
            it.value
        }.contains(value)
    }

    //获取HeightListAndSpanSizeList
    fun getPageItemDataHeightListAndSpanSizeList(
        deviceName: String,
        pageMode: Int,
        lineWidth: Int
    ): Pair<List<Int>, List<Int>> {
        // pageMode packs one 3-bit field count per row. It becomes a binary string of rowCount * 3
        // digits (15 for iGS630S, 18 for BG1 and BG2), which is cut into 3-digit chunks, reversed
        // so that the lowest chunk is row 0, and parsed back into numbers. The !! lookup throws
        // NullPointerException for a name missing from DEVICE_TOTAL_ROWS_NUM_MAP, so callers must
        // pass one of the three known names.
        val pageModeBinaryStr =
            StringUtils.toBinaryString(pageMode, DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!! * 3)
        val dataFieldNumPerRowList =
            pageModeBinaryStr.chunked(3).reversed().map { it.toInt(radix = 2) }

        // lineWidth is unpacked the same way into one height weight per row, index-aligned with
        // dataFieldNumPerRowList so that both lists describe row i at index i.
        val lineWidthBinaryStr =
            StringUtils.toBinaryString(lineWidth, DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!! * 3)
        val heightPerRowList =
            lineWidthBinaryStr.chunked(3).reversed().map { it.toInt(radix = 2) }

        // Both lists grow in step, one entry per grid cell, so index i of spanSizeList and
        // heightWeightList always describes the same cell.
        val spanSizeList = mutableListOf<Int>()
        val heightWeightList = mutableListOf<Int>()

        // A row with count 1 becomes one full-width cell of span 2. Every other count, 0 and
        // values above 2 included, becomes two half-width cells of span 1, each carrying the row's
        // height. Trace on iGS630S with pageMode 10 (rows [2,1,0,0,0]) and lineWidth 17 (rows
        // [1,2,0,0,0]): spans [1,1,2,1,1,1,1,1,1] and heights [1,1,2,0,0,0,0,0,0].
        dataFieldNumPerRowList.forEachIndexed { index, itemNum ->
            if (itemNum == 1) {
                spanSizeList.add(2)
                heightWeightList.add(heightPerRowList[index])
            } else {
                repeat(2) {
                    spanSizeList.add(1)
                    heightWeightList.add(heightPerRowList[index])
                }
            }
        }

        LogUtils.d(
            "获取HeightListAndSpanSizeList->pageMode = $pageMode, lineWidth = $lineWidth, " +
                    "dataFieldNumPerRowList = $dataFieldNumPerRowList, spanSizeList = $spanSizeList, " +
                    "heightPerRowList = $heightPerRowList, heightWeightList = $heightWeightList"
        )

        // Heights come first in the pair and spans second, matching the method name; both lists
        // have equal length, between rowCount and 2 * rowCount cells.
        return Pair(heightWeightList, spanSizeList)
    }

    //获取数据字段结果id
    fun getDataFieldResId(deviceName: String, value: Int): Int? {
        // Plain map lookup that is null when the device is unknown or the value is not one of that
        // device's fields.
        return getAllPageDataFieldList(deviceName)[value]
    }

    //获取数据高度权重总和
    fun getDataHeightWeight(deviceName: String, lineWidth: Int): Int {
        // Adds up the height weights of all rows, unpacked as in
        // getPageItemDataHeightListAndSpanSizeList and with the same !! precondition. For BG1,
        // lineWidth 1161 gives rows [1,1,2,2,0,0] and a total of 6.
        val binaryStr =
            StringUtils.toBinaryString(lineWidth, DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!! * 3)
        return binaryStr.chunked(3).reversed().sumBy { it.toInt(radix = 2) }
    }

    //获取设备的总行数，未知设备默认5行
    fun getDeviceTotalRowsNum(deviceName: String): Int {
        // Only this method tolerates unknown names, falling back to 5; the unpacking methods use
        // !! on the same map and throw instead. The row count sets how many bits are read: 5 rows
        // read 15, 6 rows read 18.
        return DEVICE_TOTAL_ROWS_NUM_MAP[deviceName] ?: 5
    }

    //获取数据数量
    fun getDataFieldNum(deviceName: String, pageMode: Int, lineWidth: Int): Int {
        // Unpacks pageMode and lineWidth into per-row lists exactly as
        // getPageItemDataHeightListAndSpanSizeList does, with the same !! precondition on the
        // device name.
        val pageModeBinaryStr =
            StringUtils.toBinaryString(pageMode, DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!! * 3)
        val pageModeList = pageModeBinaryStr.chunked(3).reversed().map { it.toInt(radix = 2) }
        val lineWidthBinaryStr =
            StringUtils.toBinaryString(lineWidth, DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!! * 3)
        val lineWidthList = lineWidthBinaryStr.chunked(3).reversed().map { it.toInt(radix = 2) }
        //高度大于0的行数，取前面这些行的数据数量求和
        val validRowCount = lineWidthList.filter { it > 0 }.size
        // Trace: heights [2,2,0,0,0,0] with counts [1,2,2,0,0,0] give validRowCount 2 and 1 + 2 =
        // 3 fields. Heights [2,0,2,0,0,0] also give a count of 2, so rows 0 and 1 are still the
        // ones summed; the count, not the positions, picks the rows.
        val dataNumber = List(validRowCount) { pageModeList[it] }.sum()
        LogUtils.d("根据pageMode、lineWidth 计算数据的数量-> dataNumber = $dataNumber")
        return dataNumber
    }

    //获取默认数据值
    fun getDefaultDataValue(value: Int): String {
        return when (value) {
            // Gives the sample text shown for each data field in previews, using the first branch
            // that matches from the top. Literal values and ranges are mixed with membership tests
            // on Bg1PageField lists, so a value found both in a list and in a later literal
            // resolves at the earlier branch. The same table serves every device, and any value no
            // branch covers shows "--".
            257 -> {
                "42.7"
            }
            in Bg1PageField.avgSpeedDataFieldList -> {
                "35.7"
            }
            in Bg1PageField.maxSpeedDataFieldList -> {
                "60.0"
            }
            513 -> {
                "101"
            }
            in Bg1PageField.avgCadDataFieldList -> {
                "87"
            }
            in Bg1PageField.maxCadDataFieldList -> {
                "119"
            }
            769 -> {
                "128"
            }
            in Bg1PageField.avgHrDataFieldList -> {
                "130"
            }
            in Bg1PageField.maxHrDataFieldList -> {
                "176"
            }
            // 776 is tested on its own before the 777..783 range, so it shows "2" while its
            // neighbours show "158".
            776 -> {
                "2"
            }
            in 777..783 -> {
                "158"
            }
            1025 -> {
                "438"
            }
            in Bg1PageField.avgPwrDataFieldList -> {
                "187"
            }
            in Bg1PageField.maxPwrDataFieldList -> {
                "828"
            }
            in 1033..1035 -> {
                "256"
            }
            // The distance test further down maps distanceDataList to values each time execution
            // reaches it, while the other list tests check membership without any mapping.
            1797 -> {
                "5"
            }
            in Bg1PageField.timingDataFieldList -> {
                "42:26"
            }
            in Bg1PageField.distanceDataList.map { it.value } -> {
                "28.26"
            }
            in Bg1PageField.elevationDataFieldList -> {
                "8"
            }
            in Bg1PageField.gradeDataFieldList -> {
                "1.2"
            }
            in Bg1PageField.vamDataFieldList -> {
                "10"
            }
            in Bg1PageField.pwrBalanceDataFieldList -> {
                "45-55%"
            }
            2055 -> {
                "N"
            }
            2052 -> {
                "26"
            }
            2305 -> {
                "100"
            }
            1032 -> {
                "3.2"
            }
            1036 -> {
                "214"
            }
            1037 -> {
                "0.81"
            }
            1038 -> {
                "174"
            }
            1039 -> {
                "150"
            }
            1040 -> {
                "2.10"
            }
            1041 -> {
                "32"
            }
            1049 -> {
                "36-42%"
            }
            1050 -> {
                "40-36%"
            }
            // Several values share one sample through comma branches: 2561 and 3073 both show
            // "1/2", and 3333 joins the combined "1/2 3/12" sample of 2563 and 3075.
            2561, 3073 -> {
                "1/2"
            }
            2562, 3074 -> {
                "3/12"
            }
            2563, 3075, 3333 -> {
                "1/2 3/12"
            }
            3077 -> {
                "M"
            }
            3329 -> {
                "55%"
            }
            3330 -> {
                "128"
            }
            3331, 3332 -> {
                "5/7"
            }
            2050 -> {
                "5:50"
            }
            2051 -> {
                "18:50"
            }
            2049 -> {
                "7:30"
            }
            2054 -> {
                "0"
            }
            2056 -> {
                "56%"
            }
            in 1058..1062 -> {
                "2.6"
            }
            in 1063..1069 -> {
                "36:30"
            }
            in 1070..1071 -> {
                "174"
            }
            3585, 3588 -> {
                "12:30"
            }
            3586, 3589 -> {
                "11:35"
            }
            3587 -> {
                "38.28"
            }
            in 3841..3843 -> {
                "36:30"
            }
            3844 -> {
                "38.28"
            }
            in 4097..4098 -> {
                "3.5"
            }
            4099 -> {
                "150"
            }
            4100 -> {
                "50%"
            }
            in Bg1PageField.batteryDataFieldList -> {
                "60%"
            }
            4353 -> {
                "55%"
            }
            4354 -> {
                "42:26"
            }
            4356, 4358 -> {
                "20%"
            }
            4357 -> {
                "1h32m"
            }
            4359 -> {
                "2h55m"
            }
            else -> {
                "--"
            }
        }
    }

    //获取设备默认的页面配置，解析失败时返回null
    fun getDefaultPageMsgList(deviceName: String): List<Config.page_msg>? {
        // The default layout for each device is kept as comma-separated Base64 segments. Each
        // segment is decoded and parsed into one Config.page_msg, and the results keep the segment
        // order. runCatching turns any decoding or parsing exception into a null for the whole
        // result, so one bad segment discards every page rather than returning part of the list.
        return runCatching {
            val defaultPageConfig = when (deviceName) {
                iGS630S -> {
                    "CAEQARiBAhiCFhiDDhiBChiCDBiFDDABOIkJQAFI0QRQAg==,CAIQARiGAhiFBBiFBhiFCBiECjABOMkkQABIySRQAA==,CAMQARiDDhiMFhiGFhiBChiBAjABOMkIQABI0QRQBg==,CAQQARiBAhiJCBiKFhiBBhiBBBiBEhiBDDABOIoJQABI0QRQBA==,CAUQARiEAhiCAhiDBBiCBBiDCBiCCBiFDBiGDBiBChiBEjABOJJJQABIySRQAA==,CAYQARiBAhiHECAAMAM4AkAASAFQAA==,CAcQARiBAhiFDBiCDBiBDCAAMAI4EkAASAlQAA==,CAgQABiBAhiBBCAAMAY4CUAASAlQAA==,CAkQABiBAiAAMAU4AUAASAFQAA==,CAoQARiBAiAAMAg4AUAASAFQAA==,CAsQABiHEBiBAiAAMAc4AkAASAFQAA==,CAwQABiBDBiCDCAAMAo4AkAASAFQAA==,CA0QABiEHhiDHiAAMAw4AkAASAFQAA=="
                }
                iGSBG1 -> {
                    "CAEQARiDDhiBChiKFhiBAhiCAhiEIBiBEDABOIoJQAFIkQVQBA==,CAIQARiEChiEBhiFAhiECBiEBBiGDjABOIkJQABI0gRQAA==,CAMQARiIFhiCFhiJCBiQCBiBBBiBChiFDBiCDDABOJIJQABI0gRQAw==,CAQQARiBEBiJCBiPCBiBBhiIBhiSFhiBIBiCIBiBEhiDIDABOJHFBEAASMmkAlAg,CAUQABiBChiDDhiEAhiCAhiDBhiCBhiDBBiCBBiDCBiCCBiBEhiBCjABOJLJBEAASMmkAlAA,CAYQARiBAiAAMAM4AUAASAFQAA==,CAcQARiBAhiFDBiCDBiBDCAAMAI4EkAASAlQAA==,CAgQABiBAhiBBBiJCCAAMAY4SUAASElQAA==,CAkQABiBAiAAMAU4AUAASAJQAA==,CAoQARiBAiAAMAg4AUAASAFQAA==,CAsQABiHEBiBAiAAMAc4AkAASAFQAA==,CAwQABiBAiAAMAo4AUAASAFQAA==,CA0QABiEHhiDHiAAMAw4AkAASAFQAA==,CA4QARiDICAAMA04AUAASAFQAA=="
                }
                iGSBG2 -> {
                    "CAEQARiDDhiBChiKFhiBAhiCAhiEIBiBEDABOMlIQAFIiSVQBA==,CAIQARiEChiEBhiFAhiECBiEBBiGDjABOMlEQABIiSVQAA==,CAMQARiIFhiCFhiJCBiQCBiBBBiBChiFDBiCDDABOJIJQABI0gRQAw==,CAQQARiBEBiJCBiPCBiBBhiIBhiSFhiBIBiCIBiBEhiDIDABOJHFBEAASMmkAlAg,CAUQABiBChiDDhiEAhiCAhiDBhiCBhiDBBiCBBiDCBiCCBiBEhiBCjABOJLJBEAASMmkAlAA,CAYQARiBAhiHECAAMAM4AkAASAFQAA==,CAcQACAAMA84AEAASABQAA==,CAgQARiBAhiFDBiCDBiBDCAAMAI4EkAASAlQAA==,CAkQABiBAhiBBBiJCCAAMAY4SUAASElQAA==,CAoQABiBAhiBBBiBChiDDiAAMAU4EkAASAlQAA==,CAsQARiBAiAAMAg4AUAASAFQAA==,CAwQABiHEBiBAiAAMAc4AkAASAFQAA==,CA0QABiCDBiBAiAAMA44AkAASAFQAA==,CA4QABiCDBiBAiAAMAo4AkAASAFQAA==,CA8QABiEHhiDHhiCAiAAMAw4EUAASAlQAA==,CBAQARiDIBiBDiAAMA04AkAASAFQAA==,CBEQASAAMBA4AEAASABQAA=="
                }
                else -> {
                    ""
                }
            }
            defaultPageConfig.split(",").map {
                Config.page_msg.parseFrom(Base64.decode(it, Base64.NO_WRAP))
            }
        }.getOrNull()
    }

    //获取图片页面默认的数据列表
    fun getDefaultPicturePageDataList(
        deviceName: String,
        pageType: Config.PAGE_TYPE
    ): List<PageData> {
        // Gives fixed preview fields for picture pages, chosen by page type, with the order inside
        // each list kept as written. Any page type without a branch of its own, such as ROADBOOK,
        // receives the same six fields as MAP.
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                listOf(
                    PageData(R.string.speed, 257),
                    PageData(R.string.total_ascent, 1541),
                    PageData(R.string.grade, 1538),
                    PageData(R.string.elevation, 1537)
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                listOf(
                    PageData(R.string.speed, 257),
                    PageData(R.string.heading, 2055),
                    PageData(R.string.avg_speed, 258),
                    PageData(R.string.distance, 1281),
                    PageData(R.string.heart_rate1, 769),
                    PageData(R.string.elevation, 1537)
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> {
                listOf(
                    PageData(R.string.heading, 2055),
                    PageData(R.string.speed, 257),
                    PageData(R.string.distance, 1281),
                    PageData(R.string.record_time, 1795)
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_LAP -> {
                listOf(
                    PageData(R.string.speed, 257),
                    PageData(R.string.cadence, 513),
                    PageData(R.string.avg_speed, 258),
                    PageData(R.string.max_speed1, 260)
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> {
                listOf(
                    PageData(R.string.grade, 1538),
                    PageData(R.string.speed, 257),
                    PageData(R.string.elevation, 1537),
                    PageData(R.string.vertical_spd, 1539)
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> {
                listOf(
                    PageData(R.string.speed, 257),
                    PageData(R.string.cadence, 513),
                    PageData(R.string.pwr3s, 1033),
                    PageData(R.string.record_time, 1795),
                    PageData(R.string.distance, 1281),
                    PageData(R.string.avg_speed, 258)
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> {
                listOf(
                    PageData(R.string.speed, 257),
                    PageData(R.string.distance, 1281),
                    PageData(R.string.cadence, 513),
                    PageData(R.string.record_time, 1795)
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT -> {
                listOf(
                    PageData(R.string.dist_ramain, 3844),
                    PageData(R.string.behind_time, 3843),
                    PageData(R.string.avg_speed, 258),
                    PageData(R.string.max_speed1, 260)
                )
            }
            // FITNESS is the only type with just two preview fields.
            Config.PAGE_TYPE.enum_PAGE_TYPE_FITNESS -> {
                listOf(
                    PageData(R.string.training_load, 4099),
                    PageData(R.string.elapsed_time, 1793)
                )
            }
            // CLIMB_MAP repeats the CLIMB list field for field and in the same order.
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB_MAP -> {
                listOf(
                    PageData(R.string.grade, 1538),
                    PageData(R.string.speed, 257),
                    PageData(R.string.elevation, 1537),
                    PageData(R.string.vertical_spd, 1539)
                )
            }
            else -> {
                listOf(
                    PageData(R.string.speed, 257),
                    PageData(R.string.heading, 2055),
                    PageData(R.string.avg_speed, 258),
                    PageData(R.string.distance, 1281),
                    PageData(R.string.heart_rate1, 769),
                    PageData(R.string.elevation, 1537)
                )
            }
        }
    }

    //获取最多可设置的数据字段数量
    fun getMaxDataFieldSize(deviceName: String): Int {
        // BG1 and BG2 allow 12 fields; 630S and every unrecognised name fall back to 10.
        return when (deviceName) {
            iGSBG1, iGSBG2 -> {
                12
            }
            else -> {
                10
            }
        }
    }

    //根据设备名获取pageDataMap
    fun getPageDataMapByDeviceName(
        deviceName: String,
        bleManagerHandler: DeviceBleManagerHandler?
    ): Map<Int, List<PageData>> {
        // For 630S the map depends on the connected device: a handler reporting SUPPORT_STAGE gets
        // the full map, while a null handler or a missing capability gets
        // pageDataMap630sNotSegment. BG1 and BG2 forward their own name, so Bg1PageField can tell
        // them apart; any other name gets an empty map.
        return when (deviceName) {
            iGS630S -> {
                if (bleManagerHandler != null && bleManagerHandler.supportFunction(DeviceInformation.FunctionType.SUPPORT_STAGE)) {
                    Bg1PageField.pageDataMap630s
                } else {
                    Bg1PageField.pageDataMap630sNotSegment
                }
            }
            iGSBG1, iGSBG2 -> {
                Bg1PageField.getPageDataMap(deviceName)
            }
            else -> {
                emptyMap()
            }
        }
    }


    //获取Page样式配置
    fun getPageStyle(deviceName: String, pageDataSize: Int): List<Bg1PageShowTypeBean> {
        // Picks grid styles for a given number of data fields; BG1 and BG2 also pass their name
        // on, 630S does not, and unknown devices get an empty list.
        return when (deviceName) {
            iGS630S -> {
                PageStyleConfig630s.get630sPageStyleForGrids(pageDataSize)
            }
            iGSBG1, iGSBG2 -> {
                Bg1PageStyleConfig.getBg1PageStyleForGrids(pageDataSize, deviceName)
            }
            else -> {
                emptyList()
            }
        }
    }

    //获取图片页面样式配置
    fun getPicturePageStyle(
        deviceName: String,
        pageType: Config.PAGE_TYPE
    ): List<Bg1PageShowTypeBean> {
        // Same dispatch for picture pages, keyed by page type instead of field count, again with
        // an empty list for unknown devices.
        return when (deviceName) {
            iGS630S -> {
                PageStyleConfig630s.get630sPicturePageStyleForGrids(pageType)
            }
            iGSBG1, iGSBG2 -> {
                Bg1PageStyleConfig.getBg1PicturePageStyleForGrids(pageType, deviceName)
            }
            else -> {
                emptyList()
            }
        }
    }

    //获取设备背景图宽度和高度
    fun getDeviceBgWidthAndHeight(deviceName: String): Pair<Int, Int> {
        // Background size in pixels, converted from dp through SizeUtils at call time, so the
        // numbers follow the current screen density. BG1 and BG2 use identical sizes, and unknown
        // names get (0, 0).
        return when (deviceName) {
            iGS630S -> {
                Pair(SizeUtils.dp2px(320f), SizeUtils.dp2px(450f))
            }
            iGSBG1 -> {
                Pair(SizeUtils.dp2px(274f), SizeUtils.dp2px(453f))
            }
            iGSBG2 -> {
                Pair(SizeUtils.dp2px(274f), SizeUtils.dp2px(453f))
            }
            else -> {
                Pair(0, 0)
            }
        }
    }

    //获取容器宽度和高度
    fun getContainerWidthWidthAndHeight(deviceName: String): Pair<Int, Int> {
        // Size of the inner container holding the page grid, also in pixels converted from dp; on
        // 630S it is 185 x 286 dp inside the 320 x 450 dp background, on BG1 and BG2 229 x 346 dp
        // inside 274 x 453 dp.
        return when (deviceName) {
            iGS630S -> {
                Pair(SizeUtils.dp2px(185f), SizeUtils.dp2px(286f))
            }
            iGSBG1 -> {
                Pair(SizeUtils.dp2px(229f), SizeUtils.dp2px(346f))
            }
            iGSBG2 -> {
                Pair(SizeUtils.dp2px(229f), SizeUtils.dp2px(346f))
            }
            else -> {
                Pair(0, 0)
            }
        }
    }

    //获取容器marginTop
    fun getContainerMarginTop(deviceName: String): Int {
        // Top offset of the container on the background: 77 dp on 630S, 29 dp on BG1 and BG2, and
        // 0 for any other name, matching the zero sizes above.
        return when (deviceName) {
            iGS630S -> {
                SizeUtils.dp2px(77f)
            }
            iGSBG1 -> {
                SizeUtils.dp2px(29f)
            }
            iGSBG2 -> {
                SizeUtils.dp2px(29f)
            }
            else -> {
                0
            }
        }
    }

    //获取始终显示的页面类型
    fun getAlwaysDisplayPageTypeList(
        deviceName: String,
        bleManagerHandler: DeviceBleManagerHandler?
    ): List<Config.PAGE_TYPE> {
        // A new list is built on each call, so callers may modify it freely. The order is fixed:
        // base types first, then SEGMENT last when the handler reports SUPPORT_STAGE. A null
        // handler omits SEGMENT, and unknown devices get an empty list.
        val list = mutableListOf<Config.PAGE_TYPE>()
        when (deviceName) {
            iGS630S -> {
                list.addAll(
                    listOf(
                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB
                    )
                )
                if (bleManagerHandler != null) {
                    if (bleManagerHandler.supportFunction(DeviceInformation.FunctionType.SUPPORT_STAGE)) {
                        list.add(Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT)
                    }
                }

            }
            // BG1 and BG2 add GROUP_RIDE_INFOR and CLIMB_MAP to the three base types that 630S
            // gets.
            iGSBG1, iGSBG2 -> {
                list.addAll(
                    listOf(
                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_GROUP_RIDE_INFOR,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB_MAP
                    )
                )
                if (bleManagerHandler != null) {
                    if (bleManagerHandler.supportFunction(DeviceInformation.FunctionType.SUPPORT_STAGE)) {
                        list.add(Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT)
                    }
                }
            }
            else -> {

            }
        }
        return list
    }

    //获取BG1图片页面名称和图片资源Id
    fun getBG1PicturePageNameAndChartImgResId(
        deviceName: String,
        pageType: Config.PAGE_TYPE,
        heightWeight: Int
    ): Pair<String, Int> {
        // Returns the page title, already resolved to text through the application context, and
        // the preview image resource. isCn is read once and picks the Chinese or English artwork
        // wherever both exist. heightWeight selects a size variant; each branch lists the weights
        // it knows and sends every other weight to a default image.
        LogUtils.d("getBG1PicturePageNameAndChartImgResId pageType = ${pageType}, heightWeight = $heightWeight")
        val isCn = Util.isCN()
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_ROADBOOK -> {
                Pair(
                    Utils.getApp().getString(R.string.road_book),
                    R.mipmap.icon_road_book_in_page
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                when (deviceName) {
                    // 630S: weights 4 and 5 use the weight_5 image, while 3 and any other weight
                    // use weight_4.
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.elevation),
                            when (heightWeight) {
                                3 -> {
                                    R.mipmap.icon_elevation_weight_4_bg1
                                }
                                4, 5 -> {
                                    R.mipmap.icon_elevation_weight_5_bg1
                                }
                                else -> {
                                    R.mipmap.icon_elevation_weight_4_bg1
                                }
                            }
                        )
                    }
                    // BG1 and BG2 show the page_climbing title instead of elevation; weights 5 and
                    // 6 use the weight_5 image, and all others use weight_4.
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.page_climbing),
                            when (heightWeight) {
                                4 -> {
                                    R.mipmap.icon_elevation_weight_4_bg1
                                }
                                5, 6 -> {
                                    R.mipmap.icon_elevation_weight_5_bg1
                                }
                                else -> {
                                    R.mipmap.icon_elevation_weight_4_bg1
                                }
                            }
                        )
                    }
                    else -> {
                        // Unknown devices get an empty title and resource id 0, here and in every
                        // other device-specific branch below.
                        Pair("", 0)
                    }
                }
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                when (deviceName) {
                    // 630S map: weights 4 and 5 have their own images, and everything else, 3
                    // included, uses weight_3.
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.map),
                            when (heightWeight) {
                                4 -> {
                                    R.mipmap.icon_map_weight_4_630s
                                }
                                5 -> {
                                    R.mipmap.icon_map_weight_5_630s
                                }
                                else -> {
                                    R.mipmap.icon_map_weight_3_630s
                                }
                            }
                        )
                    }
                    // BG1 and BG2 map: weight 3 uses an image named for bg2, 4 and 5 have their
                    // own, and any other weight, 6 included, uses weight_6.
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.map),
                            when (heightWeight) {
                                3 -> {
                                    R.mipmap.icon_map_weight_3_bg2
                                }
                                4 -> {
                                    R.mipmap.icon_map_weight_4_bg1
                                }
                                5 -> {
                                    R.mipmap.icon_map_weight_5_bg1
                                }
                                else -> {
                                    R.mipmap.icon_map_weight_6_bg1
                                }
                            }
                        )
                    }
                    else -> {
                        Pair("", 0)
                    }
                }
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> {
                when (deviceName) {
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.e_compass),
                            if (heightWeight == 5) {
                                R.mipmap.icon_electronic_compass_weight_5
                            } else {
                                R.mipmap.icon_electronic_compass_weight_4
                            }
                        )
                    }
                    // BG1 and BG2 compass: weights 4 and 5 have their own images, and any other
                    // weight uses weight_6, each in a Chinese or English version.
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.e_compass),
                            when (heightWeight) {
                                4 -> {
                                    if (isCn) R.mipmap.icon_electronic_compass_weight_4_cn_bg1 else R.mipmap.icon_electronic_compass_weight_4_en_bg1
                                }
                                5 -> {
                                    if (isCn) R.mipmap.icon_electronic_compass_weight_5_cn_bg1 else R.mipmap.icon_electronic_compass_weight_5_en_bg1
                                }
                                else -> {
                                    if (isCn) R.mipmap.icon_electronic_compass_weight_6_cn_bg1 else R.mipmap.icon_electronic_compass_weight_6_en_bg1
                                }
                            }
                        )
                    }
                    else -> {
                        Pair("", 0)
                    }
                }
            }
            // CLIMB_MAP returns the same result for every device name: weight 4 picks the weight_4
            // image, and any other weight picks weight_5.
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB_MAP -> {
                Pair(
                    Utils.getApp().getString(R.string.map_climbing),
                    if (heightWeight == 4) R.mipmap.icon_map_climb_weight_4 else R.mipmap.icon_map_climb_weight_5
                )
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_MUSIC_CONTROLLER -> {
                Pair(Utils.getApp().getString(R.string.music_control), R.mipmap.icon_music_control)
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_LAP -> {
                when (deviceName) {
                    // 630S lap: weights 4 and 5 have their own images, and any other weight uses
                    // weight_3; BG1 and BG2 instead fall back to weight_6 and pick by language.
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.lap),
                            when (heightWeight) {
                                4 -> {
                                    R.mipmap.icon_lap_weight_4
                                }
                                5 -> {
                                    R.mipmap.icon_lap_weight_5
                                }
                                else -> {
                                    R.mipmap.icon_lap_weight_3
                                }
                            }
                        )
                    }
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.lap),
                            when (heightWeight) {
                                4 -> {
                                    if (isCn) R.mipmap.icon_lap_weight_4_cn_bg1 else R.mipmap.icon_lap_weight_4_en_bg1
                                }
                                5 -> {
                                    if (isCn) R.mipmap.icon_lap_weight_5_cn_bg1 else R.mipmap.icon_lap_weight_5_en_bg1
                                }
                                else -> {
                                    if (isCn) R.mipmap.icon_lap_weight_6_cn_bg1 else R.mipmap.icon_lap_weight_6_en_bg1
                                }
                            }
                        )
                    }
                    else -> {
                        Pair("", 0)
                    }
                }
            }
            // 630S has one climb image and no language choice; BG1 and BG2 use the climbing_plan
            // title with language-specific art. Neither depends on heightWeight.
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> {
                when (deviceName) {
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.climb),
                            R.mipmap.icon_climb
                        )
                    }
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.climbing_plan),
                            if (isCn) R.mipmap.icon_climb_cn_bg1 else R.mipmap.icon_climb_en_bg1
                        )
                    }
                    else -> {
                        Pair("", 0)
                    }
                }
            }
            // UNDEFINE and the final else both return the road_book title with icon_road_book,
            // unlike the ROADBOOK branch above, which uses icon_road_book_in_page.
            Config.PAGE_TYPE.enum_PAGE_TYPE_UNDEFINE -> {
                Pair(Utils.getApp().getString(R.string.road_book), R.mipmap.icon_road_book)
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_TEAM_RIDE -> {
                Pair(Utils.getApp().getString(R.string.team_cycling), R.mipmap.icon_team_ride)
            }
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> {
                when (deviceName) {
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.training_course),
                            R.mipmap.icon_training_course_630s
                        )
                    }
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.training_course),
                            if (isCn) R.mipmap.icon_training_course_cn_bg1 else R.mipmap.icon_training_course_en_bg1
                        )
                    }
                    else -> {
                        Pair("", 0)
                    }
                }
            }
            // 630S keeps the power_trainer title with a language-specific image; BG1 and BG2
            // switch to the intelligent_cycling_platform title.
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> {
                when (deviceName) {
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.power_trainer),
                            if (isCn) R.mipmap.icon_power_trainner_cn else R.mipmap.icon_power_trainner
                        )
                    }
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.intelligent_cycling_platform),
                            if (isCn) R.mipmap.icon_power_trainner_cn_bg1 else R.mipmap.icon_power_trainner_en_bg1
                        )
                    }
                    else -> {
                        Pair("", 0)
                    }
                }
            }
            // Only weight 4 has a distinct segment image; 630S otherwise falls back to weight_3
            // and BG1 and BG2 to weight_5.
            Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT -> {
                when (deviceName) {
                    iGS630S -> {
                        Pair(
                            Utils.getApp().getString(R.string.segment),
                            if (heightWeight == 4) R.mipmap.icon_segment_weight_4 else R.mipmap.icon_segment_weight_3
                        )
                    }
                    iGSBG1, iGSBG2 -> {
                        Pair(
                            Utils.getApp().getString(R.string.segment),
                            if (heightWeight == 4) {
                                if (isCn) R.mipmap.icon_segment_weight_4_cn_bg1 else R.mipmap.icon_segment_weight_4_en_bg1
                            } else {
                                if (isCn) R.mipmap.icon_segment_weight_5_cn_bg1 else R.mipmap.icon_segment_weight_5_en_bg1
                            }
                        )
                    }
                    else -> {
                        Pair("", 0)
                    }
                }
            }
            // GROUP_RIDE_INFOR returns the same result for every device name, showing the
            // training_effect title with language-specific art.
            Config.PAGE_TYPE.enum_PAGE_TYPE_GROUP_RIDE_INFOR -> {
                Pair(
                    Utils.getApp().getString(R.string.training_effect),
                    if (isCn) R.mipmap.icon_training_effect_cn_bg1 else R.mipmap.icon_training_effect_en_bg1
                )
            }
            else -> {
                Pair(Utils.getApp().getString(R.string.road_book), R.mipmap.icon_road_book)
            }
        }
    }

    //获取图表图片资源Id
    fun getGraphImgResId(
        deviceName: String,
        value: Int,
        heightRatio: Int,
        spanSize: Int
    ): Int? {
        LogUtils.d(
            "getGraphImgResId deviceName = $deviceName, ${
                Integer.toHexString(
                    value
                )
            }, height = $heightRatio, spanSize = $spanSize"
        )
        // isCN is read once per call, and only the 2832..2834 branches use it.
        val isCN = Util.isCN()
        // Picks a chart preview image for a chart field value. On 630S the text charts (2817,
        // 2820, 2823, 2827) have one image each, and the others vary only by heightRatio 1, 2, or
        // anything else as 3. On BG1 and BG2, heightRatio and spanSize are read together: 1x2, 2x1
        // and 2x2 have their own images, and every other pair, such as 3 with span 2 or 1 with
        // span 1, gets the 3x2 image. Unknown devices get null for 2817..2831.
        return when (value) {
            //速度 文字
            2817 -> {
                when (deviceName) {
                    iGS630S -> R.mipmap.icon_spd_text_chart_630s
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_spd_text_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_spd_text_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_spd_text_chart_2x2_bg1
                            else -> R.mipmap.icon_spd_text_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //速度仪表盘
            2818 -> {
                when (deviceName) {
                    // spanSize plays no part on 630S, so a half-width and a full-width cell of the
                    // same height share one image.
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_spd_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_spd_dash_board_weight_2_630s
                        else -> R.mipmap.icon_spd_dash_board_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_spd_dash_board_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_spd_dash_board_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_spd_dash_board_2x2_bg1
                            else -> R.mipmap.icon_spd_dash_board_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //速度折线图
            2819 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_spd_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_spd_line_chart_weight_2_630s
                        else -> R.mipmap.icon_spd_line_chart_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_spd_line_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_spd_line_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_spd_line_chart_2x2_bg1
                            else -> R.mipmap.icon_spd_line_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }

            //踏频 文字
            2820 -> {
                when (deviceName) {
                    iGS630S -> R.mipmap.icon_cad_text_chart_630s
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_cad_text_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_cad_text_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_cad_text_chart_2x2_bg1
                            else -> R.mipmap.icon_cad_text_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //踏频 仪表盘
            2821 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_cad_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_cad_dash_board_weight_2_630s
                        else -> R.mipmap.icon_cad_dash_board_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_cad_dash_board_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_cad_dash_board_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_cad_dash_board_2x2_bg1
                            else -> R.mipmap.icon_cad_dash_board_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //踏频折线图
            2822 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_cad_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_cad_line_chart_weight_2_630s
                        else -> R.mipmap.icon_cad_line_chart_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_cad_line_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_cad_line_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_cad_line_chart_2x2_bg1
                            else -> R.mipmap.icon_cad_line_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //心率 文字
            2823 -> {
                when (deviceName) {
                    iGS630S -> R.mipmap.icon_hr_text_chart_630s
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_hr_text_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_hr_text_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_hr_text_chart_2x2_bg1
                            else -> R.mipmap.icon_hr_text_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //心率 仪表盘
            2824 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_hr_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_hr_dash_board_weight_2_630s
                        else -> R.mipmap.icon_hr_dash_board_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_hr_dash_board_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_hr_dash_board_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_hr_dash_board_2x2_bg1
                            else -> R.mipmap.icon_hr_dash_board_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //心率 区间
            2825 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_hr_range_weight_1_630s
                        2 -> R.mipmap.icon_hr_range_weight_2_630s
                        else -> R.mipmap.icon_hr_range_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_hr_range_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_hr_range_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_hr_range_2x2_bg1
                            else -> R.mipmap.icon_hr_range_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //心率折线图
            2826 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_hr_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_hr_line_chart_weight_2_630s
                        else -> R.mipmap.icon_hr_line_chart_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_hr_line_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_hr_line_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_hr_line_chart_2x2_bg1
                            else -> R.mipmap.icon_hr_line_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }

            //功率 文字
            2827 -> {
                when (deviceName) {
                    iGS630S -> R.mipmap.icon_pwr_text_chart_630s
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_pwr_text_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_pwr_text_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_pwr_text_chart_2x2_bg1
                            else -> R.mipmap.icon_pwr_text_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //功率 仪表盘
            2828 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_pwr_dash_board_weight_2_630s
                        else -> R.mipmap.icon_pwr_dash_board_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_pwr_dash_board_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_pwr_dash_board_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_pwr_dash_board_2x2_bg1
                            else -> R.mipmap.icon_pwr_dash_board_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //功率 区间
            2829 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_range_weight_1_630s
                        2 -> R.mipmap.icon_pwr_range_weight_2_630s
                        else -> R.mipmap.icon_pwr_range_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_pwr_range_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_pwr_range_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_pwr_range_2x2_bg1
                            else -> R.mipmap.icon_pwr_range_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //功率折线图
            2830 -> {
                when (deviceName) {
                    iGS630S -> when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_pwr_line_chart_weight_2_630s
                        else -> R.mipmap.icon_pwr_line_chart_weight_3_630s
                    }
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_pwr_line_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_pwr_line_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_pwr_line_chart_2x2_bg1
                            else -> R.mipmap.icon_pwr_line_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //BG1独有，海拔折线图
            2831 -> {
                when (deviceName) {
                    // 2831 has no 630S image, so 630S gets null here, the same as an unknown
                    // device.
                    iGS630S ->
                        null
                    iGSBG1, iGSBG2 -> {
                        when {
                            heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_elevation_line_chart_1x2_bg1
                            heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_elevation_line_chart_2x1_bg1
                            heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_elevation_line_chart_2x2_bg1
                            else -> R.mipmap.icon_elevation_line_chart_3x2_bg1
                        }
                    }
                    else -> null
                }
            }
            //电池
            in Bg1PageField.batteryDataFieldList -> {
                // Every value in batteryDataFieldList maps to one image whatever the device,
                // height or span, and this branch is tested before the 2832..2836 branches that
                // follow.
                R.mipmap.icon_battery_green
            }
            //有氧效果仪表盘
            2832 -> {
                // 2832 to 2836 do not check deviceName, so they return images for any device name,
                // 630S included. 2832 to 2834 switch to _en variants when Util.isCN() is false,
                // with the same 1x2, 2x1, 2x2 and else-3x2 rule as the BG1 branches above.
                if (isCN) {
                    when {
                        heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_aerobic_effect_dash_board_1x2_bg1
                        heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_aerobic_effect_dash_board_2x1_bg1
                        heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_aerobic_effect_dash_board_2x2_bg1
                        else -> R.mipmap.icon_aerobic_effect_dash_board_3x2_bg1
                    }
                } else {
                    when {
                        heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_aerobic_effect_dash_board_1x2_bg1_en
                        heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_aerobic_effect_dash_board_2x1_bg1_en
                        heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_aerobic_effect_dash_board_2x2_bg1_en
                        else -> R.mipmap.icon_aerobic_effect_dash_board_3x2_bg1_en
                    }
                }
            }
            //无氧效果仪表盘
            2833 -> {
                if (isCN) {
                    when {
                        heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_anaerobic_effect_dash_board_1x2_bg1
                        heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_anaerobic_effect_dash_board_2x1_bg1
                        heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_anaerobic_effect_dash_board_2x2_bg1
                        else -> R.mipmap.icon_anaerobic_effect_dash_board_3x2_bg1
                    }
                } else {
                    when {
                        heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_anaerobic_effect_dash_board_1x2_bg1_en
                        heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_anaerobic_effect_dash_board_2x1_bg1_en
                        heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_anaerobic_effect_dash_board_2x2_bg1_en
                        else -> R.mipmap.icon_anaerobic_effect_dash_board_3x2_bg1_en
                    }
                }
            }
            //耐力仪表盘
            2834 -> {
                if (isCN) {
                    when {
                        heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_stamina_dash_board_1x2_bg1
                        heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_stamina_dash_board_2x1_bg1
                        heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_stamina_dash_board_2x2_bg1
                        else -> R.mipmap.icon_stamina_dash_board_3x2_bg1
                    }
                } else {
                    when {
                        heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_stamina_dash_board_1x2_bg1_en
                        heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_stamina_dash_board_2x1_bg1_en
                        heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_stamina_dash_board_2x2_bg1_en
                        else -> R.mipmap.icon_stamina_dash_board_3x2_bg1_en
                    }
                }
            }
            //图表-功率竖状图-队内当前功率排行
            2835 -> {
                // 2835 and 2836 have no language variants; the same size rule picks among four
                // images.
                when {
                    heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_power_group_dash_board_1x2_bg1
                    heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_power_group_dash_board_2x1_bg1
                    heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_power_group_dash_board_2x2_bg1
                    else -> R.mipmap.icon_power_group_dash_board_3x2_bg1
                }
            }
            //图表-功率区间条状图-队内当前功率排行
            2836 -> {
                when {
                    heightRatio == 1 && spanSize == 2 -> R.mipmap.icon_power_group_zone_range_1x2_bg1
                    heightRatio == 2 && spanSize == 1 -> R.mipmap.icon_power_group_zone_range_2x1_bg1
                    heightRatio == 2 && spanSize == 2 -> R.mipmap.icon_power_group_zone_range_2x2_bg1
                    else -> R.mipmap.icon_power_group_zone_range_3x2_bg1
                }
            }
            else -> {
                // Any value that is neither a chart field nor a battery field yields null, so
                // callers must handle a missing image.
                null
            }
        }
    }
}
