package com.melnevel.globalapp.core

/**
 * @param type 活动列表类型，0=全部，1=火车头骑行，2=自主骑行
 * @param bigSportType 0-自主骑行，1-车队骑行，2-团队骑行
 * @param sportType 0骑行，1跑步
 */
data class GetActiveListDataRequestBean(
    val type: Int = 0,
    val pageIndex: Int,
    val pageSize: Int = 10,
    val memberId: Int? = null,
    val bigSportType: Int? = null,
    val sportType: Int? = null
)
