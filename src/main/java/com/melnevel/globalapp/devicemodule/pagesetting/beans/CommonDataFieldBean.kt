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
): Serializable
