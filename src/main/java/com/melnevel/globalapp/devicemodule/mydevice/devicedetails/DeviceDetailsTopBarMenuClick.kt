package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import kotlin.jvm.internal.Ref

class DeviceDetailsTopBarMenuClick(private val time: Int, private val lastClickTime: Ref.LongRef, private val onMenuClick: ()->Unit) : () -> Unit {
    override operator fun invoke() {
        // Ignore clicks arriving within [time] ms of the last accepted one
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            onMenuClick()
            // Only accepted clicks update the time, so ignored taps don't extend the window.
            this.lastClickTime.element = currentTime
        }
    }
}
