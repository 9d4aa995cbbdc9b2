/*
 * Tests the bike-computer user settings screen. setUp resets the backend stub, signs in a rider
 * and puts a 2096 mm wheel size into that user's stored profile, so openScreen can wait until the
 * screen shows it. enter opens a row's input dialog, types a value and confirms. The save button
 * then writes the values to the account profile, to the locally held user information and, when a
 * bike computer is connected, to its user configuration. The second test checks that a wheel size
 * below the allowed range is refused and leaves the dialog open.
 */
package com.melnevel.globalapp.activity.v3

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.StartRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.int
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The user settings of the bike computer (wheel size, bike weight), loaded from the account and saved to it and to the bike computer. */
@RunWith(RobolectricTestRunner::class)
class V3DeviceSettingActivityTest {
    private val backend = BackendStub.start()
    /**
     * Id of the signed-in rider, used to reach their profile in StartRoutes.
     */
    private var userId = 0

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
        userId = signInAs("rider@example.com", "secret-1")
        // openScreen recognises a loaded screen by this value, so its wait depends on it.
        StartRoutes.profileOf(userId).addProperty("bikeWheelSize", 2096f)
    }

    private fun openScreen(): V3DeviceSettingActivity {
        val activity = Robolectric.buildActivity(V3DeviceSettingActivity::class.java).setup().get()
        // The profile loads asynchronously, and the screen is used only once it shows the stored
        // wheel size.
        waitUntil { activity.findViewById<TextView>(R.id.tv_wheel_diameter).text.toString() == "2096mm" }
        return activity
    }

    private fun enterWheelSize(activity: V3DeviceSettingActivity, value: String) = enter(activity, R.id.rl_wheel_diameter, value)

    private fun enter(activity: V3DeviceSettingActivity, row: Int, value: String) {
        activity.findViewById<View>(row).performClick()
        // Locates the shown dialog by its input field; every row is expected to use this same
        // value dialog.
        val dialog = shownDialogWith(R.id.etValue)!!
        dialog.findViewById<EditText>(R.id.etValue).setText(value)
        dialog.findViewById<View>(R.id.tvYes).performClick()
    }

    @Test
    fun aChangedWheelSizeAndBikeWeightAreSavedToTheAccountAndTheBikeComputer() {
        val device = BikeComputer("iGS630S")
        // Connects the stub device with the data management function before the screen opens.
        connectBikeComputer(device, listOf(FunctionType.DATA_MANAGEMENT_MODULE))
        val activity = openScreen()

        enterWheelSize(activity, "2105")
        enter(activity, R.id.rl_bike_weight, "9")
        assertEquals("2105mm", activity.findViewById<TextView>(R.id.tv_wheel_diameter).text.toString())
        assertEquals("9kg", activity.findViewById<TextView>(R.id.tv_bike_weight).text.toString())
        activity.findViewById<View>(R.id.btn_save_to_device).performClick()

        // The account save and the device write are separate paths, so the wait covers both before
        // anything is asserted.
        waitUntil { UserIdentity().userInformation?.bikeWheelSize == 2105f && device.userConfig.isNotEmpty() }
        assertEquals(2105f, StartRoutes.profileOf(userId).get("bikeWheelSize").asFloat)
        assertEquals(9f, StartRoutes.profileOf(userId).get("bikeWeight").asFloat)
        assertEquals(2105f, UserIdentity().userInformation!!.bikeWheelSize)
        assertEquals(2105, device.userConfig.int(5)) // user_config_data_msg wheel_dia
        assertEquals(90, device.userConfig.int(6)) // bike_weight, in tenths of a kilogram
    }

    @Test
    fun aWheelSizeOutOfRangeIsRefused() {
        val activity = openScreen()

        // 400 is below the 500 mm lower bound named in the refusal message.
        enterWheelSize(activity, "400")

        assertEquals(activity.getString(R.string.the_wheel_diameter_should_be_between_500mm_and_3999), ShadowToast.getTextOfLatestToast())
        // The dialog stays shown after the refusal, so the value can be corrected.
        assertTrue(shownDialogWith(R.id.etValue) != null)
        // The row keeps the loaded 2096 mm.
        assertEquals("2096mm", activity.findViewById<TextView>(R.id.tv_wheel_diameter).text.toString())
    }
}
