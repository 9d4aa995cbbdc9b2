/*
 * Takes a composable's layout coordinates and, in page setting mode, shows the second guide
 * highlight step over that element.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.guide.PageConfigGuideHelper

internal class ShowGuideHighlightAction(
    private val isPageSetting: Boolean,
    private val activity: ModelManagementActivity
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // When isPageSetting is false the callback does nothing, so no guide appears.
        if (isPageSetting) {
            // positionInWindow gives the element's top-left corner in window pixels; with its size
            // this marks the area to highlight, for example x 40, y 300, width 200, height 80.
            layoutCoordinates.positionInWindow().apply {
                val x = this.x
                val y = this.y
                LogUtils.d("x = $x, y = $y")
                PageConfigGuideHelper.create()
                    .showHighlightStepTwo(
                        activity,
                        x,
                        y,
                        layoutCoordinates.size.width.toFloat(),
                        layoutCoordinates.size.height.toFloat()
                    )
            }
        }
    }
}
