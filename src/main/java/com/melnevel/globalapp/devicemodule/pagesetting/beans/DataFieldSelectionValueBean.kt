package com.melnevel.globalapp.devicemodule.pagesetting.beans

/**
 * @desc:  数据项内容选择bean
 */
data class DataFieldSelectionValueBean(
    val dataFieldName : String,
    val value : Int, //数值
    var selectStatus: Int,
) {
    companion object {
        const val SELECT_STATUS_UN = 0
        const val SELECT_STATUS_SELECTED = 1
        const val SELECT_STATUS_GRAY = 2
    }
}
