/*
 * Builds the friends list screen in Compose: a title bar, a tab row, a search bar and a horizontal
 * pager stacked in a column, with dialogs layered over them in a Box. The tab row, search handlers
 * and pager all share one PagerState, so the selected tab, the search actions and the visible page
 * follow the same current page. The two indicator margins are shared state handed to both the
 * indicator and the tabs. The confirm dialog appears when the activity's view model flag is set,
 * and its confirm button gets the loading flag.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSSearchBar
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The caller supplies every collaborator; the size of pages sets the pager's page count, and scope
 * is passed only to the tabs.
 */
class FriendsScreenContent(
    private val activity: FriendsActivity,
    private val pagerState: PagerState,
    private val pages: ArrayList<String>,
    private val scope : CoroutineScope
) {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Remembered so it survives recomposition and starts false; in this code only
            // UnfollowConfirmButton is handed it, and the dialog below reads it.
            val showLoading = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .background(colorResource(R.color.new_gray))
                    .fillMaxHeight()
            ) {
                // 标题栏
                IGSTitleBar(
                    leftOnClick = FinishActivityAction(activity),
                    rightOnClick = AddFriendAction(activity),
                    text = activity.getString(R.string.friends_list),
                    imgRes = R.mipmap.add_friend
                )
                // TabLayout
                val indicatorStartMargin = remember { mutableStateOf(50) }
                // Both margins start at 50 and the same state objects go to the indicator and the
                // tabs, so a write from either side reaches the other on the next recomposition.
                val indicatorEndMargin = remember { mutableStateOf(50) }
                // selectedTabIndex reads pagerState.currentPage, so swiping the pager also moves
                // the highlighted tab; TabRowContent yields a composable that is invoked at once
                // with ().
                TabRow(
                    // Our selected tab is our current page
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.height(48.dp),
                    // Override the indicator
                    indicator = { tabPositions ->
                        TabIndicatorContent(
                            pagerState,
                            indicatorStartMargin,
                            indicatorEndMargin,
                            tabPositions
                        )
                    },
                    backgroundColor = colorResource(R.color.white),
                    contentColor = colorResource(R.color.colorPrimary),
                    divider = { TabRowDefaults.Divider(thickness = 0.5.dp) },
                    // Add tabs for all of our pages
                    tabs = {
                        TabRowContent(
                            pages,
                            pagerState,
                            scope,
                            activity,
                            indicatorStartMargin,
                            indicatorEndMargin
                        )()
                    }
                )

                // 搜索条
                IGSSearchBar(stringResource(R.string.search_for_friend_id_or_name),
                    onSearch = FollowTabKeyHandler(pagerState, activity),
                    clearSearch = TabReselectHandler(pagerState, activity)
                )
                //Content
                HorizontalPager(
                    count = pages.size,
                    state = pagerState,
                    modifier = Modifier.weight(1f)
                ) { page ->
                    PagerContent(pagerState, activity)(page)
                }
            }
            //一些弹窗
            if (activity.viewModel.isShowConfirmDialog) run {
                // Composed only while isShowConfirmDialog is true; a tap outside or the back
                // button goes through HideConfirmDialog.
                AlertDialog(
                    text = { ConfirmMessageText(activity)() },
                    confirmButton = { UnfollowConfirmButton(activity, pagerState, showLoading)() },
                    dismissButton = { DismissConfirmButton(activity)() },
                    onDismissRequest = HideConfirmDialog(activity),
                )
            }
            if (showLoading.value) {
                // An empty callback is passed, so nothing here reacts when the loading dialog asks
                // to close.
                LoadingDialog({ })
            }
        }
    }
}
