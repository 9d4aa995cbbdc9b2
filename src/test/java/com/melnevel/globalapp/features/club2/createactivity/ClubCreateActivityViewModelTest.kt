/*
 * Checks the club activity form's view model without any screen. The tests cover when the submit
 * enable state turns on for a new activity and for an edited one, and how tag selection is capped
 * at two. Each test gets a fresh model from model(), which idles the main looper so that work the
 * model posts when it is created has run. The tag test loads its tags from the stub, so it waits
 * for the list before selecting.
 */
package com.melnevel.globalapp.features.club2.createactivity

import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ClubRoutes
import com.melnevel.globalapp.core.ClubActivityTagBean
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** The rules of the club activity form (which fields it needs before it can be sent, the tag limit). */
@RunWith(RobolectricTestRunner::class)
class ClubCreateActivityViewModelTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        // Every test runs signed in as the captain.
        signInAs("captain@example.com", "secret-1")
    }

    private fun model() = ClubCreateActivityViewModel().also { ShadowLooper.idleMainLooper() }

    @Test
    fun aNewActivityNeedsEveryRequiredFieldAndTheAgreement() {
        val model = model()
        val steps = listOf<ClubCreateActivityViewModel.() -> Unit>(
            { setActivityName("Sunday ride") }, { setActivityIntroduction("Around the lake") }, { setStartDate(Date()) },
            { setSignUpStartDate(Date()) }, { setSignUpEndDate(Date()) }, { setMeetingPoint(MeetingPoint("Lake gate", 30.2, 120.1)) },
            { setContactPhone("13800138000") },
        )
        // Fields are added one at a time in list order, and the state is checked to be off before
        // each one, so it stays off while any later field is still missing.
        steps.forEach { step ->
            assertFalse(model.submitButtonEnableState)
            model.step()
        }
        // With every field set but the agreement unchecked, the state is still off.
        assertFalse(model.submitButtonEnableState)
        model.setAgreementChecked(true)
        assertTrue(model.submitButtonEnableState)
        // A name of only spaces counts as missing.
        model.setActivityName("  ")
        assertFalse(model.submitButtonEnableState)
    }

    @Test
    fun anEditedActivityNeedsOnlyItsTimesAndMeetingPoint() {
        val model = model()
        // Edit mode is set before the activity info is loaded.
        model.isEdit = true
        model.setEditActivityInfo(UpdateClubActivityRequestBean(
            id = 7, startTime = "2030-01-02 08:00:00", joinStartTime = "2030-01-01 08:00:00", joinEndTime = "2030-01-01 20:00:00",
            roadBookId = null, gatherPlace = "Lake gate", gatherCoordinate = UpdateClubActivityRequestBean.GatherCoordinateBean(30.2, 120.1),
            joinCountLimit = 30,
        ))
        // Name, introduction, phone and agreement are never set here, yet the state is on.
        assertTrue(model.submitButtonEnableState)
        // The loaded joinCountLimit becomes the sign-up limit.
        assertEquals(30, model.signUpLimitState)
    }

    @Test
    fun atMostTwoTagsCanBeChosen() {
        ClubRoutes.activityTags.addAll((1..3).map { code ->
            JsonObject().apply { addProperty("code", code); addProperty("name", "tag $code") }
        })
        val model = model()
        waitUntil { model.activityTagsState.value.size == 3 }
        // Tapping all three tags in order selects 1 and 2; the third tap is refused because two
        // are already chosen.
        model.activityTagsState.value.toList().forEach { model.setActivityTags(it) }
        assertEquals(listOf(1, 2), model.activityTagsState.value.filter(ClubActivityTagBean::isSelect).map { it.code })
        // Tapping tag 1 again deselects it, which frees a slot, so tag 3 can then be selected.
        model.setActivityTags(model.activityTagsState.value[0])
        model.setActivityTags(model.activityTagsState.value[2])
        assertEquals(listOf(2, 3), model.activityTagsState.value.filter(ClubActivityTagBean::isSelect).map { it.code })
    }
}
