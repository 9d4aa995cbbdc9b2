package com.melnevel.globalapp.creeksdk.model

/**
 * 用来表示血氧的数据
 * **/
data class OxygenModel(
    var average: Int?,
    var creat_time: String?,
    var datas: MutableList<OxygenDataModel>?,
    var id: Int?,
    var max: Int?,
    var min: Int?,
    var offset_last: Int?,
    var userID: Int?,
    /** 表示上传状态**/
    var uploadStatus: Int?,
)
