/*
 * Builds and describes page layouts for the device names iGS630 and iGS630S. get630sDefaultPageMsg
 * decodes a built-in list of Base64 protobuf page messages and turns each one into a
 * GeneralPageBean through pagePbToGeneralPageBean. For data pages, that conversion takes per-field
 * layout lists (item type, height weight, span size) from getIGS630PageDataStyleMap; for every
 * other page type it uses getIGS630ChartPageDataStyleMap. Each field gets a label from
 * PageField630s, a graph image from getGraphImgResId and a sample string from getDefaultDataValue.
 * Chart pages also take their name and picture from getIGS630sChartPageConfig, sized by
 * getIGS630ChartPageImageWeight. The object holds no mutable state; the other functions are pure
 * lookups keyed by device name, page type, field count or field code.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils

import android.util.Base64

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.pagesetting.beans.ChartPageConfig
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean.PageField630s
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * Stateless singleton, so every function can be called from any place in any order. Results depend
 * only on the arguments, on string and image resources, and on the PageField630s tables.
 */
object PageConfigFor630s {

    /**
     * Public because other code compares device names against it. Each lookup here treats this
     * name and iGS630S as separate branches. Any other name gets an empty list, an empty map or a
     * null image.
     */
    const val iGS630 = "iGS630"
    private const val iGS630S = "iGS630S"
    /**
     * Holds only iGS630S, not iGS630, so a membership check on this list is true for the S name
     * alone.
     */
    val PAGE_SETTING_630s = listOf(iGS630S)

    /**
     * 获取单端默认页面列表
     */
    fun get630sDefaultPageMsg(deviceName: String): List<GeneralPageBean>? {
        // Works in two passes: it decodes and parses every encoded page, then converts them in the
        // same order. A single bad entry anywhere therefore means no page is converted. The try
        // also covers the conversion, so any exception thrown while building the beans gives a
        // null result rather than a partial list.
        return try {
            // The comma-separated literal is split into separate Base64 strings. Each one is
            // decoded without line wrapping and parsed as one Config.page_msg.
            val base64PbList: MutableList<Config.page_msg> = mutableListOf()
            "CAEQARiBAhiCFhiDDhiBChiCDBiFDDABOIkJQAFI0QRQAg==,CAIQARiGAhiFBBiFBhiFCBiECjABOMkkQABIySRQAA==,CAMQARiDDhiMFhiGFhiBChiBAjABOMkIQABI0QRQBg==,CAQQARiBAhiJCBiKFhiBBhiBBBiBEhiBDDABOIoJQABI0QRQBA==,CAUQARiEAhiCAhiDBBiCBBiDCBiCCBiFDBiGDBiBChiBEjABOJJJQABIySRQAA==,CAYQARiBAhiHECAAMAM4AkAASAFQAA==,CAcQARiBAhiFDBiCDBiBDCAAMAI4EkAASAlQAA==,CAgQABiBAhiBBCAAMAY4CUAASAlQAA==,CAkQABiBAiAAMAU4AUAASAFQAA==,CAoQARiBAiAAMAg4AUAASAFQAA==,CAsQABiHEBiBAiAAMAc4AkAASAFQAA==,CAwQABiBDBiCDCAAMAo4AkAASAFQAA==,CA0QABiEHhiDHiAAMAw4AkAASAFQAA=="
                .split(",").forEach { encodedData ->
                    val data = Base64.decode(encodedData, Base64.NO_WRAP)
                    base64PbList.add(Config.page_msg.parseFrom(data))
                }
            // Output order and size match the encoded list one to one, because each parsed message
            // adds exactly one bean.
            val pageBeanList: MutableList<GeneralPageBean> = mutableListOf()
            for (base64Pb in base64PbList) {
                val pageBean = pagePbToGeneralPageBean(deviceName, base64Pb)
                pageBeanList.add(pageBean)
            }
            return pageBeanList
        } catch (_: Throwable) {
            return null
        }

    }

    /**
     * Splits on page type: only the DATA type uses the data-page layout table and a name made from
     * pageIndex. Every other type, including an unknown one, takes the chart path, whose name and
     * picture come from getIGS630sChartPageConfig.
     */
    private fun pagePbToGeneralPageBean(
        deviceName: String,
        pageMsg: Config.page_msg
    ): GeneralPageBean {
        return if (pageMsg.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) {
            // Each style list is read by field position, so it must hold at least dataList.size
            // entries. With 1 to 10 fields the table supplies exactly that many. With 11 or more,
            // the else branch has one entry and index 1 throws, which the caller turns into null.
            val igs630PageDataStyleMap = getIGS630PageDataStyleMap(
                pageMsg.dataList.size,
                pageMsg.pageMode,
                pageMsg.lineWidth
            )
            // The name joins the localized page text and pageIndex with no separator; pageIndex 3
            // gives that text followed directly by "3". status and mainPageStatus count as on only
            // when exactly 1.
            GeneralPageBean(
                name = "${Utils.getApp().getString(R.string.page)}${pageMsg.pageIndex}",
                switchStatus = pageMsg.status == 1,
                pageIndex = pageMsg.pageIndex,
                pageType = pageMsg.pageType,
                pageMode = pageMsg.pageMode,
                lineWidth = pageMsg.lineWidth,
                isMainPage = pageMsg.mainPageStatus == 1,
                graphicDisplay = pageMsg.graphicDisplay,
                dataSite = pageMsg.dataSite,
                dataFieldList = pageMsg.dataList.mapIndexed { index, item ->
                    CommonDataFieldBean(
                        dataFieldResId = PageField630s.allDataMap[item],
                        imageResId = getGraphImgResId(
                            deviceName,
                            item,
                            igs630PageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                index
                            ) ?: 1),
                        value = item,
                        index = index + 1,
                        itemType = igs630PageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                        dataValue = getDefaultDataValue(item),
                        isShowGraph = StringUtils.toBinaryString(
                            pageMsg.graphicDisplay,
                            pageMsg.dataList.size
                        ).reversed()[index]
                            .digitToInt() == 1,
                        heightWeight = igs630PageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                        spanSize = igs630PageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index],
                    )
                }.toMutableList(),
            )
        } else {
            // Only LAP pages set isDataFieldAboved, which swaps the item types to the "above" set.
            // The chart table covers 1 to 4 fields and returns an empty map otherwise, so the !!
            // lookups below throw for more than 4 fields.
            val igs630ChartPageDataStyleMap = getIGS630ChartPageDataStyleMap(
                pageMsg.dataList.size,
                pageMsg.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                pageMsg.pageType
            )
            // Picture size follows the field count. A LAP page with 3 fields gets weight 3 and so
            // icon_lap_weight_3, with item types [2, 8, 9] and spans [2, 1, 1] from the chart
            // table.
            val igs630sChartPageConfig = getIGS630sChartPageConfig(
                pageMsg.pageType,
                getIGS630ChartPageImageWeight(pageMsg.dataList.size, pageMsg.pageType)
            )
            // Unlike data pages, the name here is the fixed page-type title and does not include
            // pageIndex. chartImgResId is set only on this path.
            GeneralPageBean(
                name = igs630sChartPageConfig.pageName,
                switchStatus = pageMsg.status == 1,
                pageIndex = pageMsg.pageIndex,
                pageType = pageMsg.pageType,
                pageMode = pageMsg.pageMode,
                lineWidth = pageMsg.lineWidth,
                isMainPage = pageMsg.mainPageStatus == 1,
                graphicDisplay = pageMsg.graphicDisplay,
                dataSite = pageMsg.dataSite,
                dataFieldList = pageMsg.dataList?.takeIf { it.isNotEmpty() }
                    ?.mapIndexed { index, item ->
                        CommonDataFieldBean(
                            dataFieldResId = PageField630s.allDataMap[item],
                            imageResId = getGraphImgResId(
                                deviceName,
                                item,
                                igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                    index
                                ) ?: 1),
                            value = item,
                            index = index + 1,
                            itemType = igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                            dataValue = getDefaultDataValue(item),
                            isShowGraph = StringUtils.toBinaryString(
                                pageMsg.graphicDisplay,
                                pageMsg.dataList.size
                            ).reversed()[index]
                                .digitToInt() == 1,
                            heightWeight = igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                            spanSize = igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index],
                        )
                    }?.toMutableList() ?: mutableListOf(),
                chartImgResId = igs630sChartPageConfig.chartImgResId
            )
        }

    }

    /**
     * 只有部分页面类型在页面设置列表中始终显示。
     */
    fun getAlwaysDisplayPageTypeList(
        deviceName: String,
        bleManagerHandler: DeviceBleManagerHandler?
    ): List<Config.PAGE_TYPE> {
        // Segment support is asked of the BLE handler only for iGS630S. A null handler, or one
        // that does not report SUPPORT_STAGE, leaves the list at the three base types.
        return when (deviceName) {
            iGS630S -> {
                // Mutable list so the segment type can be appended after the fixed three, always
                // in last position.
                val pageTypeList = mutableListOf<Config.PAGE_TYPE>()
                pageTypeList.addAll(
                    listOf(
                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                        Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
                    )
                )
                if (bleManagerHandler?.supportFunction(DeviceInformation.FunctionType.SUPPORT_STAGE) == true) {
                    pageTypeList.add(Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT)
                }
                pageTypeList
            }

            // The plain model gets the same three base types and never the segment type, whatever
            // the handler reports.
            iGS630 -> {
                listOf(
                    Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
                )
            }

            else -> {
                // Unknown device names get an empty list, not null.
                listOf()
            }
        }
    }

    /**
     * 是否为空数据类型
     */
    fun isEmptyData(value: Int?): Boolean {
        // True only for exactly 0xFFFF. A null argument compares unequal and returns false.
        return value == 0xFFFF
    }

    /**
     * Returns three parallel lists per field count, and each list has exactly dataSize entries for
     * sizes 1 to 10. Only some sizes read the other arguments: size 4 uses the low three bits of
     * lineWidth, sizes 5 and 6 compare lineWidth as a whole, and sizes 7 and 8 use the low three
     * bits of pageMode. For sizes 1–3, 9 and 10 both arguments are ignored.
     */
    fun getIGS630PageDataStyleMap(
        dataSize: Int, pageMode: Int, lineWidth: Int
    ): Map<PageConfigUtil.PageDataStyleType, List<Int>> {
        return when (dataSize) {
            1 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to listOf(1),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(5),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(2),
                )
            }

            2 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 5),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(3, 2),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2),
                )
            }

            3 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 5),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(2, 2, 1),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 2),
                )
            }

            4 -> {
                // Parsed as (lineWidth and 0x07) == 1, because named infix functions bind tighter
                // than ==. lineWidth 0x09 gives 9 and 7 = 1, so it picks the first layout; 0x02
                // picks the second.
                if (lineWidth and 0x07 == 1) {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 3, 5),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 2, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 2, 2),
                    )
                } else {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(2, 2, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 1, 1),
                    )
                }
            }

            5 -> {
                // Needs an exact match with the table entry for 5 fields. If the table has no
                // entry for 5, the let is skipped, the comparison is not true, and the second
                // layout is used.
                if (PageField.lineWidth2DataMap630[5]?.let { lineWidth == it } == true) {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 3, 3, 5),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 2, 2, 2),
                    )
                } else {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 3, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 2, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 2, 1, 1),
                    )
                }
            }

            6 -> {
                if (PageField.lineWidth2DataMap630[6]?.let { lineWidth == it } == true) {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 3, 3, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 2, 2, 1, 1),
                    )
                } else {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 8, 9, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 2, 1, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 1, 1, 1, 1),
                    )
                }
            }

            7 -> {
                // Same low-bit test as size 4, but on pageMode. pageMode 0x11 gives 0x11 and 7 =
                // 1, so it picks the first layout.
                if (pageMode and 0x07 == 1) {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 3, 8, 9, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 2, 1, 1, 1, 1),
                    )
                } else {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(6, 7, 3, 8, 9, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 2, 1, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(1, 1, 2, 1, 1, 1, 1),
                    )
                }
            }

            8 -> {
                if (pageMode and 0x07 == 1) {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 3, 8, 9, 8, 9, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 2, 1, 1, 1, 1, 1, 1),
                    )
                } else {
                    mapOf(
                        PageConfigUtil.PageDataStyleType.ItemType to listOf(6, 7, 3, 3, 8, 9, 10, 11),
                        PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1, 1, 1, 1),
                        PageConfigUtil.PageDataStyleType.SpanSize to listOf(1, 1, 2, 2, 1, 1, 1, 1),
                    )
                }
            }

            9 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to listOf(2, 8, 9, 8, 9, 8, 9, 10, 11),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1, 1, 1, 1, 1),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 1, 1, 1, 1, 1, 1, 1, 1),
                )
            }

            10 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to listOf(6, 7, 8, 9, 8, 9, 8, 9, 10, 11),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1),
                )
            }

            else -> {
                // Zero fields, or more than 10, fall back to the single-field layout. Only its
                // first position is defined.
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to listOf(1),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(5),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(2),
                )
            }
        }
    }

    /**
     * Layouts for chart pages with 1 to 4 fields. The flag picks the "above" item types, and the
     * FEC page type changes the single-field height and the two-field types and spans. Other
     * counts, 0 included, return an empty map, so callers must not index into it. The upper bound
     * matches the largest value returned by getIGS630ChartPageMaxDataSize.
     */
    fun getIGS630ChartPageDataStyleMap(
        dataSize: Int, isDataFieldAboved: Boolean = false, pageType: Config.PAGE_TYPE
    ): Map<PageConfigUtil.PageDataStyleType, List<Int>> {
        return when (dataSize) {
            1 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to (if (isDataFieldAboved) {
                        listOf(2)
                    } else {
                        listOf(5)
                    }),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(
                        if (pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) 2 else 1
                    ),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(2),
                )
            }

            2 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to (if (isDataFieldAboved) {
                        listOf(6, 7)
                    } else {
                        // Two fields on an FEC page get full spans [2, 2] and types [3, 5]. Other
                        // types not above get half spans [1, 1] and types [10, 11].
                        if (pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) {
                            listOf(3, 5)
                        } else {
                            listOf(10, 11)
                        }
                    }),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1),
                    PageConfigUtil.PageDataStyleType.SpanSize to if (pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) listOf(
                        2, 2
                    ) else listOf(1, 1),
                )
            }

            3 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to (if (isDataFieldAboved) {
                        listOf(2, 8, 9)
                    } else {
                        listOf(3, 10, 11)
                    }),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(2, 1, 1),
                )
            }

            4 -> {
                mapOf(
                    PageConfigUtil.PageDataStyleType.ItemType to (if (isDataFieldAboved) {
                        listOf(6, 7, 8, 9)
                    } else {
                        listOf(8, 9, 10, 11)
                    }),
                    PageConfigUtil.PageDataStyleType.HeightWeight to listOf(1, 1, 1, 1),
                    PageConfigUtil.PageDataStyleType.SpanSize to listOf(1, 1, 1, 1),
                )
            }

            else -> {
                mapOf()
            }
        }
    }

    /**
     * Fewer fields leave more room for the picture: 0 fields gives 5, 1–2 gives 4 (3 on FEC
     * pages), 3–4 gives 3, and anything more gives 2. The value is passed as heightWeight to
     * getIGS630sChartPageConfig.
     */
    fun getIGS630ChartPageImageWeight(dataSize: Int, pageType: Config.PAGE_TYPE): Int {
        return when (dataSize) {
            0 -> 5
            in 1..2 -> {
                if (pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) {
                    4
                } else {
                    3
                }
            }

            in 3..4 -> 3
            else -> 2
        }
    }

    /**
     * Codes 0x0B01–0x0B0E fall into the same four groups that getGraphicalDataReplacedTextData
     * maps to speed, cadence, heart rate and power. In each group the first code has one fixed
     * image, and the rest pick an image by heightRatio. For the iGS630, the last code of each
     * group has only a ratio-1 image and one shared image for any other ratio. For the iGS630S,
     * ratios 1 and 2 each have their own image, and anything else, such as 5, uses the third.
     */
    fun getGraphImgResId(deviceName: String, value: Int, heightRatio: Int): Int? {
        // Logs on every call, and the conversion above calls this once per field.
        LogUtils.d("getGraphImgResId deviceName = $deviceName")
        return when (value) {
            //速度
            0x0B01 -> {
                if (deviceName == iGS630S) {
                    R.mipmap.icon_spd_text_chart_630s
                } else if (deviceName == iGS630) {
                    R.mipmap.icon_spd_text_chart
                } else {
                    null
                }
            }

            // Example: iGS630S with heightRatio 5 falls to else and returns the weight-3 image. An
            // unknown device name returns null whatever the ratio is.
            0x0B02 -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_spd_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_spd_dash_board_weight_2_630s
                        else -> R.mipmap.icon_spd_dash_board_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_spd_dash_board_weight_1
                        2 -> R.mipmap.icon_spd_dash_board_weight_2
                        else -> R.mipmap.icon_spd_dash_board_weight_3
                    }
                } else {
                    null
                }
            }

            0x0B03 -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_spd_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_spd_line_chart_weight_2_630s
                        else -> R.mipmap.icon_spd_line_chart_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    // On iGS630, heightRatio 2 and 3 both return the weight-2 image here.
                    when (heightRatio) {
                        1 -> R.mipmap.icon_spd_line_chart_weight_1
                        else -> R.mipmap.icon_spd_line_chart_weight_2
                    }
                } else {
                    null
                }
            }

            //踏频
            0x0B04 -> {
                if (deviceName == iGS630S) {
                    R.mipmap.icon_cad_text_chart_630s
                } else if (deviceName == iGS630) {
                    R.mipmap.icon_cad_text_chart
                } else {
                    null
                }
            }

            0x0B05 -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_cad_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_cad_dash_board_weight_2_630s
                        else -> R.mipmap.icon_cad_dash_board_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_cad_dash_board_weight_1
                        2 -> R.mipmap.icon_cad_dash_board_weight_2
                        else -> R.mipmap.icon_cad_dash_board_weight_3
                    }
                } else {
                    null
                }
            }

            0x0B06 -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_cad_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_cad_line_chart_weight_2_630s
                        else -> R.mipmap.icon_cad_line_chart_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_cad_line_chart_weight_1
                        else -> R.mipmap.icon_cad_line_chart_weight_2
                    }
                } else {
                    null
                }
            }
            //心率
            0x0B07 -> {
                if (deviceName == iGS630S) {
                    R.mipmap.icon_hr_text_chart_630s
                } else if (deviceName == iGS630) {
                    R.mipmap.icon_hr_text_chart
                } else {
                    null
                }
            }

            0x0B08 -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_hr_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_hr_dash_board_weight_2_630s
                        else -> R.mipmap.icon_hr_dash_board_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_hr_dash_board_weight_1
                        2 -> R.mipmap.icon_hr_dash_board_weight_2
                        else -> R.mipmap.icon_hr_dash_board_weight_3
                    }
                } else {
                    null
                }
            }

            0x0B09 -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_hr_range_weight_1_630s
                        2 -> R.mipmap.icon_hr_range_weight_2_630s
                        else -> R.mipmap.icon_hr_range_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_hr_range_weight_1
                        2 -> R.mipmap.icon_hr_range_weight_2
                        else -> R.mipmap.icon_hr_range_weight_3
                    }
                } else {
                    null
                }
            }

            0x0B0A -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_hr_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_hr_line_chart_weight_2_630s
                        else -> R.mipmap.icon_hr_line_chart_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_hr_line_chart_weight_1
                        else -> R.mipmap.icon_hr_line_chart_weight_2
                    }
                } else {
                    null
                }
            }

            //功率
            0x0B0B -> {
                if (deviceName == iGS630S) {
                    R.mipmap.icon_pwr_text_chart_630s
                } else if (deviceName == iGS630) {
                    R.mipmap.icon_pwr_text_chart
                } else {
                    null
                }
            }

            0x0B0C -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_dash_board_weight_1_630s
                        2 -> R.mipmap.icon_pwr_dash_board_weight_2_630s
                        else -> R.mipmap.icon_pwr_dash_board_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_dash_board_weight_1
                        2 -> R.mipmap.icon_pwr_dash_board_weight_2
                        else -> R.mipmap.icon_pwr_dash_board_weight_3
                    }
                } else {
                    null
                }
            }

            0x0B0D -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_range_weight_1_630s
                        2 -> R.mipmap.icon_pwr_range_weight_2_630s
                        else -> R.mipmap.icon_pwr_range_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_range_weight_1
                        2 -> R.mipmap.icon_pwr_range_weight_2
                        else -> R.mipmap.icon_pwr_range_weight_3
                    }
                } else {
                    null
                }
            }

            0x0B0E -> {
                if (deviceName == iGS630S) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_line_chart_weight_1_630s
                        2 -> R.mipmap.icon_pwr_line_chart_weight_2_630s
                        else -> R.mipmap.icon_pwr_line_chart_weight_3_630s
                    }
                } else if (deviceName == iGS630) {
                    when (heightRatio) {
                        1 -> R.mipmap.icon_pwr_line_chart_weight_1
                        else -> R.mipmap.icon_pwr_line_chart_weight_2
                    }
                } else {
                    null
                }
            }

            else -> {
                // The battery check does not depend on the device name, so any name gets the
                // battery image for these codes. Every other code returns null.
                if (PageField630s.batteryDataFieldList.contains(value)) {
                    R.mipmap.icon_battery_green
                } else {
                    null
                }
            }
        }
    }

    /**
     * 图形数据项对应的文本数据项
     */
    fun getGraphicalDataReplacedTextData(value: Int): PageData {
        // Maps a graph code to the label and code of the plain text field in its group; 0x0B09,
        // for example, gives heart_rate1 with 0x0301. Codes outside 0x0B01–0x0B0E also get the
        // speed pair rather than an error.
        return when (value) {
            in 0x0B01..0x0B03 -> PageData(R.string.speed, 0x0101)

            in 0x0B04..0x0B06 -> PageData(R.string.cadence, 0x0201)

            in 0x0B07..0x0B0A -> PageData(R.string.heart_rate1, 0x0301)

            in 0x0B0B..0x0B0E -> PageData(R.string.power, 0x0401)

            else -> PageData(R.string.speed, 0x0101)
        }
    }

    /**
     * Returns a fixed sample string for a field code. The branches are tried from top to bottom
     * and the first match wins. An exact code listed above a list check therefore keeps its own
     * string even if the list also holds it. For example, 0x0101 always gives "42.7".
     */
    fun getDefaultDataValue(value: Int): String {
        return when (value) {
            0x0101 -> "42.7"

            in PageField630s.avgSpeedDataFieldList -> "35.7"

            in PageField630s.maxSpeedDataFieldList -> "60.0"

            0x0201 -> "101"

            in PageField630s.avgCadDataFieldList -> "87"

            in PageField630s.maxCadDataFieldList -> "119"

            0x0301 -> "128"

            in PageField630s.avgHrDataFieldList -> "130"

            in PageField630s.maxHrDataFieldList -> "176"

            0x0308 -> "2"

            in 0x0309..0x030F -> "158"

            0x0401 -> "438"

            in PageField630s.avgPwrDataFieldList -> "187"

            in PageField630s.maxPwrDataFieldList -> "828"

            in 0x0409..0x040B -> "256"

            in PageField630s.timingDataFieldList -> "42:26"

            in PageField630s.distanceDataList.map { it.value } -> "28.26"

            in PageField630s.elevationDataFieldList -> "8"

            in PageField630s.gradeDataFieldList -> "1.2"

            in PageField630s.vamDataFieldList -> "10"

            in PageField630s.pwrBalanceDataFieldList -> "45-55%"

            0x0807 -> "N"

            0x0804 -> "26"

            0x0901 -> "100"

            0x0705 -> "5"

            0x0408 -> "3.2"

            0x040C -> "214"

            0x040D -> "0.81"

            0x040E -> "174"

            0x040F -> "150"

            0x0410 -> "2.10"

            0x0411 -> "32"

            0x0419 -> "36-42%"

            0x041A -> "40-36%"

            0x0A01, 0x0C01 -> "1/2"

            0x0A02, 0x0C02 -> "3/12"

            0x0A03, 0x0C03, 0x0D05 -> "1/2 3/12"

            0x0C05 -> "M"

            0x0D01 -> "55%"

            0x0D02 -> "128"

            0x0D03, 0x0D04 -> "5/7"

            0x0802 -> "5:50"

            0x0803 -> "18:50"

            0x0801 -> "7:30"

            0x0806 -> "0"

            0x0808 -> "56%"

            in 0x0422..0x0426 -> "2.6"

            in 0x0427..0x042D -> "36:30"

            in 0x042E..0x042F -> "174"

            0x0E01 -> "12:30"

            0x0E02 -> "11:35"

            0x0E03 -> "38.28"

            0x0E04 -> "12:30"

            0x0E05 -> "11:35"

            in 0x0F01..0x0F03 -> "36:30"

            0x0F04 -> "38.28"

            else -> {
                // Battery codes are checked only after every branch above misses. Any remaining
                // code shows "--".
                if (value in PageField630s.batteryDataFieldList) {
                    "60%"
                } else {
                    "--"
                }
            }
        }
    }

    fun getMaxDataFieldSize(): Int {
        // Equals the largest field count that getIGS630PageDataStyleMap has a full layout for;
        // raising it needs new cases there.
        return 10
    }

    /**
     * Follows the same split as getAlwaysDisplayPageTypeList. iGS630S picks the table with
     * segments only when the handler reports SUPPORT_STAGE, and a null handler counts as not
     * supported. iGS630 always gets its own table, and unknown names get an empty map.
     */
    fun getPageDataMapByDeviceName(
        deviceName: String, bleManagerHandler: DeviceBleManagerHandler?
    ): Map<Int, List<PageData>> {
        return if (deviceName == iGS630S) {
            if (bleManagerHandler?.supportFunction(DeviceInformation.FunctionType.SUPPORT_STAGE) == true) {
                PageField630s.pageDataMap630s
            } else {
                PageField630s.pageDataMap630sNotSegment
            }
        } else if (deviceName == iGS630) {
            PageField630s.pageDataMap630
        } else {
            mapOf()
        }
    }

    /**
     * CLIMB pages need at least 2 fields, the four listed types need 1, and every other page type
     * may have none.
     */
    fun getPixelLcdPageMinDataSize(pageType: Config.PAGE_TYPE): Int {
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC, Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE, Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT,
            Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                1
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> {
                2
            }

            else -> {
                0
            }
        }
    }

    /**
     * COMPASS, CLIMB and TRAINING_COURSE pages allow 2 fields and all others 4, which is the
     * largest count getIGS630ChartPageDataStyleMap supports.
     */
    fun getIGS630ChartPageMaxDataSize(pageType: Config.PAGE_TYPE): Int {
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS,
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB, Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> {
                2
            }

            else -> {
                4
            }
        }
    }

    /**
     * Gives a chart page its localized title and picture. The default heightWeight of 5 gives the
     * largest picture for the types that size by weight. Weights come from
     * getIGS630ChartPageImageWeight, so they range from 2 to 5. A MAP page with 5 or more fields
     * gets weight 2 and, through the else branch, the weight-3 map image.
     */
    fun getIGS630sChartPageConfig(
        pageType: Config.PAGE_TYPE, heightWeight: Int = 5
    ): ChartPageConfig {
        return when (pageType) {
            Config.PAGE_TYPE.enum_PAGE_TYPE_ROADBOOK -> {
                //路书
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.road_book),
                    chartImgResId = R.mipmap.icon_road_book_in_page
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                //海拔
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.elevation),
                    chartImgResId = when (heightWeight) {
                        // Weights 4 and 5 share the large elevation image, and weights 2 and 3 use
                        // the smaller one.
                        4, 5 -> R.mipmap.icon_elevation_weight_5_bg1
                        else -> R.mipmap.icon_elevation_weight_4_bg1
                    }
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS -> {
                //电子罗盘
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.e_compass),
                    chartImgResId = when (heightWeight) {
                        // Only weight 5, which is what a page with no fields gets, uses the large
                        // compass image. Because compass pages allow at most 2 fields, the other
                        // weight reached here is 4.
                        5 -> R.mipmap.icon_electronic_compass_weight_5
                        else -> R.mipmap.icon_electronic_compass_weight_4
                    }
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> {
                //攀爬
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.climb),
                    chartImgResId = R.mipmap.icon_climb
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                //地图
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.map),
                    chartImgResId = when (heightWeight) {
                        4 -> R.mipmap.icon_map_weight_4_630s
                        5 -> R.mipmap.icon_map_weight_5_630s
                        else -> R.mipmap.icon_map_weight_3_630s
                    }
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_LAP -> {
                //单圈
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.lap),
                    chartImgResId = when (heightWeight) {
                        4 -> R.mipmap.icon_lap_weight_4
                        5 -> R.mipmap.icon_lap_weight_5
                        else -> R.mipmap.icon_lap_weight_3
                    }
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC -> {
                //功率控制训练
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.power_trainer),
                    chartImgResId = if (Util.isCN()) R.mipmap.icon_power_trainner_cn else R.mipmap.icon_power_trainner
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE -> {
                //训练中课程信息
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.training_course),
                    chartImgResId = R.mipmap.icon_training_course_630s
                )
            }

            Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT -> {
                //路段
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.segment),
                    chartImgResId = when (heightWeight) {
                        // Only weight 4 gets its own segment image; 5 and lower weights share the
                        // other one.
                        4 -> R.mipmap.icon_segment_weight_4
                        else -> R.mipmap.icon_segment_weight_3
                    }
                )
            }

            else -> {
                // Any other page type is labelled with the road-book title but uses the
                // icon_road_book image, not the in-page image used by the ROADBOOK case.
                ChartPageConfig(
                    pageName = Utils.getApp().getString(R.string.road_book),
                    chartImgResId = R.mipmap.icon_road_book
                )
            }
        }
    }

}
