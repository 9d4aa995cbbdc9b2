package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean

/**
 * Description: 数据字段页分类数据bean
 */
class DataFieldClassificationBean(
    val headNameResId: Int,
    var isSelected: Boolean,
    val valueList: List<DataFieldSecondaryValueBean>
)
