package com.melnevel.globalapp.core

import java.io.Serializable

/** A festival skin's pictures for one bottom tab (type "Home", "Club", "Sport", "Device" or "More"). */
class BottomIconInfo(
    val type: String = "",
    val selectedPicUrl: String? = null,
    val unselectedPicUrl: String? = null
) : Serializable
