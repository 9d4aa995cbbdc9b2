package com.melnevel.globalapp.modelmanagement

import com.melnevel.globalapp.R

// Maps page type keys to their display-name string resources
val pageNameMap = mapOf(
    "road" to R.string.rode_ride,
    "commute" to R.string.page_commute,
    "tour" to R.string.tour_ride,
    "indoor" to R.string.indoor_ride,
    "outdoor" to R.string.outdoor_ride,
    "large_font" to R.string.large_font_mode,
    "lev" to R.string.e_bike
)
