package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdateCollectBasicInfoRequestBean

import kotlinx.coroutines.delay

suspend fun MainActivity.updateUserLocationToServer() {
    // Waits five seconds before reading the cached coordinates; cancelling the caller's scope
    // during the wait skips the upload.
    delay(5000)
    //上传经纬度
    val lat = if (LocalCacheManager.getInstance().userLat == "0.0") null else LocalCacheManager.getInstance().userLat.toDouble()
    val lng = if (LocalCacheManager.getInstance().userLng == "0.0") null else LocalCacheManager.getInstance().userLng.toDouble()

    // Upload errors are only logged, never rethrown.
    runCatching {
        NewApiService.getInstance().updateCollectBasicInfo(UpdateCollectBasicInfoRequestBean(
            latitude = lat,
            longitude = lng
        ))
    }.onSuccess {
        LogUtils.d("上传用户位置信息到服务器 成功 $lat,$lng" )
    }.onFailure {
        LogUtils.d("上传用户位置信息到服务器 失败" )
    }
}
