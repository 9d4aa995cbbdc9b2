package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.Theme
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.R
import com.melnevel.globalapp.connectAsCurrentDevice
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: the device's look, set from the theme screen. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")

    @Before
    fun signIn() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("looks@example.com", "secret-1")
        device.themes += listOf(Pb.varint(2, 0), Pb.varint(3, 1), Pb.varint(6, 0xFF3C1F))
        device.themes += listOf(Pb.varint(2, 1), Pb.varint(3, 0), Pb.varint(6, 0x1E88E5))
        device.darkMode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY_VALUE
    }

    @Test
    fun choosingNightModeSwitchesTheDeviceToNight() {
        connectAsCurrentDevice(device)
        ActivityScenario.launch(ThemeSettingActivity::class.java)
        val night = ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.night)

        compose.waitForIdle()
        compose.onNodeWithText(night).performClick()
        waitUntil { device.darkMode == Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT_VALUE }

        assertEquals(Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT_VALUE, device.darkMode)
    }
}
