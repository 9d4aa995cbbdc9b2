/*
 * Holds one personal-best entry; Gson reads the JSON key activityId into rideId.
 */
package com.melnevel.globalapp.bean

import com.google.gson.annotations.SerializedName

data class PersonalBestListBean(
    @SerializedName("activityId")
    val rideId: Long?,
    val keyValue: String?,
    val keyTime: String?,
    var isShareStatus: Boolean
)
