/*
 * Builds the point-of-interest detail screen as a bottom sheet scaffold that starts expanded, with
 * a collapsed peek height taken from the activity's view model. Each call also stores a pixel size
 * on the activity, then hands the sheet and main areas to sheetContent and content.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel

class PointOfInterestingDetailActivityOnCreateContent(val activity: PointOfInterestingDetailActivity) {
    @Composable
    operator fun invoke() {
        // Converts 24dp to pixels at the current density and scales it by 1.3, so at density 2.0
        // it stores 62.4.
        activity.pxValue = with(LocalDensity.current){
            24.dp.toPx() * 1.3f
        }

        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded)
        )
        // Peek height depends on the number of markers and on whether a marker is focused
        val bottomDragHeight = if(activity.viewModel.focusModel == -1 ){
            when (activity.viewModel.markers.size) {
                0 -> {
                    0.dp
                }//最小
                1 -> {
                    48.dp
                } //中间值
                2 -> {
                    96.dp
                }
                else -> {
                    116.dp
                }
            }
        }else{
            // When a marker is focused, any nonempty list jumps straight to 116dp, and an empty
            // one still gives 0dp.
            when(activity.viewModel.markers.size) {
                0 -> {
                    0.dp
                }//最小
                else -> {
                    116.dp //最高值
                }
            }
        }

        BottomSheetScaffold(
            scaffoldState = scaffoldState,
            sheetPeekHeight = bottomDragHeight,
            sheetBackgroundColor = Color(0xfff2f2f2),
            sheetContent = sheetContent(activity),
            sheetShape = RoundedCornerShape(8.dp, 8.dp),
            content = content(activity)
        )
    }
}
