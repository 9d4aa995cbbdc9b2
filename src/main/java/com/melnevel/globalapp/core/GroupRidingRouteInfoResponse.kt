package com.melnevel.globalapp.core

/**
 * Every field is nullable, so callers must handle any value missing from the response.
 */
data class GroupRidingRouteInfoResponse(
    /**
     * 平均坡度
     */
    val avgSlope: Double?,

    /**
     * 骑行时间
     */
    val createTime: String?,

    /**
     * 创建时间戳
     */
    val createTimestamp: Long?,

    /**
     * 骑行距离
     */
    val distance: Double?,

    /**
     * 骑行次数
     */
    val hotNum: Int?,

    /**
     * 骑行缩略图地址
     */
    val thumbnail: String?,

    /**
     * 地区
     */
    val region: String?,

    /**
     * 骑行id
     */
    val roadId: Int?,

    /**
     * 骑行名称
     */
    val title: String?,

    /**
     * 骑行总爬升
     */
    val totalAscent: Int?,

    /**
     * WGS84 轨迹 JSON 地址
     */
    val wgs84trackJsonPath: String?
)
