package com.melnevel.globalapp.creeksdk.model

/**
 * desc: 日常活动数据（一天）
 */
data class ActivityModel(
    var id: Int?,
    var userID: Int?,
    /** 日期 yyyy-MM-dd */
    var date: String?,
    var datas: List<ActivityDataModel>?,
    /** 上传状态，0 未上传，1 已上传 */
    var uploadStatus: Int?
)
