/*
 * Checks that the home page's disk cache, taken from the shared getInstance object, returns each
 * stored value through its own getter and forgets all of them on clear.
 */
package com.melnevel.globalapp.cache

import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's disk cache keeps what it stored, each value under its own key.
 */
@RunWith(RobolectricTestRunner::class)
class AppCacheDiskManagerTest {

    @Test
    fun keepsAndReturnsWhatItStored() {
        val cache = AppCacheDiskManager.getInstance()
        // Clearing first makes the null read below mean an empty cache, not a value left behind on
        // the shared instance by an earlier test.
        cache.clear()
        assertNull(cache.getMainHomeMonthlyCyclingProgress().getOrNull())

        cache.putMainHomeMonthlyCyclingProgress(MonthlyCyclingTargetInfo(targetDistance = 300.0, effectDistance = 120.5))
        cache.putAnnualMileage("1234.5")

        assertEquals(MonthlyCyclingTargetInfo(300.0, 120.5), cache.getMainHomeMonthlyCyclingProgress().getOrNull())
        assertEquals("1234.5", cache.getAnnualMileage().getOrNull())

        cache.clear()
        assertNull(cache.getAnnualMileage().getOrNull())
    }
}
