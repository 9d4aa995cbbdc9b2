package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean

/**
 * Description: 页面显示类型
 */
data class Bg1PageShowTypeBean(
    val pageMode: Int,
    val lineWidth: Int,
    val imgRes: Int? = null,
    var isSelected: Boolean = false
)
