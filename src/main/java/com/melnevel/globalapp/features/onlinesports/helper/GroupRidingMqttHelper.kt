/*
 * Runs one group ride's MQTT traffic: it publishes the local user's heartbeat and location,
 * subscribes to the group's status and location topics, and turns incoming messages into calls on
 * GroupRidingHelper. Outgoing and incoming topics are both built from groupId, so all traffic is
 * scoped to one group. Incoming messages come from the shared MessageSharedFlow.messageFlow and
 * are collected in a MainScope coroutine, which filters them by topic. The receiver only gets
 * messages for topics that were subscribed, so subscribeAll must be called as well as
 * registerMqttMessageReceiver. cleanupGroupMqtt undoes all of this and drops the companion's
 * stored instance.
 */
package com.melnevel.globalapp.features.onlinesports.helper

import com.blankj.utilcode.util.GsonUtils
import com.melnevel.core.mqtt.MQTTHelper
import com.melnevel.core.mqtt.MessageSharedFlow
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.features.onlinesports.model.GroupMemberStatusEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from newInstance.
 */
class GroupRidingMqttHelper private constructor(
    private val groupId: Long,
    private var groupRidingHelper: GroupRidingHelper,

) {

    /**
     * Non-null while a heartbeat loop has been started and not yet stopped.
     */
    private var heartBeatJob: Job? = null

    /**
     * Read once at construction and sent as "mid" in every outgoing payload.
     */
    val userId: Int = UserIdentity().userId

    /**
     * Holds the current message collector; registerMqttMessageReceiver replaces it each time it
     * runs.
     */
    private var mqttMessageJob: Job? = null

    /**
     * Every coroutine launched here runs on the main dispatcher, so the helper callbacks run on
     * the main thread.
     */
    private val coroutineScope = MainScope()


    /**
     * All callers use a safe call, so a null result silently skips the publish, subscribe or
     * unsubscribe.
     */
    private fun getMqttHelper(): MQTTHelper? {
        return MQTTHelper.getInstance()
    }

    /**
     * For groupId 42 this gives "groupRide/location/42". sendLocation publishes to the same topic
     * that is subscribed, so the broker may echo the user's own location back to the collector.
     */
    private fun getLocationTopic(id: String): String {
        return "groupRide/location/$id"
    }

    private fun getUserStatusTopic(id: String): String {
        return "groupRide/status/$id"
    }

    /**
     * The payload "t" is epoch seconds found by integer division, e.g. 12345678 ms becomes 12345.
     */
    private fun sendHeartBeat() {
        val jsonData = mapOf(
            "mid" to userId, "t" to System.currentTimeMillis() / 1000
        )
        getMqttHelper()?.publishMessage(
            "groupRide/heart/${groupId}", GsonUtils.toJson(jsonData)
        )
    }

    private fun stopSendHeartBeat() {
        heartBeatJob?.cancel()
        heartBeatJob = null
    }

    private fun subscribeLocation() {
        LogUtils.d("团骑MQTT-> 订阅位置消息")
        getMqttHelper()?.subscribeToTopic(
            getLocationTopic(groupId.toString())
        )
    }

    private fun subscribeUserStatus() {
        LogUtils.d("团骑MQTT-> 订阅用户状态")
        getMqttHelper()?.subscribeToTopic(
            getUserStatusTopic(groupId.toString())
        )
    }

    private fun unSubscribeAll() {
        unSubscribeUserStatus()
        unSubscribeLocation()
    }

    private fun unSubscribeLocation() {
        LogUtils.d("团骑MQTT-> 取消订阅位置消息")
        getMqttHelper()?.unsubscribeToTopic(
            getLocationTopic(groupId.toString())
        )
    }

    private fun unSubscribeUserStatus() {
        LogUtils.d("团骑MQTT-> 取消订阅用户状态")
        getMqttHelper()?.unsubscribeToTopic(
            getUserStatusTopic(groupId.toString())
        )
    }

    private fun unregisterMqttMessageReceiver() {
        // The field is not cleared. Cancelling first in registerMqttMessageReceiver keeps at most
        // one collector running.
        mqttMessageJob?.cancel()
    }

    fun sendLocation(lat: Double, lon: Double) {
        LogUtils.d("团骑MQTT-> 位置消息 发送 $lat $lon")
        // Coordinates are multiplied by 1,000,000 but stay Double, e.g. 31.2304 becomes
        // 31230400.0. Received values are passed on without being scaled back.
        val jsonData = mapOf(
            "mid" to userId,
            "t" to System.currentTimeMillis() / 1000,
            "lat" to lat * 1000000,
            "lon" to lon * 1000000
        )

        getMqttHelper()?.publishMessage(
            getLocationTopic(groupId.toString()), GsonUtils.toJson(jsonData)
        )
    }

    fun startSendHeartBeat(interval:Int){
        // Repeated calls are ignored while the loop runs, so the interval from the first call
        // wins. A cancelled job reports inactive, which lets a later call start a new loop.
        if (heartBeatJob?.isActive == true) return
        heartBeatJob = coroutineScope.launch {
            while (this.isActive) {
                sendHeartBeat()
                // The interval is in seconds: 5 becomes a 5000 ms delay. The first heartbeat goes
                // out immediately, before any delay.
                delay(interval.toLong() * 1000)
            }
        }
    }

    fun subscribeAll(){
        subscribeUserStatus()
        subscribeLocation()
    }

    fun registerMqttMessageReceiver() {
        unregisterMqttMessageReceiver()
        // The collect call only returns when the job is cancelled. Messages for other topics also
        // flow through here and match no branch.
        mqttMessageJob = coroutineScope.launch {
            MessageSharedFlow.messageFlow.collect{ pair ->
                val (topic, message) = pair
                LogUtils.d("团骑MQTT-> 收到消息 $topic $message")
                withContext(Dispatchers.Main) {
                    // NonCancellable lets a message already being handled finish its helper
                    // updates even if the job is cancelled midway.
                    withContext(NonCancellable) {
                        when (topic) {
                            getUserStatusTopic(groupId.toString()) -> {
                                LogUtils.d("团骑MQTT-> 用户状态 接收 ${message}")
                                try {
                                    // Missing fields fall back to opt defaults: 0 for numbers and
                                    // an empty string for strings. "op" is read as a string and
                                    // then parsed as an Int.
                                    val jsonObject = JSONObject(message)
                                    val op = jsonObject.optString("op")
                                    val mid = jsonObject.optLong("mid")
                                    val avatar = jsonObject.optString("avatar")
                                    val t = jsonObject.optLong("t")
                                    val name = jsonObject.optString("name")

                                    // If op is not an integer or fromCode returns null, nothing
                                    // happens, and that includes the device update below.
                                    op.toIntOrNull()?.let { GroupMemberStatusEnum.fromCode(it) }
                                        ?.let {
                                            when (it) {
                                                GroupMemberStatusEnum.JOIN -> {
                                                    groupRidingHelper.addGroupRidingMember(
                                                        mid.toInt(), avatar, name, t
                                                    )
                                                }
                                                GroupMemberStatusEnum.QUIT -> {
                                                    groupRidingHelper.removeGroupRidingMember(
                                                        mid.toInt()
                                                    )
                                                }
                                                GroupMemberStatusEnum.ONLINE -> {
                                                    groupRidingHelper.onlineGroupRidingMember(
                                                        mid.toInt()
                                                    )
                                                }
                                                GroupMemberStatusEnum.OFFLINE -> {
                                                    groupRidingHelper.offlineGroupRidingMember(
                                                        mid.toInt()
                                                    )
                                                }
                                                else -> {}
                                            }
                                            // This runs after every recognized status, including
                                            // codes that fall to the else branch, and pushes the
                                            // whole member list.
                                            groupRidingHelper.sendAllMemberInfoToDevice()
                                        }

                                } catch (e: Throwable) {
                                    // malformed messages are ignored
                                }
                            }
                            getLocationTopic(groupId.toString()) -> {
                                LogUtils.d("团骑MQTT-> 位置消息 接收 ${message}")
                                try {
                                    val jsonObject = JSONObject(message)
                                    // A missing lat or lon gives NaN from optDouble, and that
                                    // value is passed to the helper unchanged.
                                    val mid = jsonObject.optInt("mid")
                                    val t = jsonObject.optLong("t")
                                    val lat = jsonObject.optDouble("lat")
                                    val lon = jsonObject.optDouble("lon")
                                    groupRidingHelper.addOrRefreshGroupRidingMemberLocationList(
                                        mid, lat, lon, t
                                    )

                                } catch (e: Throwable) {
                                    // malformed messages are ignored
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    fun cleanupGroupMqtt() {
        LogUtils.d("团骑MQTT-> 释放资源 groupId: $groupId")
        // The heartbeat stops first, then both topics are unsubscribed, then the collector is
        // cancelled.
        stopSendHeartBeat()
        unSubscribeAll()
        unregisterMqttMessageReceiver()
        instance = null
    }

    public companion object {
        /**
         * Holds the most recently created helper.
         */
        private var instance: GroupRidingMqttHelper? = null

        public fun newInstance(
            groupId: Long, groupRidingHelper: GroupRidingHelper
        ): GroupRidingMqttHelper {
            LogUtils.d("团骑MQTT-> 创建新实例 groupId: $groupId")
            // Each call builds a new helper, even for the same groupId. The previous one is
            // replaced without running its cleanupGroupMqtt, so its heartbeat, subscriptions and
            // collector keep going until the caller cleans it up.
            synchronized(this) {
                instance = GroupRidingMqttHelper(groupId, groupRidingHelper)
            }
            return instance!!
        }
    }
}
