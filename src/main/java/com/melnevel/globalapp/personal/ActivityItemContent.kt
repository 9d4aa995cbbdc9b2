/*
 * Draws one 80dp-tall row of a friend activity list: a 64dp thumbnail, then a column with title,
 * start date and three metric readouts, all inside one clickable area whose handler comes from
 * ActivityItemClick. A null item is the loading state: the thumbnail, title, date and metrics row
 * are each covered by a shimmer placeholder, and the title and date get sample text only to give
 * their placeholders a realistic size. With an item, ActivityExerciseType decides which metrics
 * appear and which units go beside them.
 */
package com.melnevel.globalapp.personal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * The numberStyle passed in is used for every metric value, while the units get a smaller fixed
 * gray style, so the caller controls how the numbers look. The activity serves both as the click
 * context and as the context for date formatting.
 */
@Composable
fun ActivityItemContent(item: FriendActivityInfo?, activity: PersonalCenterActivity, numberStyle: TextStyle) {

    // ActivityItemClick is called during composition with the item, null or not, and its result
    // becomes the onClick of the whole row. Tapping therefore works the same on the thumbnail, the
    // text and the padding.
    Row(
        modifier = Modifier
            .height(80.dp)
            .clickable(
                enabled = true,
                onClickLabel = null,
                role = null,
                onClick = ActivityItemClick(item, activity)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // A null item shows a shimmering placeholder while loading
        Box(
            modifier = Modifier
                .size(64.dp)
                .placeholder(visible = item == null, highlight = PlaceholderHighlight.shimmer())
        ) {
            // The inner box is drawn only for a real item, so during loading the outer 64dp box
            // holds nothing but the shimmer.
            if (item != null) {
                // The gray rounded background shows through until Coil has drawn the thumbnail, or
                // wherever the image leaves the box uncovered.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(colorResource(id = R.color.new_gray), RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The request is built from the current Context and loaded with the image
                    // loader provided through LocalImageLoader.
                    val thumbnail = item.thumbnail
                    Image(
                        painter = rememberImagePainter(
                            ImageRequest.Builder(
                                LocalContext.current
                            ).data(thumbnail).build(),
                            imageLoader = LocalImageLoader.current
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(64.dp)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(8.dp))

        // With weight(1f), this column takes whatever width is left after the fixed parts: 16 + 64
        // + 8 dp before it and 16 dp after it.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (item != null) {
                        // A privacyStatus of 1 adds the private icon and 2 adds the friends-only
                        // icon, each followed by a 4dp gap. Any other value adds no icon, so the
                        // title starts flush left.
                        when (item.privacyStatus) {
                            1 -> {
                                Icon(
                                    painter = painterResource(id = R.mipmap.icon_private),
                                    contentDescription = ""
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                            }

                            2 -> {
                                Icon(
                                    painter = painterResource(id = R.mipmap.icon_only_friend),
                                    contentDescription = ""
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                            }
                        }
                    }
                    // A null title becomes an empty string. If the title is too long it is cut
                    // with an ellipsis, because the weighted column limits its width.
                    Text(
                        text = if (item == null) "Indoor Cycling" else item.title ?: "",
                        modifier = Modifier.placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        color = colorResource(R.color.color_494A4E),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))

                // For a real item, DigitalDisplayUtil formats startTime using the activity.
                Text(
                    text = if (item == null) "2022/04/06 15:35" else DigitalDisplayUtil.getDisplayDate(
                        activity,
                        item.startTime
                    ),
                    modifier = Modifier.placeholder(
                        visible = item == null,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // This row has a fixed 22dp height and full width so that its shimmer still has a
                // size while loading, when the row has no children.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(22.dp)
                        .placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    verticalAlignment = Alignment.Bottom
                ) {
                    if (item != null) {
                        // The four type checks below split activities into distance-based types
                        // (cycle, run, walk, swim) and all others. Run and walk are handled the
                        // same way in the third metric.
                        val exerciseType =
                            ActivityExerciseType.findActivityExerciseTypeByValue(item.exerciseType)
                        // For distance-based types the first value is the distance; for other
                        // types it is the calorie count, or "--" if that is null. For example, a
                        // non-distance activity with calorie 320 shows "320 kcal".
                        Text(
                            text = if (exerciseType.isCycle() || exerciseType.isRun() || exerciseType.isWalk() || exerciseType.isSwim()) item.distance.getDistance() else item.calorie?.toString() ?: "--",
                            modifier = Modifier.alignByBaseline(),
                            style = numberStyle
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // This unit must follow the same condition as the value above it, or
                        // numbers and units would not match.
                        Text(
                            text = if (exerciseType.isCycle() || exerciseType.isRun() || exerciseType.isWalk() || exerciseType.isSwim()) getDistanceUnit() else "kcal",
                            modifier = Modifier.alignByBaseline(),
                            color = colorResource(R.color.gray_new),
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // The middle metric is always the moving time, formatted by secondToTime
                        // after converting totalMovingTime to Int.
                        Text(
                            text = DigitalDisplayUtil.secondToTime(
                                item.totalMovingTime.toInt()
                            ),
                            modifier = Modifier.alignByBaseline(),
                            style = numberStyle
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // The third value depends on the type: cycling shows average speed, run
                        // and walk show average pace, swim shows calories, and any other type
                        // shows average heart rate. A null pace, calorie or heart rate gives an
                        // empty string instead of "--". Swimming therefore shows distance, time
                        // and kcal, with calories in the third slot.
                        Text(
                            text = if (exerciseType.isCycle()) {
                                item.avgSpeed.getSpeed()
                            } else if (exerciseType.isRun() || exerciseType.isWalk()) {
                                item.avgPace?.getPace() ?: ""
                            } else if (exerciseType.isSwim()) {
                                item.calorie?.toString() ?: ""
                            } else {
                                item.avgHrm?.toString() ?: ""
                            },
                            modifier = Modifier.alignByBaseline(),
                            style = numberStyle
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // These branches must match the value branches above; anything that is not
                        // cycle, run, walk or swim is labeled "bpm". The unit is kept to one line
                        // with an ellipsis because it is the last item in the row.
                        Text(
                            text = if (exerciseType.isCycle()) {
                                getSpeedUnit()
                            } else if (exerciseType.isRun() || exerciseType.isWalk()) {
                                getPaceUnit()
                            } else {
                                if (exerciseType.isSwim()) "kcal" else "bpm"
                            },
                            modifier = Modifier.alignByBaseline(),
                            color = colorResource(R.color.gray_new),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
        // The trailing 16dp matches the leading spacer, so the weighted column is inset the same
        // on both sides.
        Spacer(modifier = Modifier.width(16.dp))

    }
}
