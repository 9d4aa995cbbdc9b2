/*
 * Immutable row model pairing an optional HelpListBean with a group title, type id, item type and
 * flags for show-more and first/last position.
 */
package com.melnevel.globalapp.activity.common_problem.bean

import com.melnevel.globalapp.core.HelpListBean

data class CommonProblemBean(
    val itemType: Int = 2,
    val typeId: String = "",
    val itemTypeTitle: String = "", // 分组标题
    val helpListBean: HelpListBean? = null,
    val isShowMore: Boolean = false, // 是否显示更多伸缩按钮
    val isFirst: Boolean = false, // 是否是第一个
    val isLast: Boolean = false, // 是否是最后一个
)
