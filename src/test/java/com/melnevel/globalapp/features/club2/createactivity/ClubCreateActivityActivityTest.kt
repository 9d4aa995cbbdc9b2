/*
 * Exercises the Compose-based club activity form against the backend stub. click opens a field by
 * its label, confirmPicker accepts the time dialog it opened, and submit runs the submit handler
 * directly with the view model's current enable state. The publish test fills every field and
 * takes a round trip through the meeting-point chooser, feeding its result back by hand, then
 * reads the stored JSON from the stub. The other two tests share openForm: one checks the sign-up
 * end picker's lower bound, the other the refusal of a short ID.
 */
package com.melnevel.globalapp.features.club2.createactivity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ClubRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.features.club.create_activity.ui.ChooseMeetingPointActivity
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/** A club member fills the activity form, searches and picks a meeting point and publishes; the backend holds the activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ClubCreateActivityActivityTest {
    /**
     * An empty compose rule owns no activity; it finds the Compose content of whatever activity
     * the scenario or Robolectric launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        BackendStub.reset()
        // Clears the stored sign-in so each test's signInAs decides the user.
        UserIdentity().clear()
        // The network status is shared static state, so it is reset to connected for every test.
        BaseViewModel.networkStatus.value = NetworkStatus.Connected
    }

    private fun click(text: String) {
        // performScrollTo brings the node into view first, because the form is taller than the
        // configured screen; idling the main looper lets work the click posted, such as showing a
        // dialog, run before the next step.
        compose.onNode(hasText(text)).performScrollTo().performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The submit button's action, built from the form's state as the button builds it. A tap on the button itself runs the
     * SubmitClickHandler of an earlier composition (submitEnable still false) under Robolectric, so it sends nothing.
     */
    private fun submit(activity: ClubCreateActivityActivity) {
        // The enable state is read at this moment, so the handler sees every field the test has
        // set so far.
        SubmitClickHandler(activity.viewModel.submitButtonEnableState, activity).invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Confirms the time picker the last click opened, at the time it offers. */
    private fun confirmPicker(activity: ClubCreateActivityActivity) {
        // The newest dialog fragment is the one the last click added.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // Tapping the confirm view sets the field to the time the picker is showing.
        picker.requireDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // dismissNow removes the fragment synchronously, so it is gone before the next field is
        // tapped.
        picker.dismissNow()
    }

    @Test
    fun aMemberPublishesAClubActivity() {
        val captain = signInAs("captain@example.com", "secret-1")
        // Club 1 is owned by the captain and has the captain as its only member; the intent's
        // club_id of 1 points the form at it.
        ClubRoutes.clubs[1] = JsonObject().apply { addProperty("rideTeamId", 1); addProperty("name", "Lake Riders"); addProperty("ownerId", captain) }
        ClubRoutes.members[1] = ConcurrentHashMap.newKeySet<Int>().apply { add(captain) }
        // Grants both location permissions before the form and the chooser are launched.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Two places whose names both contain Lake, so the search below returns both and the test
        // must pick the second by name; its latitude, 30.26, is what the stored gatherCoordinate
        // must hold.
        for ((name, lat) in listOf("Lake gate" to 30.25, "Lake bridge" to 30.26)) BackendStub.store.places += JsonObject().apply {
            addProperty("name", name); addProperty("address", "$name, West Lake"); addProperty("latitude", lat); addProperty("longitude", 120.15)
        }
        val intent = Intent(app, ClubCreateActivityActivity::class.java).putExtra("club_id", 1L)

        ActivityScenario.launch<ClubCreateActivityActivity>(intent).use { scenario ->
            lateinit var activity: ClubCreateActivityActivity
            scenario.onActivity { activity = it }
            // The form's text fields in composition order: 0 is the name and 1 the introduction,
            // and 4, further down, is the contact phone.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("Sunday lake ride")
            fields[1].performTextInput("Sixty easy kilometres around the lake")

            // Each time field opens a picker that is confirmed and dismissed before the next field
            // is tapped.
            click(activity.getString(R.string.input_start_time)); confirmPicker(activity)
            click("开始报名时间"); confirmPicker(activity)
            click("截止报名时间"); confirmPicker(activity)

            // On the meeting point screen the rider searches, picks the second place found and confirms it
            click(activity.getString(R.string.input_assembling_place))
            // The form starts the chooser for a result, and Robolectric does not start it, so the
            // test builds the chooser itself from the same intent.
            val chooser = shadowOf(activity).nextStartedActivityForResult
            assertEquals(ChooseMeetingPointActivity::class.java.name, chooser.intent.component!!.className)
            val picker = Robolectric.buildActivity(ChooseMeetingPointActivity::class.java, chooser.intent).setup()
            // Matching on the Search IME action picks out the chooser's search box among the text
            // fields.
            val search = compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Search))
            search.performTextInput("Lake")
            search.performImeAction()
            // Results come from the stub asynchronously, so the test waits for the second place to
            // appear.
            waitUntil { compose.onAllNodes(hasText("Lake bridge")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Lake bridge")).performClick()
            compose.onNode(hasText("OK")).performClick()
            // Delivers the chooser's result intent to the form as though the chooser had finished
            // with RESULT_OK.
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(picker.get()).resultIntent)
            // Tears the chooser down so its Compose content leaves the roots the rule searches.
            picker.pause().stop().destroy()

            // Index 4 is the contact phone; it is below the fold, hence the scroll.
            fields[4].performScrollTo().performTextInput("13800138000")
            // Ticks the agreement, which the enable state requires.
            compose.onNode(hasContentDescription("check icon")).performClick()
            submit(activity)

            // The stub stores the activity off the test thread, so the test waits until it is
            // there.
            waitUntil { ClubRoutes.activities.isNotEmpty() }
        }
        val stored = ClubRoutes.activities.values.single()
        assertEquals(1L, stored.get("rideTeamId").asLong)
        assertEquals("Sunday lake ride", stored.get("name").asString)
        assertEquals("Sixty easy kilometres around the lake", stored.get("profile").asString)
        assertEquals("Lake bridge", stored.get("gatherPlace").asString)
        assertEquals(30.26, stored.getAsJsonObject("gatherCoordinate").get("latitude").asDouble, 1e-9)
        assertEquals("13800138000", stored.get("contactPhone").asString)
        // The test never enters a limit, so 20 is the value the form sends when the limit is left
        // alone.
        assertEquals(20, stored.get("joinCountLimit").asInt)
        // createBy comes from the signed-in captain, not from anything typed into the form.
        assertEquals(captain, stored.get("createBy").asInt)
    }

    /**
     * Signs the captain in, sets up club 1 with the captain as its only member and launches the
     * form for it; callers close the scenario with use.
     */
    private fun openForm(): ActivityScenario<ClubCreateActivityActivity> {
        val captain = signInAs("captain@example.com", "secret-1")
        ClubRoutes.clubs[1] = JsonObject().apply { addProperty("rideTeamId", 1); addProperty("name", "Lake Riders"); addProperty("ownerId", captain) }
        ClubRoutes.members[1] = ConcurrentHashMap.newKeySet<Int>().apply { add(captain) }
        return ActivityScenario.launch(Intent(app, ClubCreateActivityActivity::class.java).putExtra("club_id", 1L))
    }

    @Test
    fun theSignUpEndPickerOpensOnlyAfterTheStartAndNotBeforeIt() {
        openForm().use { scenario ->
            lateinit var activity: ClubCreateActivityActivity
            scenario.onActivity { activity = it }
            // With no sign-up start set, tapping the end field opens no dialog at all.
            click("截止报名时间")
            assertTrue(activity.supportFragmentManager.fragments.isEmpty())

            click("开始报名时间"); confirmPicker(activity)
            // The start time, in milliseconds, that the confirmed picker stored in the view model.
            val signUpStart = activity.viewModel.signUpStartDateState!!.time
            Thread.sleep(800) // the field takes no second tap within 800 ms
            click("截止报名时间")
            val picker = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            // The end picker's minimum time equals the chosen start, so no end earlier than the
            // start can be picked.
            assertEquals(signUpStart, picker.requireArguments().getLong("arguments_min_time"))
        }
    }

    @Test
    fun aWechatIdOfFewerThanSixCharactersIsRefused() {
        openForm().use { scenario ->
            lateinit var activity: ClubCreateActivityActivity
            scenario.onActivity {
                activity = it
                // Every field the enable state needs is set on the view model directly, so the
                // three-character ID is the only input left to be judged.
                it.viewModel.apply {
                    setActivityName("Sunday ride"); setActivityIntroduction("Around the lake"); setStartDate(Date())
                    setSignUpStartDate(Date()); setSignUpEndDate(Date()); setMeetingPoint(MeetingPoint("Lake gate", 30.2, 120.1))
                    setContactPhone("13800138000"); setAgreementChecked(true)
                }
            }
            // Field index 3 takes the ID.
            compose.onAllNodes(hasSetTextAction())[3].performScrollTo().performTextInput("abc")
            submit(activity)

            // The refusal appears as a toast whose text must match the form's message exactly.
            assertEquals("请输入正确的微信号", ShadowToast.getTextOfLatestToast())
            // The refusal happens before any request, so the stub holds no activity.
            assertTrue(ClubRoutes.activities.isEmpty())
        }
    }
}
