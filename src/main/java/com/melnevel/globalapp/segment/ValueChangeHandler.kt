/*
 * Passes each new slider range directly to the view model's onValueChange.
 */
package com.melnevel.globalapp.segment

class ValueChangeHandler(
    private val activity: SegmentActivity
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(range: ClosedFloatingPointRange<Float>) {
        activity.viewModel.onValueChange(range)
    }
}
