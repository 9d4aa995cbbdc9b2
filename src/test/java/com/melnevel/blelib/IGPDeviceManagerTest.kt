/*
 * Robolectric tests of IGPDeviceManager against a BikeComputer device, which takes over the GATT
 * callback through Bluetooth shadows. connectedManager wires the device into shadow Bluetooth and
 * waits until the manager is ready. result and error enqueue a command and advance the looper
 * until its callback fires. The tests cover a user-configuration round trip, an activity list
 * split over several notifications, and three failure endings: timeout after retries, unsupported
 * command and link loss.
 */
package com.melnevel.blelib

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.utils.DeviceInfoHelper
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.idleUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IGPDeviceManagerTest {
    /**
     * The name is passed both to the shadow Bluetooth device and to DeviceInfoHelper.
     */
    private val device = BikeComputer("iGS630S")
    private lateinit var manager: IGPDeviceManager

    @Before
    fun connect() {
        // Every test gets a new device and connection, with generation 4 passed to
        // DeviceInfoHelper together with the name.
        manager = connectedManager(device, generation = 4)
    }

    @Test
    fun writesUserConfigurationThatTheDeviceKeepsAndReadsItBack() {
        // The field values are arbitrary; only equality across the round trip matters.
        val user = Config.user_data_msg.newBuilder()
            .setAge(41).setHeight(178).setWeight(725).setMemberId("7001").setSex(1)
            .setSectionData(Config.section_data_msg.newBuilder().setFTP(250).addAllPower(listOf(100, 150, 200)).addAllHrm(listOf(120, 140, 160)))
            .build()

        assertEquals(true, manager.writeUserInformation(user).result())
        // Decodes what the device stored under the user config type; single() also requires
        // exactly one stored entry.
        val stored = Config.user_data_msg.parseFrom(device.settings.getValue(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER_VALUE).single().bytes)
        assertEquals(user, stored)

        assertEquals(user, manager.readUserInformation().result())
    }

    @Test
    fun reassemblesTheActivityListTheDeviceSendsInSeveralPackets() {
        // 40 activities one hour apart, with sizes from 1000 to 1039 bytes, so the answer has to
        // span more than one notification.
        repeat(40) { device.activities += BikeComputer.Activity(1_000_000_000 + it * 3600, ByteArray(1000 + it)) }

        val list = manager.readActivityList().result()!!

        assertEquals(40, list.size)
        // The last entry is activity 39: 1_000_000_000 + 39 × 3600 = 1_000_140_400, with size
        // 1039.
        assertEquals(1_000_000_000L + 39 * 3600, list.last().localTime)
        assertEquals(1039.0, list.last().size, 0.0)
        assertTrue("the answer took several notifications", device.notified.size > 1)
    }

    @Test
    fun aCommandTheDeviceNeverAnswersEndsInSendTimeOut() {
        // The device still receives commands but sends no replies.
        device.answering = false

        // Uses a longer limit than the default 10 s, since the error only arrives after every
        // retry has timed out.
        val error = manager.writeUserInformation(Config.user_data_msg.newBuilder().setAge(30).build()).error(Duration.ofSeconds(40))

        assertEquals(CommandErrorType.SendTimeOut, error.errorType)
        assertEquals("sent once and retried three times", 4, device.commands.size)
    }

    @Test
    fun aCommandTheDeviceDoesNotSupportEndsInUnsupportedCommand() {
        val error = manager.readTheSwitchStatusOfTheSmartNotificationService().error()

        assertEquals(CommandErrorType.UnsupportedCommand, error.errorType)
        assertEquals("not sent again", 1, device.commands.size)
    }

    @Test
    fun aCommandInFlightWhenTheLinkDropsEndsInDeviceDisconnect() {
        device.answering = false
        // Enqueued by hand instead of through error(), so the link can be dropped while the
        // command is waiting.
        val command = manager.readUserInformation()
        var error: CommandError? = null
        // Only a non-OK outcome is kept.
        command.enqueue { _, _, e -> if (e.errorType != CommandErrorType.OK) error = e }
        // Waits until the command has reached the device, so that it is in flight when the link
        // drops.
        idleUntil { device.commands.isNotEmpty() }

        device.dropLink()
        // Allows up to 20 s for the disconnect to reach the command.
        idleUntil(Duration.ofSeconds(20)) { error != null }

        assertEquals(CommandErrorType.DeviceDisconnect, error!!.errorType)
        // A command issued after the drop also ends in DeviceDisconnect, within the default 10 s.
        assertEquals(CommandErrorType.DeviceDisconnect, manager.readUserInformation().error().errorType)
    }
}

/** Connects an IGPDeviceManager to [device] through Robolectric's Bluetooth shadows and waits until it is ready. */
internal fun connectedManager(device: BikeComputer, generation: Int): IGPDeviceManager {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Grants the Bluetooth connect and scan permissions on the shadow application.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    val adapter = app.getSystemService(BluetoothManager::class.java).adapter
    // The shadow adapter reports Bluetooth as switched on.
    shadowOf(adapter).setEnabled(true)
    // Any validly formatted address works here; the interceptor below decides what answers.
    val bluetoothDevice: BluetoothDevice = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
    shadowOf(bluetoothDevice).setName(device.name)
    // Runs when a GATT connection is opened to this address. It exposes the device's services and
    // notifying characteristics to discovery, then puts the device between the shadow and the
    // manager's callback.
    shadowOf(bluetoothDevice).setGattConnectionInterceptor { gatt ->
        val shadowGatt = shadowOf(gatt)
        device.services.forEach(shadowGatt::addDiscoverableService)
        device.notifying.forEach(shadowGatt::allowCharacteristicNotification)
        // attach returns the callback that replaces the shadow's, so GATT events pass through the
        // device before reaching the manager.
        shadowGatt.gattCallback = device.attach(gatt, shadowGatt.gattCallback)
        // Posting reports the connection in a later main-looper task, after the interceptor has
        // returned.
        Handler(Looper.getMainLooper()).post { shadowGatt.notifyConnection(bluetoothDevice.address) }
    }
    val manager = IGPDeviceManager(app)
    // The device type is set before connect, from the name and generation.
    manager.iGPDeviceType = DeviceInfoHelper.getDeviceBaseInfo(device.name, generation)
    manager.connect(bluetoothDevice).enqueue()
    // Returns only once isReady is true, so every test starts on a fully set-up connection.
    idleUntil { manager.isReady }
    return manager
}

/** Enqueues the command and returns its result; fails if the command ends in an error. */
internal fun <T> BaseCommand<T>.result(limit: Duration = Duration.ofSeconds(10)): T? {
    var outcome: Pair<T?, CommandError>? = null
    // Each callback overwrites data and error together, and any callback, OK or not, ends the
    // wait.
    enqueue { _, data, error -> outcome = data to error }
    idleUntil(limit) { outcome != null }
    // Any non-OK error fails the test here instead of returning null data.
    assertEquals(CommandErrorType.OK, outcome!!.second.errorType)
    return outcome!!.first
}

/** Enqueues the command and returns the error it ends in. */
internal fun BaseCommand<*>.error(limit: Duration = Duration.ofSeconds(10)): CommandError {
    var error: CommandError? = null
    // OK callbacks are ignored, so only an error ends the wait before the limit.
    enqueue { _, _, e -> if (e.errorType != CommandErrorType.OK) error = e }
    idleUntil(limit) { error != null }
    return error!!
}
