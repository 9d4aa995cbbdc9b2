package com.melnevel.globalapp.rides

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.signInAs
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the ride tests share: a signed-in rider as the login screen leaves one (tokens, user id and the encrypted id the
 * profile carries), rides recorded along a road, and a main-looper wait.
 */
object RideTestKit {

    /** Puts the phone online (Robolectric's active network reports no capabilities by itself). */
    fun goOnline() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Registers [email] with the backend stand-in and signs it in; returns the user id. */
    fun signIn(email: String = "rider@example.com"): Int {
        return signInAs(email, "secret-1")
    }

    /**
     * Samples of a ride heading north from (lat, lon): one every [step] seconds for [count] samples at [speed] m/s,
     * climbing [climbPerSample] metres each, heart rate rising from 120.
     */
    fun samplesNorth(
        lat: Double = 22.5,
        lon: Double = 113.9,
        count: Int = 61,
        step: Int = 10,
        speed: Double = 5.0,
        climbPerSample: Double = 1.0,
    ): List<RideRoutes.Sample> {
        val degreesPerMetre = 1.0 / 111_195.0
        return (0 until count).map { i ->
            RideRoutes.Sample(
                time = i * step,
                lat = lat + i * step * speed * degreesPerMetre,
                lon = lon,
                altitude = 10.0 + i * climbPerSample,
                speed = speed,
                heartRate = 120 + i % 20,
                cadence = 85,
                power = 180,
            )
        }
    }

    private val open = mutableListOf<ActivityScenario<*>>()

    /**
     * Keeps [scenario] to be closed after the test: an activity left open stays registered on the app's
     * EventBus and would answer the next test's events.
     */
    fun <A : Activity> opened(scenario: ActivityScenario<A>): ActivityScenario<A> = scenario.also { open.add(it) }

    /** Closes (destroys) every activity the test opened. */
    fun closeAll() {
        open.reversed().forEach { runCatching { it.close() } }
        open.clear()
    }

}
