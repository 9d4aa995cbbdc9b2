/*
 * Requests several config types together; platform defaults to "android", and versionCode is
 * computed from the app's version name each time an instance is built without one.
 */
package com.melnevel.globalapp.core

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.Util

data class GetGlobalConfigListRequestBean(
    val types: List<String>,
    val platform: String = "android",
    // App version name without dots, e.g. "1.2.3" -> "123"
    val versionCode: String = Util.getVersionName(Utils.getApp()).replace(".", "")
)
