package com.melnevel.globalapp.more.accountsetting

import android.view.KeyEvent
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.StartRoutes
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.P13TestScreens.signedIn
import com.melnevel.globalapp.P13TestScreens.tap
import com.melnevel.globalapp.P13TestScreens.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.P13TestScreens.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J06: switching the app's units to imperial in the settings; leaving the settings saves them to the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MelnevelApp::class) // the settings read the app's language from it
class AccountSettingActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    private fun AccountSettingActivity.pressBack() {
        onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun imperialUnitsChosenInTheSettingsAreStoredWithTheAccount() {
        val userId = signedIn()
        val screen = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        waitUntil { backend.requests.any { it.path == "/service/mobile/api/Member/GetMemberSetting" } && screen.findViewById<android.view.View>(R.id.rlAppUnitSetting).hasOnClickListeners() }
        screen.tap(R.id.rlAppUnitSetting)
        waitUntil { screen.findViewById<android.view.View>(R.id.rlImperial) != null }
        screen.tap(R.id.rlImperial)
        screen.pressBack() // back to the settings list
        screen.pressBack() // leaving the settings saves them

        waitUntil { StartRoutes.settingsOf(userId).get("unitMetric").asInt == 1 }
        assertEquals(1, StartRoutes.profileOf(userId).get("unitMetric").asInt)
    }
}
