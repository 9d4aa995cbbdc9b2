package com.melnevel.globalapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start of the app: MelnevelApp asks the backend whether the service is under maintenance each time the app
 * comes to the foreground, and publishes the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MelnevelApp::class)
class MelnevelAppTest {
    private val backend = BackendStub.start()

    // The application of this test stays in the sandbox's statics: later screens must not see its maintenance answer
    @After
    fun tearDown() {
        MelnevelApp.mApplication = null
    }

    @Test
    fun foregroundPublishesTheServerMaintenanceState() {
        BackendStub.reset()
        backend.store.maintenance = JsonObject().apply {
            addProperty("enable", true)
            addProperty("startTime", "2026-01-01 01:00:00")
            addProperty("endTime", "2026-01-01 03:00:00")
        }
        val app = MelnevelApp.mApplication!!
        assertEquals("8.05.13", MelnevelApp.appName)

        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)

        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (app.appProcessEntersTheForeground.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val (enabled, maintenance) = app.appProcessEntersTheForeground.value!!
        assertTrue(enabled)
        assertEquals("2026-01-01 03:00:00", maintenance.endTime)
        assertTrue(backend.requests.any { it.path == "/service/open/api/System/Maintenance" })
    }
}
