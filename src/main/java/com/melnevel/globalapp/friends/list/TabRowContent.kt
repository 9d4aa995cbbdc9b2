/*
 * Draws one Tab per title in pages, marks the pager's current page as selected, and gives each tab
 * a ScrollToPageAction for its index. Once each title Text is laid out, its measured width becomes
 * a padding that centres it within half the screen width. That padding goes to the left state for
 * index 0 and to the right state for any other index. Both states are passed in, so the caller
 * reads the values set here.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
class TabRowContent(
    private val pages: ArrayList<String>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val activity: FriendsActivity,
    private val leftTabIndicationPadding: MutableState<Int>,
    private val rightTabIndicationPadding: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The index doubles as the page number, so titles must be in pager order.
        pages.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = ScrollToPageAction(scope, activity, index, pagerState),
                text = {
                    Text(
                        text = title,
                        fontSize = 14.sp,
                        modifier = Modifier.onGloballyPositioned {
                            LogUtils.e("size = " + it.size.width)
                            if (index == 0) {
                                // Example: a 1080 px wide screen and a 200 px title give (540 -
                                // 200) / 2f = 170 px, which BaseTools.px2dp then converts;
                                // widthPixels / 2 is integer division, so a 1081 px screen also
                                // gives 540.
                                leftTabIndicationPadding.value =
                                    BaseTools.px2dp(
                                        activity, (
                                                (activity.resources.displayMetrics.widthPixels / 2)
                                                        - it.size.width) / 2f
                                    )
                            } else {
                                // With more than two pages, every title after the first writes
                                // here, so the last one laid out wins.
                                rightTabIndicationPadding.value =
                                    BaseTools.px2dp(
                                        activity, (
                                                (activity.resources.displayMetrics.widthPixels / 2)
                                                        - it.size.width) / 2f
                                    )
                            }
                        },
                    )
                },
                selectedContentColor = colorResource(id = R.color.colorPrimary),
                unselectedContentColor = colorResource(id = R.color.color_7c7c7e),
            )
        }
    }

}
