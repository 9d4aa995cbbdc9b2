/*
 * Connects a simulated SR30 as an accessory and opens its light-mode screen. It then checks that
 * tapping Convoy mode leaves the light in the team scene mode, with exactly one service-102,
 * operation-1 command sent.
 */
package com.melnevel.globalapp.devicemodule.device_functions.sr30_light_mode

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE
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

@RunWith(RobolectricTestRunner::class)
class Sr30LightModeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private val light = BikeComputer("SR30")

    @Test
    fun theLightModeTappedIsTheOneTheRadarLightTakes() {
        signInAs("rider@example.com", "secret")
        connectBikeComputer(light, emptyList(), accessory = true)
        Robolectric.buildActivity(Sr30LightModeActivity::class.java).setup()
        // Waits until the screen has sent some service-102 command to the light, so the tap comes
        // after the screen's first exchange with it.
        idleUntil { light.commands.any { it.service == 102 } }

        compose.onNodeWithText("Convoy mode").performClick()

        idleUntil { light.lightMode == enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_TEAM_VALUE }
        // A count of exactly one rejects a single tap producing repeated writes, while the wait
        // above already showed the mode took effect.
        assertEquals(1, light.commands.count { it.service == 102 && it.operation == 1 })
    }
}
