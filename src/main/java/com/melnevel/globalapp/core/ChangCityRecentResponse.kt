package com.melnevel.globalapp.core

import java.io.Serializable

/** Whether the city of the user's recent rides differs from the profile's city, and the new city. */
class ChangCityRecentResponse(
    val hasChange: Boolean = false,
    val newCityName: String = "",
) : Serializable
