/*
 * A no-argument function object that logs that the device itself reported a change of heart-rate
 * sport mode.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils

internal class HeartRateModeChangedLogger : () -> Unit {
    override operator fun invoke() {
        LogUtils.d("收到外设主动发送的信息---   心率运动模式改变了")
    }
}
