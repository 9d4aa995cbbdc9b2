/*
 * Checks one three-point path both ways against a single encoded string: encode must produce it
 * exactly, and decode must give back the same points.
 */
package com.melnevel.globalapp.util.map

import org.junit.Assert.assertEquals
import org.junit.Test

/** The encoded-polyline rule a planned route's geometry travels in (precision 1e5). */
class PolylineEncodingTest {
    private val path = listOf(LatLng(38.5, -120.2), LatLng(40.7, -120.95), LatLng(43.252, -126.453))

    @Test
    fun encodesThePublishedExample() {
        assertEquals("_p~iF~ps|U_ulLnnqC_mqNvxq`@", PolylineEncoding.encode(path))
    }

    @Test
    fun decodesBackToThePoints() {
        val decoded = PolylineEncoding.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        assertEquals(path.size, decoded.size)
        // Compared within 1e-5, one unit of the encoding's precision, so floating-point rounding
        // in decode does not fail the check.
        path.zip(decoded).forEach { (expected, actual) ->
            assertEquals(expected.lat, actual.lat, 1e-5)
            assertEquals(expected.lng, actual.lng, 1e-5)
        }
    }
}
