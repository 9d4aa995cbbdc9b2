/*
 * Supplies the page-editing screens with per-device lookup tables and layout calculations for data
 * and chart pages. Device-name strings select fixed tables in PageField and PageConstants:
 * selectable fields, default pages, style parameters, preview images and sample values.
 * pagePbToGeneralPageBean turns a device's Config.page_msg into a GeneralPageBean. It decodes the
 * packed pageMode and lineWidth integers into per-field span and height lists with
 * getPixelLcdPageDataStyleMap, then picks images and sample text through getPixelLcdGraphImgResId
 * and getDefaultDataValue. The IGS630 methods derive layouts from the field count alone. The
 * object keeps no mutable state, and methods that build titles read strings through the
 * application from Utils.getApp().
 */
package com.melnevel.globalapp.devicemodule.pagesetting.util

import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.Config.PAGE_TYPE
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.ChartPageConfig
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean.PageField630s
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 编辑界面的辅助类
 */
object PageConfigUtil {
    /**
     * Holds the same five names as NEW_PAGE_SETTING_DEVICE_LIST. The const values it uses are
     * compile-time constants inlined at each use, so they can be declared below this list.
     */
    val PIXEL_LCD_NAME_LIST = listOf(BSC200, BSC200C, BSC300,BSC300T,BSC200S)

    private const val BSC200 = "BSC200"
    private const val BSC200C = "BSC200C"
    private const val BSC300T = "BSC300T"
    /**
     * The only two names that getBSC100PageDataMap fills tables for; any other name gets an empty
     * map there.
     */
    val SECTION_LCD_NAME_LIST = listOf("BSC100","BSC100S")
    val NEW_PAGE_SETTING_DEVICE_LIST = listOf(BSC200,BSC200C,BSC300,BSC300T,BSC200S)
    /**
     * Every listed device has 4 rows. getPixelLcdPageDataStyleMap reads rows × 3 bits from
     * pageMode and lineWidth (12 for 4 rows) and uses !! on this lookup, so a name missing here
     * throws there. getPixelLcdChartPageImageWeight instead falls back to 4.
     */
    val DEVICE_TOTAL_ROWS_NUM_MAP = mapOf(BSC200 to 4,BSC200C to 4,BSC300 to 4,BSC300T to 4,BSC200S to 4)
    private const val BSC200S= "BSC200S"
    private const val BSC300= "BSC300"


    /**
     * Keys of the maps returned by the style-parameter methods; each key maps to an Int-to-Int
     * table from PageConstants. Style appears only in the Style1 and Style2 maps.
     */
    enum class PageParamType {
        PageMode,
        LineWidth,
        Style
    }

    /**
     * Keys of the layout maps. Each value is a list with one entry per data field, in field order,
     * so the lists are read by field index. Only the IGS630 methods produce ItemType; the pixel
     * LCD map carries just HeightWeight and SpanSize.
     */
    enum class PageDataStyleType{
        ItemType, HeightWeight, SpanSize
    }

    /**
     * Builds the default page list for segment-capable devices from fixed encoded page messages.
     * Returns null on any failure so that getPixelLcdDefaultPageList can fall back to
     * PageConstants.BSC300DefaultPageList.
     */
    private fun getSupportSegmentBSC300DefaultPageMsg(deviceName: String) : List<GeneralPageBean>? {
        return try {
            // The entries are joined with commas and split back apart. The Base64 alphabet
            // contains no comma, so the split cannot cut inside an entry.
            val list = ("CAEQARiCFhiBAhiDDhiBCjABOIkBQAFISlAB," +
                    "CAIQARiDFhiBEBiBCjABOElAAEhKUAE=," +
                    "CAMQARiGFhiKFhiOFhiCDBiBDDABOMkIQABIyQRQBw==," +
                    "CAQQARiDBhiCBhiDBBiCBBiDCBiCCBiBEhiFDDABOJIJQABIyQRQAA==," +
                    "CAUQARiBAhiHECAAMAM4AkAASAFQAA==," +
                    "CAYQARiCDBiBDCAAMAI4AkAASAFQAA==," +
                    "CAcQABiBAhiBBCAAMAY4AkAASAFQAA==," +
                    "CAgQABiBAiAAMAU4AUAASAFQAA==," +
                    "CAkQABiEHhiBHiAAMAw4AkAASAFQAA==").split(",").map {
                // Each entry is decoded to bytes and parsed as one Config.page_msg. A malformed
                // entry throws, and the catch below handles it.
                Config.page_msg.parseFrom(Base64.decode(it, Base64.NO_WRAP))
            }
            // Conversion runs inside the same try, so an exception while building the beans also
            // ends in null rather than a partial list.
            return list.map {
                pagePbToGeneralPageBean(deviceName = deviceName, pageMsg = it)
            }
        } catch (e: Throwable) {
            // Catching Throwable covers the decode, parse and conversion errors alike; null is the
            // signal for the caller to use the static list.
            null
        }
    }

    /**
     * Data pages get a numbered title. Other page types take their title and chart image from
     * getPixelLcdChartPageConfig. Both branches build per-field layout with
     * getPixelLcdPageDataStyleMap, so deviceName must be a key of DEVICE_TOTAL_ROWS_NUM_MAP. The
     * HeightWeight and SpanSize lists must also have at least as many entries as dataList, or the
     * !! indexing below throws.
     */
    private fun pagePbToGeneralPageBean(deviceName: String, pageMsg: Config.page_msg) : GeneralPageBean {
        return when(pageMsg.pageType) {
            PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                //获得布局样式-PageDataStyleType 的 HeightWeight & SpanSize
                val styleMap =
                    getPixelLcdPageDataStyleMap(deviceName, pageMsg.pageMode, pageMsg.lineWidth)
                // The index is appended directly to the resource string with no separator;
                // pageIndex 3 yields that string followed by "3".
                val pageTitle =
                    Utils.getApp().getString(R.string.page) + pageMsg.pageIndex
                // Only a status of exactly 1 means shown; every other value is treated as hidden.
                // mainPageStatus follows the same rule.
                val pageShow = pageMsg.status == 1

                // Field beans use a 1-based index (index + 1). isShowGraph treats graphicDisplay
                // as one bit per field: the binary string, as long as dataList, is reversed so
                // that character i belongs to field i. For example, "0101" reversed is "1010", so
                // fields 0 and 2 show a graph. The image lookup falls back to height ratio 1 when
                // the style list lacks an entry.
                GeneralPageBean(
                    name = pageTitle, switchStatus = pageShow,
                    pageIndex = pageMsg.pageIndex,
                    pageType = pageMsg.pageType,
                    pageMode = pageMsg.pageMode,
                    lineWidth = pageMsg.lineWidth,
                    isMainPage = pageMsg.mainPageStatus == 1,
                    graphicDisplay = pageMsg.graphicDisplay,
                    dataSite = pageMsg.dataSite,
                    dataFieldList =
                    pageMsg.dataList.mapIndexed { index, value ->
                        CommonDataFieldBean(
                            dataFieldResId = PageField.allDataMap[value],
                            imageResId = getPixelLcdGraphImgResId(deviceName, value, styleMap[PageDataStyleType.HeightWeight]?.get(index) ?: 1),
                            value = value, index = index + 1,
                            dataValue = getDefaultDataValue(value),
                            isEditStatus = false,
                            isShowGraph = StringUtils.toBinaryString(
                                pageMsg.graphicDisplay,
                                pageMsg.dataList.size
                            ).reversed()[index].digitToInt() == 1,
                            heightWeight = styleMap[PageDataStyleType.HeightWeight]!![index],
                            spanSize = styleMap[PageDataStyleType.SpanSize]!![index]
                        )
                    }.toMutableList()

                )
            }
            else -> {
                // Chart pages use the same bitfield decoding as data pages for their field layout.
                val styleMap =
                    getPixelLcdPageDataStyleMap(deviceName, pageMsg.pageMode, pageMsg.lineWidth)
                // The chart image weight depends on the field count: no fields gives the device's
                // full row count, 1–2 fields give 3, and more give 2. That weight then chooses the
                // chart image.
                val styleConfig =
                    getPixelLcdChartPageConfig(deviceName, pageMsg.pageType, getPixelLcdChartPageImageWeight(deviceName, pageMsg.dataList.size))

                GeneralPageBean(
                    name = styleConfig.pageName, switchStatus = pageMsg.status == 1,
                    pageIndex = pageMsg.pageIndex,
                    pageType = pageMsg.pageType,
                    pageMode = pageMsg.pageMode,
                    lineWidth = pageMsg.lineWidth,
                    isMainPage = pageMsg.mainPageStatus == 1,
                    graphicDisplay = pageMsg.graphicDisplay,
                    dataSite = pageMsg.dataSite,
                    chartImgResId = styleConfig.chartImgResId,
                    dataFieldList =
                    if (pageMsg.dataList.isNullOrEmpty()) {
                        // An empty field list produces an empty mutable list, so no style-list
                        // indexing happens for it.
                        ArrayList()
                    } else {
                        // Field construction mirrors the data-page branch field for field, so a
                        // change to how fields are built needs making in both branches.
                        pageMsg.dataList.mapIndexed { index, value ->
                            CommonDataFieldBean(
                                dataFieldResId = PageField.allDataMap[value],
                                imageResId = getPixelLcdGraphImgResId(deviceName, value, styleMap[
                                    PageDataStyleType.HeightWeight]?.get(index) ?: 1),
                                value = value, index = index + 1,
                                dataValue = getDefaultDataValue(value),
                                isEditStatus = false,
                                isShowGraph = StringUtils.toBinaryString(
                                    pageMsg.graphicDisplay,
                                    pageMsg.dataList.size
                                ).reversed()[index].digitToInt() == 1,
                                heightWeight = styleMap[PageDataStyleType.HeightWeight]!![index],
                                spanSize = styleMap[PageDataStyleType.SpanSize]!![index]
                            )
                        }.toMutableList()
                    }

                )
            }
        }
    }

    /**
     * Page types the editor keeps permanently displayed for a device. Names outside the listed
     * ones get an empty list.
     */
    fun getAlwaysDisplayPageTypeList(deviceName: String): List<PAGE_TYPE> {
        return when (deviceName) {
            "iGS630" -> PageField.ALWAYS_DISPLAY_PAGE_630
            // BSC200C and "BSC200" share the BSC200 list, while BSC300, BSC300T and BSC200S all
            // share the BSC300 list.
            BSC200C -> PageField.ALWAYS_DISPLAY_PAGE_BSC200
            BSC300 -> PageField.ALWAYS_DISPLAY_PAGE_BSC300
            "BSC300T" -> PageField.ALWAYS_DISPLAY_PAGE_BSC300
            "BSC200" -> PageField.ALWAYS_DISPLAY_PAGE_BSC200
            "BSC200S" -> PageField.ALWAYS_DISPLAY_PAGE_BSC300
            else -> emptyList()
        }
    }

    /**
     * Selectable fields for a BSC100 or BSC100S page, chosen by page position 0–4. Keys are
     * category string resource ids, and values are that category's fields. LinkedHashMap keeps
     * insertion order, so categories are returned in the order they are put, with "other" always
     * last. An unknown position or device name returns an empty map.
     */
    fun getBSC100PageDataMap(position: Int, deviceName: String): Map<Int, List<PageData>> {
        val dataMap: MutableMap<Int, List<PageData>> = LinkedHashMap()
        when (position) {
            // Position 4 yields identical categories and fields for both devices.
            4 -> {
                // 海拔页
                    when (deviceName) {
                        "BSC100" -> {
                            dataMap.put(
                                R.string.elevation, listOf(
                                    PageData(R.string.elevation, 0X601),
                                    PageData(R.string.total_ascent, 0X605),
                                    PageData(R.string.average_altitude, 0X617),
                                    PageData(R.string.max_elevation, 0X607)
                                )
                            )
                            dataMap.put(
                                R.string.distance, listOf(
                                    PageData(R.string.distance, 0X501),
                                    PageData(R.string.odometer, 0X506)
                                )
                            )
                            // 0XFFFF, paired with R.string.blank_data, is the last entry of every
                            // "other" category in this method.
                            dataMap.put(
                                R.string.other, listOf(
                                    PageData(R.string.blank_data, 0XFFFF)
                                )
                            )

                        }
                        "BSC100S" -> {
                            dataMap.put(
                                R.string.elevation, listOf(
                                    PageData(R.string.elevation, 0X601),
                                    PageData(R.string.total_ascent, 0X605),
                                    PageData(R.string.average_altitude, 0X617),
                                    PageData(R.string.max_elevation, 0X607)
                                )
                            )
                            dataMap.put(
                                R.string.distance, listOf(
                                    PageData(R.string.distance, 0X501),
                                    PageData(R.string.odometer, 0X506)
                                )
                            )
                            dataMap.put(
                                R.string.other, listOf(
                                    PageData(R.string.blank_data, 0XFFFF)
                                )
                            )
                        }
                }

            }
            // At position 3, BSC100S adds a heart-rate category between elevation and other.
            3 -> {
                // 坡度页
                when (deviceName) {
                    "BSC100" -> {
                        dataMap.put(
                            R.string.elevation, listOf(
                                PageData(R.string.grade, 0X602),
                                PageData(R.string.avg_grade_plus, 0X60D),
                                PageData(R.string.max_grade_plus, 0X60F)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.temperature, 0X804),
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )
                    }
                    "BSC100S" -> {
                        dataMap.put(
                            R.string.elevation, listOf(
                                PageData(R.string.grade, 0X602),
                                PageData(R.string.avg_grade_plus, 0X60D),
                                PageData(R.string.max_grade_plus, 0X60F)
                            )
                        )
                        dataMap.put(
                            R.string.heart_rate, listOf(
                                PageData(R.string.heart_rate1, 0X301),
                                PageData(R.string.avg_hr, 0X302),
                                PageData(R.string.max_hr, 0X303)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.temperature, 0X804),
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )
                    }
                }

            }
            // At position 2, BSC100S adds a cadence category between timing and other.
            2 -> {
                // 全局页
                when (deviceName) {
                    "BSC100" -> {
                        dataMap.put(
                            R.string.timing, listOf(
                                PageData(R.string.record_time, 0X703)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.calories, 0X901),
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )
                    }
                    "BSC100S" -> {
                        dataMap.put(
                            R.string.timing, listOf(
                                PageData(R.string.record_time, 0X703)
                            )
                        )
                        dataMap.put(
                            R.string.cadence, listOf(
                                PageData(R.string.cadence, 0X201),
                                PageData(R.string.avg_cad, 0X202),
                                PageData(R.string.max_cad, 0X203)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.calories, 0X901),
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )
                    }
                }

            }
            // At position 1, BSC100S adds a power category after distance.
            1 -> {
                // 骑行页
                when (deviceName) {
                    "BSC100" -> {
                        dataMap.put(
                            R.string.speed, listOf(
                                PageData(R.string.speed, 0X101),
                                PageData(R.string.avg_speed, 0X102),
                                PageData(R.string.max_speed1, 0X104)
                            )
                        )
                        dataMap.put(
                            R.string.distance, listOf(
                                PageData(R.string.distance, 0X501)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )
                    }
                    "BSC100S" -> {
                        dataMap.put(
                            R.string.speed, listOf(
                                PageData(R.string.speed, 0X101),
                                PageData(R.string.avg_speed, 0X102),
                                PageData(R.string.max_speed1, 0X104)
                            )
                        )
                        dataMap.put(
                            R.string.distance, listOf(
                                PageData(R.string.distance, 0X501)
                            )
                        )
                        dataMap.put(
                            R.string.power, listOf(
                                PageData(R.string.power, 0X401),
                                PageData(R.string.avg_power, 0X402),
                                PageData(R.string.max_power, 0X403)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )

                    }
                }

            }
            // At position 0, BSC100S adds heart rate, cadence and power after speed, while BSC100
            // has speed only.
            0 -> {
                // 主页面
                when (deviceName) {
                    "BSC100" -> {
                        dataMap.put(
                            R.string.speed, listOf(
                                PageData(R.string.speed, 0X101),
                                PageData(R.string.avg_speed, 0X102),
                                PageData(R.string.max_speed1, 0X104)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )
                    }
                    "BSC100S" -> {
                        dataMap.put(
                            R.string.speed, listOf(
                                PageData(R.string.speed, 0X101),
                                PageData(R.string.avg_speed, 0X102),
                                PageData(R.string.max_speed1, 0X104)
                            )
                        )
                        dataMap.put(
                            R.string.heart_rate, listOf(
                                PageData(R.string.heart_rate1, 0X301),
                                PageData(R.string.avg_hr, 0X302),
                                PageData(R.string.max_hr, 0X303)
                            )
                        )
                        dataMap.put(
                            R.string.cadence, listOf(
                                PageData(R.string.cadence, 0X201),
                                PageData(R.string.avg_cad, 0X202),
                                PageData(R.string.max_cad, 0X203)
                            )
                        )
                        dataMap.put(
                            R.string.power, listOf(
                                PageData(R.string.power, 0X401),
                                PageData(R.string.avg_power, 0X402),
                                PageData(R.string.max_power, 0X403)
                            )
                        )
                        dataMap.put(
                            R.string.other, listOf(
                                PageData(R.string.blank_data, 0XFFFF)
                            )
                        )
                    }

                }

            }
            else -> {
            }
        }
        // The map's iteration order follows the put calls above, which is the order consumers see
        // the categories.
        return dataMap
    }

    /**
     * 获取设备下支持配置的数据
     */
    fun getConfigurablePageDataMap(
        deviceName: String,
        bleManagerHandler: DeviceBleManagerHandler?
    ): Map<Int, List<PageData>> {
        // "BSC200" and BSC200C share pageDataMapBsc200. Any name not listed gets the generic
        // PageField.pageDataMap.
        return when (deviceName) {
            BSC200C -> PageField.pageDataMapBsc200
            BSC200S -> PageField.pageDataMapBSC200S
            "BSC300T" -> PageField.pageDataMapBSC300T
            // Only the BSC300 branch consults bleManagerHandler. A null handler or missing
            // deviceInfo counts as no segment support and gives pageDataMapBSC300.
            BSC300 -> {
                // 如果是BSC300，且支持分段，那么需要使用BSC300特殊的数据列表
                val supportSegment = bleManagerHandler?.deviceInfo?.isCompatible(DeviceInformation.FunctionType.SUPPORT_STAGE) ?: false
                if (supportSegment) PageField.pageDataMapBSC300Stage else PageField.pageDataMapBSC300
            }
            "BSC200" -> PageField.pageDataMapBsc200
            else -> PageField.pageDataMap
        }
    }

    /**
     * 获取数据对应的默认数值
     * @param value 数据value
     * @return 默认数值字符串
     */
    fun getDefaultDataValue(value: Int): String {
        // Returns sample text for the editor preview. Branches are tested top to bottom and the
        // first match wins, so a value found in an earlier list never reaches a later branch.
        // Unmatched values return "60%" if they are in the PageField630s battery list, otherwise
        // "--".
        return when {
            value == 0X101 -> "42.7"
            PageField.avgSpeedDataFieldList.contains(value) -> "35.7"
            PageField.maxSpeedDataFieldList.contains(value) -> "60.0"
            value == 0X201 -> "101"
            PageField.avgCadDataFieldList.contains(value) -> "87"
            PageField.maxCadDataFieldList.contains(value) -> "119"
            value == 0X301 -> "128"
            PageField.avgHrDataFieldList.contains(value) -> "130"
            PageField.maxHrDataFieldList.contains(value) -> "176"
            value == 0X308 -> "2"
            // Ranges are inclusive at both ends; for example 0X30C gives "158" and 0X30F is still
            // covered.
            value in 0X309..0X30F -> "158"
            value == 0X401 -> "438"
            PageField.avgPwrDataFieldList.contains(value) -> "187"
            PageField.maxPwrDataFieldList.contains(value) -> "828"
            value in 0X409..0X40B -> "256"
            (PageField.timingDataList.filter{ it.strResId != R.string.laps }).map{ it.value }.contains(value) -> "42:26"//计时
            PageField.distanceDataList.map{ it.value }.contains(value) -> "28.26"//里程
            PageField.elevationDataFieldList.contains(value) -> "8"//海拔
            PageField.gradeDataFieldList.contains(value) -> "1.2"//坡度
            PageField.vamDataFieldList.contains(value) -> "10"//VAM
            PageField.pwrBalanceDataFieldList.contains(value) -> "45-55%"//功率平衡
            value == 0X807 -> "N"
            value == 0X804 -> "26"//温度
            value == 0X901 -> "100"//卡路里
            value == 0X705 -> "5"
            value == 0X408 -> "3.2"
            value == 0X40C -> "214"
            value == 0X40D -> "0.81"
            value == 0X40E -> "174"
            value == 0X40F -> "150"
            value == 0X410 -> "2.10"
            value == 0X411 -> "32"
            value == 0X419 -> "36-42%"
            value == 0X41A -> "40-36%"
            // Several values share one sample; 0XA01 and 0XC01 both give "1/2".
            value == 0XA01 || value == 0XC01 -> "1/2"
            value == 0XA02|| value == 0XC02 -> "3/12"
            value == 0XA03 || value == 0XC03 || value == 0XD05-> "1/2 3/12"
            value == 0XC05 -> "M"
            value == 0XD01 -> "55%"
            value == 0XD02 -> "128"
            value == 0XD03|| value == 0XD04 -> "5/7"
            value == 0X802 -> "5:50"
            value == 0X803 -> "18:50"
            value == 0X801 -> "7:30"
            value == 0X806 -> "0"
            value == 0X808 -> "56%"
            value in 0XF01..0XF03 -> "36:30"
            value == 0XF04 -> "38.28"
            value == 0X1101 -> "55%"
            value == 0X1102 -> "42:26"
            else -> {
                // This battery check uses PageField630s, whereas getGraphImgResId checks
                // PageField.batteryDataFieldList.
                if (PageField630s.batteryDataFieldList.contains(value)) {
                    "60%"
                } else {
                    "--"
                }
            }
        }
    }

    /**
     * 获取数据对应的图示id(e.g.仪表盘)
     * @param value 数据value
     * @param heightRatio 行高占比
     * @return 图示id
     */
    fun getGraphImgResId(value: Int, heightRatio: Int): Int? {
        // The height ratio picks an image size. Dashboard and range images accept 1 and 2, and
        // every other ratio, including 0 or above 2, uses weight_3. Line charts only separate 1
        // from everything else, and text charts ignore the ratio. Values outside 0XB01..0XB0E
        // return the battery icon if PageField lists them as battery, otherwise null.
        return when (value) {
//            速度-文本图表
            0XB01 -> R.mipmap.icon_spd_text_chart
//            速度-仪表盘
            0XB02 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_spd_dash_board_weight_1
                    2 -> R.mipmap.icon_spd_dash_board_weight_2
                    else -> R.mipmap.icon_spd_dash_board_weight_3
                }
            }
//            速度-折线图
            0XB03 -> {
                if (heightRatio == 1) R.mipmap.icon_spd_line_chart_weight_1 else R.mipmap.icon_spd_line_chart_weight_2
            }
//            踏频-文本图表
            0XB04 -> R.mipmap.icon_cad_text_chart
//            踏频-仪表盘
            0XB05 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_cad_dash_board_weight_1
                    2 -> R.mipmap.icon_cad_dash_board_weight_2
                    else -> R.mipmap.icon_cad_dash_board_weight_3
                }
            }
//            踏频-折线图
            0XB06 -> {
                if (heightRatio == 1) R.mipmap.icon_cad_line_chart_weight_1 else R.mipmap.icon_cad_line_chart_weight_2
            }
//            心率-文本图表
            0XB07 -> R.mipmap.icon_hr_text_chart
//            心率-仪表盘
            0XB08 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_hr_dash_board_weight_1
                    2 -> R.mipmap.icon_hr_dash_board_weight_2
                    else -> R.mipmap.icon_hr_dash_board_weight_3
                }
            }
//            心率-区间
            0XB09 -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_hr_range_weight_1
                    2 -> R.mipmap.icon_hr_range_weight_2
                    else -> R.mipmap.icon_hr_range_weight_3
                }
            }
//            心率-折线图
            0XB0A -> {
                if (heightRatio == 1) R.mipmap.icon_hr_line_chart_weight_1 else R.mipmap.icon_hr_line_chart_weight_2
            }
//            功率-文本图表
            0XB0B -> R.mipmap.icon_pwr_text_chart
//            功率-仪表盘
            0XB0C -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_pwr_dash_board_weight_1
                    2 -> R.mipmap.icon_pwr_dash_board_weight_2
                    else -> R.mipmap.icon_pwr_dash_board_weight_3
                }
            }
//            功率-功率区间
            0XB0D -> {
                when (heightRatio) {
                    1 -> R.mipmap.icon_pwr_range_weight_1
                    2 -> R.mipmap.icon_pwr_range_weight_2
                    else -> R.mipmap.icon_pwr_range_weight_3
                }
            }
//            功率-折线图
            0XB0E -> {
                if (heightRatio == 1) R.mipmap.icon_pwr_line_chart_weight_1 else R.mipmap.icon_pwr_line_chart_weight_2
            }
            else -> {
                // A non-battery value yields null here, so callers must accept a missing image.
                if (PageField.batteryDataFieldList.contains(value)) R.mipmap.icon_battery_green else null
            }
        } as? Int
    }

    /**
     * 获取图形数据对应的文字替代数据
     * @param value 数据value
     * @return 数据替代值
     */
    fun getGraphicalDataReplacedTextData(value: Int): PageData {
        // Ranges are inclusive: 0XB01..0XB03 map to speed 0X101, 0XB04..0XB06 to cadence 0X201,
        // 0XB07..0XB0A to heart rate 0X301, and 0XB0B..0XB0E to power 0X401. Any other value,
        // graphical or not, returns the speed entry.
        return when (value) {
    //            速度文本
            in 0XB01..0XB03 -> PageData(R.string.speed, 0X101)
            //            踏频文本
            in 0XB04..0XB06 -> PageData(R.string.cadence, 0X201)
            //            心率文本
            in 0XB07..0XB0A -> PageData(R.string.heart_rate1, 0X301)
            //            功率文本
            in 0XB0B..0XB0E -> PageData(R.string.power, 0X401)
            else -> PageData(R.string.speed, 0X101)
        }
    }

    /**
     * Get chart page config by igs630 device with specific page type
     * @param pageType 图形界面
     * @param heightWeight 图形界面行高占比
     * @return ChartPageConfig, contains chart name and chart image resource id
     */
    fun getIGS630ChartPageConfig(pageType: PAGE_TYPE, heightWeight: Int = 5): ChartPageConfig {
        // Elevation, map and lap pick an image by weight: 4, 5, or anything else giving weight_3.
        // Compass separates only 5 from all other weights. The remaining listed types use one
        // fixed image each. Unlisted types get the road-book title with icon_road_book, a
        // different image from the ROADBOOK branch's icon_road_book_in_page.
        return when (pageType) {
            PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.elevation),
                    when (heightWeight) {
                        4 -> R.mipmap.icon_elevation_weight_4
                        5 -> R.mipmap.icon_elevation_weight_5
                        else -> R.mipmap.icon_elevation_weight_3
                    }
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.map),
                    when (heightWeight) {
                        4 -> R.mipmap.icon_map_weight_4
                        5 -> R.mipmap.icon_map_weight_5
                        else -> R.mipmap.icon_map_weight_3
                    }
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.e_compass),
                    if (heightWeight == 5) R.mipmap.icon_electronic_compass_weight_5 else R.mipmap.icon_electronic_compass_weight_4
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_LAP -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.lap),
                    when (heightWeight) {
                        4 -> R.mipmap.icon_lap_weight_4
                        5 -> R.mipmap.icon_lap_weight_5
                        else -> R.mipmap.icon_lap_weight_3
                    }
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_ROADBOOK -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.road_book),
                    R.mipmap.icon_road_book_in_page
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.climb),
                    R.mipmap.icon_climb
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.power_trainer),
                    R.mipmap.icon_power_trainner
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.training_course),
                    R.mipmap.icon_training_course_630s
                )
            }
            else -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.road_book),
                    R.mipmap.icon_road_book
                )
            }
        }
    }

    /**
     * Get ChartUtil page weight according to data size
     * @param dataSize ChartUtil页数据条数
     * @return image weight
     */
    fun getIGS630ChartPageImageWeight(dataSize: Int, pageType: PAGE_TYPE): Int {
        // Paired with getIGS630ChartPageDataStyleMap, a one-field page sums to 5: the chart takes
        // 4 and the field takes 1. For TRAINING_FEC the chart takes 3 and the field takes 2. An
        // empty page gives the chart all 5. Counts of 5 or more, and negative counts, fall to the
        // else branch and give 2.
        return when (dataSize) {
            0 -> 5
            in 1..2 -> {
                if (pageType == PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) {
                    3
                } else {
                    4
                }
            }
            in 3..4 -> 3
            else -> 2
        }
    }

    /**
     * Get chart page data display style map, which contains 3 PageDataStyleType with the data ratio in total data area.
     * @param dataSize 图形界面数据条数
     * @param isDataFieldAboved is data field displayed above or below chart.
     * @param pageType 图形页面类型
     */
    fun getIGS630ChartPageDataStyleMap(
        dataSize: Int,
        isDataFieldAboved: Boolean = false,
        pageType: PAGE_TYPE
    ): Map<PageDataStyleType, List<Int>> {
        // isDataFieldAboved changes only the ItemType codes; HeightWeight and SpanSize do not
        // depend on it. A dataSize outside 1..4 returns an empty map, so callers that index its
        // lists must handle that case.
        return when (dataSize) {
            1 -> {
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(2) else listOf(5),
                    PageDataStyleType.HeightWeight to listOf(if (pageType == PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) 2 else 1),
                    PageDataStyleType.SpanSize to listOf(2)
                )
            }
            // For two fields, TRAINING_FEC gives each field full span 2 with ItemType 3 and 5
            // (when not above). Other types place the two fields at span 1 each.
            2 -> {
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(6,7) else if(pageType == PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) listOf(3,5) else listOf(10,11),
                    PageDataStyleType.HeightWeight to listOf(1, 1),
                    PageDataStyleType.SpanSize to if(pageType == PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) listOf(2,2) else listOf(1,1)
                )
            }
            3 -> {
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(2,8,9) else listOf(3,10,11),
                    PageDataStyleType.HeightWeight to listOf(1, 1, 1),
                    PageDataStyleType.SpanSize to listOf(2,1,1)
                )
            }
            4 -> {
                mapOf(
                    PageDataStyleType.ItemType to if (isDataFieldAboved) listOf(6,7,8,9) else listOf(8,9,10,11),
                    PageDataStyleType.HeightWeight to listOf(1, 1, 1,1),
                    PageDataStyleType.SpanSize to listOf(1,1,1,1)
                )
            }
            else -> emptyMap()
        }
    }

    /**
     * Get ChartUtil page maximum data size
     * @return maximum data size
     */
    fun getIGS630ChartPageMaxDataSize(pageType: PAGE_TYPE): Int {
        // Compass, climb and training course allow 2 fields; data pages and every other type allow
        // 4.
        return when (pageType) {
            PAGE_TYPE.enum_PAGE_TYPE_DATA -> 4
            PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> 2
            PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> 2
            PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> 2
            else -> 4
        }
    }

    /**
     * Get data display style map, which contains 3 PageDataStyleType list
     * @param dataSize 数据条数
     * @return 3 PageDataStyleType list
     */
    fun getIGS630PageDataStyleMap(
        dataSize: Int,
        pageMode: Int,
        lineWidth: Int
    ): Map<PageDataStyleType, List<Int>> {
        // The three lists are parallel, with one entry per field. For 1–3 fields the height
        // weights sum to 5 (5; 3+2; 2+2+1). A count of 0 or above 10 falls back to the one-field
        // layout, whose lists then have fewer entries than a larger field count.
        return when (dataSize) {
            //数据1
            1 -> {
                mapOf(
                    PageDataStyleType.ItemType to listOf(1),
                    PageDataStyleType.HeightWeight to listOf(5),
                    PageDataStyleType.SpanSize to listOf(2)
                )
            }
            //数据2
            2 -> {
                mapOf(
                    PageDataStyleType.ItemType to listOf(2, 5),
                    PageDataStyleType.HeightWeight to listOf(3, 2),
                    PageDataStyleType.SpanSize to listOf(2, 2)
                )
            }
            //数据3
            3 -> {
                mapOf(
                    PageDataStyleType.ItemType to listOf(2, 3, 5),
                    PageDataStyleType.HeightWeight to listOf(2, 2, 1),
                    PageDataStyleType.SpanSize to listOf(2, 2, 2)
                )
            }
            //数据4
            4 -> {
                // "and 7" keeps the low 3 bits. lineWidth 9 (binary 1001) gives 1 and the
                // all-full-width layout, while 10 (binary 1010) gives 2 and the layout ending in a
                // half-width pair.
                if ((lineWidth and 7) == 1) {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 3, 5),
                        PageDataStyleType.HeightWeight to listOf(1, 2, 1, 1),
                        PageDataStyleType.SpanSize to listOf(2, 2, 2, 2)
                    )
                } else {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(2, 2, 1, 1),
                        PageDataStyleType.SpanSize to listOf(2, 2, 1, 1)
                    )
                }
            }
            //数据5
            5 -> {
                // For 5 and 6 fields the whole lineWidth is compared with the lineWidth2DataMap630
                // entry. If the map has no entry for that key, the comparison is false and the
                // else layout is used.
                if (lineWidth == PageField.lineWidth2DataMap630[5]) {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 3, 3, 5),
                        PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1),
                        PageDataStyleType.SpanSize to listOf(2, 2, 2, 2, 2)
                    )
                } else {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 3, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(1, 2, 1, 1, 1),
                        PageDataStyleType.SpanSize to listOf(2, 2, 2, 1, 1)
                    )
                }
            }
            //数据6
            6 -> {
                if (lineWidth == PageField.lineWidth2DataMap630[6] ) {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 3, 3, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1, 1),
                        PageDataStyleType.SpanSize to listOf(2, 2, 2, 2, 1, 1)
                    )
                } else {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 8, 9, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(1, 2, 1, 1, 1, 1),
                        PageDataStyleType.SpanSize to listOf(2, 2, 1, 1, 1, 1)
                    )
                }
            }
            //数据7
            7 -> {
                // For 7 and 8 fields, the low 3 bits of pageMode decide the layout. A value of 1
                // starts with full-width rows (span 2); any other value starts with a half-width
                // pair (ItemType 6 and 7, span 1).
                if ((pageMode and 7) == 1) {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 3, 8, 9, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1,1,1),
                        PageDataStyleType.SpanSize to listOf(2, 2, 2,1,1,1,1)
                    )
                } else {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(6, 7,3, 8, 9, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(1, 1,2, 1, 1,1,1),
                        PageDataStyleType.SpanSize to listOf(1,1,2,1,1,1,1)
                    )
                }
            }
            //数据8
            8 -> {
                if ((pageMode and 7) == 1) {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(2, 3, 8, 9, 8, 9, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(1, 1,1, 1, 1,1,1,1),
                        PageDataStyleType.SpanSize to listOf(2, 2,1,1,1,1,1,1)
                    )
                } else {
                    mapOf(
                        PageDataStyleType.ItemType to listOf(6, 7,3, 3, 8, 9, 10, 11),
                        PageDataStyleType.HeightWeight to listOf(1, 1,1,1, 1,1,1,1),
                        PageDataStyleType.SpanSize to listOf(1,1,2,2,1,1,1,1)
                    )
                }
            }
            // 数据9 数据10
            9 ->
                mapOf(
                    PageDataStyleType.ItemType to listOf(2,8, 9, 8, 9, 8, 9, 10, 11),
                    PageDataStyleType.HeightWeight to listOf(1, 1, 1,1, 1, 1,1,1,1),
                    PageDataStyleType.SpanSize to listOf(2,1,1,1,1,1,1,1,1)
                )
            // Ten fields are laid out entirely at span 1, starting with the 6 and 7 pair.
            10 ->
                mapOf(
                    PageDataStyleType.ItemType to listOf(6, 7,8, 9, 8, 9, 8, 9, 10, 11),
                    PageDataStyleType.HeightWeight to listOf(1, 1,1, 1, 1, 1,1,1,1,1),
                    PageDataStyleType.SpanSize to listOf(1,1,1,1,1,1,1,1,1,1)
                )

            //数据1
            else -> {
                mapOf(
                    PageDataStyleType.ItemType to listOf(1),
                    PageDataStyleType.HeightWeight to listOf(5),
                    PageDataStyleType.SpanSize to listOf(2)
                )
            }
        }
    }

    /**
     * Device names split into BSC200S, BSC300T and BSC300, which get non-gray images, and all
     * other names, which get _gray images. heightWeight defaults to 4, the row count in
     * DEVICE_TOTAL_ROWS_NUM_MAP.
     */
    fun getPixelLcdChartPageConfig(deviceName: String, pageType: PAGE_TYPE, heightWeight: Int = 4): ChartPageConfig {
        return when (pageType) {
            PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.elevation),
                    when (deviceName) {
                        // For these three devices, weights 4 and 5 share weight_5_bg1. Smaller
                        // weights, such as the 3 or 2 from getPixelLcdChartPageImageWeight, get
                        // weight_4_bg1.
                        BSC200S, BSC300T,BSC300 ->{
                            when (heightWeight) {
                                4, 5 -> R.mipmap.icon_elevation_weight_5_bg1
                                else -> R.mipmap.icon_elevation_weight_4_bg1
                            }
                        }
                        else -> {
                            when (heightWeight) {
                                4 -> R.mipmap.icon_elevation_weight_4_gray
                                else -> R.mipmap.icon_elevation_weight_3_gray
                            }
                        }
                    }
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                ChartPageConfig(
                    Utils.getApp().getString(R.string.map),
                    when (deviceName) {
                        // BSC200S uses the same _200s image for weights 5 and 4; only other
                        // weights get the weight_3 variant.
                        BSC200S ->{
                            when (heightWeight) {
                                5 -> R.mipmap.icon_map_weight_4_200s
                                4 -> R.mipmap.icon_map_weight_4_200s
                                else -> R.mipmap.icon_map_weight_3_200s
                            }
                        }
                        BSC300T, BSC300 ->{
                            when (heightWeight) {
                                5 -> R.mipmap.icon_map_weight_5
                                4 -> R.mipmap.icon_map_weight_4
                                else -> R.mipmap.icon_map_weight_3
                            }
                        }
                        else -> {
                            when (heightWeight) {
                                4 -> R.mipmap.icon_map_weight_4_gray
                                else -> R.mipmap.icon_map_weight_3_gray
                            }
                        }
                    }
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC  -> {
                ChartPageConfig(Utils.getApp().getString(R.string.power_trainer),
                    when (deviceName) {
                        BSC200S,BSC300T,BSC300 ->{
                            R.mipmap.icon_power_trainner
                        }
                        else -> {
                            R.mipmap.icon_training_fec_gray
                        }
                    }
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE  -> {
                // BSC200C and BSC200 get the gray training-course image. Unlisted names get the
                // power-trainer title and FEC gray image instead of a training-course title.
                when (deviceName) {
                    BSC200S, BSC300T, BSC300->{
                        ChartPageConfig(Utils.getApp().getString(R.string.training_course),
                            R.mipmap.icon_training_course_bsc300)

                    }
                    BSC200C, BSC200 -> {
                        ChartPageConfig(Utils.getApp().getString(R.string.training_course),
                            R.mipmap.icon_training_course_gray)
                    }
                    else ->{
                        ChartPageConfig(Utils.getApp().getString(R.string.power_trainer),
                            R.mipmap.icon_training_fec_gray)
                    }
                }
            }
            // Segment pages use one fixed title and image whatever the device or weight.
            PAGE_TYPE.enum_PAGE_TYPE_SEGMENT ->{
                ChartPageConfig(
                    Utils.getApp().getString(R.string.segment),
                    R.mipmap.icon_segment_weight_3
                )
            }
            else -> {
                // Every other page type, map and elevation excepted, is shown with the
                // power-trainer title and the FEC gray image.
                ChartPageConfig(Utils.getApp().getString(R.string.power_trainer),
                    R.mipmap.icon_training_fec_gray
                )
            }
        }
    }

    /**
     * BSC300 with 0 fields gives 4 from the row map, with 2 fields gives 3, and with 5 fields
     * gives 2. An unlisted name with 0 fields also gives 4 through the fallback.
     */
    fun getPixelLcdChartPageImageWeight(deviceName: String ,dataSize: Int): Int {
        return when (dataSize) {
            0 -> DEVICE_TOTAL_ROWS_NUM_MAP[deviceName] ?: 4
            in 1..2 -> 3
            else -> 2
        }
    }

    /**
     * Both branches return the same two generic chart maps. Names outside the five listed get an
     * empty map, with no PageMode or LineWidth entry.
     */
    fun getPixelLcdChartPageStyleParamMap(deviceName: String): Map<PageParamType, Map<Int, Int>> {
        return when (deviceName) {
            "BSC200" -> {
                mapOf(
                    PageParamType.PageMode to PageConstants.genericChartPageModeMap,
                    PageParamType.LineWidth to PageConstants.genericChartLineWidthMap
                )
            }
            BSC200C,  BSC200S,  BSC300T, BSC300 -> {
                mapOf(
                    PageParamType.PageMode to PageConstants.genericChartPageModeMap,
                    PageParamType.LineWidth to PageConstants.genericChartLineWidthMap
                )
            }
            else -> {
                mapOf()
            }
        }
    }

    /**
     * Page lists are chosen per device family; any name not listed gets an empty list.
     */
    fun getPixelLcdDefaultPageList(
        deviceName: String,
        bleManagerHandler: DeviceBleManagerHandler?
    ): List<GeneralPageBean> {
        return when(deviceName){
            BSC200C, "BSC200"  -> PageConstants.BSC200DefaultPageList
            // Here the SUPPORT_STAGE check applies to BSC200S and BSC300T as well as BSC300,
            // unlike getConfigurablePageDataMap, which checks it only for BSC300. A null handler
            // means the static BSC300DefaultPageList is used.
            BSC200S, BSC300T ,BSC300  ->{
                // 如果是BSC300，且支持分段，那么需要使用BSC300特殊的默认页面列表
                val supportSegment = bleManagerHandler?.deviceInfo?.isCompatible(
                    DeviceInformation.FunctionType.SUPPORT_STAGE) ?: false
                if (supportSegment) {
                    getSupportSegmentBSC300DefaultPageMsg(deviceName = deviceName) ?: PageConstants.BSC300DefaultPageList
                } else {
                    PageConstants.BSC300DefaultPageList
                }
            }
            else -> emptyList()
        }
    }

    /**
     * For 0X0B01..0X0B0E, BSC200S, BSC300T and BSC300 get the same images as getGraphImgResId.
     * BSC200C and BSC200 get gray images only for the four line-chart values and null for text,
     * dashboard and range values. No battery fallback exists here: every other value returns null.
     */
    fun getPixelLcdGraphImgResId(deviceName: String, value: Int, heightRatio: Int): Int? {
        return when (value) {
//            速度-文本图表
            0X0B01 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        R.mipmap.icon_spd_text_chart
                    }
                    else ->{
                        null
                    }
                }

            }
//            速度-仪表盘
            0X0B02 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        when (heightRatio) {
                            1 -> R.mipmap.icon_spd_dash_board_weight_1
                            2 -> R.mipmap.icon_spd_dash_board_weight_2
                            else -> R.mipmap.icon_spd_dash_board_weight_3
                        }
                    }
                    else -> {
                        null
                    }
                }

            }
//            速度-折线图
            0X0B03 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        if (heightRatio == 1) R.mipmap.icon_spd_line_chart_weight_1 else R.mipmap.icon_spd_line_chart_weight_2
                    }
                    // Gray line-chart images use weight_1 for ratio 1 and weight_2 for ratio 2.
                    // Every other ratio, including 3 or 4, uses weight_4.
                    BSC200C, BSC200 -> {
                        when (heightRatio) {
                            1 -> R.mipmap.icon_spd_weight_1_gray
                            2 -> R.mipmap.icon_spd_weight_2_gray
                            else -> R.mipmap.icon_spd_weight_4_gray
                        }
                    }
                    else ->{
                        null
                    }
                }

            }
//            踏频-文本图表
            0X0B04 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        R.mipmap.icon_cad_text_chart
                    }
                    else ->{
                        null
                    }
                }

            }
//            踏频-仪表盘
            0X0B05 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        when (heightRatio) {
                            1 -> R.mipmap.icon_cad_dash_board_weight_1
                            2 -> R.mipmap.icon_cad_dash_board_weight_2
                            else -> R.mipmap.icon_cad_dash_board_weight_3
                        }
                    }
                    else -> {
                        null
                    }
                }

            }
//            踏频-折线图
            0X0B06 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        if (heightRatio == 1) R.mipmap.icon_cad_line_chart_weight_1 else R.mipmap.icon_cad_line_chart_weight_2
                    }
                    BSC200C, BSC200 -> {
                        when (heightRatio) {
                            1 -> R.mipmap.icon_cad_weight_1_gray
                            2 -> R.mipmap.icon_cad_weight_2_gray
                            else -> R.mipmap.icon_cad_weight_4_gray
                        }
                    }
                    else ->{
                        null
                    }
                }

            }
//            心率-文本图表
            0X0B07 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        R.mipmap.icon_hr_text_chart
                    }
                    else ->{
                        null
                    }
                }

            }
//            心率-仪表盘
            0X0B08 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        when (heightRatio) {
                            1 -> R.mipmap.icon_hr_dash_board_weight_1
                            2 -> R.mipmap.icon_hr_dash_board_weight_2
                            else -> R.mipmap.icon_hr_dash_board_weight_3
                        }
                    }
                    else -> {
                        null
                    }
                }

            }
//            心率-区间
            0X0B09 -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        when (heightRatio) {
                            1 -> R.mipmap.icon_hr_range_weight_1
                            2 -> R.mipmap.icon_hr_range_weight_2
                            else -> R.mipmap.icon_hr_range_weight_3
                        }
                    }
                    else -> {
                        null
                    }
                }

            }
//            心率-折线图
            0X0B0A -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        if (heightRatio == 1) R.mipmap.icon_hr_line_chart_weight_1 else R.mipmap.icon_hr_line_chart_weight_2
                    }
                    BSC200C, BSC200 -> {
                        when (heightRatio) {
                            1 -> R.mipmap.icon_hr_weight_1_gray
                            2 -> R.mipmap.icon_hr_weight_2_gray
                            else -> R.mipmap.icon_hr_weight_4_gray
                        }
                    }
                    else ->{
                        null
                    }
                }

            }
//            功率-文本图表
            0X0B0B -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        R.mipmap.icon_pwr_text_chart
                    }
                    else ->{
                        null
                    }
                }

            }
//            功率-仪表盘
            0X0B0C -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        when (heightRatio) {
                            1 -> R.mipmap.icon_pwr_dash_board_weight_1
                            2 -> R.mipmap.icon_pwr_dash_board_weight_2
                            else -> R.mipmap.icon_pwr_dash_board_weight_3
                        }
                    }
                    else -> {
                        null
                    }
                }

            }
//            功率-功率区间
            0X0B0D -> {
                when (deviceName) {
                    BSC200S, BSC300T ,BSC300 ->{
                        when (heightRatio) {
                            1 -> R.mipmap.icon_pwr_range_weight_1
                            2 -> R.mipmap.icon_pwr_range_weight_2
                            else -> R.mipmap.icon_pwr_range_weight_3
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
//            功率-折线图
            0X0B0E -> {
                when (deviceName) {
                    BSC200S,BSC300T ,BSC300 ->{
                        if (heightRatio == 1) R.mipmap.icon_pwr_line_chart_weight_1 else R.mipmap.icon_pwr_line_chart_weight_2
                    }
                    BSC200C,BSC200 -> {
                        when (heightRatio) {
                            1 -> R.mipmap.icon_pwr_weight_1_gray
                            2 -> R.mipmap.icon_pwr_weight_2_gray
                            else -> R.mipmap.icon_pwr_weight_4_gray
                        }
                    }
                    else ->{
                        null
                    }
                }

            }

            else -> {
                null
            }
        } as? Int
    }

    /**
     * Decodes two packed per-row fields into per-field layout lists. Each row uses 3 bits of
     * pageMode (its mode) and 3 bits of lineWidth (its height weight). deviceName must be a key of
     * DEVICE_TOTAL_ROWS_NUM_MAP, since both lookups use !!.
     */
    fun getPixelLcdPageDataStyleMap(deviceName: String, pageMode: Int, lineWidth: Int): Map<PageDataStyleType, List<Int>> {
        val pageModeBinStr = StringUtils.toBinaryString(pageMode, DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!! * 3)
        // chunked(3) splits the 12-digit string for 4 rows into four groups, and reversed() puts
        // the rightmost group first, so row 0 comes from the lowest bits. For example,
        // "010001001001" becomes groups [010, 001, 001, 001], reversed to [001, 001, 001, 010],
        // which gives modes [1, 1, 1, 2].
        val pageModeList = pageModeBinStr.chunked(3).reversed().map { index -> index.toInt(radix = 2) }

        val lineWidthBinStr = StringUtils.toBinaryString(lineWidth, DEVICE_TOTAL_ROWS_NUM_MAP[deviceName]!! * 3)
        val lineWidthList = lineWidthBinStr.chunked(3).reversed().map { index -> index.toInt(radix = 2) }

        val spanSizeList = mutableListOf<Int>()
        val heightWeightList = mutableListOf<Int>()

        // A row with mode 1 yields one full-width field (span 2). Any other mode, including 0,
        // yields two half-width fields (span 1 each); both take that row's lineWidth as their
        // height. With modes [1, 1, 1, 2], spans become [2, 2, 2, 1, 1]. Four rows therefore give
        // 4 to 8 fields, and 8 matches the data-page limit in getPixelLcdPageMaxDataSize.
        pageModeList.forEachIndexed{index, value ->
            when(value){
                1 -> {
                    spanSizeList.add(2)
                    heightWeightList.add(lineWidthList[index])
                }
                else -> {
                    for (i in 0..1) {
                        spanSizeList.add(1)
                        heightWeightList.add(lineWidthList[index])
                    }
                }
            }
        }

        // No ItemType key is produced here, so callers of the pixel LCD layout read only these two
        // lists.
        return mapOf(
            PageDataStyleType.HeightWeight to heightWeightList,
            PageDataStyleType.SpanSize to spanSizeList
        )
    }

    /**
     * Data pages on the five listed devices allow 8 fields. Every other page type, and every
     * unlisted device, allows 2.
     */
    fun getPixelLcdPageMaxDataSize(deviceName: String, pageType: PAGE_TYPE): Int {
        return when(deviceName) {
            "BSC200", BSC200C,  BSC200S, BSC300T ,BSC300 -> {
                when (pageType) {
                    PAGE_TYPE.enum_PAGE_TYPE_DATA -> 8
                    else -> 2
                }
            }
            else -> 2
        }
    }

    /**
     * Training FEC, climb, training course, segment and data pages need at least 1 field. Every
     * other type, such as map or elevation, may have none.
     */
    fun getPixelLcdPageMinDataSize(pageType: PAGE_TYPE): Int {
        return when (pageType) {
            PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> 1
            PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> 1
            PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> 1
            PAGE_TYPE.enum_PAGE_TYPE_SEGMENT -> 1
            PAGE_TYPE.enum_PAGE_TYPE_DATA -> 1
            else -> 0
        }

    }

    /**
     * BSC200S, BSC300T and BSC300 share BSC200's page-mode and style-image tables but use the
     * BSC300 line-width table. BSC200C and BSC200 use all-BSC200 tables, and unknown names get an
     * empty map.
     */
    fun getPixelLcdPageStyle1ParamMap(deviceName: String): Map<PageParamType, Map<Int, Int>> {
        return when(deviceName) {
            BSC200S, BSC300T ,BSC300 ->{
                mapOf(
                    PageParamType.PageMode to PageConstants.pageMode1DataMapBSC200,
                    PageParamType.LineWidth to PageConstants.lineWidth1DataMapBSC300,
                    PageParamType.Style to PageConstants.pageStyle1ImgResIdMapBSC200
                )
            }
            BSC200C,  BSC200 ->{
                mapOf(
                    PageParamType.PageMode to PageConstants.pageMode1DataMapBSC200,
                    PageParamType.LineWidth to PageConstants.lineWidth1DataMapBSC200,
                    PageParamType.Style to PageConstants.pageStyle1ImgResIdMapBSC200
                )
            }
            else -> {
                mapOf()
            }
        }
    }

    /**
     * Unlike Style1, each device family here uses its own page-mode, line-width and style-image
     * tables. Unknown names get an empty map.
     */
    fun getPixelLcdPageStyle2ParamMap(deviceName: String): Map<PageParamType, Map<Int, Int>> {
        return when(deviceName) {
            BSC200S, BSC300T, BSC300 ->{
                mapOf(
                    PageParamType.PageMode to PageConstants.pageMode2DataMapBSC300,
                    PageParamType.LineWidth to PageConstants.lineWidth2DataMapBSC300,
                    PageParamType.Style to PageConstants.pageStyle2ImgResIdMapBSC300
                )
            }
            BSC200C, BSC200 ->{
                mapOf(
                    PageParamType.PageMode to PageConstants.pageMode2DataMapBSC200,
                    PageParamType.LineWidth to PageConstants.lineWidth2DataMapBSC200,
                    PageParamType.Style to PageConstants.pageStyle2ImgResIdMapBSC200
                )
            }
            else -> {
                mapOf()
            }
        }
    }
}
