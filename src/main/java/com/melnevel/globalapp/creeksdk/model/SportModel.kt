package com.melnevel.globalapp.creeksdk.model

import com.melnevel.globalapp.creeksdk.mylibrary.sportType

/**
 * desc: 运动记录
 */
data class SportModel(
    var id: Int?,
    var userID: Int?,
    var sport_type: sportType?,
    /** 开始、结束时间 UTC：yyyy-MM-dd HH:mm:ss */
    var start_time: String?,
    var end_time: String?,
    /** 运动时长 单位：秒 */
    var duration: Int?,
    /** 距离 单位：米 */
    var distance: Int?,
    var calories: Int?,
    var gps: List<SportDataModel>?,
    /** 上传状态，0 未上传，1 已上传 */
    var uploadStatus: Int?
)
