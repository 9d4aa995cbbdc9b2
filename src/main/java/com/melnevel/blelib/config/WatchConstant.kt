/*
 * Holds watch name strings and a null-safe check for names containing LW.
 */
package com.melnevel.blelib.config

class WatchConstant {
    companion object {
        const val CW_WATCH = "CW Watch"
        const val LW = "LW"
        fun isCWWatch(deviceName: String?) : Boolean{
            return deviceName?.contains(LW) == true
        }
    }

}
