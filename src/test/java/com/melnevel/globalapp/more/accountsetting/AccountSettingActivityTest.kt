package com.melnevel.globalapp.more.accountsetting

import android.view.KeyEvent
import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.StartRoutes
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.UserActions.awaitStarted
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.tap
import com.melnevel.globalapp.UserActions.type
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.switchBeside
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Switching the app's units to imperial, hiding the rides' start and end points and making them private in the
 * settings; leaving the settings saves them to the account, and the privacy screen shows the choices again when the
 * settings are reopened.
 * Custom units chosen again after metric keep the account's custom choices.
 * An e-mail bound to the account (other settings, account binding) with the code the backend sent to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MelnevelApp::class) // the settings read the app's language from it
class AccountSettingActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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

    /** Opens the privacy screen from the settings' privacy row, [use]s it and leaves it: its result goes back to the settings. */
    private fun AccountSettingActivity.onPrivacyScreen(use: () -> Unit) {
        waitUntil { findViewById<android.view.View>(R.id.rlActivityStatus).hasOnClickListeners() }
        tap(R.id.rlActivityStatus)
        val request = shadowOf(this).nextStartedActivityForResult
        val privacy = Robolectric.buildActivity(PrivacySettingActivity::class.java, request.intent).setup()
        waitUntil { compose.onAllNodes(hasText(HIDE)).fetchSemanticsNodes().isNotEmpty() }
        use()
        privacy.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(this).receiveResult(request.intent, shadowOf(privacy.get()).resultCode, shadowOf(privacy.get()).resultIntent)
        privacy.pause().stop().destroy()
    }

    @Test
    fun imperialUnitsAndHiddenEndsChosenInTheSettingsAreStoredWithTheAccount() {
        val userId = signedIn()
        val screen = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        waitUntil { backend.requests.any { it.path == "/service/mobile/api/Member/GetMemberSetting" } && screen.findViewById<android.view.View>(R.id.rlAppUnitSetting).hasOnClickListeners() }
        screen.tap(R.id.rlAppUnitSetting)
        waitUntil { screen.findViewById<android.view.View>(R.id.rlImperial) != null }
        screen.tap(R.id.rlImperial)
        screen.pressBack() // back to the settings list
        screen.onPrivacyScreen {
            compose.switchBeside(HIDE).performClick()
            compose.onNode(hasText("Private")).performClick()
        }
        screen.pressBack() // leaving the settings saves them

        waitUntil { StartRoutes.settingsOf(userId).get("unitMetric").asInt == 1 }
        assertEquals(1, StartRoutes.profileOf(userId).get("unitMetric").asInt)
        assertEquals("private", 2, StartRoutes.settingsOf(userId).get("activeyStatus").asInt)
        // reopened, the settings come from the account: the privacy screen shows the start and end hidden, and Private
        val reopened = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        reopened.onPrivacyScreen {
            compose.switchBeside(HIDE).assertIsOn()
            compose.onAllNodes(isSelectable())[1].assertIsSelected() // rows: Open, Private, Only users I follow can see
        }
    }

    @Test
    fun customUnitsComeBackWhenCustomIsChosenAgain() {
        val userId = signedIn()
        StartRoutes.settingsOf(userId).apply { addProperty("unitMetric", 2); addProperty("unitLength", 1) } // custom, distance imperial
        val screen = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        waitUntil { backend.requests.any { it.path == "/service/mobile/api/Member/GetMemberSetting" } && screen.findViewById<android.view.View>(R.id.rlAppUnitSetting).hasOnClickListeners() }
        screen.tap(R.id.rlAppUnitSetting)
        waitUntil { screen.findViewById<android.view.View>(R.id.rlMetric) != null }
        screen.tap(R.id.rlMetric)
        screen.tap(R.id.rlCustomize)

        assertEquals(screen.getString(R.string.imperial), screen.findViewById<TextView>(R.id.tvDistanceUnit).text.toString())
    }

    @Test
    fun anEmailBoundWithItsCodeIsKeptWithTheAccount() {
        val userId = signInAs("13812345678", "secret-1")
        val settings = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        waitUntil { settings.findViewById<android.view.View>(R.id.rlOtherSettings).hasOnClickListeners() }
        settings.tap(R.id.rlOtherSettings)
        waitUntil { settings.findViewById<android.view.View>(R.id.rlBindAccounts) != null }
        settings.tap(R.id.rlBindAccounts)
        val screen = Robolectric.buildActivity(AccountBindingActivity::class.java, settings.awaitStarted()).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.tvEmail).text.isNotEmpty() } // the bindings came from the backend
        screen.tap(R.id.btnBindEmail)
        screen.type(R.id.etEmail, "rider@example.com")
        screen.tap(R.id.btnGetVC)
        waitUntil { backend.store.verificationCodes["rider@example.com"] != null }
        screen.type(R.id.etVC, backend.store.verificationCodes.getValue("rider@example.com"))
        screen.tap(R.id.btnSubmit)

        waitUntil { backend.store.account(userId)!!.email.isNotEmpty() }
        assertEquals("rider@example.com", backend.store.account(userId)!!.email)
        val email = screen.findViewById<TextView>(R.id.tvEmail)
        waitUntil { "rider@example.com" in email.text }
    }

    private companion object {
        const val HIDE = "Hide start and end points"
    }
}
