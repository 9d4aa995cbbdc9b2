/*
 * Requests one config type, with platform defaulting to "android_" followed by the app version
 * name, e.g. "android_1.2.3".
 */
package com.melnevel.globalapp.core

import com.blankj.utilcode.util.AppUtils

data class GetGlobalConfigRequestBean(
    val type: String,
    val platform: String = "android_${AppUtils.getAppVersionName()}"
)
