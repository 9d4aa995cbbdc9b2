package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean

/**
 * Description: 数据字段页 次级数据bean
 */
data class DataFieldSecondaryValueBean(
    val dataFieldName: String,
    val value: Int,
    var selectStatus: DataFieldSelectionStatus
)
