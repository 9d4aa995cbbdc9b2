package com.melnevel.globalapp.util

object IgsNetworkUtils {
    /** True when the phone has a network that can reach the internet. */
    @JvmStatic
    fun isAvailable(): Boolean = NetworkUtil.isNetworkAvailable(Utils.getApp())
}
