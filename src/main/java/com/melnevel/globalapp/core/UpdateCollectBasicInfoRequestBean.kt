/*
 * Holds device, phone and location details for one request; phone fields fill themselves from the
 * running system.
 */
package com.melnevel.globalapp.core

import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.melnevel.globalapp.MelnevelApp

/**
 * Kotlin evaluates each default per construction, so brand, model and release come from the
 * current device, while hardware, token and coordinate fields stay null unless passed.
 */
data class UpdateCollectBasicInfoRequestBean(
    val deviceName: String? = null,
    val deviceMcu: String? = null,
    val deviceApp: String? = null,
    val deviceBoot: String? = null,
    val platform: String? = "android",
    val appVersion: String? = MelnevelApp.getAppName(),
    val phoneBrand: String? = RomUtils.getRomInfo().name,
    val phoneModel: String? = Build.MODEL,
    val mobileVersion: String? = Build.VERSION.RELEASE,
    val fcmRegistrationId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
