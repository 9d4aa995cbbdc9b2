package com.melnevel.globalapp.creeksdk.model

/**
 * 存储心率数据模型
 */
data class HeartRateModel(
    var average: Int?,// 平均数
    var creat_time: String?,  //  时间 .时间戳
    var datas: List<HeartRateDataModel>?, //具体数据
    var hr_interval: String?,  //采集间隔
    var id: Int?,
    var max: Int?,      //最大
    var min: Int?,    //最小
    var offset_last: Int?,//偏移量
    var raisedHr: Int?,//最大提高心率
    var silent_hr: Int?,//静息心率
    var userID: Int?,//用户ID
    var uploadStatus: Int?// 上传状态
)
