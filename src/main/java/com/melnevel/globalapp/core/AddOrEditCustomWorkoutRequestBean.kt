package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo

/** Request body of a custom workout to add (id "0") or edit, for the user of the encrypted id. */
data class AddOrEditCustomWorkoutRequestBean(
    val uidEncrypted: String,
    val data: CustomWorkoutInfo
)
