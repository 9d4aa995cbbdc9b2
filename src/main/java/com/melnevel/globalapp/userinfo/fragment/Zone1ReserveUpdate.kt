/*
 * Applies a user edit to the lower bound of reserve zone 1, then hands the fragment and every zone
 * percentage holder to HrZoneUpdater.updateAllZone. The fourteen MutableState references are kept
 * rather than their values, so updateAllZone sees whatever each one holds when the edit happens.
 * There are five plain, five reserve and only four lactate-threshold holders, with none for zone
 * 5.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * 心率区设置界面中心率储备第 1 区间下限变更的回调。
 * 抽自 [UserHrZoneSettingFragment] 的闭包。
 *
 * 行为：
 * 1. 写 ViewModel `hrZone1LowReserve`
 * 2. 调 [HrZoneUpdater.updateAllZone] 同步全部区间
 */
internal class Zone1ReserveUpdate(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone1PercentReserve: MutableState<Double>,
    private val zone2PercentReserve: MutableState<Double>,
    private val zone3PercentReserve: MutableState<Double>,
    private val zone4PercentReserve: MutableState<Double>,
    private val zone5PercentReserve: MutableState<Double>,
    private val zone1PercentLH: MutableState<Double>,
    private val zone2PercentLH: MutableState<Double>,
    private val zone3PercentLH: MutableState<Double>,
    private val zone4PercentLH: MutableState<Double>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // This is written before updateAllZone runs, so anything that call reads from
        // hrZone1LowReserve already holds value.
        fragment.userInformationViewModel.hrZone1LowReserve.value = value
        HrZoneUpdater.updateAllZone(
            fragment,
            zone1Percent, zone2Percent, zone3Percent, zone4Percent, zone5Percent,
            zone1PercentReserve, zone2PercentReserve, zone3PercentReserve, zone4PercentReserve, zone5PercentReserve,
            zone1PercentLH, zone2PercentLH, zone3PercentLH, zone4PercentLH,
        )
    }
}
