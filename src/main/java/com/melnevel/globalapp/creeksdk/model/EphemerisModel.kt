package com.melnevel.globalapp.creeksdk.model

/**
 * 卫星星历数据模型
 */
data class EphemerisModel(
    /**
     * 卫星系统名称
     */
    var socName: String?,
    /**
     * 开始时间戳，单位(秒)
     */
    var startUtcTime: Int?,
    /**
     * 结束时间戳，单位(秒)
     */
    var endUtcTime: Int?,
    /**
     * 星历是否有效
     */
    var isVaild: Boolean?,
    /**
     * 纬度
     */
    var latitude: Int?,
    /**
     * 纬度方向
     */
    var latitudeDire: String?,
    /**
     * 经度
     */
    var longitude: Int?,
    /**
     * 经度方向
     */
    var longitudeDire: String?,
    /**
     * 海拔
     */
    var altitude: Int?,
    /**
     * 星历文件大小
     */
    var fileSize: Int?,
    /**
     * 星历文件路径
     */
    var filePath: String?,
)
