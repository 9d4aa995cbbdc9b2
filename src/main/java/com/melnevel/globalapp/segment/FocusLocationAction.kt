/*
 * Forwards a focus-location request to the view model, using the activity's map.
 */
package com.melnevel.globalapp.segment

internal class FocusLocationAction(private val model:SegmentViewModel,private val activity: SegmentActivity): () -> Unit {

    override fun invoke() {
        model.onFocusLocationClick(activity.mapInterface)
    }
}
