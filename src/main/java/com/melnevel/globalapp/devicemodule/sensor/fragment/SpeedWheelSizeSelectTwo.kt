/*
 * Opens the wheel size picker with the current wheel size in the "wheelSize" extra. It does this
 * through the host SensorActivity's launcher.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.content.Intent
import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.WheelSizeSelectActivity

internal class SpeedWheelSizeSelectTwo(
    private val fragment: SensorDetailFragment,
) : () -> Unit {

    /**
     * Same as SpeedWheelSizeSelectOne. It fails the same way if the fragment is detached or hosted
     * by another activity type.
     */
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), WheelSizeSelectActivity::class.java)
        intent.putExtra(
            "wheelSize",
            fragment.sensorViewModel.wheelSize
        )
        (fragment.activity as SensorActivity).wheelSizeLauncher
            .launch(intent)
    }
}
