/*
 * Checkbox callback that stores the city name update time: checking saves the current epoch
 * milliseconds, unchecking resets it to 0, and either choice is logged.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.watch.WatchUtil

object CityDialogChecked : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            WatchUtil.setCityNameUpdateTime(System.currentTimeMillis())
        } else {
            WatchUtil.setCityNameUpdateTime(0L)
        }
        LogUtils.d(" 勾选框是否勾选 ==== $isChecked")
    }
}
