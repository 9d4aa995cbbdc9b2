/*
 * Describes a named page plan with its pages and a selection flag; only the id is optional and may
 * stay null.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

import java.io.Serializable

data class PagePlanInfo(
    //方案id
    var id: String? = null,
    //方案名称
    var name: String,
    var isSelected: Boolean,
    //方案包含的页面信息
    var pageList: List<GeneralPageBean>
) : Serializable
