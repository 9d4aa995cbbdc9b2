/*
 * Checks the home tab of the main screen against a stubbed backend: the monthly goal line, the
 * recent rides and the training list, and a tap on the device image. The first test seeds a ride,
 * a goal and a workout for the signed-in rider and builds the activity directly. It then polls
 * until each list has items. The second test starts from saved devices that the app cannot reach,
 * puts the bike computer back in range, then taps to reconnect.
 */
package com.melnevel.globalapp.main.fragment

import android.app.Application
import android.bluetooth.BluetoothManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.WorkoutRoutes
import com.melnevel.blelib.ConnectStatus
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.inRange
import com.melnevel.globalapp.devicemodule.scanResultOf
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.main.fragment.device.SAVED_ADDRESS
import com.melnevel.globalapp.main.fragment.device.afterTheStartsReconnectFailed
import com.melnevel.globalapp.main.fragment.device.savedDevicesOutOfReach
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home tab shows the month's goal, the latest rides and the latest training from the backend; tapping a
 * disconnected device reconnects it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val backend = BackendStub.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The fragment is looked up again each time, so callers get the one the activity currently
     * holds in its container.
     */
    private fun home(main: ActivityScenario<MainActivity>): HomeFragment {
        lateinit var home: HomeFragment
        main.onActivity { home = it.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment }
        return home
    }

    @Test
    fun theHomeTabShowsTheMonthsGoalTheLatestRidesAndTraining() {
        BackendStub.reset()
        val me = signInAs("rider@example.com", "secret-1")
        val now = System.currentTimeMillis()
        // Started an hour ago, so it is the newest ride.
        val ride = RideRoutes.addRide(me, "Evening loop", now - 3_600_000, RideTestKit.samplesNorth(count = 61))
        // The goal is keyed by user id and the month of now as "yyyy-MM" in the English locale. A
        // goal of 100_000.0 shows as "100.00", the same /1000 scaling the ride's distance gets in
        // the assertion below.
        RideRoutes.monthlyGoals["$me ${SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(Date(now))}"] = 100_000.0
        WorkoutRoutes.workouts[7001] = JsonObject().apply {
            addProperty("id", "7001"); addProperty("ownerId", me); addProperty("title", "Sweet spot")
            addProperty("totalTime", 2700); addProperty("createTimestamp", now)
        }

        // Started before the activity is built, as in the other main-screen tests.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        val rides = home.binding.recentActivitiesList
        // Also waits for "100" in the goal text, so the goal has loaded, not just the rides.
        waitUntil { rides.visibility == View.VISIBLE && (rides.adapter?.itemCount ?: 0) > 0 && home.binding.tvMonthlyCyclingGoals.text.contains("100") }

        val goal = home.binding.tvMonthlyCyclingGoals.text.toString()
        // The goal line starts with this ride's distance to two decimals and holds "/100.00" for
        // the goal.
        assertTrue(goal, goal.startsWith(String.format(Locale.ENGLISH, "%.2f", ride.distance / 1000)) && goal.contains("/100.00"))
        // The list needs a size before view holders exist; without layout, position 0 has no
        // holder and the !! throws.
        rides.measure(0, 0); rides.layout(0, 0, 1080, 1920)
        val first = rides.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Evening loop", first.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The speed is shown to one decimal with the English locale, so a decimal point is used
        // whatever the default locale.
        assertEquals(String.format(Locale.ENGLISH, "%.1f", ride.avgSpeed), first.findViewById<TextView>(R.id.tvSpeed).text.toString()) // km/h

        val training = home.binding.workoutList
        // The training list loads apart from the rides, so it is waited for separately.
        waitUntil { (training.adapter?.itemCount ?: 0) > 0 }
        training.measure(0, 0); training.layout(0, 0, 1080, 1920)
        assertEquals("Sweet spot", training.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aDisconnectedDeviceIsReconnectedByTappingIt() {
        val device = BikeComputer("iGS630S")
        // No watch is given, so there is exactly one handler: the bike computer's.
        val bike = savedDevicesOutOfReach(device).single()
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            afterTheStartsReconnectFailed(bike)
            // the bike computer is back in range
            inRange(device, SAVED_ADDRESS)
            // The stub answers at the saved address again, and a scan now reports it there, so the
            // reconnect the tap starts can find it.
            shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner).addScanResult(scanResultOf(device, SAVED_ADDRESS))

            home(main).binding.ivDeviceImg.performClick()

            // Bonding can take a while under polling; the limit here is 30 s.
            idleUntil(Duration.ofSeconds(30)) { bike.deviceConnectStatus == ConnectStatus.Bonded }
            // The home card's status text must follow the new state as well.
            idleUntil { home(main).binding.tvConnectStatus.text == app.getString(R.string.connect_success) }
        }
    }
}
