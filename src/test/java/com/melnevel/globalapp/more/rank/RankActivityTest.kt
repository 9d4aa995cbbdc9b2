/*
 * Checks the monthly ranking screen against totals put straight into the backend stub's month
 * table. Three riders have known distances and the signed-in one is in the middle, so the screen
 * must sort them and show the rider's own place and distance.
 */
package com.melnevel.globalapp.more.rank

import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.StartRoutes
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The monthly ranking shows the rider's place and distance among this month's riders. */
@RunWith(RobolectricTestRunner::class)
class RankActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    @Test
    fun theRidersPlaceAndDistanceOfTheMonthAreShown() {
        val me = signedIn()
        val faster = backend.store.register("fast@example.com", "secret-2").userId
        val slower = backend.store.register("slow@example.com", "secret-3").userId
        // Called only for its effect on the stub; the returned profiles are dropped.
        StartRoutes.profileOf(faster); StartRoutes.profileOf(slower)
        // The key is built from the app's own current year and month, so the month the screen asks
        // for finds these totals.
        backend.store.monthDistances["${DateUtils.year}-${DateUtils.month}"] =
            ConcurrentHashMap(mapOf(faster to 812_000.0, me to 455_300.0, slower to 120_000.0))

        val screen = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val place = screen.findViewById<TextView>(R.id.myRankIndex)
        waitUntil { place.text.isNotEmpty() }
        // 812,000 above 455,300 above 120,000 puts the signed-in rider second.
        assertEquals("2", place.text.toString())
        // The stored 455,300.0 shows as "455", so the screen gives the distance in thousands with
        // no fraction.
        assertEquals("455", screen.findViewById<TextView>(R.id.tvDistance).text.toString())
    }
}
