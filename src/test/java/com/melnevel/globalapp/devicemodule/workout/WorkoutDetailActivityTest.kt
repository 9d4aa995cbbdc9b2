/*
 * Drives WorkoutDetailActivity under Robolectric, with BackendStub started and reset before each
 * test and RideTestKit closed after it. The first test creates a workout, adds a step and saves.
 * It waits for the preview fragment to load the saved workout from the backend, sends it to a
 * connected BikeComputer, and decodes the FIT file the device received. The second opens a stored
 * workout, deletes a step in the editor and goes back without saving. The third keeps a TP workout
 * in the disk cache under the same id as a custom one and checks which title the screen settles
 * on.
 */
package com.melnevel.globalapp.devicemodule.workout

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.WorkoutRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.describeModel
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
import org.robolectric.Shadows.shadowOf

/**
 * A new custom workout starts from the default warm-up / active / cool-down plan; the rider adds a step and
 * saves; the backend keeps the workout with its four steps and the screen turns to the saved workout's preview,
 * whose "send to device" puts the workout on the bike computer (a model that supports training) and into use.
 * A TrainingPeaks workout's preview shows that workout, not one of the rider's own of the same id.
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
    fun createdWorkoutIsSavedPreviewedAndSentToTheBikeComputer() {
        val me = RideTestKit.signIn()
        val device = BikeComputer("iGS630S")
        // The model is described with TRAINING_MODULE as well as connected with it, so both the
        // model description and the connection list training support.
        describeModel(device.name, functions = listOf(FunctionType.TRAINING_MODULE))
        connectBikeComputer(device, listOf(FunctionType.TRAINING_MODULE))
        val scenario = RideTestKit.opened(ActivityScenario.launch<WorkoutDetailActivity>(
            Intent(app, WorkoutDetailActivity::class.java)
                .putExtra("IS_CREATE", true)
                .putExtra("INITIAL_TITLE", "Tempo")
        ))
        var save: View? = null
        // Waits for the editor's save button to exist before clicking anything.
        idleUntil { scenario.onActivity { save = it.findViewById(R.id.btn_save) }; save != null }
        // One step added to the three default steps gives the four checked below.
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
            // Both conditions are needed. The fragment alone could be showing local state; the
            // detail request shows the preview was loaded back from the backend.
            preview != null && BackendStub.requests.any { it.path == "/service/mobile/api/WorkOut/GetWorkOutDetail" }
        }
        // The send button lives in the preview fragment's own view.
        scenario.onActivity { preview!!.requireView().findViewById<View>(R.id.btn_send).performClick() }
        // Waits up to 30 s, since the check passes only once the device has marked the workout in
        // use.
        idleUntil(java.time.Duration.ofSeconds(30)) { device.workoutInUse != null }
        val sent = device.workouts.single()
        // The backend keeps the id as a string, while the device holds it as a number.
        assertEquals(saved.get("id").asString.toInt(), sent.id)
        assertEquals("Tempo", sent.name)
        // The period on the device must equal the total time WorkoutRoutes computes from the saved
        // structure.
        assertEquals(WorkoutRoutes.totalTime(saved), sent.period)
        assertEquals(sent.id, device.workoutInUse)
        // the FIT workout file holds the four steps
        val steps = mutableListOf<com.garmin.fit.WorkoutStepMesg>()
        // The FIT SDK decoder calls the listener once for each workout step message in the sent
        // file.
        com.garmin.fit.MesgBroadcaster(com.garmin.fit.Decode()).apply { addListener(com.garmin.fit.WorkoutStepMesgListener { steps += it }) }
            .run(sent.file.inputStream())
        assertEquals(4, steps.size)
    }

    @Test
    fun aStepRemovedInTheEditorWithoutSavingStaysInTheWorkout() {
        val me = RideTestKit.signIn()
        // Stored with this rider as owner. One repeat block of 3 holds a 300 s active step and a
        // 300 s rest step, so totalTime is 3 × 600 = 1800 s.
        WorkoutRoutes.workouts[7001] = JsonParser.parseString(
            """{"id":"7001","title":"Intervals","workoutType":"bike","allowDeletion":true,"totalTime":1800,
            "createTimestamp":1700000000000,"structure":[{"type":"Repetition","length":{"unit":"Repetition","value":3},"steps":[
            {"intensityClass":"Active","name":"Active","type":"Step","length":{"unit":"Second","value":300}},
            {"intensityClass":"Rest","name":"Rest","type":"Step","length":{"unit":"Second","value":300}}]}]}"""
        ).asJsonObject.apply { addProperty("ownerId", me) }
        val scenario = RideTestKit.opened(ActivityScenario.launch<WorkoutDetailActivity>(
            Intent(app, WorkoutDetailActivity::class.java).putExtra("ID", 7001L).putExtra("IS_CUSTOMIZED", true)
        ))
        var loaded = false
        // The edit below needs the loaded workout, so the test waits for customWorkoutInfo to be
        // set.
        idleUntil { scenario.onActivity { loaded = it.viewModel.customWorkoutInfo != null }; loaded }

        // Edit, remove the block's first step, then go back without saving
        scenario.onActivity { it.onEditWorkout(); it.supportFragmentManager.executePendingTransactions() }
        // Back is pressed right after the delete, with no save in between.
        scenario.onActivity { it.onRepetitionChildStepItemDelete(1); it.onBackClicked() }
        scenario.onActivity {
            it.supportFragmentManager.executePendingTransactions()
            // The block still holds both of its steps.
            assertEquals(2, it.viewModel.customWorkoutInfo!!.structure.single().steps!!.size)
        }
    }

    @Test
    fun aTrainingPeaksWorkoutShowsItselfNotTheCustomWorkoutOfTheSameId() {
        val me = RideTestKit.signIn()
        // A custom workout shares id 7001 but has a different title and a single 300 s step.
        WorkoutRoutes.workouts[7001] = JsonParser.parseString(
            """{"id":"7001","title":"Intervals","workoutType":"bike","allowDeletion":true,"totalTime":300,
            "createTimestamp":1700000000000,"structure":[{"intensityClass":"Active","name":"Active","type":"Step","length":{"unit":"Second","value":300}}]}"""
        ).asJsonObject.apply { addProperty("ownerId", me) }
        // the TrainingPeaks workout 7001 as the app kept it when the rider last opened it
        AppCacheDiskManager.getInstance().putTPTrainingDetails(Gson().fromJson(
            """{"id":7001,"title":"Sweet spot","type":"Bike","structure":[{"Type":"Step","Name":"Sweet spot","IntensityClass":"Active",
            "Length":{"Unit":"Second","Value":1200}}]}""", TPWorkoutDetail::class.java
        ), 7001)
        val scenario = RideTestKit.opened(ActivityScenario.launch<WorkoutDetailActivity>(
            Intent(app, WorkoutDetailActivity::class.java).putExtra("ID", 7001L).putExtra("IS_TP", true)
                .putExtra("ACCESS_TOKEN", "tp-token").putExtra("TP_CREATE_TIME", "2024-05-01")
        ))
        // Reads the title inside onActivity on each call, so every check sees the current text.
        fun title(): String { var t = ""; scenario.onActivity { t = it.findViewById<TextView>(R.id.tvTitle).text.toString() }; return t }
        idleUntil { title().isNotEmpty() }
        // 200 rounds of a 10 ms sleep followed by an idle of the main looper, about 2 s in all.
        // This lets a later load that would overwrite the title land before the check.
        repeat(200) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } // time for any other load to answer

        assertEquals("Sweet spot", title())
    }
}
