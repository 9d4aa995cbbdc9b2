/*
 * Three modes, each carrying a label resolved from app string resources when the enum is first
 * used.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R

enum class SupplyType(val des:String){
    SupplyCalorie(Utils.getApp().applicationContext.getString(R.string.by_consume)),
    SupplyTime(Utils.getApp().applicationContext.getString(R.string.by_time)),
    SupplyDistance(Utils.getApp().applicationContext.getString(R.string.by_distance))
}
