/*
 * Starts the app as the manifest does, with MelnevelApp as the application and SplashActivity as
 * the launcher. It follows where the splash leads for a new user, for a signed-in user, for deep
 * links, and for a screen the system restores in a new process. Robolectric keeps statics across
 * tests, so each test resets the backend stub and the stored identity. setUp points utilcode at
 * the current application, and setNewProcess writes the app's private static isKilled flag by
 * reflection to imitate a freshly started process. launch() builds the splash from either the
 * launcher intent or a view intent carrying a link. One test draws the window into a PNG under
 * target.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.MarketWebActivity
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.handOverDeviceService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import com.blankj.utilcode.util.Utils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The start: the app as the manifest names it (MelnevelApp) and its launcher (SplashActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MelnevelApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    /**
     * A Compose rule with no content of its own, used to find the Compose nodes that the main
     * screen's device tab shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()

    // utilcode keeps the first test's application; a real start is a new process with its own
    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext<MelnevelApp>())
    }

    /**
     * Uses reflection on a private field; the null receiver works only because isKilled is static,
     * and getDeclaredField throws if the field is absent.
     */
    private fun setNewProcess(isNew: Boolean) =
        MelnevelApp::class.java.getDeclaredField("isKilled").apply { isAccessible = true }.setBoolean(null, isNew)

    private fun launch(data: Uri? = null): SplashActivity {
        val app = ApplicationProvider.getApplicationContext<MelnevelApp>()
        // With no data, this is the launcher intent the package manager resolves, and !! fails the
        // test if none is declared; with data, it is a view intent limited to this package, as a
        // tapped link would give.
        val intent = if (data == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, data).setPackage(app.packageName)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun aNewUserAcceptsThePrivacyTermsAndGetsTheSignInChoice() {
        BackendStub.reset()
        UserIdentity().clear()
        // Status 0 means the terms are not yet accepted, so the splash has to show the privacy
        // dialog.
        UserIdentity().legalInformationStatus = 0
        setNewProcess(true)
        val splash = launch()
        // The splash stays open, waiting for the privacy answer instead of forwarding.
        assertTrue(!splash.isFinishing)

        // Finds the shown dialog that holds the agree button; the !! fails the test if that dialog
        // never appeared.
        shownDialogWith(R.id.btn_agree)!!.findViewById<View>(R.id.btn_agree).performClick()
        ShadowLooper.idleMainLooper()

        // Accepting stores status 1, the same value the signed-in tests set up front to skip the
        // dialog.
        assertEquals(1, UserIdentity().legalInformationStatus)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.rl_content).visibility)
        // Saves a picture of the splash after consent; saveWindow also fails the test if the
        // written file is empty.
        saveWindow(splash.window.decorView, "start.png")
    }

    @Test
    fun aSignedInUserGoesStraightToTheMainScreen() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        UserIdentity().legalInformationStatus = 1
        val splash = launch()

        // A signed-in user who has accepted the terms sees no splash content: the splash finishes
        // and forwards at once.
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // the main screen: its four tabs, the home tab shown first (the host starts Firebase's provider, and creates and
        // hands over the device service the app binds at its start, as Android does; Robolectric creates none on a bind)
        val app = ApplicationProvider.getApplicationContext<MelnevelApp>()
        handOverDeviceService()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
        // Built from the intent the splash queued, so the main screen gets the extras the splash
        // set.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).menu
        assertEquals(
            listOf(R.id.item_home, R.id.item_activity, R.id.item_device, R.id.item_more),
            (0 until tabs.size()).map { tabs.getItem(it).itemId }
        )
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)

        // the device tab: a user with no device gets the card that adds one
        main.findViewById<View>(R.id.item_device).performClick()
        ShadowLooper.idleMainLooper()
        // With the stub reset, the signed-in user has no device, so the device tab shows the card
        // that adds one.
        compose.onNodeWithText(app.getString(R.string.add_device)).assertExists()
    }

    @Test
    fun aGroupTrackLinkOpensTheMainScreenWithTheGroup() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        UserIdentity().legalInformationStatus = 1
        // The link's id query value is expected to reach the main screen as the string extra
        // groupID, here "42".
        val splash = launch(Uri.parse("melnevel://grouptrack?id=42"))

        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("42", main.getStringExtra("groupID"))
    }

    @Test
    fun aClubTeamLinkWhoseIdIsNotANumberStillOpensTheMainScreen() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        UserIdentity().legalInformationStatus = 1
        // The id "team-7" is not numeric, and the splash is still expected to forward and set the
        // boolean clubTeamHome extra.
        val splash = launch(Uri.parse("melnevel.global://clubTeamHome?id=team-7"))

        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("clubTeamHome", false))
    }

    @Test
    fun aWebPageLinkOpensOnlyTheAppsOwnPages() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        UserIdentity().legalInformationStatus = 1
        fun opened(url: String): Set<String> {
            val splash = launch(Uri.parse("melnevel.global://jump?page=webPage").buildUpon().appendQueryParameter("url", url).build())
            // Drains every queued start until nextStartedActivity returns null, collecting class
            // names into a set, so the order of starts does not matter.
            return generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }.toSet()
        }

        // A page outside the app's web base opens only the main screen; a page under
        // Constants.BASE_H5_URL opens MarketWebActivity as well.
        assertEquals(setOf(MainActivity::class.java.name), opened("https://elsewhere.example/offer"))
        assertEquals(setOf(MainActivity::class.java.name, MarketWebActivity::class.java.name),
            opened("${Constants.BASE_H5_URL}/offer"))
    }

    @Test
    fun aScreenRestoredInANewProcessGoesBackToTheSplash() {
        BackendStub.reset()
        // Robolectric keeps statics between tests: this is the state of a process the system just recreated
        setNewProcess(true)
        try {
            // Runs only create(), because the restored screen is expected to finish and hand over
            // to the splash during onCreate.
            val restored = Robolectric.buildActivity(AboutUsActivity::class.java).create().get()

            assertTrue(restored.isFinishing)
            val next = shadowOf(restored).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, next.component!!.className)
            val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Masks the intent's flags down to these two, so other flags on it cannot fail the
            // check.
            assertEquals(flags, next.flags and flags)
        } finally {
            // Reset in finally, so a failed assertion does not leave later tests looking like a
            // new process.
            setNewProcess(false)
        }
    }

    /**
     * Measures, lays out and draws the window at a fixed 1080 by 1920 into an ARGB bitmap, then
     * writes it as a PNG at quality 100. The class's NATIVE graphics mode lets the drawing produce
     * real pixels. The target folder is relative to the working directory and must already exist
     * for outputStream to open.
     */
    private fun saveWindow(decor: View, name: String) {
        val w = 1080
        val h = 1920
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target", name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
    }
}
