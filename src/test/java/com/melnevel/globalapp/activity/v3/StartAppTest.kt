package com.melnevel.globalapp.activity.v3

import android.content.Intent
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.MelnevelApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J01, the start: the app as the manifest names it (MelnevelApp) and its launcher (SplashActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MelnevelApp::class)
class StartAppTest {
    private val backend = BackendStub.start()

    private fun setNewProcess(isNew: Boolean) =
        MelnevelApp::class.java.getDeclaredField("isKilled").apply { isAccessible = true }.setBoolean(null, isNew)

    @Test
    fun aScreenRestoredInANewProcessGoesBackToTheSplash() {
        BackendStub.reset()
        // Robolectric keeps statics between tests: this is the state of a process the system just recreated
        setNewProcess(true)
        try {
            val restored = Robolectric.buildActivity(AboutUsActivity::class.java).create().get()

            assertTrue(restored.isFinishing)
            val next = shadowOf(restored).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, next.component!!.className)
            val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            assertEquals(flags, next.flags and flags)
        } finally {
            setNewProcess(false)
        }
    }
}
