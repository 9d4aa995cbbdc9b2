/*
 * Writes an integer to hrZone4Low, not an LH field, on the fragment's userInformationViewModel,
 * then calls HrZoneUpdater.updateAllZone to refresh the zone states. As an (Int) -> Unit, an
 * instance works as an Int callback.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Stores the fragment and fourteen MutableState<Double> holders: five percent, five reserve and
 * four LH states for zones 1 to 4, all passed through unchanged.
 */
internal class HrZone4LowUpdate(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1PercentState: MutableState<Double>,
    private val zone2PercentState: MutableState<Double>,
    private val zone3PercentState: MutableState<Double>,
    private val zone4PercentState: MutableState<Double>,
    private val zone5PercentState: MutableState<Double>,
    private val zone1PercentReserveState: MutableState<Double>,
    private val zone2PercentReserveState: MutableState<Double>,
    private val zone3PercentReserveState: MutableState<Double>,
    private val zone4PercentReserveState: MutableState<Double>,
    private val zone5PercentReserveState: MutableState<Double>,
    private val zone1PercentLHState: MutableState<Double>,
    private val zone2PercentLHState: MutableState<Double>,
    private val zone3PercentLHState: MutableState<Double>,
    private val zone4PercentLHState: MutableState<Double>
) : (Int) -> Unit {
    /**
     * The new value is stored before updateAllZone, so the refresh follows the write; any Int is
     * accepted as given.
     */
    override fun invoke(value: Int) {
        fragment.userInformationViewModel.hrZone4Low.value = value
        HrZoneUpdater.updateAllZone(fragment, zone1PercentState, zone2PercentState, zone3PercentState, zone4PercentState, zone5PercentState, zone1PercentReserveState, zone2PercentReserveState, zone3PercentReserveState, zone4PercentReserveState, zone5PercentReserveState, zone1PercentLHState, zone2PercentLHState, zone3PercentLHState, zone4PercentLHState)
    }
}
