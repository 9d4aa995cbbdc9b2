/*
 * Click handler that passes the captured value minus one to onValueChangeFinish.
 */
package com.melnevel.globalapp.uic.compose

private class ButtonAdjustRangeItemDecrementClick(
    private val onValueChangeFinish: (value: Int) -> Unit, private val value: Int
) : () -> Unit {
    override fun invoke() {
        onValueChangeFinish(value - 1)
    }
}
