/*
 * Gives subclasses protected helpers that send an analytics event (a name, an integer type and an
 * optional JSON string) to the backend through NewApiService.addEvent. Each helper starts its own
 * coroutine and returns at once, so callers never wait and get no result back. A successful upload
 * is only logged.
 */
package com.melnevel.globalapp.util.data_collection.event

import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddEventPropertiesBean
import com.melnevel.globalapp.core.AddEventRequestBean
import com.melnevel.globalapp.core.AddEventYearReportBean
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 事件上传基类
 *
 */
open class BaseAddEvent {

    /**
     * 上传Event到后台
     *
     */
    protected fun uploadEventToServer(eventName: String, type: Int, msgBean: AddEventPropertiesBean) {
        // A new MainScope is built for each call, and the work runs on Dispatchers.IO so the
        // network request stays off the main thread.
        MainScope().launch(Dispatchers.IO) {
            val msgJson = Gson().toJson(msgBean).let {
                // Gson skips null fields by default, so a bean whose fields are all null becomes
                // "{}". That case is sent as a null message instead.
                if (it == "{}") {
                    null
                } else {
                    it
                }
            }

            // runCatching catches any exception from the request, so a failed upload is neither
            // logged nor rethrown.
            val result = kotlin.runCatching {
                NewApiService.instance.addEvent(
                    AddEventRequestBean(
                        eventName, type, msgJson
                    )
                )
            }
            if (result.isSuccess) {
                val data = result.getOrNull()
                LogUtils.d("uploadEventToServer: 上传Event到后台 eventName = $eventName, type = $type, msgJson = $msgJson")
            }
        }
    }

    /**
     * 上传Event到后台
     *
     */
    protected fun uploadEventToServer(eventName: String, type: Int, msgJson: String?) {
        // Same flow as the bean overload, but the JSON is passed through unchanged, including
        // null.
        MainScope().launch(Dispatchers.IO) {
            val result = kotlin.runCatching {
                NewApiService.instance.addEvent(
                    AddEventRequestBean(
                        eventName, type, msgJson
                    )
                )
            }
            if (result.isSuccess) {
                val data = result.getOrNull()
                LogUtils.d("uploadEventToServer: 上传Event到后台 eventName = $eventName, type = $type, msgJson = $msgJson")
            }
        }
    }

    /**
     * 上传年度报告Event到后台
     *
     */
    protected fun uploadYearReportEventToServer(eventName: String, type: Int, msgBean: AddEventYearReportBean) {
        MainScope().launch(Dispatchers.IO) {
            // As above, a year report bean with all fields null serialises to "{}" and is sent as
            // null.
            val msgJson = Gson().toJson(msgBean).let {
                if (it == "{}") {
                    null
                } else {
                    it
                }
            }
            val result = kotlin.runCatching {
                NewApiService.instance.addEvent(
                    AddEventRequestBean(
                        eventName, type, msgJson
                    )
                )
            }
            if (result.isSuccess) {
                val data = result.getOrNull()
                LogUtils.d("uploadEventToServer: 上传Event到后台 eventName = $eventName, type = $type, msgJson = $msgJson")
            }
        }
    }
}
