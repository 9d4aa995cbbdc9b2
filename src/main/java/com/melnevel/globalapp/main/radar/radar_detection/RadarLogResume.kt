/*
 * Resume callback that only writes a debug log line.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import com.melnevel.globalapp.common.LogUtils

object RadarLogResume : () -> Unit {
    override fun invoke() {
        LogUtils.d("lifecycle = currentOnResume--")
    }
}
