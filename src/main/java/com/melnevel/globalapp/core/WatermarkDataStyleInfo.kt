package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A data style of a watermarked picture: its preview image; isSelected marks the one in use.
 */
data class WatermarkDataStyleInfo(
    val imgResId: Int,
    var isSelected: Boolean
) : Serializable
