/*
 * Handles a new lactate-threshold heart rate: it stores the value in the user bean and in a
 * Compose state, then recomputes the five lactate-threshold zone lower bounds on the fragment's
 * ViewModel. Zones 1 to 4 read their percentages from MutableState holders on each call, while
 * zone 5 uses a Double fixed when the instance is built.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * 心率区设置界面中乳酸阈值心率 LTHR 变更的回调。
 * 抽自 [UserHrZoneSettingFragment] 的闭包。
 *
 * 行为：
 * 1. 写 ViewModel `userInfoBean.lthr = value` 与 `lthr` 本地 state
 * 2. 基于乳酸阈值重新计算五区间
 */
internal class LtHrLhUpdate(
    private val fragment: UserHrZoneSettingFragment,
    private val zone5PercentLH: Double,
    private val ltHrState: MutableState<Int>,
    private val zone1PercentLHState: MutableState<Double>,
    private val zone2PercentLHState: MutableState<Double>,
    private val zone3PercentLHState: MutableState<Double>,
    private val zone4PercentLHState: MutableState<Double>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        with(fragment) {
            // With no bean loaded this write is skipped, yet the local state and all five zones
            // below are still updated.
            userInformationViewModel.userInfoBean.value?.lthr = value
            ltHrState.value = value

            // 基于乳酸阈值重新计算五区间
            userInformationViewModel.hrZone1LowLH.value =
                calculateHrZone(2, zone1PercentLHState.value)
            userInformationViewModel.hrZone2LowLH.value =
                calculateHrZone(2, zone2PercentLHState.value)
            userInformationViewModel.hrZone3LowLH.value =
                calculateHrZone(2, zone3PercentLHState.value)
            userInformationViewModel.hrZone4LowLH.value =
                calculateHrZone(2, zone4PercentLHState.value)
            userInformationViewModel.hrZone5LowLH.value =
                calculateHrZone(2, zone5PercentLH)
        }
    }
}
