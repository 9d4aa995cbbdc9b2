package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Creating or changing a club v1 activity (an empty id creates one).
 */
data class EditClubActivityRequestBean(
    val id: String?,
    val clubId: String,
    val title: String,
    val description: String,
    val defaultPic: String?,
    val picFileInfoList: List<EditPicFileInfo>,
    val wgS: String?,
    val roadBookId: Int,
    val startTime: String,
    val endTime: String,
    val consolidationPoint: String,
    val consolidationPointLat: Double,
    val consolidationPointLng: Double,
) : Serializable
