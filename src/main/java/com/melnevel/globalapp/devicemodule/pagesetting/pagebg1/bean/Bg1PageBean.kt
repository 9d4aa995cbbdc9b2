package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean

import com.melnevel.blelib.bean.Config

/**
 * Description: 单个页面
 */
data class Bg1PageBean(
    val name: String,
    //页面开关
    var switchStatus: Boolean,
    //页面索引
    var pageIndex: Int,
    //页面类型
    var pageType: Config.PAGE_TYPE? = null,
    //页面版式
    var pageMode: Int,
    //图表积分模式
    var lineWidth: Int? = null,
    //是否是主值页
    var isMainPage: Boolean? = null,
    //众数中位数
    var graphicDisplay: Int? = null,
    //坐标位置
    var dataSite: Int? = null,
    //图表
    val chartImgResId: Int? = null,
    //数据字段集合
    var dataFieldList: MutableList<Bg1DataFieldBean>
)
