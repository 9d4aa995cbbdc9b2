/*
 * Asks for metric (0) only when imperial (1) is current; status 0 or 2 triggers no callback.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/** 选择公制单位的回调动作 */
class SelectMetricUnitAction(
    private val unitStatus: Int,
    private val onUnitChange: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (unitStatus == 1) {
            onUnitChange(0)
        }
    }
}
