/*
 * Tests the set-up screen a newly bound device opens with, using a stub bike computer that records
 * the commands and user configuration it receives. The first test saves a profile through the
 * app's own API service and reads it back, adds a wheel size and bike weight, and switches the
 * default time zone. It then presses next, decodes the user configuration the device got, and
 * expects the device's first sync to start and the screen to finish. The second test walks to the
 * power zones step and checks that the picker for zone 6 cannot push zone 5's upper bound below
 * its lower one. tearDown restores the time zone.
 */
package com.melnevel.globalapp.bindingprocess.activity

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.blelib.bean.UserConfig
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SaveUserInfoAfterRegistrationRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.devicemodule.bindNewDevice
import com.melnevel.globalapp.idleUntil
import java.time.LocalDate
import java.time.Period
import java.util.TimeZone
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The set-up a new device opens with sends the user's data and time zone to it and ends in its first sync. */
@RunWith(RobolectricTestRunner::class)
class BindingProcessActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The stub device holds one recorded activity before the test starts.
     */
    private val device = BikeComputer("iGS630S").apply { activities += BikeComputer.Activity(1_100_000_000, ByteArray(2048)) }
    /**
     * Captured at construction, so tearDown can undo the zone change made in the test.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun finishingTheSetUpSendsTheUserDataAndStartsTheFirstSync() {
        bindNewDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        // the signed-in user's profile: what sign-up saved (its birthday as the first step sends it), read back from the backend
        var profile: UserInformation? = null
        // The save and read run in a coroutine on the main scope; idleUntil below drives the main
        // looper until the profile has arrived.
        MainScope().launch {
            NewApiService.getInstance().saveUserInfoAfterRegistration(
                SaveUserInfoAfterRegistrationRequestBean(sex = 1, birthday = "1990-06-15 00:00:00", height = 180, weight = 72))
            profile = NewApiService.getInstance().getUserInformation().body()!!.data
        }
        idleUntil { profile != null }
        // Keeps the profile as the backend returned it and adds a 2096 mm wheel and a 9 kg bike
        // weight.
        UserIdentity().apply { userInformation = profile!!.copy(bikeWheelSize = 2096f, bikeWeight = 9f) }
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo")) // the phone's time zone
        // Proves no cycling-data command has gone out yet, so the later check sees a sync that the
        // set-up itself started.
        assertTrue("a new device is not synced before its set-up", device.commands.none { it.service == CYCLING_DATA })
        val scenario = ActivityScenario.launch<BindingProcessActivity>(Intent(app, BindingProcessActivity::class.java))

        scenario.onActivity { it.findViewById<View>(R.id.btnNext).performClick() }

        idleUntil { device.userConfig.isNotEmpty() }
        // Pb.write encodes the stub's recorded fields, so the protobuf message can be parsed and
        // read by field name.
        val user = UserConfig.user_config_data_msg.parseFrom(Pb.write(device.userConfig))
        // The age is the whole years from the saved birthday to today. Weight 72 kg arrives as 720
        // and bike weight 9 kg as 90, both in tenths of a kilogram.
        assertEquals(listOf(1, Period.between(LocalDate.of(1990, 6, 15), LocalDate.now()).years, 180, 720, 2096, 90),
            listOf(user.sex, user.age, user.height, user.weight, user.wheelDia, user.bikeWeight))
        // The phone's zone offset is sent in seconds: 9 hours is 32400.
        assertEquals(9 * 3600, user.timeZone)
        assertEquals(UserIdentity().userId.toString(), user.memberId)
        idleUntil { device.commands.any { it.service == CYCLING_DATA } }
        var finishing = false
        // onActivity's block returns nothing, so the state is copied into a local and checked
        // after each pass.
        idleUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
    }

    @Test
    fun powerZoneSixCannotBeSetBelowZoneFive() {
        bindNewDevice(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        val scenario = ActivityScenario.launch<BindingProcessActivity>(Intent(app, BindingProcessActivity::class.java))
        // the heart-rate zones step goes on to the power zones
        scenario.onActivity { it.onBtnNextClicked(BindingProcessActivity.Companion.PageName.PageHrZoneConfig) }
        var zones: View? = null
        // The fragment is added asynchronously, so this polls until its view exists.
        idleUntil { scenario.onActivity { zones = it.supportFragmentManager.findFragmentByTag("UserPwrZoneConfigFragment")?.view }; zones != null }
        scenario.onActivity { screen ->
            // zone 7 starts at 300 W, then zone 6 takes the lowest value its picker offers
            zones!!.findViewById<View>(R.id.powerZone7Layout).performClick()
            screen.pick("300")
            zones!!.findViewById<View>(R.id.powerZone6Layout).performClick()
            // null picks index 0, the lowest value zone 6's picker offers once zone 7 starts at
            // 300 W.
            screen.pick(null)
            val low = zones!!.findViewById<TextView>(R.id.powerZone5Low).text.toString().toInt()
            val high = zones!!.findViewById<TextView>(R.id.powerZone5High).text.toString().toInt()
            assertTrue("zone 5 runs $low..$high", high >= low)
        }
    }

    /** Turns the shown picker's wheel to [value] (null: its first value) and confirms. */
    private fun android.app.Activity.pick(value: String?) {
        // Collects every view under the content root level by level: each level holds the children
        // of the previous level's groups, and the sequence ends at the first level with no
        // children.
        val views = generateSequence(listOf<View>(findViewById(android.R.id.content))) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.ifEmpty { null }
        }.flatten().toList()
        val wheel = views.filterIsInstance<NumberPicker>().first { it.visibility == View.VISIBLE }
        // The picker's value is an index into displayedValues, so the wanted text is looked up
        // there.
        wheel.value = if (value == null) 0 else wheel.displayedValues.indexOf(value)
        // Confirms with the first text view reading the OK string.
        views.filterIsInstance<TextView>().first { it.text.toString() == getString(R.string.ok) }.performClick()
    }

    private companion object {
        const val CYCLING_DATA = 6 // service_type_index CYCLING_DATA
    }
}
