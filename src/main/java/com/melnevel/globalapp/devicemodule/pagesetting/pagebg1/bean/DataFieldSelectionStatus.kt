package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean

/**
 * Description: 数据字段选定状态
 */
enum class DataFieldSelectionStatus {
    UNSELECTED,               //未被选中，可以被选中
    SELECTED,                 //被选中，再点可以取消
    CANNOT_BE_SELECTED        //已经达到选择最大值，不可再选
}
