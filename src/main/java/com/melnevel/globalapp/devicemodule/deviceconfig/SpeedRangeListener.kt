/*
 * Callback that stores a chosen speed range on the activity's view model, with both bounds passed
 * through setComputerSpeed, then clears the drawer state to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.ktx.setComputerSpeed

internal class SpeedRangeListener(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>,
) : Function1<android.util.Range<Double>, Unit> {
    override fun invoke(range: android.util.Range<Double>) {

        // Convert both bounds to the computer's speed unit before storing
        activity.viewModel.speedRange = (
            android.util.Range(
                range.lower.setComputerSpeed().toDouble(),
                range.upper.setComputerSpeed().toDouble()
            )
        )

        drawerType.value = DrawerType.Null

    }
}
