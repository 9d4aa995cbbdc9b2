/*
 * A no-argument function object that, when invoked, returns the chosen wheel size to whatever
 * started WheelSizeSelectActivity and closes it.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.app.Activity
import androidx.compose.runtime.MutableState

class WheelSizeConfirmListener(private val activity: WheelSizeSelectActivity,
                               private val isShowCustomWheelSize: MutableState<Boolean>,
                               private val wheelSize: MutableState<Int>) : () -> Unit  {
    override fun invoke() {
        isShowCustomWheelSize.value = false
        activity.intent.putExtra(
            "wheelSize",
            wheelSize.value
        )
        // The activity's own intent, now carrying the "wheelSize" extra, is handed back as the
        // result data.
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }

}
