package com.melnevel.globalapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.core.UserIdentity
import com.blankj.utilcode.util.Utils
import java.io.File
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * What the screen tests do as a user would: type into a field, tap a view, answer the prompt on screen, and
 * wait (running the main looper, with its clock) until the backend stand-in has answered.
 */
object UserActions {
    /**
     * A signed-in user, as LoginActivity leaves one: the account registered in the backend stand-in, its tokens and
     * ids in UserIdentity.
     */
    fun signedIn(email: String = "rider@example.com", password: String = "secret-1"): Int {
        val store = BackendStub.store
        val account = store.register(email, password)
        val (access, refresh) = store.issueTokens(account.userId)
        UserIdentity().apply {
            accessToken = "Bearer $access"
            refreshToken = refresh
            setUserId(account.userId)
            setUserIdEncrypted(account.userId.toString())
        }
        return account.userId
    }

    /**
     * Forgets the session and the unit setting a test left: the app object behind UserIdentity and the token
     * refresher's store are kept from test to test, so a fresh token or imperial units would carry into the next.
     */
    fun forgetSession() {
        UserIdentity().clear()
        File(Utils.getApp().filesDir, "sys_setting_ver2.json").delete()
    }

    /** Runs the main looper, moving its clock on, until [condition] holds; fails after [seconds] of real time. */
    fun waitUntil(seconds: Long = 20, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    fun Activity.type(id: Int, text: String) {
        val field = findViewById<TextView>(id)
        field.requestFocus()
        field.text = text
        ShadowLooper.idleMainLooper()
    }

    fun Activity.tap(id: Int) {
        val view = findViewById<View>(id)
        check(view.isEnabled) { "${resources.getResourceEntryName(id)} is disabled" }
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The dialog on screen that holds the view [id], waiting for it to show. */
    fun dialogWith(id: Int): android.app.Dialog {
        var found: android.app.Dialog? = null
        waitUntil { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }; found != null }
        return found!!
    }

    /** Taps the positive button of the prompt dialog on screen (BaseActivity.showPromptDialog). */
    fun confirmPrompt() {
        dialogWith(R.id.tvYes).findViewById<View>(R.id.tvYes).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the view showing [text] (a picker's confirm button, a list row …) in the activity's window. */
    fun Activity.tapText(text: String) {
        var view: View = checkNotNull(findText(window.decorView, text)) { "nothing shows \"$text\"" }
        // the tap lands on the row or button the text sits in
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    fun Activity.showsText(text: String) = findText(window.decorView, text) != null

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.lastOrNull()
        else -> null
    }

    /** The wheels of the picker on screen, left to right (a picker reads them when its confirm button is tapped). */
    fun Activity.pickerWheels(): List<NumberPicker> {
        val wheels = mutableListOf<NumberPicker>()
        fun walk(view: View) {
            if (view is NumberPicker && view.isShown) wheels += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return wheels
    }

    /** What the browser does with a page of the backend stand-in at [url]: opens it and returns the link it redirects to. */
    fun browse(url: String): String {
        val page = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        check(page.responseCode == 302) { "$url answered ${page.responseCode}" }
        return page.getHeaderField("Location")
    }

    /** The next activity [this] started, waiting for it. */
    fun Activity.awaitStarted(seconds: Long = 20): Intent {
        var started: Intent? = null
        waitUntil(seconds) { started = shadowOf(this).nextStartedActivity; started != null }
        return started!!
    }
}
