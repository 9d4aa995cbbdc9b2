/*
 * Tests sign-up and sign-in screens against the backend stub. fillIn types the e-mail and asks for
 * a code, then reads the code the stub generated from verificationCodes. It passes that code
 * through a lambda, so a test can swap in a wrong one. A successful sign-up starts profile step 1
 * and adds the account to the stub; signing in then starts from a cleared identity. The Google
 * test takes the URL the login screen opened, turns what browse returns into a browsable link and
 * hands it back to the same LoginActivity through newIntent.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.UserActions.awaitStarted
import com.melnevel.globalapp.UserActions.browse
import com.melnevel.globalapp.UserActions.confirmPrompt
import com.melnevel.globalapp.UserActions.tap
import com.melnevel.globalapp.UserActions.type
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new account registered on the register screen, then signing in with it on the login screen; signing in with Google. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    /** Register: e-mail, the code the backend sent to it, the password twice, the terms ticked. */
    private fun RegisterActivity.fillIn(email: String, password: String, code: (String) -> String) {
        type(R.id.et_email, email)
        tap(R.id.btn_get_verification_code)
        // The code only exists once the stub has received the request, so it is polled for.
        waitUntil { backend.store.verificationCodes[email] != null }
        // The code lambda gets the real code: the identity function keeps it, while the wrong-code
        // test maps it to another value.
        type(R.id.et_verification_code, code(backend.store.verificationCodes[email]!!))
        type(R.id.et_password, password)
        type(R.id.et_confirm_password, password)
        // The terms CheckBox is set directly, without a click.
        findViewById<CheckBox>(R.id.checkbox).isChecked = true
    }

    @Test
    fun newAccountLogsInWithTheTypedEmailAndPasswordAndReachesTheMainScreen() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.fillIn("rider@example.com", "secret-1") { it }
        register.tap(R.id.btn_register)

        // A new account goes to profile step 1 rather than to the main screen.
        assertEquals(PerfectPersonalInfoStep1Activity::class.java.name, register.awaitStarted().component?.className)
        assertTrue(backend.store.accounts.containsKey("rider@example.com"))

        // Clears the identity that registration set, so the login screen has to obtain the user id
        // itself.
        UserIdentity().clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.etEmail, "rider@example.com")
        login.type(R.id.et_password, "secret-1")
        login.tap(R.id.btn_login)
        confirmPrompt() // agree to the privacy policy

        assertEquals(MainActivity::class.java.name, login.awaitStarted().component?.className)
        // The id the login stored is the one the stub gave the new account.
        assertEquals(backend.store.accounts["rider@example.com"]!!.userId, UserIdentity().userId)
    }

    @Test
    fun googleSignInInTheBrowserComesBackToTheLoginScreenAndReachesTheMainScreenAsTheGoogleAccount() {
        // The controller is kept so that the returning link can be delivered to this same
        // instance.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        login.tap(R.id.llGoogle)
        confirmPrompt() // agree to the privacy policy

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(browse(login.awaitStarted().dataString!!)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // the system hands the link to the one activity that takes it, the running login screen (single top)
        assertEquals(listOf(LoginActivity::class.java.name), login.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name })
        // newIntent hands the link to the running instance, as single top does on a device.
        controller.newIntent(link)

        assertEquals(MainActivity::class.java.name, login.awaitStarted().component?.className)
        // The signed-in user is the stub's one bound entry whose set contains 9; single fails if
        // there are none or several.
        assertEquals(backend.store.boundAccounts.entries.single { 9 in it.value }.key, UserIdentity().userId)
    }

    @Test
    fun wrongCodeIsShownUnderTheCodeFieldAndNoAccountIsMade() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Always returns a code other than the real one: 111111 unless the real code is 111111, in
        // which case 222222.
        register.fillIn("rider@example.com", "secret-1") { if (it == "111111") "222222" else "111111" }
        register.tap(R.id.btn_register)

        val error = register.findViewById<TextView>(R.id.tvVCodeError)
        // The error text is set asynchronously after the backend rejects the code.
        waitUntil { error.text.isNotEmpty() }
        assertEquals("The verification code is wrong", error.text.toString())
        // The stub's accounts show no account was created for the e-mail.
        assertFalse(backend.store.accounts.containsKey("rider@example.com"))
    }
}
