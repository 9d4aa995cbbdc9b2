/*
 * Checks the about screen against the stubbed backend. The stub's app-version record is replaced
 * with an update offer, and the activity is built through Robolectric's full lifecycle. The test
 * checks the local version text, then clicks the update row. The update check answers off the main
 * thread, so the test polls until an activity start is queued, then checks that the start is a
 * view intent for the offered download address.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.R
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about screen shows this version and, on "check for updates", opens the newest one. */
@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    private val backend = BackendStub.start()

    @Test
    fun checkingForUpdatesOpensTheOfferedVersion() {
        // Clears stub state left by earlier tests before the version record is set, so this offer
        // is the only one served.
        BackendStub.reset()
        backend.store.appVersion = JsonObject().apply {
            addProperty("verCode", 28060000)
            addProperty("log", "Fixes")
            addProperty("promptWay", 1)
            addProperty("url", "https://downloads.example.com/app-8.06.apk")
        }

        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(
            activity.getString(R.string.current_version) + "v8.05.13",
            activity.findViewById<TextView>(R.id.tvLocalVersion).text.toString()
        )
        activity.findViewById<View>(R.id.rlUpdate).performClick()

        // Peeking leaves the started intent queued, so the next line can still take it with
        // nextStartedActivity.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://downloads.example.com/app-8.06.apk", started.dataString)
    }
}
