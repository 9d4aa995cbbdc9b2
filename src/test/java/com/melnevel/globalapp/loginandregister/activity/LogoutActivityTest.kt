/*
 * Tests closing the account through LogoutActivity against the backend stub. Before each test,
 * setUp resets the stub, clears the local identity and signs in. It also copies the stub's profile
 * into UserIdentity as a UserInformation, so the screen starts with a full profile.
 * openPasswordStep taps close account, confirms the dialog and waits until the password step's
 * button exists. Outcomes are read both from the local session in UserIdentity and from
 * backend.store.accounts and backend.requests.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.StartRoutes
import com.melnevel.globalapp.UserActions.dialogWith
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.tap
import com.melnevel.globalapp.UserActions.type
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Closing the account from the account settings, confirmed with its password. */
@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {
    private val backend = BackendStub.start()
    /**
     * The signed-in id, compared after a failed attempt to show that the session and the account
     * were kept.
     */
    private var userId = 0

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
        userId = signedIn()
        // Gson maps the stub's profile JSON onto UserInformation, with field names taken as they
        // are.
        UserIdentity().userInformation = Gson().fromJson(StartRoutes.profileOf(userId), UserInformation::class.java)
    }

    @After
    fun tearDown() = forgetSession()

    /** Logout screen: "close account", the reconfirm dialog, then the password screen. */
    private fun openPasswordStep(): LogoutActivity {
        val screen = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        screen.tap(R.id.rlLogout)
        // dialogWith finds the shown dialog that holds btn_sure.
        dialogWith(R.id.btn_sure).findViewById<View>(R.id.btn_sure).performClick()
        // The password step appears in the same activity only after the dialog is confirmed, so
        // the button is polled for.
        waitUntil { screen.findViewById<View>(R.id.btnConfirmLogout) != null }
        return screen
    }

    @Test
    fun theAccountIsClosedWithItsPasswordAndTheUserIsSignedOut() {
        val screen = openPasswordStep()
        screen.type(R.id.et_password, "secret-1")
        assertTrue(screen.findViewById<TextView>(R.id.et_password).transformationMethod is PasswordTransformationMethod) // shown as dots
        screen.tap(R.id.btnConfirmLogout)

        // A userId of 0 is what this test waits for as signed out locally.
        waitUntil { UserIdentity().userId == 0 }
        // The stub's accounts map is empty, so the close request reached the backend.
        assertTrue(backend.store.accounts.isEmpty())
        // the password travels in the request body, not in the URL
        assertTrue(backend.requests.single { it.path == "/service/auth/account/Cancel" }.query.isEmpty())
    }

    @Test
    fun aWrongPasswordKeepsTheAccountAndMarksThePasswordField() {
        val screen = openPasswordStep()
        screen.type(R.id.et_password, "not-my-password")
        screen.tap(R.id.btnConfirmLogout)

        // Waiting for the request first makes the field check below follow the server's answer.
        waitUntil { backend.requests.any { it.path == "/service/auth/account/Cancel" } }
        // The password row has no background until the wrong password is reported; a non-null
        // background is the mark.
        waitUntil { screen.findViewById<View>(R.id.rlPassword).background != null }
        // The wrong password leaves the account both in the stub and in the local session.
        assertEquals(userId, backend.store.accounts["rider@example.com"]?.userId)
        assertEquals(userId, UserIdentity().userId)
    }

    @Test
    fun aWrongPasswordAfterTheScreenIsRecreatedMarksThePasswordField() {
        // The controller is kept so that the screen can be recreated, as it would be on a
        // configuration change.
        val controller = Robolectric.buildActivity(LogoutActivity::class.java).setup()
        controller.get().tap(R.id.rlLogout)
        dialogWith(R.id.btn_sure).findViewById<View>(R.id.btn_sure).performClick()
        waitUntil { controller.get().findViewById<View>(R.id.btnConfirmLogout) != null }
        // recreate returns a new instance. The password step and its error marking must work on
        // that new screen, not the old one.
        val screen = controller.recreate().get()
        screen.type(R.id.et_password, "not-my-password")
        screen.tap(R.id.btnConfirmLogout)

        waitUntil { backend.requests.any { it.path == "/service/auth/account/Cancel" } }
        waitUntil { screen.findViewById<View>(R.id.rlPassword).background != null }
        assertEquals(userId, UserIdentity().userId)
    }
}
