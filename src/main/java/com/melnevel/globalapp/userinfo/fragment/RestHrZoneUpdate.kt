/*
 * Takes a new resting heart rate, keeps it in the user bean as quietHeartRate and in a Compose
 * state, then recomputes all five heart-rate-reserve zone lower bounds on the ViewModel. Unlike
 * the lactate-threshold path, it passes 1 to calculateHrZone and reads all five percentages,
 * including zone 5, from state at call time.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * 心率区设置界面中静息心率变更的回调。
 * 抽自 [UserHrZoneSettingFragment] 的闭包。
 *
 * 行为：
 * 1. 写 ViewModel `userInfoBean.quietHeartRate = value` 与 `restHr` 本地 state
 * 2. 基于心率储备重新计算五区间
 */
internal class RestHrZoneUpdate(
    private val fragment: UserHrZoneSettingFragment,
    private val restHrState: MutableState<Int>,
    private val zone1PercentReserveState: MutableState<Double>,
    private val zone2PercentReserveState: MutableState<Double>,
    private val zone3PercentReserveState: MutableState<Double>,
    private val zone4PercentReserveState: MutableState<Double>,
    private val zone5PercentReserveState: MutableState<Double>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        with(fragment) {
            // A null userInfoBean skips only this write, and restHrState and the five reserve
            // bounds are still set.
            userInformationViewModel.userInfoBean.value?.quietHeartRate = value
            restHrState.value = value

            // 基于心率储备重新计算五区间
            userInformationViewModel.hrZone1LowReserve.value =
                calculateHrZone(1, zone1PercentReserveState.value)
            userInformationViewModel.hrZone2LowReserve.value =
                calculateHrZone(1, zone2PercentReserveState.value)
            userInformationViewModel.hrZone3LowReserve.value =
                calculateHrZone(1, zone3PercentReserveState.value)
            userInformationViewModel.hrZone4LowReserve.value =
                calculateHrZone(1, zone4PercentReserveState.value)
            userInformationViewModel.hrZone5LowReserve.value =
                calculateHrZone(1, zone5PercentReserveState.value)
        }
    }
}
