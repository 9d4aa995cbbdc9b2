package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start: the app (MelnevelApp from the manifest) opens its launcher against the backend stand-in, the user
 * accepts the privacy terms and lands on the splash's sign-in choice; the window it reaches is saved as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    private val backend = BackendStub.start()

    @Test
    fun startReachesTheSplashAfterThePrivacyTerms() {
        BackendStub.reset()
        val app = ApplicationProvider.getApplicationContext<MelnevelApp>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        // privacy terms: the bottom sheet's agree button
        val agree = splash.window.decorView.rootView.findViewById<TextView?>(R.id.btn_agree)
            ?: shadowOf(splash).lastShownDialog()!!.findViewById(R.id.btn_agree)
        agree.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.rl_content).visibility)
        saveWindow(splash.window.decorView, "start.png")
    }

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
