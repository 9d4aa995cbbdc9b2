/*
 * Tests the password screen against the backend stub, whose store holds each account's password
 * and whose request log records every call. setUp resets the stub and the identity and marks the
 * network as connected through the shared BaseViewModel.networkStatus; single tests override that
 * and the stub's reachability. submit builds the screen, fills the old password only when one is
 * given, fills the new one and its confirmation, and presses the button. Success closes the screen
 * with a toast, and a server error shows the server's message as a toast. A mismatch is refused
 * locally, and with no connection a dialog names the network state.
 */
package com.melnevel.globalapp.activity.v3

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Changing or setting the password from the password screen. */
@RunWith(RobolectricTestRunner::class)
class V3UpdatePasswordActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
        // networkStatus is shared static state that survives between tests, so each test starts
        // from connected.
        BaseViewModel.networkStatus.value = NetworkStatus.Connected
    }

    private fun submit(old: String?, new: String, confirm: String): V3UpdatePasswordActivity {
        val activity = Robolectric.buildActivity(V3UpdatePasswordActivity::class.java).setup().get()
        // A null old password leaves that field untouched, for accounts whose old-password row is
        // hidden.
        old?.let { activity.findViewById<EditText>(R.id.edt_pwd_old_update_password).setText(it) }
        activity.findViewById<EditText>(R.id.edt_pwd_new_update_password).setText(new)
        activity.findViewById<EditText>(R.id.edt_pwd_new2_update_password).setText(confirm)
        activity.findViewById<View>(R.id.btn_pwd_update_password).performClick()
        return activity
    }

    @Test
    fun changesThePassword() {
        signInAs("rider@example.com", "secret-1")

        val activity = submit("secret-1", "secret-22", "secret-22")

        // The change runs asynchronously; the screen closes only after it succeeds.
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("secret-22", backend.store.accounts["rider@example.com"]!!.password)
        assertEquals(activity.getString(R.string.password_reset_complete), ShadowToast.getTextOfLatestToast())
        // the passwords travel in the request body, not in the URL
        assertTrue(backend.requests.single { it.path == "/service/auth/account/ChangePassword" }.query.isEmpty())
    }

    @Test
    fun anAccountWithoutPasswordSetsItsFirstOne() {
        // Signs in with an empty password, so the screen hides the old-password row and sets a
        // first password instead of changing one.
        signInAs("+8613800000000", "")
        val activity = submit(null, "secret-33", "secret-33")

        assertEquals(View.GONE, activity.findViewById<View>(R.id.llOldPwd).visibility)
        waitUntil { activity.isFinishing }
        assertEquals("secret-33", backend.store.accounts["+8613800000000"]!!.password)
        assertEquals(activity.getString(R.string.set_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongOldPasswordShowsTheServerMessageAndKeepsTheScreen() {
        signInAs("rider@example.com", "secret-1")

        val activity = submit("wrong-1", "secret-22", "secret-22")

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // This text comes from the stub's error reply, not from a string resource.
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The stored password is unchanged after the rejected attempt.
        assertEquals("secret-1", backend.store.accounts["rider@example.com"]!!.password)
    }

    @Test
    fun aMismatchedConfirmationIsRefusedBeforeAnyRequest() {
        signInAs("rider@example.com", "secret-1")

        val activity = submit("secret-1", "secret-22", "secret-23")

        // No wait is needed, because the confirmation is compared before any request is made.
        assertEquals(activity.getString(R.string.inconsistent_entry_password), ShadowToast.getTextOfLatestToast())
        // No logged request has "Password" in its path.
        assertTrue(backend.requests.none { it.path.contains("Password") })
    }

    @Test
    fun withoutConnectionTheFailureTellsTheNetworkState() {
        signInAs("rider@example.com", "secret-1")
        // The stub refuses calls and the app's network state reads not connected; the screen is
        // expected to report the network error instead of a server message.
        backend.store.unreachable = true
        BaseViewModel.networkStatus.value = NetworkStatus.NotConnect

        val activity = submit("secret-1", "secret-22", "secret-22")

        // The failure dialog comes from Material Dialogs, so its message view is found by that
        // library's id.
        val messageId = com.afollestad.materialdialogs.R.id.md_text_message
        waitUntil { shownDialogWith(messageId) != null }
        val message = shownDialogWith(messageId)!!.findViewById<TextView>(messageId)
        assertEquals(activity.getString(R.string.netwo_err), message.text.toString())
        assertFalse(activity.isFinishing)
    }
}
