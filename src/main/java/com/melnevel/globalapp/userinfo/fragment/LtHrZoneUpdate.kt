/*
 * Receives a new lactate-threshold heart rate, records it in the user bean and in a Compose state,
 * then refreshes the five lactate-threshold lower bounds on the fragment's ViewModel by calling
 * calculateHrZone with 2 as its first argument. Members are resolved on the fragment through with,
 * so the fragment must expose userInformationViewModel and calculateHrZone to this package.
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
 *
 * 注意：`zone5PercentLH` 是创建回调时传入的快照值，第 5 区直接用该值计算。
 */
internal class LtHrZoneUpdate(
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
            // If userInfoBean holds null, lthr is not stored, but ltHrState and the zones are
            // still set.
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
