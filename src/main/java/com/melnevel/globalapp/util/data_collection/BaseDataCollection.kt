/*
 * Sends tracking records to the server as trace logs. Subclasses call uploadLogToServer with a
 * type, the device name and a message. reportData is the hook for batched records.
 */
package com.melnevel.globalapp.util.data_collection

import android.os.Build
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.CollectOssUploadActivityInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 埋点上报的公共部分：把一条记录作为打点日志传到服务器
 */
abstract class BaseDataCollection<T> {

    /**
     * Each call starts its own coroutine on the IO dispatcher and returns at once. A failure is
     * dropped silently, and only success is logged.
     */
    protected fun uploadLogToServer(type: String, deviceName: String?, message: String) {
        MainScope().launch(Dispatchers.IO) {
            kotlin.runCatching {
                // The request is built inside runCatching, so an exception while building the
                // user, location or app fields also means nothing is sent. Each record gets a new
                // random UUID and the current time in milliseconds.
                NewApiService.getInstance().addTraceLog(
                    CollectOssUploadActivityInfoRequestBean(
                        userId = UserIdentity().getUserId(),
                        type = type,
                        clientVer = "Android ${Build.MODEL}",
                        apkVer = MelnevelApp.getAppName(),
                        lng = LocalCacheManager.getInstance().userLng.toDouble(),
                        lat = LocalCacheManager.getInstance().userLat.toDouble(),
                        memberId = deviceName,
                        uuid = "${UUID.randomUUID()}",
                        longTime = System.currentTimeMillis(),
                        message = message
                    )
                )
            }.onSuccess {
                LogUtils.d("uploadLogToServer: type = $type, device = $deviceName, message = $message")
            }
        }
    }

    /** 上报记录下来的步骤，之后清空 */
    open fun reportData(beanList: CopyOnWriteArrayList<T>) {
        // The base version only empties the list. Subclasses that report batches override it.
        beanList.clear()
    }
}
