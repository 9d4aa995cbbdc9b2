/*
 * Renders an achievements section as a Compose column. It shows an optional header with the
 * achievement time. When a segment list is given, it adds a centred divider row and one tappable
 * row per SegmentAchieve. Each row shows the record's icon, loaded through Coil, and its title. It
 * also shows whichever of distance, total time and average speed are non-null, formatted by
 * CommonUtils and DigitalDisplayUtil. Taps are throttled per row and report that row's segmentId
 * to the caller, and a thin separator is drawn between rows.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.SegmentAchieve
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * A null achievementTime skips the header, and a null segmentAchieveList skips both the divider
 * and the rows; an empty, non-null list still draws the divider row but no records.
 */
@Composable
internal fun AchievementsContentBody(
    achievementTime: String?, segmentAchieveList: List<SegmentAchieve>?,
    segmentDetailClick: (String?) -> Unit
) = Column(modifier = Modifier.fillMaxWidth()) {
    // The time string is displayed exactly as passed, on the right of a fixed 57 dp high row, with
    // the label pushed to the left by SpaceBetween.
    achievementTime?.let { time ->
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(57.dp)
            .padding(horizontal = 24.dp, vertical = 8.5.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = "获得成就", style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onBackground)
            Text(text = time, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground)
        }
    }

    segmentAchieveList?.let { list ->
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // Both arrow images take weight 1f, so they split whatever width is left after the two
            // 25 dp spacers and the label, which keeps the label centred.
            Image(painter = painterResource(id = R.mipmap.left_arrow), contentDescription = "", modifier = Modifier
                .weight(1f))
            Spacer(modifier = Modifier.width(25.dp))
            Text(text = "赛段", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground)
            Spacer(modifier = Modifier.width(25.dp))
            Image(painter = painterResource(id = R.mipmap.right_arrow), contentDescription = "", modifier = Modifier
                .weight(1f))
        }

        // The remember calls run inside the loop without a key, so lastClickTime and the
        // interaction source are tied to the row's position rather than to the record; if the list
        // is reordered, the click state stays with the index.
        list.forEachIndexed { index, record ->
            var lastClickTime by remember { mutableStateOf(0L) }
            // Passing this source together with indication = null means no ripple or press
            // highlight is drawn on the row.
            val interactionSource = remember { MutableInteractionSource() }
            // Tapping passes this row's segmentId to segmentDetailClick.
            Column(modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .clickable(enabled = true, interactionSource = interactionSource, indication = null) {
                    // ignore repeated clicks within 800 ms
                    val currentTime = System.currentTimeMillis()
                    // The window is measured from the last accepted tap, because rejected taps
                    // return before lastClickTime is updated. For example, with taps at 1000, 1500
                    // and 1900 ms, the first and third are accepted and the second is dropped.
                    if (currentTime - lastClickTime < 800) {
                        return@clickable
                    }
                    lastClickTime = currentTime
                    // open segment details
                    segmentDetailClick.invoke(list[index].segmentId)
                }
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The image is loaded with the ImageLoader provided by the surrounding
                    // composition, scaled to fit a fixed 24 by 24 dp box.
                    Image(
                        painter = rememberImagePainter(
                            data = record.icon,
                            imageLoader = LocalImageLoader.current
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Weight 1f gives the text column all the width remaining after the icon and
                    // the 16 dp spacer.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                        // A null title renders as empty text; the row keeps its fixed 56 dp height
                        // either way.
                        Text(text = record.title ?: "", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onPrimary)
                        Spacer(modifier = Modifier.height(2.dp))
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                            record.distance?.let {
                                // The distance is widened to Double, and the pair returned by
                                // formatDistance2 is split into a number and a unit, drawn as two
                                // baseline-aligned texts 1 dp apart.
                                val (value, unit) = CommonUtils.formatDistance2((it).toDouble())
                                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                                    Text(text = value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground, modifier = Modifier.alignByBaseline())
                                    Spacer(modifier = Modifier.width(1.dp))
                                    Text(text = unit, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground, modifier = Modifier.alignByBaseline())
                                }
                                // This trailing 6 dp gap is added even when neither of the later
                                // metrics is present.
                                Spacer(modifier = Modifier.width(6.dp))
                            }
                            record.totalTime?.let {
                                // totalTime is truncated to an Int count of seconds before being
                                // turned into a display string.
                                val timeStr = DigitalDisplayUtil.secondToTime(it.toInt())
                                Text(text = timeStr, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground, modifier = Modifier.alignByBaseline())
                                Spacer(modifier = Modifier.width(6.dp))
                            }
                            record.avgSpeed?.let {
                                // The speed is scaled by 3.6, the metres-per-second to
                                // kilometres-per-hour factor, before formatting; for example, 5.0
                                // is passed as 18.0.
                                val (value, unit) = CommonUtils.formatSpeed(it * 3.6)
                                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                                    Text(text = value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground, modifier = Modifier.alignByBaseline())
                                    Spacer(modifier = Modifier.width(1.dp))
                                    Text(text = unit, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground, modifier = Modifier.alignByBaseline())
                                }
                            }
                        }
                    }
                }
            }
            // A separator follows every row except the last, so a single-record list draws none.
            if (index != list.size - 1) {
                // The padding insets the 1 dp line by 56 dp on the start side and 24 dp on the end
                // side.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 56.dp, end = 24.dp), verticalArrangement = Arrangement.Top) {
                    // The Box fills the padded 1 dp area, and its background paints the line in
                    // the theme's outline colour.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.outline)
                    )
                }
            }
        }
    }
}
