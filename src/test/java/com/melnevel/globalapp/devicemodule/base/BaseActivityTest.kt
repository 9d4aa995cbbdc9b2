/*
 * Runs one Robolectric scenario in which the backend refuses a signed-in user's access and refresh
 * tokens, then opens a device-settings screen. It checks that the app shows the expired-session
 * prompt, clears the stored access token and restarts at the launcher activity. Sign-in comes
 * before the expiry and revocation, so the app holds tokens that the backend stub then refuses.
 */
package com.melnevel.globalapp.devicemodule.base

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.V3DeviceSettingActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The rules every screen built on BaseActivity keeps. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val backend = BackendStub.start()

    @Test
    fun anEndedSessionAsksToSignInAgainAndRestartsTheApp() {
        // Reset and clearing the identity come first, so the sign-in below starts from a fresh
        // stub and no stored identity.
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        // The session ended elsewhere: neither the access token nor the refresh token is accepted any more
        backend.store.expireAccessTokens()
        backend.store.revokeRefreshTokens()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The restart is checked against this component, so it is registered as a MAIN/LAUNCHER
        // activity; resolving the launcher intent under Robolectric then finds it.
        val start = ComponentName(context, "com.melnevel.globalapp.activity.v3.SplashActivity")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(start)
            addIntentFilterForActivity(start, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        // Any screen that asks the backend for the user's data
        val activity = Robolectric.buildActivity(V3DeviceSettingActivity::class.java).setup().get()

        val prompt = activity.getString(R.string.token_is_expired)
        // Matches only a dialog that is still showing and whose content text equals the prompt;
        // lastOrNull takes the newest match when several were shown.
        fun expiredPrompt() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(R.id.tvContent)?.text?.toString() == prompt
        }
        // The prompt appears asynchronously after the screen's backend call fails, so the test
        // polls; the failure message lists the request paths the stub saw, to show whether a call
        // was made at all.
        waitUntil { expiredPrompt() != null }
        val dialog = checkNotNull(expiredPrompt()) { "no prompt; requests: ${backend.requests.map { it.path }}" }
        assertEquals(activity.getString(R.string.to_login), dialog.findViewById<TextView>(R.id.tvYes).text.toString())
        dialog.findViewById<TextView>(R.id.tvYes).performClick()
        // Advances the main looper two seconds so that delayed work queued by the click runs
        // before the finish and restart are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(activity.isFinishing)
        assertTrue(UserIdentity().accessToken.isNullOrEmpty())
        assertEquals(start, shadowOf(activity).nextStartedActivity.component)
    }
}
