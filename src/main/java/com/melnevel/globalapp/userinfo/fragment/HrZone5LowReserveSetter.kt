/*
 * Sets the view model's hrZone5LowReserve holder to an integer choice, then calls
 * HrZoneUpdater.updateAllZone with the fragment and the fourteen percentage states stored in the
 * constructor. The states are forwarded only, so the creator of the object chooses which Compose
 * states receive the call.
 */
package com.melnevel.globalapp.userinfo.fragment

// Stores the picked zone 5 reserve lower bound and recalculates every zone percentage.
internal class HrZone5LowReserveSetter(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1Percent: androidx.compose.runtime.MutableState<Double>,
    private val zone2Percent: androidx.compose.runtime.MutableState<Double>,
    private val zone3Percent: androidx.compose.runtime.MutableState<Double>,
    private val zone4Percent: androidx.compose.runtime.MutableState<Double>,
    private val zone5Percent: androidx.compose.runtime.MutableState<Double>,
    private val zone1PercentReserve: androidx.compose.runtime.MutableState<Double>,
    private val zone2PercentReserve: androidx.compose.runtime.MutableState<Double>,
    private val zone3PercentReserve: androidx.compose.runtime.MutableState<Double>,
    private val zone4PercentReserve: androidx.compose.runtime.MutableState<Double>,
    private val zone5PercentReserve: androidx.compose.runtime.MutableState<Double>,
    private val zone1PercentLH: androidx.compose.runtime.MutableState<Double>,
    private val zone2PercentLH: androidx.compose.runtime.MutableState<Double>,
    private val zone3PercentLH: androidx.compose.runtime.MutableState<Double>,
    private val zone4PercentLH: androidx.compose.runtime.MutableState<Double>
) : Function1<Int, Unit> {
    /**
     * Implementing Function1 makes an instance usable as an (Int) -> Unit callback. The value is
     * written without a range check, so zero, negative or repeated inputs still reach the update.
     */
    override fun invoke(value: Int) {
        // Writing before the call means a read of hrZone5LowReserve inside updateAllZone sees the
        // new value. For example, invoke(180) stores 180 first.
        fragment.userInformationViewModel.hrZone5LowReserve.value = value
        // The fourteen holders go in the order plain, reserve, then LH, the same order used by
        // every setter shown.
        HrZoneUpdater.updateAllZone(fragment, zone1Percent, zone2Percent, zone3Percent, zone4Percent, zone5Percent, zone1PercentReserve, zone2PercentReserve, zone3PercentReserve, zone4PercentReserve, zone5PercentReserve, zone1PercentLH, zone2PercentLH, zone3PercentLH, zone4PercentLH)
    }
}
