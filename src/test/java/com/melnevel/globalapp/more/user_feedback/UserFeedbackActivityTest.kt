/*
 * Fills in the feedback screen step by step and checks that its send button needs both a question
 * type and text. The type comes from a Flutter page the screen opens. The test plays that page's
 * answer as a FlutterBoost event. It then expects one feedback record in the stub with every
 * field, and the screen to close.
 */
package com.melnevel.globalapp.more.user_feedback

import android.view.View
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.UserActions.awaitStarted
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.tap
import com.melnevel.globalapp.UserActions.type
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Feedback with its question type (picked on the Flutter page) and text reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class UserFeedbackActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    @Test
    fun feedbackIsSentOnlyOnceItHasATypeAndText() {
        val userId = signedIn()
        val screen = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()
        screen.type(R.id.etProblem, "The map does not load")
        // Text alone is not enough: the button stays disabled until a type arrives.
        assertFalse("no question type yet", screen.findViewById<View>(R.id.btnSubmit).isEnabled)

        screen.tap(R.id.tvSelectProblemType)
        // The screen opens its Flutter page by the route name carried in the started intent's URL
        // extra.
        assertEquals("feedback_choose_type_page", screen.awaitStarted().getStringExtra(FlutterBoostActivity.EXTRA_URL))
        // the Flutter page answers with the type the user picked
        FlutterBoost.instance().sendEventToNative("choose_problem_type_event", mapOf("issueType" to "4", "issueName" to "Maps"))
        // The tap only counts because the event above has given the screen its type.
        screen.tap(R.id.btnSubmit)

        waitUntil { backend.store.feedback.isNotEmpty() }
        val sent = backend.store.feedback.single()
        assertEquals(userId, sent.get("userId").asInt)
        // The type stays the string it came as in the event.
        assertEquals("4", sent.get("issueType").asString)
        assertEquals("Maps", sent.get("issueName").asString)
        assertEquals("The map does not load", sent.get("issueContent").asString)
        // After a send the screen finishes itself.
        waitUntil { screen.isFinishing }
    }
}
