/*
 * Composes the offline-map management screen as an extension of BleMapManagementActivity, so it
 * reads that activity's viewModel and strings directly. A top bar sits above one of two bodies,
 * chosen by viewModel.isSelectMode: the tabbed pager with the zone list and my maps, or only the
 * my-map list with a select-all bar. Two dialogs are drawn over the column, one while
 * viewModel.deleteMapIds is non-null and one while isSearchNetworkError is true. Most slots and
 * callbacks are small helper objects that receive this activity and the state holders they need.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog

/**
 * 蓝牙地图管理页面：标题栏（大洲选择、返回或退出多选、批量删除），区域列表与我的地图两个标签页，
 * 多选模式下的全选栏，删除确认和搜索网络错误提示
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BleMapManagementActivity.MapManagementScreen() {
    // The scope is tied to this composition and is cancelled when the screen leaves it; only
    // BleMapTabs receives it.
    val scope = rememberCoroutineScope()
    // Remembered at the top level, outside the isSelectMode branch, so the current tab is kept
    // while select mode hides the pager.
    val pagerState = rememberPagerState(initialPage = 0)
    // Whether the area selector's menu is open; it is shared with BleMapAreaSelector.
    val areaExpanded = remember { mutableStateOf(false) }
    // These indicator insets are shared between BleMapTabs and BleMapTabIndicator, which both
    // receive them; both start at 0.
    val leftPadding = remember { mutableStateOf(0) }
    val rightPadding = remember { mutableStateOf(0) }
    // Rebuilt on every recomposition; its two entries fix the pager's page count and the tab
    // labels.
    val pages = listOf(getString(R.string.zone_list), getString(R.string.my_map))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.new_gray))
    ) {
        TopAppBar(
            title = { BleMapAreaSelector(this@MapManagementScreen, areaExpanded)() },
            navigationIcon = { BleMapNavigationIcon(this@MapManagementScreen)() },
            actions = { BleMapTopBarActions(this@MapManagementScreen) },
            backgroundColor = Color.White,
            elevation = 0.dp
        )
        if (viewModel.isSelectMode) {
            // 多选模式只显示我的地图，底部为全选栏
            Box(modifier = Modifier.weight(1f)) {
                MyMapList()
            }
            // Remembered inside the branch, so it starts again at Off each time select mode is
            // entered.
            val checkState = remember { mutableStateOf(ToggleableState.Off) }
            // Keyed on the count of temporaryMapIds, so the loader reruns when ids are added or
            // removed, but not when the same number of ids is swapped.
            LaunchedEffect(viewModel.temporaryMapIds.size) {
                BleMapCheckStateLoader(this@MapManagementScreen, checkState).load()
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = getString(R.string.select_all), modifier = Modifier.weight(1f))
                // The handler receives checkState, so a click can set the box to all, some or none
                // selected.
                TriStateCheckbox(
                    state = checkState.value,
                    onClick = SelectAllToggle(this@MapManagementScreen, checkState),
                    modifier = Modifier.size(24.dp)
                )
            }
        } else {
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color.White,
                indicator = { BleMapTabIndicator(pagerState, leftPadding, rightPadding)(it) }
            ) {
                BleMapTabs(pages, pagerState, scope, this@MapManagementScreen, leftPadding, rightPadding)()
            }
            // The page index, 0 or 1, goes to BleMapPagerContent, which chooses what each page
            // shows.
            HorizontalPager(
                count = pages.size,
                state = pagerState,
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top
            ) { page ->
                BleMapPagerContent(this@MapManagementScreen)(page)
            }
        }
    }

    // 删除确认
    if (viewModel.deleteMapIds != null) {
        // Drawn after the column so it overlays the screen; it stays up as long as deleteMapIds is
        // non-null.
        BaseConfirmDialog(
            confirmText = getString(R.string.yes),
            cancelText = getString(R.string.no),
            onDismiss = ClearDeleteMapIds(this),
            onCancel = ClearDeleteMapIdsOnCancel(this),
            onConfirm = DeleteMap(this)
        ) {
            DeleteConfirmText(this@MapManagementScreen)
        }
    }

    // 搜索时网络不可用
    if (viewModel.isSearchNetworkError) {
        // Stays shown until isSearchNetworkError turns false; a dismiss request is handed to
        // HideSearchNetworkError.
        AlertDialog(
            onDismissRequest = HideSearchNetworkError(this),
            text = { NetworkStatusText(this@MapManagementScreen) },
            buttons = { ButtonRow(this@MapManagementScreen) }
        )
    }
}
