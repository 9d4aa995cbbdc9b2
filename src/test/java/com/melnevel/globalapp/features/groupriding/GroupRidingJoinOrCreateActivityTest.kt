/*
 * Creates a group ride from its screen and follows the app into the preview screen. The location
 * service is built by Robolectric and registered with the shadow application, so that binding
 * returns that instance. The create button and the time picker's confirm are then triggered. The
 * stub's stored group is checked for its captain and a 24-hour lifetime, and the started preview
 * Intent is launched and checked for the invite code and a member count of one.
 */
package com.melnevel.globalapp.features.groupriding

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.GroupRideRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.features.onlinesports.service.LocationForegroundService
import com.melnevel.globalapp.features.onlinesports.service.LocationServiceManager
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Group riding: a group ride created from its screen is held by the backend and its preview shows it with its member count. */
@RunWith(RobolectricTestRunner::class)
class GroupRidingJoinOrCreateActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Started here rather than in a field, then reset, so each test begins with no group rides
        // stored.
        BackendStub.start()
        BackendStub.reset()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aCreatedGroupRideIsHeldByTheBackendAndPreviewed() {
        val me = signInAs("ann@example.com", "secret1")
        // The phone ride screen binds the location service, which keeps the group riding helper
        val service = Robolectric.buildService(LocationForegroundService::class.java).create().get()
        // The shadow application hands this service's binder to any bindService call for this
        // Intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, LocationForegroundService::class.java),
            ComponentName(app, LocationForegroundService::class.java), service.onBind(null)
        )
        LocationServiceManager.instance.bindLocationService(app)
        // Waits for the bind to complete before opening the screen that uses the service.
        idleUntil { LocationServiceManager.instance.getLocationService() != null }

        ActivityScenario.launch(GroupRidingJoinOrCreateActivity::class.java).use {
            // (its click action: the text lies below Robolectric's small window, where a touch does not reach)
            compose.onNodeWithText("创建团骑").performSemanticsAction(SemanticsActions.OnClick)
            // the valid time picker, 24 hours unless changed
            compose.waitUntil(10_000) { shown(app.getString(R.string.sure)) }
            compose.onNodeWithText(app.getString(R.string.sure)).performClick()
            // Creation is done once the next activity has been started. peek leaves that Intent
            // queued, so nextStartedActivity below still finds it.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        }
        // single() also proves that exactly one group was created.
        val group = GroupRideRoutes.groups.values.single()
        assertEquals(me, group.captain)
        // 24 * 3_600_000 = 86 400 000 ms, the picker's default of 24 hours.
        assertEquals(24 * 3_600_000L, group.expiresAt - group.createdAt)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(GroupRidingPreviewActivity::class.java.name, next.component?.className)
        ActivityScenario.launch<GroupRidingPreviewActivity>(next).use {
            // The ticket is the code the stub issued for this group.
            compose.waitUntil(10_000) { shown("邀请码 ${group.ticket}") }
            assertTrue(shown("ann"))
            assertTrue(shown("队员(1)"))
        }
    }
}
