/*
 * Runs UserLevelActivity through ActivityScenario under Robolectric and reads its Compose content
 * with an empty compose rule. setUp resets BackendStub and signs in a rider, keeping the returned
 * id in me. The test adds a badge for that id before launching, then polls the semantics tree with
 * waitUntil and looks up the detail fragment by tag.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.userlevel.mylevel.UserLevelActivity
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The level screen shows the rider's badges from the backend; a badge tapped opens its detail. */
@RunWith(RobolectricTestRunner::class)
class UserLevelActivityTest {
    private val backend = BackendStub.start()

    /**
     * Empty because ActivityScenario, not the rule, launches the activity; the rule only finds and
     * clicks nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private var me = 0

    @Before
    fun setUp() {
        BackendStub.reset()
        me = signInAs("rider@example.com", "secret-1")
    }

    /**
     * fetchSemanticsNodes gives an empty list when nothing matches, so shows can be polled without
     * failing.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun turningThePhoneWithABadgeOpenKeepsTheLevelScreen() {
        ShellRoutes.of(me).badges.add(ShellRoutes.Badge("b1", "Century", 1, true, "2024-05-01 08:00:00"))
        ActivityScenario.launch(UserLevelActivity::class.java).use { scenario ->
            waitUntil { shows("Century") }
            compose.onAllNodes(hasText("Century"))[0].performClick()
            // Looks the fragment up on the main thread through onActivity; null while no fragment
            // is tagged detail.
            fun detail(): Any? { var f: Any? = null; scenario.onActivity { f = it.supportFragmentManager.findFragmentByTag("detail") }; return f }
            waitUntil { detail() != null }
            assertNotNull(detail())
            scenario.recreate() // the detail's badge and close action belonged to the old screen, so it closes itself
            // Both must hold at once: the badge list is shown again and no detail fragment
            // remains.
            waitUntil { shows("Century") && detail() == null }
            assertTrue(shows("Century"))
            assertEquals(null, detail())
        }
    }
}
