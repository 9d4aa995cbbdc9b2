/*
 * Passes a slider click flag string unchanged to the view model.
 */
package com.melnevel.globalapp.segment

class SliderClickHandler(
    private val activity: SegmentActivity
) : (String) -> Unit {
    override fun invoke(flag: String) {
        activity.viewModel.sliderClickFlag(flag)
    }
}
