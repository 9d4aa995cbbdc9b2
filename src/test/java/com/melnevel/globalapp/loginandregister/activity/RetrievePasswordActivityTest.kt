/*
 * Drives the password-reset flow step by step through its fragments in an activity run under
 * Robolectric, against a stubbed backend that is reset before each test. Each step is reached by
 * waiting for its fragment tag. The test then types into and taps views on the newest fragment.
 * The verification code is read straight from the stub's store, so no e-mail is needed.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A forgotten password reset with the code sent to the account's e-mail; the new password signs in. */
@RunWith(RobolectricTestRunner::class)
class RetrievePasswordActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        // Clears the locally kept identity so the flow starts signed out, whatever an earlier test
        // left behind.
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    /** The step on top: the newest fragment's views (each step is added over the one before). */
    private fun RetrievePasswordActivity.step(): View {
        waitUntil { supportFragmentManager.fragments.last().view != null }
        return supportFragmentManager.fragments.last().view!!
    }

    private fun View.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
        // Runs the queued main-thread work so that reactions to the new text have happened before
        // the next tap.
        ShadowLooper.idleMainLooper()
    }

    private fun View.tap(id: Int) {
        // A click on a disabled view would do nothing and the test would then time out later, so
        // this fails at once and names the view, for example when a field was not accepted.
        check(findViewById<View>(id).isEnabled) { "${resources.getResourceEntryName(id)} is disabled" }
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theNewPasswordIsStoredAfterTheCodeIsChecked() {
        val email = "rider@example.com"
        val account = backend.store.register(email, "old-secret")
        val screen = Robolectric.buildActivity(RetrievePasswordActivity::class.java).setup().get()

        screen.step().apply { type(R.id.etEmailOrPhoneNum, email); tap(R.id.btnNext) }
        waitUntil { screen.supportFragmentManager.findFragmentByTag("RetrievePasswordVerifyCodeFragment") != null }
        // The code is only in the stub's map if the first step asked for one; the !! throws here
        // otherwise.
        screen.step().apply { type(R.id.etVerificationCode, backend.store.verificationCodes[email]!!); tap(R.id.btnNext) }
        waitUntil { screen.supportFragmentManager.findFragmentByTag("RetrievePasswordResetFragment") != null }
        screen.step().apply { type(R.id.etNewPassword, "new-secret-1"); type(R.id.etConfirmPassword, "new-secret-1"); tap(R.id.btnConfirmChange) }

        // The activity finishing is the sign that the last step is done, so the stored password is
        // only read after it.
        waitUntil { screen.isFinishing }
        assertEquals("new-secret-1", account.password)
    }
}
