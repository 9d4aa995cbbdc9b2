package com.melnevel.globalapp.segment

import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.SegmentRoutes
import com.melnevel.globalapp.core.MatchSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.rides.RideTestKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The segment rules the segment screens rest on, through the app's API client: a segment cut from a ride has the length, climb and
 * slope of those samples; a ride matches it when it passes its start and end in order over about its length; the
 * effort is the time between the two and shows in the segment's info.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentMatchingTest {
    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    private val api get() = NewApiService.getInstance()

    @Test
    fun segmentFiguresComeFromTheSamplesItWasCutFrom() {
        val owner = BackendStub.store.register("owner@example.com", "x").userId
        // 5 m/s, 10 s apart: 50 m and 1 m of climb between samples.
        val ride = RideRoutes.addRide(owner, "Climb", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        val segment = SegmentRoutes.addSegment(ride, "The wall", 10, 40)
        RideTestKit.signIn()

        val info = runBlocking { api.segmentExactlySearch(segment.id).data!!.single() }
        assertEquals(1500.0, info.distance, 1.0)
        assertEquals(1500.0, info.showDistance, 1.0)
        assertEquals(30, info.totalAscent)
        assertEquals(0.02, info.avgSlope!!, 0.0001) // a fraction: 2 %
    }

    @Test
    fun rideOverTheSegmentMatchesAndOthersDoNot() {
        val owner = BackendStub.store.register("owner@example.com", "x").userId
        val source = RideRoutes.addRide(owner, "Climb", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        val segment = SegmentRoutes.addSegment(source, "The wall", 10, 40)
        val me = RideTestKit.signIn()

        // Same road, 8 m to the east, slower (4 m/s): passes start and end in order.
        val over = RideRoutes.addRide(me, "Commute", 1_700_100_000_000, RideTestKit.samplesNorth(lon = 113.9 + 8 / 102_000.0, count = 90, step = 10, speed = 4.0))
        // The same road the other way round: end before start.
        val backwards = RideRoutes.addRide(me, "Back", 1_700_200_000_000, RideTestKit.samplesNorth(count = 61).reversed().mapIndexed { i, s -> s.copy(time = i * 10) })
        // A ride that stops half way.
        val short = RideRoutes.addRide(me, "Short", 1_700_300_000_000, RideTestKit.samplesNorth(count = 25))

        fun match(rideId: Int) = runBlocking { api.requestMatchSegment(MatchSegmentRequestBean(rideId, listOf(segment.id))).data }
        assertTrue(match(over.rideId))
        assertFalse(match(backwards.rideId))
        assertFalse(match(short.rideId))

        // The effort: the fastest pass between samples within reach of the segment's ends, 20 m and 8 m off: 37 samples of 10 s.
        val effort = SegmentRoutes.efforts.single()
        assertEquals(over.rideId, effort.rideId)
        assertEquals(370, effort.seconds)
        val info = runBlocking { api.segmentExactlySearch(segment.id).data!!.single() }
        assertEquals(370, info.rideTotalTime)
        assertEquals(1, info.index)
        assertEquals(1, info.segmentsFinishPeopleCount)

        assertNull(SegmentRoutes.match(short, segment))
    }
}
