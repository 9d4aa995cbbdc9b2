package com.melnevel.globalapp.devicemodule.service

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.devicemodule.notification.SmartNotificationsUseCase
import com.melnevel.globalapp.devicemodule.reconnectSavedDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: the device service the app binds reconnects the saved bike computer and forwards phone notifications to it. */
@RunWith(RobolectricTestRunner::class)
class IGPDeviceServiceTest {
    private val device = BikeComputer("iGS630S")

    @Test
    fun reconnectsTheSavedDeviceAndForwardsANotification() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_APP_FUNCTION))
        SmartNotificationsUseCase().saveNotificationAccessPermissionSwitchToSP(true)
        val service = MelnevelApp.igpDeviceService!!

        val notification = Notification.Builder(service, "chat")
            .setContentTitle("Anna").setContentText("Ride at six?").setCategory(Notification.CATEGORY_SOCIAL).build()
        service.onNotificationPosted(
            StatusBarNotification("org.example.chat", "org.example.chat", 7, null, 10123, 0, notification, Process.myUserHandle(), null, 1_000L),
            null
        )

        idleUntil { device.commands.any { it.service == INS_SERVICE && it.subService == NOTE } }
        val note = String(device.commands.last { it.service == INS_SERVICE && it.subService == NOTE }.pb)
        assertTrue(note, note.contains("Anna") && note.contains("Ride at six?"))
    }

    @Test
    fun theSameNotificationPostedTwiceReachesTheDeviceOnce() {
        reconnectSavedDevice(device, listOf(FunctionType.NOTIFICATION_APP_FUNCTION))
        SmartNotificationsUseCase().saveNotificationAccessPermissionSwitchToSP(true)
        val service = MelnevelApp.igpDeviceService!!
        val notification = Notification.Builder(service, "chat").setContentTitle("Anna").setContentText("Ride at six?").build()
        val posted = StatusBarNotification("org.example.chat", "org.example.chat", 7, null, 10123, 0, notification, Process.myUserHandle(), null, 1_000L)

        service.onNotificationPosted(posted, null)
        service.onNotificationPosted(posted, null)
        service.onNotificationPosted(
            StatusBarNotification("org.example.chat", "org.example.chat", 7, null, 10123, 0, notification, Process.myUserHandle(), null, 2_000L),
            null
        )

        idleUntil { device.commands.count { it.service == INS_SERVICE && it.subService == NOTE } >= 2 }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals("the repeat is dropped, the update (new time) is sent", 2, device.commands.count { it.service == INS_SERVICE && it.subService == NOTE })
    }

    private companion object {
        const val INS_SERVICE = 1 // service_type_index INS
        const val NOTE = 3 // Ins.INS_SERVICE_TYPE NOTE
    }
}
