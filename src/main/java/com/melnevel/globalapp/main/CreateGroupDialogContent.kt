/*
 * Builds a fixed-size dialog with two tabs, one to create a group and one to join a room by id,
 * plus a shared update-frequency picker and cancel/confirm buttons. The tab row and the pager both
 * read and drive the same caller-supplied PagerState, so swiping and tapping stay in sync. The
 * group name, room id and frequency label live in remembered Compose state inside invoke. The page
 * layouts and the confirm button each report through onCreateGroup or onJoinGroup, passing the
 * frequency as an Int from getFreqProgress. After a confirm, the inputs are reset.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.StringTitleRow
import kotlinx.coroutines.launch

/**
 * The caller owns pagerState, so it decides the starting page and can read or move the page from
 * outside. The three lambdas are the only way results leave the dialog.
 */
class CreateGroupDialogContent(
    private val pagerState: PagerState,
    private val onCreateGroup: (String, Int) -> Unit,
    private val onJoinGroup: (String, Int) -> Unit,
    private val onDismissRequest: () -> Unit
) {
    /**
     * As an operator invoke, an instance is rendered by calling it like a function, e.g.
     * content(), from a composable scope.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke() {
        val focusManager = LocalFocusManager.current
        // Needed because animateScrollToPage is a suspend function and tab clicks run outside a
        // coroutine.
        val coroutineScope = rememberCoroutineScope()
        // Text entered on the create page
        var groupNameInput by remember { mutableStateOf("") }
        // Room id entered on the join page
        var roomIdInput by remember { mutableStateOf("") }
        // The number is glued directly to the localized unit. With a unit string "s" this would
        // give "5s". These labels double as the selection values compared by getFreqProgress and
        // the frequency pickers.
        val fiveSeconds = "${5}${stringResource(R.string.second)}"
        val tenSeconds = "${10}${stringResource(R.string.second)}"
        val oneMinute = "${1}${stringResource(R.string.minute)}"
        // The selection is stored as the display label, not a number. One value serves both pages,
        // so a frequency picked on either page is what both submit paths send.
        var selectFreqStr by remember {
            mutableStateOf(fiveSeconds)
        }   //默认选中第一项5秒

        // The 302 by 312 dp size is fixed; the tab row, pager page, frequency row and button row
        // must fit in it.
        Column(
            modifier = Modifier
                .width(302.dp)
                .height(312.dp)
                .background(Color.White, RoundedCornerShape(4.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // selectedTabIndex follows pagerState.currentPage, so a swipe in the pager also moves
            // the highlighted tab. The indicator is offset by pager scroll for smooth tracking.
            TabRow(
                // Our selected tab is our current page
                selectedTabIndex = pagerState.currentPage,
                // Override the indicator, using the provided pagerTabIndicatorOffset modifier
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.pagerTabIndicatorOffset(
                            pagerState,
                            tabPositions
                        )
                    )
                },
                modifier = Modifier
                    .height(52.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .clip(RoundedCornerShape(4.dp)),
                backgroundColor = Color.White,
                contentColor = colorResource(R.color.colorPrimary),
                divider = {}
            ) {
                // Add tabs for all of our pages
                repeat(2) { index ->
                    val selected = pagerState.currentPage == index
                    // textIdList is indexed with 0 and 1 here, so it must hold at least two
                    // entries.
                    Tab(
                        text = { Text(text = textIdList[index]) },
                        selected = selected,
                        onClick = {
                            coroutineScope.launch {
                                // The 0.0f offset lands exactly on the target page rather than
                                // partway between pages.
                                pagerState.animateScrollToPage(index, 0.0f)
                            }
                        },
                        modifier = Modifier
                            .background(
                                Color.White,
                                shape = when (index) {
                                    // The first tab rounds both top corners; every other tab
                                    // rounds only the top-right.
                                    0 -> RoundedCornerShape(
                                        topStart = 4.dp,
                                        topEnd = 4.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )

                                    else -> RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 4.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                }

                            )
                            .padding(0.dp),
                        selectedContentColor = colorResource(R.color.colorPrimary),
                        unselectedContentColor = Color.Black.copy(alpha = 0.8f)
                    )
                }
            }

            // The count must stay equal to the repeat(2) tab count above, or tabs and pages fall
            // out of step.
            HorizontalPager(
                // count 2 创建/加入群组
                count = 2,
                // Provide our PagerState
                state = pagerState
            ) { page ->
                // Page content
                when (page) {
                    // The create page gets the selection and a setter, so it can change the shared
                    // frequency too. It also receives onCreateGroup unchanged.
                    0 -> CreateIgPskLayout(
                        fiveSeconds,
                        tenSeconds,
                        oneMinute,
                        onCreateGroup = onCreateGroup,
                        focusManager,
                        selectFreqStr,
                        groupName = groupNameInput,
                        onGroupNameChange = { groupNameInput = it }
                    ) { selectFreqStr = it }

                    // The join page's own submit path adds the current frequency here. The confirm
                    // button below is a second path to the same onJoinGroup.
                    1 -> JoinIgPskLayout(
                        onJoinGroup = { roomId ->
                            onJoinGroup(roomId, selectFreqStr.getFreqProgress(fiveSeconds, tenSeconds, oneMinute))
                        },
                        roomId = roomIdInput,
                        onRoomIdChange = { roomIdInput = it }
                    )
                }
            }

            //  更新频率
            Spacer(modifier = Modifier.height(24.dp))
            // This row is shown under both pages and writes the same selectFreqStr the pages use.
            StringTitleRow(stringResource(R.string.update_frequency)) {
                updateFrequencyContent(fiveSeconds, selectFreqStr, tenSeconds, oneMinute) { selectFreqStr = it }
            }

            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only calls onDismissRequest. It does not clear the remembered inputs, so
                // they remain while this composable stays in composition.
                Button(
                    onClick = onDismissRequest,
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(Color.White)
                ) {
                    Text(
                        text = stringResource(id = R.string.cancel),
                        color = Color.Black,
                        fontSize = 14.sp,
                        letterSpacing = (143.0 / 100).sp
                    )
                }

                // This is recomputed on each recomposition from the current page. Create needs any
                // non-empty name, so even one space enables it. Join needs exactly five
                // characters: "1234" and "123456" stay disabled, while "12345" enables.
                val isEnabled = when (pagerState.currentPage) {
                    0 -> groupNameInput.length > 0
                    else -> roomIdInput.length == 5
                }
                Button(
                    onClick = {
                        when (pagerState.currentPage) {
                            // apply runs after the callback returns. The group name and the frequency are
                            // read as arguments first, and only then cleared. Moving the reset
                            // earlier would send empty values.
                            0 -> onCreateGroup(
                                groupNameInput,
                                selectFreqStr.getFreqProgress(fiveSeconds, tenSeconds, oneMinute)
                            ).apply {
                                // Clearing the name makes isEnabled false again on the next
                                // recomposition, which blocks a repeat submit of the same group.
                                groupNameInput = ""
                                selectFreqStr = fiveSeconds
                                // Clearing focus dismisses the text field's focus, and with it the
                                // keyboard, after submitting.
                                focusManager.clearFocus()
                            }

                            else -> onJoinGroup(
                                roomIdInput,
                                selectFreqStr.getFreqProgress(fiveSeconds, tenSeconds, oneMinute)
                            ).apply {
                                // Emptying the room id drops its length below five, so confirm
                                // disables until a new id is typed.
                                roomIdInput = ""
                                // Both paths restore the default five-second label, so the next
                                // use starts from the first option whichever tab was used.
                                selectFreqStr = fiveSeconds
                                focusManager.clearFocus()
                            }
                        }
                    },
                    enabled = isEnabled,//创建
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        disabledBackgroundColor = Color.White
                    )
                ) {
                    // The disabled background is also white, so only this text color shows whether
                    // confirm is active: primary color when enabled, grey when not.
                    Text(
                        text = stringResource(id = R.string.sure),
                        color = when (isEnabled) {
                            true -> colorResource(R.color.colorPrimary)
                            else -> Color(0xFF999999)
                        },
                        fontSize = 14.sp,
                        letterSpacing = (143.0 / 100).sp
                    )
                }
            }
        }
    }
}
