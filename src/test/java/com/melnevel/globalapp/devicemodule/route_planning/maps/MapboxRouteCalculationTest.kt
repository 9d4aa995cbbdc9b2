package com.melnevel.globalapp.devicemodule.route_planning.maps

import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Planning a route: the points the user put on the map come back as the route's line (joined from the
 * router's step geometries, polyline6) and its distance is the sum of the legs between them.
 */
@RunWith(RobolectricTestRunner::class)
class MapboxRouteCalculationTest {
    private fun haversine(a: Location, b: Location): Double {
        val lat1 = Math.toRadians(a.latitude)
        val lat2 = Math.toRadians(b.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6371008.8 * asin(sqrt(h))
    }

    @Test
    fun plannedPointsGiveTheLineAndTheSummedDistance() {
        val planned = listOf(Location(47.3769, 8.5417), Location(47.3900, 8.5150), Location(47.4100, 8.5450))
        val map = MapboxMapImplement(ApplicationProvider.getApplicationContext(), null)
        var result: DirectionInformation? = null

        CoroutineScope(Dispatchers.Unconfined).launch { result = map.requestCalculateDirection(planned, "BICYCLE") }
        ShadowLooper.idleMainLooper()

        assertNotNull(result)
        val information = result!!
        val expected = planned.zipWithNext { a, b -> haversine(a, b) }.sum()
        assertEquals(expected, information.distance!!, 0.5)
        val line = information.lineLocations!!
        // each leg's step is its two ends, so the line holds every planned point in order
        assertEquals(planned.first().latitude, line.first().latitude, 1e-6)
        assertEquals(planned.last().longitude, line.last().longitude, 1e-6)
        planned.forEach { point -> assertTrue(line.any { Math.abs(it.latitude - point.latitude) < 1e-6 && Math.abs(it.longitude - point.longitude) < 1e-6 }) }
    }

    @Test
    fun aStyleThatFailsToLoadIsReportedAsNotSet() {
        val map = MapboxMapImplement(ApplicationProvider.getApplicationContext(), null)
        var styled: Boolean? = null

        // the map fails a style it cannot load (here one with no address), as a style out of reach offline
        CoroutineScope(Dispatchers.Unconfined).launch { styled = map.setMapStyle(MapStyleBean("", null, "Streets", 0)) }
        ShadowLooper.idleMainLooper()

        assertEquals(false, styled)
    }
}
