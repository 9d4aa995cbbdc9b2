package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel
import kotlin.jvm.internal.Ref

/**
 * Selects [item] only if at least [time] ms have passed since the last accepted click.
 */
internal class ThrottledDeviceSelectAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onSelected: (SupportGroupRideDeviceModel) -> Unit,
    private val item: SupportGroupRideDeviceModel,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // E.g. time 500, last accepted 1000: clicks before 1500 are dropped, and the stamp moves
        // only when a click is accepted.
        if (now - time >= lastClickTime.element) {
            onSelected(item)
            lastClickTime.element = now
        }
    }
}
