package com.melnevel.globalapp.main

import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J47: the main screen checks the backend for a newer app version and prompts for it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendStub.reset()
        signInAs("rider@example.com", "secret-1")
        // the host starts the providers the manifest declares
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
    }

    private fun offer(verCode: Int, promptWay: Int) {
        backend.store.appVersion = JsonObject().apply {
            addProperty("verCode", verCode)
            addProperty("promptWay", promptWay)
            addProperty("log", "Faster sync#New maps")
            addProperty("url", "https://example.com/app.apk")
        }
    }

    private fun promptShown() = compose.onAllNodes(hasText("A new version is ready for you")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewerVersionIsOfferedAndAnIgnoredOneIsNotOfferedAgain() {
        offer(28051500, 1)
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.waitUntil(10_000) { promptShown() }
            compose.onNodeWithText("Faster sync\nNew maps").assertExists()
            compose.onNodeWithText("Ignore").performClick()
            compose.waitForIdle()
            main.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.updateComposeView).visibility) }
        }
        assertTrue(LocalCacheManager.getInstance().getIgnoreVer(28051500))

        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.waitUntil(10_000) { backend.requests.count { it.path.endsWith("AppVersionUpgrade") } >= 2 }
            compose.waitForIdle()
            main.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.updateComposeView).visibility) }
        }
    }

    @Test
    fun aForcedUpdateIsOfferedEvenWhenIgnoredAndHasNoIgnore() {
        LocalCacheManager.getInstance().saveIgnoreVer(28051400)
        offer(28051400, 2)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { promptShown() }
            compose.onNodeWithText("Upgrade immediately").assertExists()
            assertTrue(compose.onAllNodes(hasText("Ignore")).fetchSemanticsNodes().isEmpty())
        }
    }
}
