/*
 * Tests the theme screens against BackendStub with a BikeComputer. Before each test the backend is
 * reset, the identity is cleared, a user is signed in, two themes are added to the device and its
 * dark mode is set to day. One test turns on night mode through the Compose screen. Another
 * follows the home background menu entry to HomePageBgImageActivity and looks for the picture's
 * colour in the drawn window. The last closes BGTwoComponentManagementActivity while the device
 * gives no answer.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceLookRoutes
import com.melnevel.backendstub.OssRoutes
import com.melnevel.blelib.bean.Theme
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.R
import com.melnevel.globalapp.connectAsCurrentDevice
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.homepagebg.HomePageBgImageActivity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** The device's look, set from the theme screen; the home background page shows each theme's picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the home background page draws its pictures
class ThemeSettingActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started when the test instance is built, before signIn resets it.
     */
    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")
    /**
     * Holds the signed-in user's id, which owns the theme image stored in the second test.
     */
    private var me = 0

    @Before
    fun signIn() {
        BackendStub.reset()
        UserIdentity().clear()
        me = signInAs("looks@example.com", "secret-1")
        device.themes += listOf(Pb.varint(2, 0), Pb.varint(3, 1), Pb.varint(6, 0xFF3C1F))
        device.themes += listOf(Pb.varint(2, 1), Pb.varint(3, 0), Pb.varint(6, 0x1E88E5))
        device.darkMode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY_VALUE
    }

    @Test
    fun choosingNightModeSwitchesTheDeviceToNight() {
        connectAsCurrentDevice(device)
        ActivityScenario.launch(ThemeSettingActivity::class.java)
        val night = ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.night)

        // Lets the Compose screen settle so the night option is in the tree before it is clicked.
        compose.waitForIdle()
        compose.onNodeWithText(night).performClick()
        // The change reaches the device only through its connection, so the test waits for it
        // rather than checking at once.
        waitUntil { device.darkMode == Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT_VALUE }

        assertEquals(Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT_VALUE, device.darkMode)
    }

    @Test
    fun theHomeBackgroundPageShowsThePictureOfTheTheme() {
        connectAsCurrentDevice(device)
        // Limits the theme menu for this device name to the home background entry.
        DeviceLookRoutes.themeMenus[device.name] = listOf("HomeBackgroundPicture")
        // the green picture the rider sent to theme 1 earlier, kept by the backend
        OssRoutes.objects["${OssRoutes.BUCKET}/home-1"] = ByteArrayOutputStream().also {
            // Builds a 40 by 100 PNG filled with GREEN. PNG is lossless, so the exact colour
            // survives the compress and decode.
            Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        DeviceLookRoutes.themeImages += DeviceLookRoutes.ThemeImage(me, "", 3, 1, "home-1")
        val theme = ActivityScenario.launch(ThemeSettingActivity::class.java)
        waitUntil { compose.onAllNodesWithText("Homepage background image").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Homepage background image").performClick()
        var opened: android.content.Intent? = null
        // Robolectric records activity starts instead of performing them, so the intent is taken
        // from the shadow and launched by hand.
        theme.onActivity { opened = shadowOf(it).nextStartedActivity }
        val page = ActivityScenario.launch<HomePageBgImageActivity>(opened!!)

        // theme 1's page draws its picture once it has it
        val showsThePicture = { compose.waitForIdle(); page.drawn().let { shot -> (0 until shot.height).any { y -> shot.getPixel(shot.width / 2, y) == GREEN } } }
        waitUntil(showsThePicture)
        assertTrue(showsThePicture())
    }

    @Test
    fun theComponentScreenClosesOnBackBeforeTheDeviceHasAnswered() {
        connectAsCurrentDevice(device)
        // With the device not answering, anything the screen asks of it stays pending when back is
        // pressed.
        device.answering = false
        // setup() takes the activity through create, start and resume before the click.
        val screen = Robolectric.buildActivity(BGTwoComponentManagementActivity::class.java).setup().get()

        screen.findViewById<android.view.View>(R.id.ll_back).performClick()

        assertTrue(screen.isFinishing)
    }

    private fun ActivityScenario<HomePageBgImageActivity>.drawn(): Bitmap {
        lateinit var shot: Bitmap
        // Draws the decor view into a bitmap of the view's own size, so pixel reads use window
        // coordinates.
        onActivity { val window = it.window.decorView; shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { b -> window.draw(Canvas(b)) } }
        return shot
    }

    private companion object {
        /**
         * An opaque ARGB value. toInt() turns the Long literal into the signed Int that getPixel
         * returns, so the two compare equal.
         */
        const val GREEN = 0xFF00C853.toInt()
    }
}
