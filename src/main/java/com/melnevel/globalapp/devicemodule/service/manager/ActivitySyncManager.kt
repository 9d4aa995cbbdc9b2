/*
 * Holds the device BLE handler given at construction and exposes a suspend entry point that takes
 * an activity upload request bean.
 */
package com.melnevel.globalapp.devicemodule.service.manager

import com.melnevel.globalapp.core.UploadActivityByOssV2RequestBean
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class ActivitySyncManager
constructor(private val devBleHandler: DeviceBleManagerHandler) {
    suspend fun uploadActivityFileToServer(uploadActivityRequestBean: UploadActivityByOssV2RequestBean) {

    }
}
