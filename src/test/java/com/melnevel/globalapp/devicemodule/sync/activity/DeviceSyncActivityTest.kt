/*
 * Exercises the Compose screen of DeviceSyncActivity with a reconnected BikeComputer whose
 * backupFile holds a settings text. The tests check what reaches DeviceRoutes.backups and what the
 * device ends up holding. Each test first reconnects the saved device with the function types the
 * screen needs, then waits for the backup button's text to appear in the semantics tree before
 * clicking it. The cases are a backup that succeeds, a backup against an unreachable backend, and
 * a restore of the cloud copy onto the device.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.devicemodule.reconnectSavedDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The device's settings file goes to the cloud backup list (one a device), and the device's backup is restored to it. */
@RunWith(RobolectricTestRunner::class)
class DeviceSyncActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same bytes are expected back as the file text of a stored backup and, after a restore,
     * on the device.
     */
    private val device = BikeComputer("iGS630S").apply { backupFile = "pages=3;units=metric;wheel=2096".toByteArray() }

    @Test
    fun backsUpTheDeviceSettingsToTheCloudAndListsTheBackup() {
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        ActivityScenario.launch<DeviceSyncActivity>(Intent(app, DeviceSyncActivity::class.java))
        val backup = app.getString(R.string.backup_current_device)
        idleUntil { compose.onAllNodesWithText(backup).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(backup).performClick()

        // Waits for the backend to hold any backup; single() below then also checks that there is
        // exactly one.
        idleUntil { DeviceRoutes.backups.isNotEmpty() }
        assertEquals("pages=3;units=metric;wheel=2096", DeviceRoutes.backups.single().file)
        assertEquals("iGS630S", DeviceRoutes.backups.single().deviceName)
        // After the backup, the list must show a row named after the device.
        idleUntil { compose.onAllNodesWithText("iGS630S").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aBackupThatCannotReachTheCloudSaysItFailed() {
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        ActivityScenario.launch<DeviceSyncActivity>(Intent(app, DeviceSyncActivity::class.java))
        val backup = app.getString(R.string.backup_current_device)
        idleUntil { compose.onAllNodesWithText(backup).fetchSemanticsNodes().isNotEmpty() }
        // Set only after the screen has loaded, so the load succeeds and only the backup request
        // meets the unreachable backend.
        BackendStub.store.unreachable = true

        compose.onNodeWithText(backup).performClick()

        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_failed) }
        // A failed backup leaves the backend's list empty.
        assertTrue(DeviceRoutes.backups.isEmpty())
    }

    @Test
    fun restoresTheDevicesLatestBackupFromTheCloudToTheDevice() {
        // Unlike the other tests, READ_SN_FUNCTION is listed too. The row clicked later is found
        // by "SN:" followed by the device's serial number.
        reconnectSavedDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE, FunctionType.READ_SN_FUNCTION))
        // Seeds an earlier backup for this user and serial number, with content that differs from
        // the device's.
        DeviceRoutes.backups += DeviceRoutes.Backup(UserIdentity().userId, "iGS630S", device.serialNumber, "pages=5;units=imperial", "2024-05-01 08:00:00")
        ActivityScenario.launch<DeviceSyncActivity>(Intent(app, DeviceSyncActivity::class.java))
        idleUntil { compose.onAllNodesWithText("SN:${device.serialNumber}").fetchSemanticsNodes().isNotEmpty() }
        // backed up again now, then the device's settings change
        compose.onNodeWithText(app.getString(R.string.backup_current_device)).performClick()
        // single() holding the new text shows that the fresh backup replaced the seeded one rather
        // than being added beside it.
        idleUntil { DeviceRoutes.backups.single().file == "pages=3;units=metric;wheel=2096" }
        // Changed after the backup, so the check below passes only if the cloud text is written
        // back to the device.
        device.backupFile = "pages=1".toByteArray()

        compose.onNodeWithText("SN:${device.serialNumber}").performClick()
        compose.onNodeWithText(app.getString(R.string.sync_to_current_device)).performClick()

        idleUntil { String(device.backupFile) == "pages=3;units=metric;wheel=2096" }
        assertTrue(device.files.isEmpty()) // the backup it received is the one it now uses
    }
}
