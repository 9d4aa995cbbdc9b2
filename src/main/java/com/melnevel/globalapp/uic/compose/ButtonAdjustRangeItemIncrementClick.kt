/*
 * Click handler that passes the captured value plus one to onValueChangeFinish.
 */
package com.melnevel.globalapp.uic.compose

private class ButtonAdjustRangeItemIncrementClick(
    private val onValueChangeFinish: (value: Int) -> Unit, private val value: Int
) : () -> Unit {
    override fun invoke() {
        onValueChangeFinish(value + 1)
    }
}
