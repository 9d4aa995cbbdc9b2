package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.os.Handler
import android.os.Looper
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calibration-result flow collector.
 * Clears the requesting flag; on success shows the progress dialog and,
 * if it is still showing after 30 s, dismisses it and reports a failure.
 */
internal class CalibrationResultCollector(
    private val fragment: SensorDetailFragment,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // The flag is cleared for both outcomes, before any dialog is shown.
        fragment.sensorViewModel.isRequesting.postValue(false)
        if (value == true) {
            fragment.showCalibrateProcessDialog()

            fragment.mHandler = Handler(Looper.getMainLooper())
            fragment.mHandler?.postDelayed({
                // This check runs 30000 ms later. A dialog that is no longer showing is left
                // alone, and no failure dialog appears.
                if (fragment.calibrateProcessDialog != null &&
                    fragment.calibrateProcessDialog?.isShowing == true
                ) {
                    fragment.calibrateProcessDialog?.dismiss()
                    fragment.showCalibrateStatusDialog(false)
                }
                LogUtils.e("校准失败222")
            }, 30000)
        } else {
            LogUtils.e("校准失败333")
            fragment.showCalibrateStatusDialog(false)
        }
    }
}
