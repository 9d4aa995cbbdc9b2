/*
 * Shows a search screen where the user enters a segment ID and gets back either an empty-state
 * view or a single segment card with a match button. The search bar passes the key to
 * viewModel.requestMatchSegmentSearch, and cancel calls viewModel.clearContent. The Compose tree
 * reads viewModel.showNoFoundSegment and viewModel.segmentInfoState on each recomposition to pick
 * which branch to draw. Tapping the card opens SegmentDetailActivity with the segment's id. The
 * button runs requestMatchSegmentAndReport in a lifecycle-bound coroutine.
 */
package com.melnevel.globalapp.segment.match_segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clipToBounds
import androidx.lifecycle.lifecycleScope
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.IGSSearchBarNew
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.IgsCommonRoundButton
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.launch

/**
 * Screen bound to MatchSegmentViewModel through BaseActivity, which receives the instance from
 * initViewModel and exposes it as viewModel.
 */
class MatchSegmentActivity : BaseActivity<MatchSegmentViewModel>() {

    companion object {

        /**
         * Extra key shared by getIntent, start and the activityId reader, so all three must use
         * this same constant.
         */
        private const val EXTRA_ACTIVITY_ID = "EXTRA_ACTIVITY_ID"
        /**
         * Builds the intent without starting it, leaving the launch to the caller.
         */
        fun getIntent(context: Context, activityId: Int) =
            Intent(context, MatchSegmentActivity::class.java).apply {
                putExtra(EXTRA_ACTIVITY_ID, activityId)
            }


        /**
         * Builds the same intent as getIntent and starts it at once on the given context.
         */
        fun start(context: Context, activityId: Int) {
            Intent(context, MatchSegmentActivity::class.java).apply {
                putExtra(EXTRA_ACTIVITY_ID, activityId)
            }.let {
                context.startActivity(it)
            }
        }
    }

    /**
     * Read lazily on first access, when the launching intent is already attached; yields -1 when
     * the extra was never put.
     */
    val activityId: Int by lazy {
        intent.getIntExtra(EXTRA_ACTIVITY_ID, -1)
    }

    /**
     * The viewModels() delegate scopes the instance to this activity, so it survives configuration
     * changes and the search state is kept.
     */
    override fun initViewModel(): MatchSegmentViewModel {
        val viewModel: MatchSegmentViewModel by viewModels()
        return viewModel
    }
    /**
     * Reports false to BaseActivity's hook, so this screen does not ask to be finished on a
     * Bluetooth error.
     */
    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, which is why the Scaffold below adds status-
        // and navigation-bar padding itself.
        enableEdgeToEdge()
        setContent {
            QiWuTheme {
                MatchSegmentScreen()
            }
        }
    }

    @Composable
    internal fun MatchSegmentScreen() {
        // The bar paddings come before background, so the grey fills only the area inside the
        // insets and not the space behind the system bars.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .background(colorResource(R.color.color_f7f7f7)),
            topBar = {
                IGSTitleBar(
                    title = stringResource(R.string.match_more),
                    onBackClick = { finish() },
                    containerColor = Color.Transparent,
                )
            },
            content = { paddingValues ->
                MatchSegmentContent(paddingValues)
            },
        )
    }


    @Composable
    private fun MatchSegmentContent(paddingValues: PaddingValues) {
        // paddingValues from Scaffold keeps this column below the title bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.accurate_search_segment),
                style = TextStyle(
                    fontSize = 14.sp,
                    color = Color.Black,
                ),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(
                        top = 8.dp,
                        bottom = 10.dp,
                    ),
            )

            // Hides the keyboard before the request so the result area is not covered; the search
            // key is passed to the view model exactly as the bar hands it over.
            IGSSearchBarNew(
                placeholder = stringResource(R.string.pls_enter_seg_id),
                onSearch = { searchKey ->
                    LogUtils.d("Search key:$searchKey")
                    SoftKeyboardUtil.hideSoftKeyboard(this@MatchSegmentActivity)
                    viewModel.requestMatchSegmentSearch(searchKey)
                },
                onCancel = {
                    viewModel.clearContent()
                },
            )

            // The empty state wins over any result; when the flag is false and segmentInfoState is
            // null, nothing is drawn below the search bar.
            if (viewModel.showNoFoundSegment) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(R.mipmap.empty_no_collect),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                width = 200.dp,
                                height = 226.dp
                            ),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.nothing_to_search),
                        style = TextStyle(
                            fontSize = 14.sp,
                            color = Color.Black,
                        )
                    )
                }
            } else {
                viewModel.segmentInfoState?.let { segmentInfo ->
                    // Display the matched segment
                    Spacer(modifier = Modifier.height(8.dp))
                    // The card's click lambda receives the same segmentInfo, so the detail page
                    // opens with this segment's id.
                    SegmentItem(segmentInfo) {
                        SegmentDetailActivity.jump(this@MatchSegmentActivity, it.id)
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    IgsCommonRoundButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = stringResource(R.string.match_now),
                        onClick = {
                            lifecycleScope.launch {
                                // Launched in lifecycleScope, so the work is cancelled when the
                                // activity is destroyed; each tap starts its own coroutine.
                                requestMatchSegmentAndReport()
                            }
                        }
                    )
                }
            }

        }

    }

    /**
     * Clickable card for one segment, with thumbnail, title, completion count and distance; clicks
     * are throttled to one per 800 ms.
     */
    @Composable
    fun SegmentItem(
        segmentInfo: SegmentInfo,
        onItemClick: (segmentInfo: SegmentInfo) -> Unit = {},
    ) {
        // Time of the last accepted click, used to ignore taps repeated within 800 ms
        var lastClickTime by remember { mutableStateOf(0L) }
        // padding comes before clip and the white background, so the rounded white card is inset
        // 12 dp on each side and its corners are actually clipped.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 12.dp)
                .background(Color.Transparent)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // Disable ripple
                    enabled = true
                ) {
                    // Worked example: the first tap compares against 0, so it always passes; a
                    // later tap at 1500 ms after an accepted one at 1000 ms gives 500 < 800 and is
                    // dropped, while one at 1800 ms passes.
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime >= 800) {
                        // Only accepted taps move the window forward, so a burst of rapid taps
                        // cannot keep pushing it back.
                        lastClickTime = now
                        onItemClick(segmentInfo)
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left icon
            Spacer(modifier = Modifier.width(16.dp))
            // A null path falls back to the bundled placeholder. Any non-null value, including an
            // empty string, is handed to Coil through the loader taken from the composition.
            Image(
                painter = if (segmentInfo.thumbnailPath == null) painterResource(R.mipmap.segment_thumbnail)
                else {
                    // rememberImagePainter keeps the painter across recompositions for the same
                    // data.
                    rememberImagePainter(
                        data = segmentInfo.thumbnailPath,
                        imageLoader = LocalImageLoader.current,
                    )
                },
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(4.dp))
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null title shows as blank. weight(1f) plus maxLines 1 keeps long titles on
                    // one ellipsized line instead of pushing the row wider.
                    Text(
                        text = segmentInfo.title.orEmpty(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp)
                            .clipToBounds(),
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // Completion count
                val completionStr = (stringResource(R.string.completion_count)
                        + segmentInfo.segmentsFinishPeopleCount)
                // The count is appended directly after the resource text with no separator, so any
                // spacing or punctuation must live in the string resource itself.
                Text(
                    text = completionStr,
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 6.dp),
                    color = Color(0xFF494A4E),
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // Bottom row with stats
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The number is formatted by the getDistance extension and the unit comes from
                    // getDistanceUnit, so number and unit are passed here as separate strings and
                    // styled separately.
                    DistanceInfo(
                        segmentInfo.showDistance.getDistance(),
                        getDistanceUnit(),
                        color = Color(0xFF242328),
                        unitColor = Color(0xFF7C7C7E)
                    )
                }
            }


        }

    }

    /**
     * Draws a value and its unit side by side, with the unit smaller and in its own colour.
     */
    @Composable
    private fun DistanceInfo(
        distance: String,
        unit: String,
        color: Color,
        unitColor: Color
    ) {
        // Bottom alignment lines up the 10 sp unit with the lower edge of the 18 sp number rather
        // than centring it.
        Row(
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.padding(end = 12.dp)
        ) {
            // dinFamily is applied only to the number, not to the unit.
            Text(
                text = distance,
                color = color,
                fontSize = 18.sp,
                fontFamily = dinFamily,
                fontWeight = FontWeight.Normal,
                maxLines = 1
            )
            Text(
                text = unit,
                modifier = Modifier.padding(start = 2.dp),
                color = unitColor,
                fontSize = 10.sp,
                maxLines = 1
            )
        }
    }

}
