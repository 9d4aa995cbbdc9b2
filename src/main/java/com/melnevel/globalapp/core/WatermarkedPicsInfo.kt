package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A background picture for watermarking; null when the entry stands for the user's own photo.
 * isSelected marks the one in use.
 */
data class WatermarkedPicsInfo(
    val defaultBackground: String? = null,
    var isSelected: Boolean = false
) : Serializable
