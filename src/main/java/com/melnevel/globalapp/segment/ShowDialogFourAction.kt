/*
 * Sets the view model's isShowSave flag, then shows the next highlight of highLightPro when it is
 * set.
 */
package com.melnevel.globalapp.segment


class ShowDialogFourAction(private val activity: SegmentActivity) : Function0<Unit> {

    override fun invoke() {
        activity.viewModel.isShowSave = true
        activity.highLightPro?.doShowNextHighLight()
    }
}
