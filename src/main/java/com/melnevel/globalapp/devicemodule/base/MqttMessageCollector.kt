/*
 * Collects MQTT (topic, message) pairs from a flow and hands each one to MqttMessageHandler
 * together with the activity and its lifecycle scope.
 */
package com.melnevel.globalapp.devicemodule.base

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.mqtt.MqttMessageHandler

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class MqttMessageCollector(private val activity: BaseActivity<*>): FlowCollector<Pair<String, String>>{
    override suspend fun emit(value: Pair<String, String>) {
        val topic = value.first
        val message = value.second
        LogUtils.d("MQTTServiceBinder: 收到消息 -> $message")
        withContext(Dispatchers.Main) {
            // Runs on the main thread under NonCancellable, so a handler call that has started
            // finishes even if the collecting coroutine is cancelled meanwhile.
            withContext(NonCancellable) {
                MqttMessageHandler.handleMqttMessage(
                    activity,
                    activity.lifecycleScope,
                    topic,
                    message
                )
            }
        }
    }
}
