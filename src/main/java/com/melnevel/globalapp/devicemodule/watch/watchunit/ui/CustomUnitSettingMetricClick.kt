package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

/**
 * Click listener for Metric item.
 */
class CustomUnitSettingMetricClick(
    private val unitStatus: Int,
    private val onUnitChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only imperial (1) switches; taps in metric or customize (2) are ignored.
        if (unitStatus == 1) {
            // 原来是 imperial，点 Metric，切换为 metric
            onUnitChange(0)
        }
    }
}
