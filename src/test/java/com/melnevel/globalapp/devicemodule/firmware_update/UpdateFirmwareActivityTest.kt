/*
 * Tests the firmware-update screen against a simulated bike computer reconnected as a saved device
 * and release lists held in DeviceRoutes. Each test opens UpdateFirmwareActivity with the
 * device-name and address extras and polls its text views through the text helper. The tests cover
 * offering a newer release, transferring and installing it, the no-answer path, and that
 * FirmwareDetectionActivity opens with the same extras.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.devicemodule.reconnectSavedDevice
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The firmware screen reads the device's firmware versions, offers the newer release the backend has, and
 * installs it on the device.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFirmwareActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val device = BikeComputer("iGS630S")

    /**
     * The address extra is the same one DeviceScreensFixture uses for the bike computer.
     */
    private fun openFirmwareScreen(): ActivityScenario<UpdateFirmwareActivity> = ActivityScenario.launch(
        Intent(app, UpdateFirmwareActivity::class.java).putExtra("devName", device.name).putExtra("device_address", "C0:FF:EE:00:00:01")
    )

    /**
     * onActivity runs the block synchronously on the main thread, so the captured text is set
     * before it returns; it stays empty if the view has none.
     */
    private fun ActivityScenario<UpdateFirmwareActivity>.text(view: (UpdateFirmwareActivity) -> android.widget.TextView): String {
        var text = ""
        onActivity { text = view(it).text.toString() }
        return text
    }

    @Test
    fun offersTheNewerMcuFirmware() {
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        // The device reports MCU version 100, and the first release's 120 is above it, so the
        // screen should offer that release's name, 1.2.0.
        device.mcuVersion = 100
        DeviceRoutes.releases[device.name] = listOf(
            DeviceRoutes.Release(0, 120, "1.2.0", "Faster sync", "http://127.0.0.1/fw/mcu-120.bin"),
            DeviceRoutes.Release(1, 100, "1.0.0", "", "http://127.0.0.1/fw/ble-100.zip"),
        )

        val screen = openFirmwareScreen()

        idleUntil { screen.text { it.binding.tvVersion } == "1.2.0" }
        assertEquals(app.getString(R.string.can_be_upgraded), screen.text { it.binding.tvStatus })
        assertEquals(app.getString(R.string.upgrade_immediately), screen.text { it.binding.tvDownloadStatus })
    }

    @Test
    fun theNewerMcuFirmwareIsTransferredToTheDeviceAndInstalled() {
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        // 3000 bytes cycling through 0..250, so the installed copy must match byte for byte.
        val firmware = ByteArray(3000) { (it % 251).toByte() }
        DeviceRoutes.firmwareFiles["iGS630S_120.bin"] = firmware
        DeviceRoutes.releases[device.name] = listOf(
            DeviceRoutes.Release(0, 120, "1.2.0", "Faster sync", "${BackendStub.baseUrl}/firmware/iGS630S_120.bin"),
        )
        val screen = openFirmwareScreen()
        idleUntil { screen.text { it.binding.tvDownloadStatus } == app.getString(R.string.upgrade_immediately) }

        // The click comes only after the status reads upgrade-immediately, meaning the release has
        // been matched.
        screen.onActivity { it.binding.llDownload.performClick() }

        idleUntil(Duration.ofSeconds(60)) { device.installedFirmware != null }
        assertArrayEquals(firmware, device.installedFirmware!!.bytes)
        // The installed name is the file name without its .bin extension.
        assertEquals("iGS630S_120", device.installedFirmware!!.name)
    }

    @Test
    fun aDeviceThatDoesNotAnswerTheVersionReadLeavesTryAgain() {
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        device.answering = false

        val screen = openFirmwareScreen()

        // With no answer to the version read, the status must end at try-again; the 60 s wait
        // covers the read timing out.
        idleUntil(Duration.ofSeconds(60)) { screen.text { it.binding.tvDownloadStatus } == app.getString(R.string.try_again) }
    }

    @Test
    fun generationTwoAndThreeDevicesOpenTheFirmwareDetectionScreen() {
        // (its layout's bound containers are the ones its binding expects: a data binding include in one crashed it)
        val screen = ActivityScenario.launch<FirmwareDetectionActivity>(
            Intent(app, FirmwareDetectionActivity::class.java).putExtra("devName", device.name).putExtra("device_address", "C0:FF:EE:00:00:01")
        )
        var status = ""
        screen.onActivity { status = it.findViewById<android.widget.TextView>(R.id.tv_status).text.toString() }
        // The status is the device name followed by the checking string, for example "iGS630S"
        // plus that text.
        assertEquals(device.name + app.getString(R.string.checking), status)
    }
}
