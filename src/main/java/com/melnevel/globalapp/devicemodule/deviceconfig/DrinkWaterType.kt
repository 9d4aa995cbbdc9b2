/*
 * Drink-water modes, each with a localized label fetched from app resources once, when the enum
 * initializes.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R

enum class DrinkWaterType(val des: String) {
    WaterTime(Utils.getApp().applicationContext.getString(R.string.by_time)), WaterDistance(Utils.getApp().applicationContext.getString(R.string.by_distance))
}
