/*
 * Asks for imperial (1) only when metric (0) is current; status 1 or 2 triggers no callback.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/** 选择英制单位的回调动作 */
class SelectImperialUnitAction(
    private val unitStatus: Int,
    private val onUnitChange: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (unitStatus == 0) {
            onUnitChange(1)
        }
    }
}
