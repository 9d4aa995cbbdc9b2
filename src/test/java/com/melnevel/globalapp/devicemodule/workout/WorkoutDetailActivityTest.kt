package com.melnevel.globalapp.devicemodule.workout

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.WorkoutRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailPreviewFragment
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J32: a new custom workout starts from the default warm-up / active / cool-down plan; the rider adds a step and
 * saves; the backend keeps the workout with its four steps and the screen turns to the saved workout's preview.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @Test
    fun createdWorkoutIsSavedWithItsStepsAndPreviewed() {
        val me = RideTestKit.signIn()
        val scenario = RideTestKit.opened(ActivityScenario.launch<WorkoutDetailActivity>(
            Intent(app, WorkoutDetailActivity::class.java)
                .putExtra("IS_CREATE", true)
                .putExtra("INITIAL_TITLE", "Tempo")
        ))
        var save: View? = null
        idleUntil { scenario.onActivity { save = it.findViewById(R.id.btn_save) }; save != null }
        scenario.onActivity { it.findViewById<View>(R.id.btn_add_step).performClick() }
        scenario.onActivity { it.findViewById<View>(R.id.btn_save).performClick() }

        idleUntil { WorkoutRoutes.workouts.isNotEmpty() }
        val saved = WorkoutRoutes.workouts.values.single()
        assertEquals(me, saved.get("ownerId").asInt)
        assertEquals("Tempo", saved.get("title").asString)
        assertEquals(4, saved.getAsJsonArray("structure").size())
        assertEquals(
            listOf("WarmUp", "Active", "CoolDown"),
            saved.getAsJsonArray("structure").take(3).map { it.asJsonObject.get("intensityClass").asString }
        )

        // After the save the preview of the stored workout shows, loaded back from the backend.
        var preview: WorkoutDetailPreviewFragment? = null
        idleUntil {
            scenario.onActivity { preview = it.supportFragmentManager.fragments.filterIsInstance<WorkoutDetailPreviewFragment>().firstOrNull() }
            preview != null && BackendStub.requests.any { it.path == "/service/mobile/api/WorkOut/GetWorkOutDetail" }
        }
    }
}
