package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 车队活动标签; isSelect is the screen's choice, sent back with the tags chosen.
 */
data class ClubActivityTagBean(
    val code: Int,
    val name: String,
    val isSelect: Boolean = false,
) : Serializable
