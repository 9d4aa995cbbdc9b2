/*
 * Builds a small FIT activity file in memory with the SDK's BufferEncoder, decodes it with
 * FitDecoder and checks that the track, session totals, sport and serial come back as expected.
 * The track comes back as degrees and the times as FIT seconds. Further tests check FitUtil's time
 * and coordinate conversions and GpsMath's China offset and its inverse. rideFile supplies the
 * bytes for the decoding test. The time test changes the JVM's default zone and puts it back in a
 * finally block, so later tests keep their zone.
 */
package com.melnevel.fitwrapper

import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.Fit
import com.garmin.fit.FileIdMesg
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.garmin.fit.SubSport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class FitConversionsTest {

    /**
     * FIT stores a position as semicircles, 2^31 of them per 180 degrees, so 90.0 gives
     * 1073741824, the value the coordinate test converts back. toInt truncates, which loses far
     * less than the 1e-5 degree tolerance.
     */
    private fun semicircles(degrees: Double) = (degrees * 2147483648.0 / 180.0).toInt()

    private fun rideFile(): ByteArray {
        val encoder = BufferEncoder(Fit.ProtocolVersion.V2_0)
        encoder.write(FileIdMesg().apply {
            type = com.garmin.fit.File.ACTIVITY
            serialNumber = 123456L
        })
        // Three records ten seconds apart: the first two are 0.001 degrees of latitude apart, and
        // the third has no position; distance i * 111 gives 0, 111 and 222.
        listOf(
            Triple(1_000_000_000L, 31.2304, 121.4737),
            Triple(1_000_000_010L, 31.2314, 121.4737),
            Triple(1_000_000_020L, null, null)
        ).forEachIndexed { i, (time, lat, lon) ->
            encoder.write(RecordMesg().apply {
                timestamp = DateTime(time)
                // Heart rate is written only together with a position, so the third record lacks
                // both, which the decoding test reads back as 0,0 and MAX_VALUE.
                if (lat != null && lon != null) {
                    positionLat = semicircles(lat)
                    positionLong = semicircles(lon)
                    heartRate = 120.toShort()
                }
                distance = i * 111f
            })
        }
        // The fractional totals 222.4 and 20.5 are asserted below as 222 and 20, so the decoder's
        // session values drop the fraction.
        encoder.write(SessionMesg().apply {
            startTime = DateTime(1_000_000_000L)
            totalDistance = 222.4f
            totalMovingTime = 20.5f
            sport = Sport.CYCLING
            // Cycling and indoor cycling are asserted below as the FIT enum numbers 2 and 6.
            subSport = SubSport.INDOOR_CYCLING
        })
        // close() returns the finished file, header and CRC included, which FitDecoder takes as a
        // byte array.
        return encoder.close()
    }

    @Test
    fun decodesRideTrackIntoDegreesAndFitTimes() {
        val decoder = FitDecoder(rideFile())
        // decodeResult is read only after startDecode has gone through the bytes.
        decoder.startDecode()
        val result = decoder.decodeResult
        val waypoints = result.waypoints

        assertEquals(3, waypoints.coords.size)
        assertEquals(31.2304, waypoints.coords[0].lat, 1e-5)
        assertEquals(121.4737, waypoints.coords[0].lon, 1e-5)
        // a record without a position keeps its place as 0,0 and its missing values as MAX_VALUE
        assertEquals(0.0, waypoints.coords[2].lat, 0.0)
        assertEquals(Short.MAX_VALUE, waypoints.heartRate[2])
        // Times stay as raw FIT seconds, not converted to Unix time.
        assertEquals(listOf(1_000_000_000L, 1_000_000_010L, 1_000_000_020L), waypoints.times)
        assertEquals(listOf(0f, 111f, 222f), waypoints.distances)

        val session = result.rideActivity
        assertEquals(222, session.totalDistance)
        assertEquals(20, session.totalMovingTime)
        // the 0.001 degree step between the two positions
        assertEquals(111, session.trackDistance)
        assertEquals(2.toShort(), result.sport)
        assertEquals(6.toShort(), result.subSport)
        assertEquals(123456L, result.serial)
        // The FIT epoch plus 1e9 seconds is 2021-09-08 01:46:40 UTC; the expected text is 8 hours
        // later, in Shanghai time.
        assertEquals("2021-09-08 09:46:40", FitUtil.convertFitTimeToString(session.startTime, "yyyy-MM-dd HH:mm:ss"))
    }

    @Test
    fun fitTimesAndCoordinatesConvert() {
        val zone = TimeZone.getDefault()
        // New York as the default zone makes a formatter that followed the JVM zone give a
        // different text from the expected one.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // FIT counts seconds from 1989-12-31 UTC; text is always Shanghai time
            assertEquals(631065600000L, FitUtil.getDateFromFit(0).time)
            assertEquals("1989-12-31 08:00", FitUtil.convertFitTimeToString(0, "yyyy-MM-dd HH:mm"))
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals(90.0, FitUtil.getRealCoordinate(1073741824L), 0.0)
        assertEquals(-90.0, FitUtil.getRealCoordinate(-1073741824L), 0.0)
        // The largest Int converts to 0.0, not to about 180 degrees.
        assertEquals(0.0, FitUtil.getRealCoordinate(2147483647L), 0.0)
    }

    @Test
    fun chinaOffsetsRoundTripAndStopAtTheBorder() {
        // gcj_encrypt returns latitude then longitude, and the checks below index it that way.
        val gcj = GpsMath.gcj_encrypt(31.2304, 121.4737)
        // inside China the point moves by a few hundred metres
        val shift = GpsMath.distance(31.2304, 121.4737, gcj[0], gcj[1])
        // Kotlin's assert checks only when the JVM runs with assertions enabled.
        assert(shift in 100.0..1000.0) { "shift $shift" }
        // gcj_decrypt_exact inverts the shift to within 1e-6 degrees, well under a metre.
        val back = GpsMath.gcj_decrypt_exact(gcj[0], gcj[1])
        assertEquals(31.2304, back[0], 1e-6)
        assertEquals(121.4737, back[1], 1e-6)
        // outside it stays put
        assertArrayEquals(doubleArrayOf(48.8566, 2.3522), GpsMath.gcj_encrypt(48.8566, 2.3522), 0.0)
        // One degree of latitude on a sphere of 6371 km radius is about 111195 m, checked to
        // within a metre.
        assertEquals(111195.0, GpsMath.distance(0.0, 0.0, 1.0, 0.0), 1.0)
    }
}
