/*
 * Connects a simulated VS1200 light as an accessory with its middle always-on mode switched off,
 * and opens its light-mode screen. It checks that the disabled mode is not listed and that tapping
 * high brightness always on sets the light to that mode.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_MODE
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The light mode a user taps on a bike light's mode screen is the one the light shines in. */
@RunWith(RobolectricTestRunner::class)
class LightModeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private val light = BikeComputer("VS1200")

    @Test
    fun theModeTappedIsTheOneTheLightTakes() {
        signInAs("rider@example.com", "secret")
        // Marks the middle always-on mode as switched off on the light; the screen should then
        // leave that row out.
        light.bleLightModes[BLE_LIGHT_MODE.BLM_MID_ALWAYS_VALUE] = false
        connectBikeComputer(light, emptyList(), accessory = true)
        Robolectric.buildActivity(LightModeActivity::class.java).setup()
        // Waits for a row that must appear before asserting another is absent, so the zero count
        // below is not read from a list still loading.
        idleUntil { compose.onAllNodes(hasText("High brightness always on")).fetchSemanticsNodes().isNotEmpty() }
        // a mode switched off on the light is not offered
        assertEquals(0, compose.onAllNodes(hasText("Middle brightness always on")).fetchSemanticsNodes().size)

        compose.onNode(hasText("High brightness always on")).performClick()

        // The light's mode changes only after the command reaches it, so this polls; the assert
        // restates the check for a clear failure message.
        idleUntil { light.bleLightMode == BLE_LIGHT_MODE.BLM_HIGH_ALWAYS_VALUE }
        assertEquals(BLE_LIGHT_MODE.BLM_HIGH_ALWAYS_VALUE, light.bleLightMode)
    }
}
