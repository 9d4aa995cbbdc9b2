package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

/**
 * Click listener for Imperial item.
 */
class CustomUnitSettingImperialClick(
    private val unitStatus: Int,
    private val onUnitChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only metric (0) switches; taps in imperial or customize (2) are ignored.
        if (unitStatus == 0) {
            // 原来是 metric，点 Imperial，切换为 imperial
            onUnitChange(1)
        }
    }
}
