/*
 * Shows a paged leaderboard for one segment whose id arrives in the launching Intent. `jump`
 * builds that Intent with the id and a tab flag. `onCreate` reads both, stores the id on the view
 * model and calls `initPager` before setting Compose content. The content stacks an app bar and an
 * optional row of three group buttons that switch the view model's `currentRankPager`. It then
 * shows the user's own record when the view model holds one, followed by a lazy list fed by the
 * selected pager's flow, with every row drawn by `SegmentRankItem`. The file-level suppression
 * silences deprecation-error diagnostics for all code below.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.ktx.getDuration
import com.melnevel.globalapp.ktx.getSpeedAndUnit
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * Returns false from both device-timeout and Bluetooth-error hooks, so the base class keeps this
 * screen open when either event occurs.
 */
class SegmentRankActivity : BaseActivity<SegmentDetailViewModel>() {

    /**
     * Draws one fixed 56dp row. On the left are the rank cell, the circular avatar, and the name
     * over the ride start time; on the right are the ride duration and, when present, the average
     * speed.
     */
    @Composable
    fun SegmentRankItem(
        segmentRecord: SegmentRecord,
        onClick: () -> Unit,
        isQueen: Boolean,
    ) {
        // Remembered so the same interaction source survives recomposition and the ripple state is
        // not reset while a press is in progress.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = rememberRipple(color = colorResource(R.color.text_pressed))
        Column(
            Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                ) {
                    // The whole row, not just its text, is the click target.
                    onClick.invoke()
                }
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only ranks 1, 2 and 3 get a medal image. Any other value, including 0 or a
                // negative index, yields null and falls through to the numeric text.
                val medal = when (segmentRecord.index) {
                    1 -> R.mipmap.new_icon_segment_first
                    2 -> R.mipmap.new_icon_segment_second
                    3 -> R.mipmap.new_icon_segment_third
                    else -> null
                }
                // The weight lets this left group take whatever width the right-hand time row
                // leaves, so a long nickname is ellipsized instead of pushing the time off screen.
                Row(
                    Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A fixed 48dp cell keeps avatars aligned whether the row shows a medal or a
                    // number.
                    Box(Modifier.fillMaxHeight().width(48.dp), contentAlignment = Alignment.Center) {
                        if (medal == null) {
                            // Caps the shown rank so it fits the 48dp cell. For example, 123456
                            // displays as "99999+", while 99999 still displays as "99999".
                            Text(
                                text = if (segmentRecord.index > 99999) "99999+" else segmentRecord.index.toString(),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                            )
                        } else {
                            Image(
                                painter = painterResource(id = medal),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp),
                            )
                        }
                    }
                    // The avatar is loaded through the image loader from the composition local,
                    // then clipped to a 40dp circle and cropped to fill it.
                    Image(
                        painter = rememberImagePainter(
                            data = segmentRecord.avatar,
                            imageLoader = LocalImageLoader.current,
                            builder = {}),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(40.dp),
                        contentScale = ContentScale.Crop
                    )

                    Column(
                        Modifier
                    ) {
                        // A null nickname renders as an empty line rather than failing. Long names
                        // are cut to one line with an ellipsis.
                        Text(
                            text = segmentRecord.nickName ?: "",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xFF242328),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = DigitalDisplayUtil.getSegmentDisplayTime(segmentRecord.rideStartTime),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xFF7C7C7E)
                        )
                    }
                }
                Row(
                    Modifier
                        .wrapContentWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The formatted duration goes through `deleteString` with "00:" before
                    // display.
                    Text(
                        text = DigitalDisplayUtil.deleteString(segmentRecord.rideTotalTime.getDuration(), "00:"),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.Black.copy(alpha = 0.9f)
                    )
                    // The spacer sits inside the `let`, so when `rideAvgSpeed` is null no gap is
                    // left after the duration.
                    segmentRecord.rideAvgSpeed?.let {
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = it.getSpeedAndUnit(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color.Black.copy(alpha = 0.6f)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The extra keys "id" and "isShowAll" must match the keys `onCreate` reads, or the screen
         * opens with an empty id and the default tab setting.
         */
        fun jump(context: Context, id: String, isShowAllTab: Boolean) {
            val intent = Intent(context, SegmentRankActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isShowAll", isShowAllTab)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity through `ViewModelProvider(this)`, so the same view model instance
     * is returned across configuration changes.
     */
    override fun initViewModel(): SegmentDetailViewModel =
        ViewModelProvider(this).get(SegmentDetailViewModel::class.java)

    override fun isFinishOnDeviceTimeout(): Boolean = false
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // A missing id becomes an empty string, and `initPager` is still called with it.
        viewModel.segmentsId = intent.getStringExtra("id") ?: ""
        // Runs before `setContent`, so the first composition reads the pager fields after
        // `initPager` has set them up.
        viewModel.initPager(viewModel.segmentsId)
        setContent {
            // Defaults to true when the extra is absent, so the group buttons show unless the
            // caller passes false.
            val isShowAllTab = intent.getBooleanExtra("isShowAll", true)
            Column(
                Modifier
                    .fillMaxSize()
            ) {
                TopAppBar(
                    title = {
                        Text("这是排行榜Activity")
                    },
                    navigationIcon = { SegmentRankBackButton(this@SegmentRankActivity) },
                    backgroundColor = Color.White,
                    contentColor = colorResource(R.color.color_242328)
                )
                if (isShowAllTab) {
                    // Keyed on `currentRankPager`, so `checkCurrentRankPager` runs once on entry
                    // and again each time a button switches the pager. The effect exists only
                    // while the tab row is shown.
                    LaunchedEffect(viewModel.currentRankPager) {
                        checkCurrentRankPager(this@SegmentRankActivity)
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(colorResource(R.color.new_gray))
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            Modifier.fillMaxHeight(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Selection is decided by comparing the current pager with each
                            // group's pager, so exactly one button can match if the three pagers
                            // differ. Each click handler is remembered per activity, keeping the
                            // same instance across recompositions.
                            SegmentGroupButton(
                                isSelected = viewModel.currentRankPager == viewModel.totalRankPager,
                                text = getString(R.string.comprehensive),
                                onClick = remember(this@SegmentRankActivity) { SetTotalRankPagerClick(this@SegmentRankActivity) }
                            )
                            SegmentGroupButton(
                                isSelected = viewModel.currentRankPager == viewModel.womenRankPager,
                                text = getString(R.string.womens),
                                onClick = remember(this@SegmentRankActivity) { SetWomenRankPagerClick(this@SegmentRankActivity) }
                            )
                            SegmentGroupButton(
                                isSelected = viewModel.currentRankPager == viewModel.menRankPager,
                                text = getString(R.string.mens),
                                onClick = remember(this@SegmentRankActivity) { SetMenRankPagerClick(this@SegmentRankActivity) }
                            )
                        }
                    }
                }
                // The user's own record is pinned above the list only when the view model holds
                // one, followed by a 4dp gray divider. Its click handler is remembered with the
                // record as a key, so a new record gets a new handler.
                viewModel.selfSegmentRecord?.let {record ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        /**
                         * The third positional argument fills `isQueen` and is true only while the
                         * women's pager is selected.
                         */
                        SegmentRankItem(
                            record,
                            onClick = remember(this@SegmentRankActivity, record) { SegmentRecordClick(this@SegmentRankActivity, record) }, viewModel.currentRankPager == viewModel.womenRankPager)
                    }
                    Spacer(modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth()
                        .background(colorResource(R.color.new_gray)))
                }
                // If there is no current pager or it has no flow, no list is drawn. Switching
                // pagers gives a different flow, which is collected into fresh paging items.
                viewModel.currentRankPager?.flow?.collectAsLazyPagingItems()?.let {
                    LazyColumn(Modifier.background(Color.White)) {
                        // Null entries, such as placeholders not yet loaded, render nothing.
                        // Unlike the pinned row, each item builds a new click handler on every
                        // composition.
                        items(it) { item ->
                            item?.let { record ->
                                SegmentRankItem(
                                    record,
                                    onClick = SegmentRecordClick(this@SegmentRankActivity, record),
                                    viewModel.currentRankPager == viewModel.womenRankPager
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
