/*
 * Builds the Compose screen for a point-of-interest detail: a title bar with an edit action, a map
 * view filling the rest of the height, a hint card shown while the view model holds no markers,
 * and a loading dialog. The class wraps the activity and reads its viewModel state on every
 * recomposition. Handlers and the map factory come from helper functions that receive the
 * activity. A LaunchedEffect keyed on the route's track list reruns tracksEffect whenever that
 * list changes.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.BackPressHandler
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog

/**
 * Keeps the activity so the composables can reach its string resources and viewModel.
 */
internal class PointOfInterestingDetailActivityContent(
    private val activity: PointOfInterestingDetailActivity
) {

    /**
     * Declared as operator invoke so an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The outer Box lets the hint card and loading dialog sit above the column.
        Box(modifier = Modifier
            .fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                BackPressHandler(
                    onBackPressed = backPressAction(activity)
                )
                IGSTitleBar(
                    rightText = activity.getString(R.string.edit),
                    rightRes = R.mipmap.icon_save_page,
                    onLeftClickListener = titleBarLeftAction(activity),
                    onRightClickListener = titleBarRightAction(activity)
                )
                // Compose calls the factory only when the view is first created, not on each
                // recomposition. Placed after the title bar in the column, the map takes the
                // remaining height.
                AndroidView(
                    factory = mapViewFactory(activity),
                    modifier = Modifier.Companion.fillMaxSize()
                )
                // The safe calls give null when the line details or route info are missing, and
                // null still works as an effect key.
                val tracks = activity.viewModel.lineDetailsInfoState?.routeInfo?.tracks
                // The effect runs on first composition and restarts, cancelling any running one,
                // only when tracks changes by equality.
                LaunchedEffect(tracks) {
                    tracksEffect(activity)
                }
            }

            // 底部地图操作提示（仅无点位时显示）
            if (activity.viewModel.markers.size == 0) {
                // Aligned to the bottom center of the outer Box with a 24dp inset. It disappears
                // as soon as the first marker exists.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(24.dp)
                ) {
                    // Rounded 8dp card whose icon and text are centered and spaced 12dp apart.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                colorResource(R.color.white_alpha_87),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.tap_gesture),
                            contentDescription = "tap icon",
                            modifier = Modifier.size(48.dp)
                        )
                        Text(
                            text = activity.getString(R.string.long_press_to_add_auxiliary_point),
                            fontSize = 15.sp,
                            color = colorResource(R.color.color_494A4E),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // Re-read on each recomposition, so the dialog tracks isShowLoadingDialog.
            if (activity.viewModel.isShowLoadingDialog) {
                LoadingDialog(
                    onDismissRequest = loadingDialogDismiss
                )
            }
        }
    }
}
