package com.melnevel.globalapp.features.training

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.devicemodule.sportsdetail.SportPageEventEnum
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The training plan page (Flutter) asks the native side to send a plan to the bike computer; with no device
 * that takes training plans, the screen says to connect one first.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalCustomTrainingPlanHomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val service = Robolectric.buildService(IGPDeviceService::class.java)

    @After
    fun tearDown() {
        RideTestKit.closeAll()
        // The service is the app's singleton: later tests must not find it.
        service.destroy()
        MelnevelApp.igpDeviceService = null
        IGPDeviceService.instance = null
    }

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @Test
    fun sendingAPlanWithoutADeviceAsksToConnectOne() {
        RideTestKit.signIn()
        // The device service as the app binds it at start, with no device added.
        MelnevelApp.igpDeviceService = service.create().get()
        val scenario = RideTestKit.opened(ActivityScenario.launch<GlobalCustomTrainingPlanHomeActivity>(
            Intent(app, GlobalCustomTrainingPlanHomeActivity::class.java)
        ))
        var hosted = false
        idleUntil { scenario.onActivity { hosted = it.supportFragmentManager.fragments.any { f -> f is GlobalCustomTrainingPlanHomeFragment && f.isResumed } }; hosted }

        FlutterBoost.instance().sendEventToNative(
            "native_custom_training_plan_home_global_event",
            mapOf("type" to SportPageEventEnum.SEND_TRAIN_TO_DEVICE.value, "trainPlanId" to "p1", "trainPlanName" to "Base")
        )
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(
            app.getString(R.string.pls_connect_support_the_function_device_first),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
    }
}
