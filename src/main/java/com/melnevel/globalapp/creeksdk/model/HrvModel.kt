/*
 * Holds one record's average, min, max, sleepMin and sleepMax values plus a list of
 * HeartRateDataModel samples; every field is nullable.
 */
package com.melnevel.globalapp.creeksdk.model

data class HrvModel (
    var average: Int?,
    var creat_time: String?,
    var deviceId: String?,
    var id: Int?,
    var max: Int?,
    var min: Int?,
    var sleepMax: Int?,
    var sleepMin: Int?,
    var offset_last: Int?,
    var userID: Int?,
    var datas: List<HeartRateDataModel>?,
    var uploadStatus: Int?,

    ){}
