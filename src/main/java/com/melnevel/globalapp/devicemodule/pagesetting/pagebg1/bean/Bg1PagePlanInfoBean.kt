package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean

/**
 * Description: 计划详情
 */
data class Bg1PagePlanInfoBean(
    //创建时间
    val modifiedFlag: Long = System.currentTimeMillis(),
    //是否为蓝牙设备正使用的预案
    var isCurrentDevicePlan: Boolean = false,
    //ID
    var planId: String?,
    //名称
    var planName: String,
    var isSelected: Boolean,
    //页面集合
    var pageList: MutableList<Bg1PageBean>
)
