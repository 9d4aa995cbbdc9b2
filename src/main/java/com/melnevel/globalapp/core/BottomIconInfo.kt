package com.melnevel.globalapp.core

import java.io.Serializable

/** A bottom-tab icon of a festival skin: the tab [type] ("Home", "Club", …) and its two pictures. */
data class BottomIconInfo(
    val type: String? = null,
    val selectedPicUrl: String? = null,
    val unselectedPicUrl: String? = null
) : Serializable
