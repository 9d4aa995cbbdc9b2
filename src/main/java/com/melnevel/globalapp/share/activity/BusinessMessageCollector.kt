/*
 * Receives business messages from a flow and passes unread share-sport-record messages to the MQTT
 * handler, tied to the activity's lifecycle scope. Every message is then marked as read by its id,
 * whatever its type.
 */
package com.melnevel.globalapp.share.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.core.mqtt.BusinessMessage
import com.melnevel.core.mqtt.BusinessMessageBus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.mqtt.MqttMessageHandler
import kotlinx.coroutines.flow.FlowCollector

class BusinessMessageCollector(val activity: ShareActivityActivity) : FlowCollector<BusinessMessage> {
    override suspend fun emit(value: BusinessMessage) {
        LogUtils.d("GlobalMessageBus: message = $value")
        // A later message with an id the bus already reports as read is only marked again, never
        // handled.
        if(!BusinessMessageBus.isMessageRead(value.id)) {
            when(value) {
                is BusinessMessage.ShareSportRecordMessage -> {
                    MqttMessageHandler.handleMqttMessage(activity, activity.lifecycleScope, value.topic, value.content)
                }
                else -> {}
            }
        }
        // 标记消息为已读
        BusinessMessageBus.markMessageAsRead(value.id)
    }
}
