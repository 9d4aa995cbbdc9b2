/*
 * Click listener that shows the device-comes-with tip in a popup below an image, leaving layout
 * and display to the detail activity.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.melnevel.globalapp.R

private class ComesWithTipClickListener(
    private val activity: DeviceFunctionDetailActivity,
    private val layout: FrameLayout,
    private val context: Context,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Resolved on each click from the activity's resources.
        val text = activity.getString(R.string.the_device_comes_with_its)
        activity.showPopupBelowImage(layout, context, text)
    }
}
