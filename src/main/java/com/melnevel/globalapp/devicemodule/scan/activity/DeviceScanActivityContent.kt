/*
 * Builds the Compose screen for device scanning: a white top bar, a pull-to-refresh device list,
 * and a bottom panel that overlays the list with a prompt text and, when nothing was found, a
 * rescan button. Everything that changes on screen is read from activity.viewModel (isScanning,
 * isShowLoadingDialog, isShowNothingFoundTips), so the layout follows those flags on
 * recomposition. The activity and the coroutine scope are handed to the helper composables.
 * Pull-to-refresh and the rescan button both use a handler from DeviceScanRescanAction(activity).
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.LoadingDialog

import kotlinx.coroutines.CoroutineScope

/**
 * DeviceScanActivity 的内容界面 (View)。
 */
class DeviceScanActivityContent(
    private val activity: DeviceScanActivity,
    private val scope: CoroutineScope
) {
    /**
     * Declared as the invoke operator so the owning code can call an instance like a composable
     * function, for example content() inside setContent.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title, navigation icon and actions are each built from the activity by separate
            // helper composables.
            TopAppBar(
                title = { DeviceScanTitle(activity) },
                navigationIcon = { DeviceScanNavIcon(activity) },
                actions = { DeviceScanTopBarAction(activity) },
                backgroundColor = Color.White,
                contentColor = colorResource(R.color.color_242328)
            )
            // Children of this Box are stacked in order, so the bottom panel added last is drawn
            // on top of the list.
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.new_gray))
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The refresh indicator mirrors viewModel.isScanning on each recomposition: it
                // shows while a scan runs and hides when the flag turns false.
                val state = rememberSwipeRefreshState(activity.viewModel.isScanning)
                // The 64dp bottom padding keeps that strip of the Box clear of the list, under
                // where the bottom panel sits.
                SwipeRefresh(
                    state = state,
                    onRefresh = DeviceScanRescanAction(activity),
                    modifier = Modifier.padding(bottom = 64.dp),
                    content = { DeviceScanList(activity, scope) }
                )
                // The loading dialog is composed only while the view model flag is true and goes
                // away when it turns false.
                if (activity.viewModel.isShowLoadingDialog) LoadingDialog()

                // Aligned to the bottom-left corner of the Box, so it stays pinned above the
                // bottom edge whatever the list length.
                Column(
                    modifier = Modifier.align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only in the nothing-found case does the panel gain a rescan button above the
                    // prompt; otherwise just the prompt shows.
                    if (activity.viewModel.isShowNothingFoundTips) {
                        Column(
                            modifier = Modifier
                                .background(colorResource(R.color.new_gray))
                                .padding(24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CommonRedButton(
                                onClick = DeviceScanRescanAction(activity),
                                text = activity.getString(R.string.search_again),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                            )
                        }
                    }
                    // The prompt block has no condition and is always shown at the very bottom of
                    // the screen.
                    Column(
                        modifier = Modifier
                            .background(Color(0xffffffff))
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = activity.getString(R.string.search_dev_prompts),
                            color = Color(0xff494949),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
