package com.melnevel.globalapp.bindingprocess.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bindNewDevice
import com.melnevel.globalapp.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J09: the set-up a new device opens with ends in the device's first sync. */
@RunWith(RobolectricTestRunner::class)
class BindingProcessActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val device = BikeComputer("iGS630S").apply { activities += BikeComputer.Activity(1_100_000_000, ByteArray(2048)) }

    @Test
    fun finishingTheSetUpStartsTheFirstSync() {
        bindNewDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        assertTrue("a new device is not synced before its set-up", device.commands.none { it.service == CYCLING_DATA })
        val scenario = ActivityScenario.launch<BindingProcessActivity>(Intent(app, BindingProcessActivity::class.java))

        scenario.onActivity { it.findViewById<View>(R.id.btnNext).performClick() }

        idleUntil { device.commands.any { it.service == CYCLING_DATA } }
        var finishing = false
        idleUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
    }

    private companion object {
        const val CYCLING_DATA = 6 // service_type_index CYCLING_DATA
    }
}
