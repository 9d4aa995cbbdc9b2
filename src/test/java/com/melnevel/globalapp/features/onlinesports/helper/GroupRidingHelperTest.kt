package com.melnevel.globalapp.features.onlinesports.helper

import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.GroupRideRoutes
import com.melnevel.core.mqtt.MQTTHelper
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.util.Properties
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Group riding: a group ride created by one rider and joined by code by another is held by the backend, and the
 * riders' locations travel between them over MQTT (a broker on a free local port, found through the app's setting).
 */
@RunWith(RobolectricTestRunner::class)
class GroupRidingHelperTest {
    private val broker = Server()
    private lateinit var brokerUri: String
    private lateinit var brokerConfig: MemoryConfig

    @Before
    fun setUp() {
        BackendStub.start()
        BackendStub.reset()
        val port = ServerSocket(0).use { it.localPort }
        brokerConfig = MemoryConfig(Properties().apply {
            setProperty("host", "127.0.0.1"); setProperty("port", "$port")
            setProperty("allow_anonymous", "true"); setProperty("persistence_enabled", "false")
            setProperty("websocket_port", "disabled"); setProperty("telemetry_enabled", "false")
        })
        broker.startServer(brokerConfig)
        brokerUri = "tcp://127.0.0.1:$port"
        System.setProperty(Constants.MQTT_SERVER_PROPERTY, brokerUri)
    }

    @After
    fun tearDown() {
        MQTTHelper.getInstance()?.disconnect()
        broker.stopServer()
    }

    @Test
    fun `a rider who joins by code is a member and sees the other rider's location`() {
        // Bea creates the group ride on her phone; her phone then only talks MQTT
        val bea = signInAs("bea@example.com", "secret1")
        val groupId = runBlocking {
            GroupRidingHelper().groupRidingServerApiHelper.run { createGroupRiding(2).first(); groupRidingId!! }
        }
        val code = GroupRideRoutes.groups[groupId]!!.ticket
        // (a phone on a mobile network: it reconnects to the same session when its connection drops)
        val beaPhone = MqttClient(brokerUri, "bea-phone", MemoryPersistence())
            .apply { connect(MqttConnectOptions().apply { isAutomaticReconnect = true; isCleanSession = false }) }
        val received = LinkedBlockingQueue<String>()
        beaPhone.subscribe("groupRide/location/$groupId") { _, message -> received.add(String(message.payload)) }

        // Ann signs in (the main screen connects the app's MQTT client) and joins by the code
        val ann = signInAs("ann@example.com", "secret1")
        MQTTHelper.getInstance(ApplicationProvider.getApplicationContext(), Constants.MQTT_SERVER_URI, "app-android-$ann")
            .apply { setPassword(); connectToMqtt() }
        idleUntil { MQTTHelper.getInstance()!!.isConnected() }
        val helper = GroupRidingHelper()
        runBlocking {
            helper.groupRidingServerApiHelper.joinGroupRidingByCode(code).first()
            helper.getGroupRidingInfoAndMemberListAndRouteInfo()
        }
        assertEquals(setOf(bea, ann), GroupRideRoutes.groups[groupId]!!.members.keys)
        assertEquals(setOf(bea, ann), helper.groupRidingServerApiHelper.groupRidingMemberListState.value!!.map { it.memberId }.toSet())

        // Bea's location reaches Ann's member list
        val beaAt = JSONObject().put("mid", bea).put("t", 1_700_000_000L).put("lat", 31_230_400.0).put("lon", 121_473_700.0)
        // (the app's subscription is made in the background: Bea's phone sends again until it is there)
        sendUntilReceived(beaPhone, "groupRide/location/$groupId", beaAt) { helper.locationOf(bea) != null }
        assertEquals(31_230_400.0, helper.locationOf(bea)!!.latitude, 0.0)
        assertEquals(121_473_700.0, helper.locationOf(bea)!!.longitude, 0.0)

        // Ann's phone location reaches Bea, in millionths of a degree
        helper.onLocationChanged(31.5, 121.25)
        val annAt = generateSequence { received.poll(10, TimeUnit.SECONDS)?.let(::JSONObject) }
            .first { it.getInt("mid") == ann }
        assertEquals(ann, annAt.getInt("mid"))
        assertEquals(31_500_000.0, annAt.getDouble("lat"), 0.001)
        assertEquals(121_250_000.0, annAt.getDouble("lon"), 0.001)
        runCatching { beaPhone.disconnect() }
    }

    @Test
    fun `a rider who joins while the app's MQTT connection is down sees the other rider's location once it is back`() {
        val bea = signInAs("bea@example.com", "secret1")
        val groupId = runBlocking {
            GroupRidingHelper().groupRidingServerApiHelper.run { createGroupRiding(2).first(); groupRidingId!! }
        }
        val code = GroupRideRoutes.groups[groupId]!!.ticket

        // Ann's app is connected, then the connection drops (the phone loses its network)
        val ann = signInAs("ann@example.com", "secret1")
        MQTTHelper.getInstance(ApplicationProvider.getApplicationContext(), Constants.MQTT_SERVER_URI, "app-android-$ann")
            .apply { setPassword(); connectToMqtt() }
        idleUntil { MQTTHelper.getInstance()!!.isConnected() }
        broker.stopServer()
        idleUntil { !MQTTHelper.getInstance()!!.isConnected() }

        // she joins by the code meanwhile, and the app reconnects by itself when the network is back
        val helper = GroupRidingHelper()
        runBlocking {
            helper.groupRidingServerApiHelper.joinGroupRidingByCode(code).first()
            helper.getGroupRidingInfoAndMemberListAndRouteInfo()
        }
        broker.startServer(brokerConfig)
        val beaPhone = MqttClient(brokerUri, "bea-phone", MemoryPersistence()).apply { connect() }

        // Bea's location reaches Ann's member list (her phone sends again until Ann's app is subscribed)
        val beaAt = JSONObject().put("mid", bea).put("t", 1_700_000_000L).put("lat", 31_230_400.0).put("lon", 121_473_700.0)
        sendUntilReceived(beaPhone, "groupRide/location/$groupId", beaAt) { helper.locationOf(bea) != null }
        assertEquals(31_230_400.0, helper.locationOf(bea)!!.latitude, 0.0)
        runCatching { beaPhone.disconnect() }
    }

    private fun GroupRidingHelper.locationOf(memberId: Int) =
        groupRidingServerApiHelper.groupRidingMemberListState.value?.firstOrNull { it.memberId == memberId }?.memberLocationInfo

    /** Sends [message] again every half second until [received]: the app subscribes in the background. */
    private fun sendUntilReceived(phone: MqttClient, topic: String, message: JSONObject, received: () -> Boolean) {
        var sentAt = 0L
        idleUntil {
            if (System.currentTimeMillis() - sentAt > 500) {
                runCatching { phone.publish(topic, MqttMessage(message.toString().toByteArray())) }
                sentAt = System.currentTimeMillis()
            }
            received()
        }
    }
}
