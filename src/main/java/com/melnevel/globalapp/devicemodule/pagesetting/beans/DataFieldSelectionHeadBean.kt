package com.melnevel.globalapp.devicemodule.pagesetting.beans

/**
 * @desc:  数据项头部选择bean
 */
data class DataFieldSelectionHeadBean(
    val headNameResId : Int,
    var isSelected : Boolean,
    var bgResId : Int,
)
