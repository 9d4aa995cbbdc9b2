/*
 * Wraps one Paho asynchronous MQTT client with automatic reconnect and a clean session, and passes
 * each received message to MessageSharedFlow and, for the task-center topic, also to
 * BusinessMessageBus. Callers set the topics and credentials before connectToMqtt. Every completed
 * connect or reconnect then subscribes the three business topics plus each topic recorded by
 * subscribeToTopic. Publish, subscribe, unsubscribe and disconnect are skipped while offline and
 * only log their failures.
 */
package com.melnevel.core.mqtt

import android.content.Context
import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.UUID

/**
 * One MQTT client for the app (Eclipse Paho). Received messages go to [MessageSharedFlow]; those on
 * the task-center topic also go to [BusinessMessageBus].
 */
class MQTTHelper private constructor(
    private val serverUri: String,
    private val clientId: String
) {
    private val client = MqttAsyncClient(serverUri, clientId, MemoryPersistence())
    /**
     * setPassword changes these options, so it must run before connectToMqtt for the connect to
     * carry the credentials.
     */
    private val options = MqttConnectOptions().apply {
        isAutomaticReconnect = true
        isCleanSession = true
    }

    var taskCenterSubscriptionTopic: String? = null
        private set
    var levelUpSubscriptionTopic: String? = null
        private set
    var medalSubscriptionTopic: String? = null
        private set

    /** Topics asked for through [subscribeToTopic], also while not connected: a clean session loses them, so each connect subscribes them (again). */
    private val subscribedTopics = java.util.concurrent.CopyOnWriteArraySet<String>()

    init {
        // connectComplete runs after the first connect and after each automatic reconnect, which
        // is why subscriptions are restored here and not in connectToMqtt's onSuccess.
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                Log.d(TAG, "connected to $serverURI reconnect=$reconnect")
                subscribeAll()
            }

            override fun connectionLost(cause: Throwable?) {
                Log.d(TAG, "connection lost: ${cause?.message}")
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                val payload = String(message.payload)
                MessageSharedFlow.emit(topic, payload)
                // Only the task-center topic reaches BusinessMessageBus, each time under a new
                // UUID, so identical payloads still count as separate unread messages.
                if (topic == taskCenterSubscriptionTopic) {
                    BusinessMessageBus.post(
                        BusinessMessage.ShareSportRecordMessage(UUID.randomUUID().toString(), topic, payload)
                    )
                }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
    }

    /**
     * Only stores the topics; they are subscribed on the next connect, not now.
     */
    fun setSubscriptionTopic(taskCenterTopic: String, levelUpTopic: String, medalTopic: String) {
        taskCenterSubscriptionTopic = taskCenterTopic
        levelUpSubscriptionTopic = levelUpTopic
        medalSubscriptionTopic = medalTopic
    }

    /** The broker knows this client by its id: it signs in with the id as user name. */
    fun setPassword(password: String = clientId) {
        options.userName = clientId
        options.password = password.toCharArray()
    }

    fun connectToMqtt() {
        if (client.isConnected) return
        try {
            client.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {}

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "connect failed: ${exception?.message}")
                }
            })
        } catch (e: Exception) {
            // Exceptions thrown by connect itself are logged in the same way as a failure reported
            // to the listener.
            Log.d(TAG, "connect failed: ${e.message}")
        }
    }

    fun isConnected(): Boolean = client.isConnected

    /**
     * Messages are dropped without notice while offline; otherwise they go out with QoS 1.
     */
    fun publishMessage(topic: String, message: String) {
        if (!client.isConnected) return
        runCatching { client.publish(topic, MqttMessage(message.toByteArray()).apply { qos = 1 }) }
            .onFailure { Log.d(TAG, "publish failed: ${it.message}") }
    }

    fun subscribeToTopic(topic: String) {
        // Recorded before the connection check, so a topic asked for while offline is subscribed
        // on the next connect.
        subscribedTopics.add(topic)
        if (!client.isConnected) return
        runCatching { client.subscribe(topic, 1) }
            .onFailure { Log.d(TAG, "subscribe failed: ${it.message}") }
    }

    fun unsubscribeToTopic(topic: String) {
        // Removed first so the next connect does not subscribe it again; the three business topics
        // still come back, since subscribeAll adds them on their own.
        subscribedTopics.remove(topic)
        if (!client.isConnected) return
        runCatching { client.unsubscribe(topic) }
            .onFailure { Log.d(TAG, "unsubscribe failed: ${it.message}") }
    }

    fun disconnect() {
        if (!client.isConnected) return
        runCatching { client.disconnect() }
            .onFailure { Log.d(TAG, "disconnect failed: ${it.message}") }
    }

    /**
     * Merged and de-duplicated; going through subscribeToTopic also records the business topics in
     * subscribedTopics.
     */
    private fun subscribeAll() {
        (listOfNotNull(taskCenterSubscriptionTopic, levelUpSubscriptionTopic, medalSubscriptionTopic) + subscribedTopics)
            .distinct().forEach { subscribeToTopic(it) }
    }

    override fun toString() = "MQTTHelper(serverUri=$serverUri, clientId=$clientId, connected=${client.isConnected})"

    companion object {
        private const val TAG = "MQTTHelper"

        /**
         * Volatile so that the unlocked getInstance() sees an instance set by another thread.
         */
        @Volatile
        private var instance: MQTTHelper? = null

        /** The client made earlier, or null before the first [getInstance] with a server. */
        fun getInstance(): MQTTHelper? = instance

        /** The one client (Paho needs no context); a later call with another server or client id replaces it. */
        fun getInstance(context: Context, serverUri: String, clientId: String): MQTTHelper =
            synchronized(this) {
                // Reused only when server and client id both match; otherwise the old client is
                // disconnected, with any failure swallowed, before the new one replaces it.
                instance?.takeIf { it.serverUri == serverUri && it.clientId == clientId }
                    ?: MQTTHelper(serverUri, clientId).also {
                        instance?.runCatching { client.disconnect() }
                        instance = it
                    }
            }
    }
}
