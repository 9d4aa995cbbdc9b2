/*
 * Groups average, min and max values with a list of NoiseDataModel samples; every field is
 * nullable and mutable.
 */
package com.melnevel.globalapp.creeksdk.model

data class NoiseModel(
    var  average : Int?,
    var  creat_time : String?,
    var  datas : List<NoiseDataModel>?,
    var  id : Int?,
    var  max : Int?,
    var  min : Int?,
    var  offset_last : Int?,
    var  userID : Int?,
    var uploadStatus: Int?,

    ){}
