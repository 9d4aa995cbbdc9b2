/*
 * Walks through the five PerfectPersonalInfoStep screens. Each one is built with Robolectric, and
 * next() waits for the intent the previous step started, checks its target class and builds that
 * activity from it, so extras carry over. The state at the start is what registration leaves: a
 * user id but no token. After finishing, the stored profile from StartRoutes is compared with each
 * choice made. Picker wheels hold offsets, not values: height 130 + 50 = 180 cm and weight 62 + 10
 * = 72 kg.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.StartRoutes
import com.melnevel.globalapp.UserActions.awaitStarted
import com.melnevel.globalapp.UserActions.pickerWheels
import com.melnevel.globalapp.UserActions.tap
import com.melnevel.globalapp.UserActions.tapText
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The five profile steps a new account goes through after sign-up, each saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class PerfectPersonalInfoTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = from.awaitStarted()
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theStepsStoreGenderBirthdayBodyCityUnitsAndGoalThenOpenTheMainScreen() {
        // What registration leaves behind (RegisterActivity): the new member's id, no token yet.
        val account = backend.store.register("rider@example.com", "secret-1")
        // With only the id set, each step's save has to work without a session token.
        UserIdentity().setUserId(account.userId)

        val step1 = Robolectric.buildActivity(PerfectPersonalInfoStep1Activity::class.java).setup().get()
        // Choosing male is checked at the end as sex 1.
        step1.tap(R.id.llMale)
        // the step draws under a translucent status bar: no action bar lies over its Next button
        val next = IntArray(2).also { step1.findViewById<android.view.View>(R.id.btnNextStep).getLocationInWindow(it) }
        // getLocationInWindow gives the button's top y. It must not lie above the action bar
        // container's bottom, which counts as 0 when there is no such container.
        assertTrue(next[1] >= (step1.findViewById<android.view.View>(R.id.action_bar_container)?.bottom ?: 0))
        step1.tap(R.id.tvYearMonthDay)
        // The wheels come back as year, month and day. Setting 1990, 6 and 15 must store a
        // birthDate starting with 1990-06-15, so the month wheel counts from 1.
        val (year, month, day) = step1.pickerWheels()
        year.value = 1990; month.value = 6; day.value = 15
        step1.tapText("OK")
        step1.tap(R.id.btnNextStep)

        val step2 = next(step1, PerfectPersonalInfoStep2Activity::class.java)
        step2.tap(R.id.tv_height)
        step2.pickerWheels().single().value = 180 - 50 // heights from 50 cm
        step2.tapText("OK")
        step2.tap(R.id.tv_weight)
        step2.pickerWheels().single().value = 72 - 10 // weights from 10 kg
        step2.tapText("OK")
        step2.tap(R.id.btnNextStep)

        val step3 = next(step2, PerfectPersonalInfoStep3Activity::class.java)
        step3.tap(R.id.tvCity)
        waitUntil { step3.pickerWheels().isNotEmpty() } // the areas come from the backend
        val (province, city) = step3.pickerWheels()
        province.value = 1; city.value = 0 // Hesse, Frankfurt
        step3.tapText("OK")
        // Choosing imperial is checked at the end as unitMetric 1, both in the profile and in the
        // local settings.
        step3.tap(R.id.tvImperial)
        step3.tap(R.id.btnNextStep)

        val step4 = next(step3, PerfectPersonalInfoStep4Activity::class.java)
        // Choosing exercise is checked at the end as target 2.
        step4.tap(R.id.tvExercise)
        step4.tap(R.id.btnNextStep)

        val step5 = next(step4, PerfectPersonalInfoStep5Activity::class.java)
        step5.tap(R.id.btnFinish)
        // Finishing on step 5 starts the main screen.
        assertEquals(MainActivity::class.java.name, step5.awaitStarted().component?.className)

        val profile = StartRoutes.profileOf(account.userId)
        assertEquals(1, profile.get("sex").asInt)
        // startsWith leaves room for a time part after the date.
        assertTrue(profile.get("birthDate").asString.startsWith("1990-06-15"))
        assertEquals(180, profile.get("height").asInt)
        assertEquals(72, profile.get("weight").asInt)
        assertEquals("Frankfurt", profile.get("cityName").asString)
        assertEquals(1, profile.get("unitMetric").asInt)
        assertEquals(2, profile.get("target").asInt)
        // The unit choice is also kept locally in the user's system settings, not only on the
        // backend.
        assertEquals(1, UserIdentity().sysSettingVer2?.unitMetric)
    }

    @Test
    fun aHeightAndWeightSaveThatFailsKeepsStep2ForAnotherTry() {
        val account = backend.store.register("rider@example.com", "secret-1")
        UserIdentity().setUserId(account.userId)
        val step2 = Robolectric.buildActivity(PerfectPersonalInfoStep2Activity::class.java).setup().get()
        step2.tap(R.id.tv_height)
        step2.pickerWheels().single().value = 180 - 50
        step2.tapText("OK")
        step2.tap(R.id.tv_weight)
        step2.pickerWheels().single().value = 72 - 10
        step2.tapText("OK")
        // The stub is cut off only after both pickers are set, so only the save fails.
        backend.store.unreachable = true
        step2.tap(R.id.btnNextStep)
        // Waits until the failed request has finished before checking that the step is still open.
        waitUntil { step2.viewModel.isRequesting.value == false }
        assertFalse(step2.isFinishing)

        backend.store.unreachable = false
        // With the stub reachable again, the same step must move on to step 3 and store the
        // height.
        step2.tap(R.id.btnNextStep)
        next(step2, PerfectPersonalInfoStep3Activity::class.java)
        assertEquals(180, StartRoutes.profileOf(account.userId).get("height").asInt)
    }
}
