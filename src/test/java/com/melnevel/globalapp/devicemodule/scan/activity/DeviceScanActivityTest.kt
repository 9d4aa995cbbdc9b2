/*
 * Drives the scan screen end to end under Robolectric. The backend, sign-in, model description,
 * device range and bound device service are set up first, and the device's scan result is queued
 * on the shadow LE scanner before the activity launches. The test then waits for the device's row
 * and taps it, waits for the connect bottom dialog's view, and clicks its connect button. It
 * expects the binding screen to start while the app's device service holds exactly one handler
 * carrying the advertised manufacture data.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.devicemodule.bindDeviceService
import com.melnevel.globalapp.devicemodule.describeModel
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.devicemodule.inRange
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType
import com.melnevel.globalapp.devicemodule.scanResultOf
import com.melnevel.globalapp.devicemodule.signIn
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A bike computer found by the scan screen is connected, bound and kept by the device service. */
@RunWith(RobolectricTestRunner::class)
class DeviceScanActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val device = BikeComputer("iGS630S")

    @Test
    fun scannedDeviceIsConnectedBoundAndKept() {
        // Sends android.util.Log output from the code under test to the test's standard output.
        org.robolectric.shadows.ShadowLog.stream = System.out
        BackendStub.start(); BackendStub.reset()
        signIn()
        describeModel("iGS630S")
        inRange(device)
        bindDeviceService()

        // the device advertises; the phone's scanner reports it to the scan the screen starts
        val scanner = app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner
        // Queued before launch, so the scan the activity starts already has this result to report.
        shadowOf(scanner).addScanResult(scanResultOf(device))

        // "iGS" is a prefix of the model name "iGS630S", the text the test later waits for in the
        // list.
        val intent = Intent(app, DeviceScanActivity::class.java)
            .putStringArrayListExtra(DeviceScanActivity.SEARCH_FILTER, arrayListOf("iGS"))
            .putExtra(DeviceScanActivity.DEVICE_TYPE, DeviceType.CyclingComputer.value)
        val scenario = ActivityScenario.launch<DeviceScanActivity>(intent)
        // the scanner hands its results over in batches, one a second
        idleUntil { compose.onAllNodesWithText("iGS630S").fetchSemanticsNodes().isNotEmpty() }
        // tapped at its start: the scan's refresh indicator spins over the middle of the list
        compose.onNodeWithText("iGS630S").performTouchInput { click(centerLeft + androidx.compose.ui.geometry.Offset(24f, 0f)) }

        var dialog: ConnectDeviceBottomDialog? = null
        // Polls until the dialog field is set and its view is inflated, since requireView below
        // throws while the view is null.
        idleUntil {
            compose.waitForIdle()
            scenario.onActivity { dialog = it.connectDeviceBottomDialog }
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<android.view.View>(R.id.llConnectBtn).performClick()

        var started: Intent? = null
        idleUntil(java.time.Duration.ofSeconds(30)) {
            // nextStartedActivity removes the intent it returns, so the elvis keeps an intent seen
            // on an earlier poll instead of overwriting it with null.
            scenario.onActivity { started = shadowOf(it).nextStartedActivity ?: started }
            started != null
        }
        assertEquals(BindingProcessActivity::class.java.name, started!!.component!!.className)
        // single() fails on zero or several handlers, so this also checks that the connect added
        // just one.
        val handler = MelnevelApp.igpDeviceService!!.allBleManagerHandler.single()
        assertEquals("0a_1b_2c_3d_4e_5f", handler.deviceInfo!!.manufactureData)
    }
}
