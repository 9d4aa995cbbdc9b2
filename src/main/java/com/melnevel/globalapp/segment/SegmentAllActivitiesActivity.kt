/*
 * Shows one segment's rides in two parts: a top-3 card that is fetched once from the API, and a
 * paged list of all activities supplied by the view model. Each row opens the ride's detail screen
 * when tapped. jump passes the segment id as an intent extra, and onCreate reads it back. onCreate
 * then calls initActivitiesPager before setContent, because the composition reads
 * currentActivitiesPager; if that pager is still null, only the top bar is drawn. Both lists are
 * drawn by the same row composable, inside white cards with rounded corners.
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.ktx.getSpeedAndUnit
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil

class SegmentAllActivitiesActivity : BaseActivity<SegmentDetailViewModel>() {

    companion object {
        /**
         * The only extra is "id", and onCreate reads it back under that same key, so the two
         * string literals must stay in step.
         */
        fun jump(context: Context, id: String) {
            val intent = Intent(context, SegmentAllActivitiesActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Draws one 48dp row: an optional medal icon and the start date on the left, the duration and
     * average speed on the right. The whole box is clickable and shows a ripple in the
     * text_pressed color.
     */
    @Composable
    fun SegmentActivitiesItem(
        segmentActivityRecord: SegmentActivityRecord,
        isLast: Boolean,
        onClick: () -> Unit
    ) {
        val context = LocalContext.current
        // The interaction source is remembered so the ripple keeps its press state across
        // recompositions of this row.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        color = colorResource(id = R.color.text_pressed)
                    ),
                    onClick = onClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween pins the date group to the start and the time and speed group to the
            // end, whatever their widths.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only places 1 to 3 map to a medal; any other index yields null. In that case
                // neither the icon nor its spacer is drawn, so for place 4 the date starts right
                // at the 12dp padding.
                val place = segmentActivityRecord.index
                val icon = when (place) {
                    1 -> R.mipmap.new_icon_segment_first
                    2 -> R.mipmap.new_icon_segment_second
                    3 -> R.mipmap.new_icon_segment_third
                    else -> null
                }
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (icon != null) {
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    Text(
                        text = DigitalDisplayUtil.getDisplayDate(
                            context,
                            segmentActivityRecord.rideStartTime
                        ),
                        color = Color(0xFF494A4E),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // The row's spacing is applied only between children that are present, so with no
                // speed the duration sits alone at the end.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = DigitalDisplayUtil.deleteString(
                            DigitalDisplayUtil.secondToTime(segmentActivityRecord.rideTotalTime),
                            "00:"
                        ),
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // A null average speed leaves out the speed text entirely.
                    segmentActivityRecord.rideAvgSpeed?.let {
                        val speedText = it.getSpeedAndUnit()
                        Text(
                            text = speedText,
                            color = Color.Black.copy(alpha = 0.6f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            // The divider is drawn along the bottom edge of every row except the last, so a card
            // never ends with a separator under its rounded bottom.
            if (!isLast) Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(0.2.dp)
                    .padding(horizontal = 12.dp),
                color = Color.Black.copy(alpha = 0.1f)
            )
        }
    }

    @Composable
    fun SegmentActivitiesTopBar(onBackPressed: () -> Unit) {
        // The lambda's type is nullable to match TopAppBar's navigationIcon parameter; this screen
        // always provides one.
        val navigationIcon: (@Composable () -> Unit)? =
            { // 返回图标
                IconButton(
                    onClick = onBackPressed, content = {
                        Icon(
                            painterResource(id = R.mipmap.returnback), contentDescription = null
                        )
                    })
            }
        // A transparent background and zero elevation let the page's grey background show through
        // with no shadow line.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(id = R.string.segment),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            },
            navigationIcon = navigationIcon,
            backgroundColor = Color.Transparent,
            contentColor = colorResource(id = R.color.black),
            elevation = 0.dp
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the id becomes an empty string and is passed on as it is to the
        // pager and the best-list request.
        val segmentId = intent.getStringExtra("id") ?: ""
        viewModel.initActivitiesPager(segmentId)
        CommonUtils.setStatusBarBackground(this)
        CommonUtils.setNavigationBarColor(this)
        setContent {
            // The state list is remembered, so it survives recomposition, and it is observable, so
            // adding records triggers a redraw of the LazyColumn.
            val bestActivitiesDataList = remember { mutableStateListOf<SegmentActivityRecord>() }
            // Keyed on Unit, this runs once when the content first enters composition. The list is
            // cleared before the request. If the request throws, runCatching discards the error
            // and the list stays empty, which hides the top-3 header and card. A null data field
            // is treated as an empty list.
            LaunchedEffect(Unit) {
                runCatching {
                    bestActivitiesDataList.clear()
                    val result = NewApiService.getInstance()
                        .getSegmentRecordsBestList(segmentId)
                    bestActivitiesDataList.addAll(result.data.orEmpty())
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF7F7F7)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SegmentActivitiesTopBar(::finish)
                // The top-3 section is also inside this let, so while the pager is null neither
                // list is shown.
                viewModel.currentActivitiesPager
                    ?.flow
                    ?.collectAsLazyPagingItems()
                    ?.let { activities ->
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            contentPadding = PaddingValues(
                                bottom = 16.dp
                            )
                        ) {
                            // The header and the card are two separate lazy items, and both appear
                            // only when at least one best record has loaded.
                            if (bestActivitiesDataList.isNotEmpty()) {
                                item {
                                    Text(
                                        text = getString(R.string.top_3_record),
                                        color = Color.Black.copy(alpha = 0.6f),
                                        fontSize = 12.sp
                                    )
                                }
                                item {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(16.dp))
                                            .background(Color.White),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // The last-row flag is worked out from the index. With 3
                                        // records, only index 2 is drawn without a divider.
                                        bestActivitiesDataList.forEachIndexed { index, item ->
                                            SegmentActivitiesItem(
                                                item,
                                                index == bestActivitiesDataList.size - 1
                                            ) {
                                                SportsDetailActivity.jump(this@SegmentAllActivitiesActivity, item.rideId)
                                            }
                                        }
                                    }
                                }
                            }
                            // The "all activity" heading appears only once the paging items report
                            // a count above zero.
                            if (activities.itemCount > 0) {
                                item {
                                    Text(
                                        text = getString(R.string.all_activity),
                                        color = Color.Black.copy(alpha = 0.6f),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                            // Each paged row is its own lazy item with its own clip. The shape is
                            // chosen by position, so that together the rows look like one card. In
                            // the when, the first-item check comes before the last-item check, so
                            // a single item at index 0 gets only the top-rounded shape.
                            items(activities.itemCount) { index ->
                                val isFirstItem = index == 0
                                val isLastItem = index == activities.itemCount - 1
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(
                                            when {
                                                isFirstItem ->
                                                    RoundedCornerShape(
                                                        topStart = 16.dp,
                                                        topEnd = 16.dp,
                                                        bottomEnd = 0.dp,
                                                        bottomStart = 0.dp
                                                    )

                                                isLastItem ->
                                                    RoundedCornerShape(
                                                        topStart = 0.dp,
                                                        topEnd = 0.dp,
                                                        bottomEnd = 16.dp,
                                                        bottomStart = 16.dp
                                                    )

                                                else -> RoundedCornerShape(0.dp)
                                            }
                                        )
                                        .background(Color.White),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Reading a paging item by index also signals the pager to
                                    // load more pages as the list scrolls.
                                    activities[index]!!.let {
                                        SegmentActivitiesItem(
                                            it, isLastItem
                                        ) {
                                            // The click looks the record up again by index to get
                                            // the rideId for the detail screen.
                                            SportsDetailActivity.jump(
                                                this@SegmentAllActivitiesActivity,
                                                activities[index]!!.rideId
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Returns false here and for device timeouts below, answering the base class's two finish
     * questions the same way for this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes.
     */
    override fun initViewModel(): SegmentDetailViewModel {
        return ViewModelProvider(this).get(SegmentDetailViewModel::class.java)
    }

}
