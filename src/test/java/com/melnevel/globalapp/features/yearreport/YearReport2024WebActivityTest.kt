/*
 * Opens the year report page the same way the home screen does: it calls the screen's static
 * `start` from a plain host activity and builds the screen from the intent that `start` produced.
 * The tests then call the page's JavaScript interface directly, as the page's script would, and
 * check the result. A shared link should come from the backend's data page, a failed gallery save
 * should not crash, and a user without a report should get no share. `FullGallery` stands in for
 * the media store and throws on every insert.
 */
package com.melnevel.globalapp.features.yearreport

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The year report page, opened as the home screen opens it; its "share link" shares the user's report page, and a poster the gallery can't take is no crash. */
@RunWith(RobolectricTestRunner::class)
class YearReport2024WebActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The tests build the page's URL and the expected shared URL from this server's base URL.
     */
    private val backend = BackendStub.start()

    private fun openReport(): YearReport2024WebActivity {
        // `setup` takes the host through create, start and resume, so it can start activities.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        YearReport2024WebActivity.start(host, WebFrameSettings().apply { url = "${backend.baseUrl}/h5/year-report?year=2024" })
        // Consumes the intent that `start` recorded and brings the report screen up to resumed.
        return Robolectric.buildActivity(YearReport2024WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * The WebView's shadow shows the last loaded URL and the JavaScript interfaces added to the
     * page.
     */
    private fun page(screen: YearReport2024WebActivity) =
        shadowOf(screen.findViewById<WebView>(R.id.webViewWebFrameModuleSimple1))

    @Test
    fun shareLinkSharesTheReportPageTheBackendHolds() {
        BackendStub.reset()
        // Clears any identity kept from an earlier test, so only this test's sign-in counts.
        UserIdentity().clear()
        val userId = signInAs("rider@example.com", "secret-1")
        ShellRoutes.of(userId).yearReport = JsonObject().apply {
            addProperty("year", 2024)
            addProperty("keyType", 1)
            // The shared link is built from this data page.
            addProperty("dataPage", "${backend.baseUrl}/h5/year-report/data?id=$userId")
        }
        val screen = openReport()
        // The screen adds this flag to the URL it was given before loading it.
        assertTrue(page(screen).lastLoadedUrl.contains("isAppInside=true"))

        val js = page(screen).getJavascriptInterface("webAppInterfaceObj") as YearReport2024WebActivity.BindAndUnbindJavascriptCallback
        js.yearReportShareLinks("""{"year":2024}""")
        // Peeking leaves the intent in place, so the next line can still take it.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // `getParcelableExtra(String)` is deprecated from API 33 on, but it still returns the
        // wrapped intent here.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Expected to be the data page with `&share=true` added.
        assertEquals("${backend.baseUrl}/h5/year-report/data?id=$userId&share=true", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPosterTheGalleryCannotTakeIsNotACrash() {
        BackendStub.reset()
        UserIdentity().clear()
        val userId = signInAs("rider@example.com", "secret-1")
        // This report has no data page; only the poster path is used.
        ShellRoutes.of(userId).yearReport = JsonObject().apply { addProperty("year", 2024); addProperty("keyType", 1) }
        // Registered under the `media` authority, so the screen's inserts into the media store
        // reach `FullGallery`.
        Robolectric.buildContentProvider(FullGallery::class.java).create("media")
        val crashes = mutableListOf<Throwable>()
        // Collects any exception that escapes on the test thread instead of letting it end the
        // test.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val screen = openReport()
        // With read access granted, the save gets as far as the insert.
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val js = page(screen).getJavascriptInterface("webAppInterfaceObj") as YearReport2024WebActivity.BindAndUnbindJavascriptCallback
        js.yearReportSharePoster("""{"year":2024}""")
        compose.onNodeWithText(screen.getString(R.string.save_picture)).performClick()
        waitUntil { FullGallery.tries > 0 }
        // Gives work still in flight after the failed insert time to post back, then runs it on
        // the main looper.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // Puts the thread back to its default handler so later tests are not affected.
        Thread.currentThread().uncaughtExceptionHandler = null

        // One try means the screen did not retry after the insert threw.
        assertEquals(1, FullGallery.tries)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun withoutAReportNothingIsShared() {
        BackendStub.reset()
        UserIdentity().clear()
        // A new member without a year report on the stub.
        signInAs("new-rider@example.com", "secret-1")
        val screen = openReport()

        val js = page(screen).getJavascriptInterface("webAppInterfaceObj") as YearReport2024WebActivity.BindAndUnbindJavascriptCallback
        js.yearReportShareLinks("""{"year":2024}""")
        // Waits for at least two calls to the annual report endpoint, then lets the answer reach
        // the main thread.
        waitUntil { backend.requests.count { it.path == "/service/mobile/api/MemberRecord/GetAnnualReport2024" } >= 2 }
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()

        assertNull(shadowOf(screen).nextStartedActivity)
        js.backToApp()
        // `backToApp` closes the report screen.
        assertTrue(screen.isFinishing)
    }
}

/** The phone's gallery when its storage can't take a picture: adding one throws, as MediaStore then does. */
class FullGallery : ContentProvider() {
    /**
     * Returning true lets Robolectric finish creating the provider.
     */
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Counted before the throw, so the test can see that the attempt was made.
        tries++
        throw IllegalStateException("Failed to build unique file")
    }
    /**
     * Every operation except insert does nothing: it returns null or zero rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /**
         * Increments arrive on whatever thread does the insert, while the test thread reads the
         * count.
         */
        @Volatile
        var tries = 0
    }
}
