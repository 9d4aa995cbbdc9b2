/*
 * Reports events whose name comes from EventNameEnum, with no instance needed. The companion's
 * addEvent turns an optional string map into JSON and hands it to a private uploader. That
 * uploader launches a coroutine on the IO dispatcher and returns at once.
 */
package com.melnevel.globalapp.util.data_collection.event

import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddEventRequestBean
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 数据上传工具类
 *
 */

class CommonAddEventUtils {

    /**
     * Each constant carries the exact event name string sent to the server, so adding a constant
     * makes a new event name available.
     */
    enum class EventNameEnum(val value: String) {
        ABTEST("abtest")
    }

    companion object {

        /**
         * 上传事件
         * @param type 事件类型
         * @param msgMap json消息
         *
         * */
        fun addEvent(
            eventName: EventNameEnum, type: Int, msgMap: Map<String, String>? = null
        ) {
            // A null map sends a null message, while an empty map is sent as "{}".
            val msgJson = if (msgMap != null) {
                Gson().toJson(msgMap)
            } else {
                null
            }
            uploadEventToServer(eventName.value, type, msgJson)
        }

        /**
         * 上传Event到后台
         *
         */
        private fun uploadEventToServer(eventName: String, type: Int, msgJson: String?) {
            MainScope().launch(Dispatchers.IO) {
                // Exceptions from the request are caught here, and only a success is logged.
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
}
