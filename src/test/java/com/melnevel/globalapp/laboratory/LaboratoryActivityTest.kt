/*
 * Follows the laboratory join flow across separate activities. LaboratoryActivity's join button
 * records an intent for WarmPromptActivity, which the test then launches itself. Agreeing there
 * changes the stub's per-user state, and a fresh LaboratoryActivity then lets a feature switch be
 * flipped. The outcomes are read from ShellRoutes.of(me) rather than from the screen. There is no
 * @Before, so the test resets the stub itself before signing in.
 */
package com.melnevel.globalapp.laboratory

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user joins the laboratory (through the warm prompt) and switches a beta feature on; the backend keeps both. */
@RunWith(RobolectricTestRunner::class)
class LaboratoryActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Robolectric records the intent an activity asks for but does not start it, so the caller
     * launches it. The !! fails the test if nothing was started.
     */
    private fun nextStarted(scenario: ActivityScenario<*>): Intent {
        var next: Intent? = null
        scenario.onActivity { next = shadowOf(it).nextStartedActivity }
        return next!!
    }

    @Test
    fun aUserJoinsTheLaboratoryAndSwitchesAFeatureOn() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")

        // The use block returns the recorded intent, so prompt is still usable after the lab
        // scenario closes.
        val prompt = ActivityScenario.launch(LaboratoryActivity::class.java).use { lab ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Join the laboratory")).fetchSemanticsNodes().isNotEmpty() }
            // not joined yet: the features are there but cannot be switched
            compose.onNodeWithText("Firmware version check").assertExists()
            compose.onNodeWithText("Join the laboratory").performClick()
            nextStarted(lab)
        }
        // Joining must go through the warm prompt, not join straight from the lab screen.
        assertEquals(WarmPromptActivity::class.java.name, prompt.component!!.className)

        ActivityScenario.launch<WarmPromptActivity>(prompt).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Agree")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Agree").performClick()
            // The wait ends only once agreeing has set the stub's labState for this user to 3.
            compose.waitUntil(10_000) { ShellRoutes.of(me).labState == 3 }
        }

        // A new launch, so the lab screen loads its state again after joining.
        ActivityScenario.launch(LaboratoryActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Experience and question feedback")).fetchSemanticsNodes().isNotEmpty() }
            // The first toggleable node is the one the next wait expects to turn FirmwareUpgrade
            // on.
            compose.onAllNodes(isToggleable())[0].performClick()
            compose.waitUntil(10_000) { ShellRoutes.of(me).labFunctions.first { it.functionKey == "FirmwareUpgrade" }.status }
        }
        // Only the switched feature changed: every other lab function's status stays off.
        assertTrue(ShellRoutes.of(me).labFunctions.filter { it.functionKey != "FirmwareUpgrade" }.none { it.status })
    }
}
