package com.melnevel.globalapp

import com.google.gson.Gson
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.StartRoutes
import com.melnevel.globalapp.core.TokenAuthenticator
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A user signed in as the app keeps it after sign-in: tokens, id and profile in UserIdentity. */
fun signInAs(username: String, password: String): Int {
    val store = BackendStub.store
    // The sandbox keeps the app's singletons from test to test (a real start is a new process): the token
    // refresher forgets the settings handle and token of an earlier test.
    TokenAuthenticator::class.java.getDeclaredField("userIdentity\$delegate").apply { isAccessible = true }
        .set(TokenAuthenticator.INSTANCE, lazy { UserIdentity() })
    TokenAuthenticator::class.java.getDeclaredField("newAccessToken").apply { isAccessible = true }.set(TokenAuthenticator.INSTANCE, "")
    val account = store.register(username, password)
    val (access, refresh) = store.issueTokens(account.userId)
    UserIdentity().apply {
        accessToken = "Bearer $access"
        refreshToken = refresh
        setUserId(account.userId)
        // the profile's strMemberId, which the login flow keeps as the encrypted id
        setUserIdEncrypted(account.userId.toString())
        userInformation = Gson().fromJson(StartRoutes.profileOf(account.userId), UserInformation::class.java)
    }
    return account.userId
}

/** Runs the main looper until [condition] holds (backend calls answer on other threads), at most 30 s (a loaded machine). */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** The newest dialog on screen that holds a view with [viewId] (other screens' dialogs may be up too). */
fun shownDialogWith(viewId: Int): android.app.Dialog? =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<android.view.View>(viewId) != null }

/** Runs the main looper, advancing its clock in small steps, until [done] holds (device and backend answer on it). */
fun idleUntil(limit: Duration = Duration.ofSeconds(20), done: () -> Boolean) {
    var elapsed = Duration.ZERO
    val step = Duration.ofMillis(10)
    while (!done()) {
        check(elapsed < limit) { "not done after $limit" }
        shadowOf(Looper.getMainLooper()).idleFor(step)
        elapsed += step
        Thread.sleep(1)
    }
}

/** The switch on the same row as [label] in a Compose settings list (its rows don't merge label and switch). */
fun androidx.compose.ui.test.junit4.ComposeTestRule.switchBeside(label: String): androidx.compose.ui.test.SemanticsNodeInteraction {
    val row = onNode(androidx.compose.ui.test.hasText(label)).fetchSemanticsNode().boundsInRoot.center.y
    val switches = onAllNodes(androidx.compose.ui.test.isToggleable())
    val index = switches.fetchSemanticsNodes().indexOfFirst { kotlin.math.abs(it.boundsInRoot.center.y - row) < 12f }
    return switches[index]
}
