package com.melnevel.globalapp.devicemodule.pagesetting.beans

import java.io.Serializable

/**
 * ClassName: com.melnevel.globalapp.devicemodule.pagesetting.beans
 * @desc:   数据项抽象
 */
data class CommonDataFieldBean(
    var dataFieldResId: Int? = null,
    var imageResId: Int? = null,
    var value: Int,
    val index: Int,
    var itemType: Int? = null,
    var dataValue: String,
    var isEditStatus: Boolean? = null,
    var isShowGraph: Boolean? = null,
    var heightWeight: Int? = null,
    var spanSize: Int? = null,
): Serializable {
    // The form the default page tables (PageConstants) are written in.
    constructor(
        dataTypeResId: Int? = null,
        drawableResId: Int? = null,
        dataType: Int,
        index: Int,
        defaultValue: String,
        isEnabled: Boolean,
        isBarDataField: Boolean,
        weight: Int,
        format: Int
    ) : this(dataTypeResId, drawableResId, dataType, index, null, defaultValue, !isEnabled, isBarDataField, weight, format)
}
