/*
 * Seeds the backend stub with rides placed in today's UTC day and checks the month calendar in two
 * ways. It checks the distance total shown in tvRealValue and the ride count held for today's cell
 * by NewCalendarFragment. setUp starts and resets the stub before each test, so only the rides
 * added here exist. Both checks poll with idleUntil, because the screen fills in after the backend
 * answers.
 */
package com.melnevel.globalapp.calendar

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.DateBean
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ride calendar of this month: the distance ridden (the backend sums it from the rides' samples) and the
 * number of rides on each day.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    @Test
    fun monthShowsTheDistanceRiddenAndTheRidesOfTheDay() {
        val me = RideTestKit.signIn()
        // Integer division truncates now to a multiple of 86 400 000 ms, the start of the current
        // UTC day. Rides at 06:00, 12:00 and 18:00 UTC then fall on today, which matches the UTC
        // day-of-month read below.
        val midnight = System.currentTimeMillis() / 86_400_000 * 86_400_000
        // Two rides today: 3 km (61 samples, 10 s apart, 5 m/s) and 1.5 km; one of another rider.
        RideRoutes.addRide(me, "Morning", midnight + 6 * 3_600_000, RideTestKit.samplesNorth(count = 61))
        RideRoutes.addRide(me, "Evening", midnight + 18 * 3_600_000, RideTestKit.samplesNorth(count = 31))
        // The other rider's 3 km ride must count neither toward the 4.50 total nor toward today's
        // count of 2.
        RideRoutes.addRide(BackendStub.store.register("other@example.com", "x").userId, "Other", midnight + 12 * 3_600_000, RideTestKit.samplesNorth(count = 61))

        val scenario = RideTestKit.opened(ActivityScenario.launch<CalendarActivity>(Intent(app, CalendarActivity::class.java)))
        var distance: String? = null
        idleUntil { scenario.onActivity { distance = it.findViewById<TextView>(R.id.tvRealValue)?.text?.toString() }; !distance.isNullOrEmpty() }
        // 4.50 is the sum of both rides: 60 gaps of 10 s at 5 m/s give 3000 m, and 30 gaps give
        // 1500 m.
        assertEquals("4.50", distance)

        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_MONTH)
        var ridesToday = 0
        idleUntil {
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewCalendarFragment>().single()
                // The day list is read through reflection by field name, so renaming dateBeanList
                // in NewCalendarFragment breaks this test at run time rather than at compile time.
                val field = NewCalendarFragment::class.java.getDeclaredField("dateBeanList").apply { isAccessible = true }
                @Suppress("UNCHECKED_CAST")
                val days = field.get(fragment) as List<DateBean>
                // isCurrentMonth keeps only this month's cells, since a day number from a
                // neighbouring month shown in the grid could equal today's.
                ridesToday = days.firstOrNull { it.isCurrentMonth && it.dayTime == today }?.num ?: 0
            }
            ridesToday == 2
        }
        assertEquals(2, ridesToday)
    }
}
