package com.melnevel.globalapp.devicemodule.pagesetting.beans

import com.melnevel.blelib.bean.Config
import java.io.Serializable

/**
 * Implements Serializable, so serializing it also serializes dataFieldList, whose elements must be
 * Serializable too.
 */
data class GeneralPageBean(
    val name: String,
    var switchStatus: Boolean, //开关状态
    val initialIndex: Int? = null, //初始index
    var pageIndex: Int, //页码
    var pageType: Config.PAGE_TYPE? = null, //页类型
    var pageMode: Int, //页模式
    var lineWidth: Int? = null, //文字lie显示
    var isMainPage: Boolean? = null, //是否是首页
    var graphicDisplay: Int? = null, //图形显示模式
    var dataSite: Int? = null, //数据位置
    var pageNameResId: Int? = null, //页名称
    val chartImgResId: Int? = null, //图表图
    var dataFieldList: MutableList<CommonDataFieldBean>
) : Serializable {
    // The form the default page tables (PageConstants) are written in: field counts per row are the
    // page mode, the style is the line width, the weight is the graphic display bits.
    constructor(
        name: String,
        isVisible: Boolean,
        pageIndex: Int,
        pageType: Config.PAGE_TYPE,
        dataFieldCount: Int,
        pageStyle: Int,
        isServo: Boolean,
        pageWeight: Int,
        pageSubType: Int? = null,
        background: Int? = null,
        dataFieldList: MutableList<CommonDataFieldBean>
    ) : this(name, isVisible, null, pageIndex, pageType, dataFieldCount, pageStyle, isServo, pageWeight, pageSubType, null, background, dataFieldList)
}
