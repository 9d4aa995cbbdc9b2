package com.melnevel.globalapp.creeksdk.model

/**
* hrv 数据
* */
data class HrvDataModel(
    var offset: Int?,
    var value: Int?,
)
