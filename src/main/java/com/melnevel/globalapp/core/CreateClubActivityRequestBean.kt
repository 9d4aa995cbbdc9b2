package com.melnevel.globalapp.core

/**
 * 创建车队活动请求体
 */
data class CreateClubActivityRequestBean(
    val rideTeamId: Long,
    val name: String,
    val profile: String,
    /** 活动标签 */
    val tags: List<ClubActivityTagBean>,
    /** 活动分享图 URL 列表 */
    val imgs: List<String>?,
    /** 活动开始时间 */
    val startTime: String,
    /** 报名开始时间 */
    val joinStartTime: String,
    /** 报名结束时间 */
    val joinEndTime: String,
    /** 路线 ID */
    val roadBookId: Int?,
    /** 集合地点 */
    val gatherPlace: String,
    /** 地点坐标 */
    val gatherCoordinate: GatherCoordinateBean,
    /** 报名限制 */
    val joinCountLimit: Int,
    /** 联系人 */
    val contactName: String,
    /** 联系方式 - 微信 */
    val contactWechat: String,
    /** 联系方式 - 手机号 */
    val contactPhone: String
) {
    /**
     * 地点经纬度坐标
     */
    data class GatherCoordinateBean(
        val latitude: Double,
        val longitude: Double
    )
}
