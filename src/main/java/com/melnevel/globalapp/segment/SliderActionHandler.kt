/*
 * Sends slider button presses to the view model, choosing the method by which end of the segment
 * and which operation.
 */
package com.melnevel.globalapp.segment

class SliderActionHandler(
    private val activity: SegmentActivity
) : (String, String) -> Unit {
    override fun invoke(location: String, type: String) {
        // Any location other than "start" counts as the end, and a type other than "cut" or "add"
        // does nothing.
        if (location == "start") {
            when (type) {
                "cut" -> activity.viewModel.onStartCut()
                "add" -> activity.viewModel.onStartAdd()
            }
        } else {
            when (type) {
                "cut" -> activity.viewModel.onEndCut()
                "add" -> activity.viewModel.onEndAdd()
            }
        }
    }
}
