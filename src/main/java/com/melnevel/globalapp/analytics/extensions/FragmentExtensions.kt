/*
 * Measures how long a page is shown and reports it as an event, with the duration in whole seconds
 * and the start and end times in seconds. For a fragment, trackPageStart writes the entry time
 * into the fragment's arguments Bundle, and trackPageEnd reads it back and reports the elapsed
 * time. trackPageEnd reports nothing unless trackPageStart ran first. For any LifecycleOwner,
 * trackPageDuration keeps the start time in a closure and reports when the owner is destroyed.
 */
package com.melnevel.globalapp.analytics.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melnevel.globalapp.analytics.Event
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun Fragment.trackPageStart() {
    setEnterTime(System.currentTimeMillis()) // 设置进入时间
    LogUtils.d("Fragment -> trackPageStart ${getEnterTime()}")
}

fun Fragment.trackPageEnd(event: Event) {
     // With no stored entry time nothing is reported; the time is not cleared afterwards, so a
     // second call measures again from the same start.
     getEnterTime()?.let { enterTime ->
        val stopTime = System.currentTimeMillis()
        val duration = stopTime - enterTime
        logEvent(event, duration, enterTime, stopTime)
    }
}

private fun Fragment.getEnterTime(): Long? {
    // -1 marks a missing key and maps to null; null arguments also give null.
    return arguments?.getLong("enterTime", -1)
        ?.takeIf { it != -1L }
}

/**
 * Creates and attaches a new Bundle when the fragment has no arguments, so the time has somewhere
 * to live.
 */
private fun Fragment.setEnterTime(time: Long?) {
    (arguments ?: Bundle().also { arguments = it }).let { bundle ->
        if (time != null) {
            bundle.putLong("enterTime", time)
        } else {
            bundle.remove("enterTime")
        }
    }
}

private fun logEvent(event: Event, duration: Long, enterTime: Long, stopTime: Long) {
    // Values are rounded, not truncated: 2500 ms gives 2.5, which roundToInt turns into 3 seconds.
    val durationInSeconds = duration / 1000.0
    EventTracker.trackEvent(
        event, EventProperties(
            durationInSeconds.roundToInt(), startTime = (enterTime / 1000.0).roundToLong(),
            endTime = (stopTime / 1000.0).roundToLong()
        )
    )
    LogUtils.d("Fragment -> logEvent Event: ${event.name}, Duration: ${durationInSeconds.roundToInt()}s")
}

/**
 * Reports [event] with the time the page was shown, from now until it is destroyed.
 */
fun LifecycleOwner.trackPageDuration(event: Event) {
    val enterTime = System.currentTimeMillis()
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The clock is read twice here, so the end time can be a millisecond later than
            // enterTime plus the duration.
            logEvent(event, System.currentTimeMillis() - enterTime, enterTime, System.currentTimeMillis())
        }
    })
}
