/*
 * Compose building blocks for a community feed card: two composables load a remote image into a
 * classic ImageView through Glide inside an AndroidView, two card composables wrap caller data in
 * a white, shape-clipped Surface inset 16dp from each side and hand it on to content composables,
 * a preview renders both cards with sample data, and a private row lays out three labelled metrics
 * with units next to an achievement count. The image loaders keep no state of their own; the
 * ImageView lives in the AndroidView and Glide fills it.
 */
package com.melnevel.globalapp.features.community

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.core.AchievementTip
import com.melnevel.globalapp.theme.deviceCardFamily
import com.melnevel.ui.theme.AppTheme

/**
 * Loads imageUrl into an ImageView and always asks Glide to decode at a fixed 319×210 dp converted
 * to pixels, whatever size the modifier gives the view.
 */
@Composable
fun GlideImage(imageUrl: String, modifier: Modifier = Modifier) {
    // The factory only creates an empty ImageView. The Glide request is built in update, because
    // that block is what Compose runs again on recomposition, so a new imageUrl can reach the
    // existing view.
    AndroidView(
        modifier = modifier,
        factory = { context -> ImageView(context) },
        update = { imageView ->
            Glide.with(imageView.context)
                .load(imageUrl)
                .override(
                    SizeUtils.dp2px(319f),
                    SizeUtils.dp2px(210f)
                )
                .into(imageView)
        }
    )
}

/**
 * 增强版 Compose 图片加载组件
 *
 * @param imageUrl 图片URL
 * @param modifier Compose修饰符
 * @param aspectRatio 固定宽高比 (宽/高)，例如 16/9 = 1.78f
 * @param placeholder 占位图资源ID
 * @param error 错误图资源ID
 */
@Composable
fun GlideImageWithDynamicSize(
    imageUrl: String,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 1f,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null
) {
    // BoxWithConstraints is used only to read maxWidth, so the decode size follows the width the
    // parent actually offers instead of a fixed value.
    BoxWithConstraints(modifier = modifier) {
        // Converts the dp width to pixels with the current density. For example, 360dp at density
        // 3 gives 1080 px.
        val widthPx = with(LocalDensity.current) { maxWidth.toPx() }.toInt()
        // The height is derived from the width and truncated. With 1080 px and aspectRatio 1.78,
        // 1080 / 1.78 ≈ 606.7, which becomes 606. aspectRatio must be positive, because
        // Modifier.aspectRatio below rejects zero or negative values.
        val heightPx = (widthPx / aspectRatio).toInt()

        // The view is laid out full width at the same ratio used for heightPx, so the decoded
        // bitmap and the view's on-screen box have matching proportions.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            factory = { context -> ImageView(context) },
            update = { imageView ->
                // Load at the measured container width and the height derived from the aspect ratio
                var request = Glide.with(imageView.context)
                    .load(imageUrl)
                    .override(widthPx, heightPx)
                if (placeholder != null) {
                    // The request builder is reassigned because each option returns the request to
                    // keep building on; a null resource id simply skips that option.
                    request = request.placeholder(placeholder)
                }
                if (error != null) {
                    // The error drawable is what Glide shows if the load fails; without it a
                    // failed load leaves the placeholder or an empty view.
                    request = request.error(error)
                }
                request.into(imageView)
            }
        )
    }
}

/**
 * Sports-record card: every data field is nullable and passed through unchanged, and how nulls are
 * rendered is up to ListItemCardContent. Callbacks default to no-ops, and passing null disables a
 * callback.
 */
@Composable
fun ListItemCardForSportsRecords(
    modifier: Modifier = Modifier,
    avatar: String?,
    nickName: String?,
    publishTime: String?,
    exerciseType: Int?,
    hidden: Boolean?,
    privacy: Int?,
    achievementCount: Int?,
    achievementTip: AchievementTip?,
    deviceIcon: String?,
    deviceName: String?,
    content: String?,
    rideDistance: Float?,
    avgSpeed: Float?,
    totalAscent: Int?,
    totalMovingTime: Float?,
    thumbnail: String?,
    location: String?,
    startTime: String?,
    likeTimes: Long?,
    likeStatus: Int?,
    showMore: Boolean = true,
    onLikeClick: (() -> Unit)? = {},
    onItemClick: (() -> Unit)? = {},
    onShareClick: (() -> Unit)? = {},
    onMoreClick: (() -> Unit)? = {},
    onAvatarClick: (() -> Unit)? = {},
    onSizeChange: ((width: Int, height: Int) -> Unit)? = { _, _ -> }
) {
    // The card colour is fixed white rather than taken from the theme's colour scheme, so it stays
    // white in every theme.
    val containerColor = Color.White
    AppTheme {
        // Order matters in this chain: the caller's modifier applies after the full width is set,
        // and the 16dp horizontal padding comes before Surface's own background and clip. The
        // white shape is therefore inset, and onGloballyPositioned reports the inner size in
        // pixels, which is the full width minus 32dp.
        Surface(
            shape = MaterialTheme.shapes.large,
            color = containerColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier)
                .padding(vertical = 0.dp, horizontal = 16.dp)
                .onGloballyPositioned { coordinates ->
                    onSizeChange?.invoke(coordinates.size.width, coordinates.size.height)
                }
        ) {
            // The arguments are positional, so their order must exactly match
            // ListItemCardContent's parameter order; swapping two same-typed values, such as two
            // Strings, would still compile but show the wrong data.
            ListItemCardContent(
                avatar, onAvatarClick, onItemClick, content, rideDistance,
                avgSpeed, exerciseType, totalAscent, totalMovingTime, achievementCount,
                achievementTip, thumbnail, nickName, privacy, publishTime, deviceIcon,
                deviceName, onShareClick, showMore, onMoreClick, hidden,
                location, startTime, onLikeClick, likeStatus, likeTimes
            )
        }
    }
}

/**
 * Welcome card: it uses the same white inset Surface as the sports card, but it takes no caller
 * modifier and does not report its size.
 */
@Composable
fun ListItemWelcomeCard(
    avatar: String?,
    nickName: String?,
    publishTime: String?,
    thumbnail: String?,
    likeTimes: Long?,
    likeStatus: Int?,
    showMore: Boolean = true,
    onLikeClick: (() -> Unit)? = {},
    onItemClick: (() -> Unit)? = {},
    onMoreClick: (() -> Unit)? = {},
    onAvatarClick: (() -> Unit)? = {}
) {
    val containerColor = Color.White
    AppTheme {
        Surface(
            shape = MaterialTheme.shapes.large,
            color = containerColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = 16.dp)
        ) {
            // Each nullable callback is wrapped in a non-null lambda that calls it only if it is
            // set, so the content always receives something callable and a null callback makes
            // that tap a no-op.
            ListItemWelcomeCardContent(
                avatar = avatar, onAvatarClick = { onAvatarClick?.invoke() }, onItemClick = { onItemClick?.invoke() },
                thumbnail = thumbnail, showMore = showMore, nickName = nickName, publishTime = publishTime,
                onMoreClick = { onMoreClick?.invoke() }, onLikeClick = { onLikeClick?.invoke() },
                likeStatus = likeStatus, likeTimes = likeTimes
            )
        }
    }
}

@Preview
@Composable
fun PreviewListItemCard() {
    // The light grey background makes the 16dp side insets and the 8dp gaps between the cards
    // visible in the preview.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.LightGray),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Uses sample values and leaves every callback at its default no-op, so the preview
            // only shows layout.
            ListItemCardForSportsRecords(
                avatar = "https://images.example/0fb86544-5ede-406e-b676-ff8885742652",
                nickName = "小明",
                publishTime = "昨天",
                exerciseType = 1,
                hidden = true,
                privacy = 1,
                achievementCount = 2,
                achievementTip = null,
                deviceIcon = "https://images.example/community_bike-computer.png",
                deviceName = "BSC200S",
                content = "骑行时段 10:11-10:16",
                rideDistance = 844.58f,
                avgSpeed = 21.114f,
                totalAscent = 0,
                totalMovingTime = 1000f,
                thumbnail = "https://images.example/community-moments-default.png",
                location = "武汉市",
                startTime = "2024-11-13 10:11",
                likeTimes = 100,
                likeStatus = 1,
            )

            ListItemWelcomeCard(
                avatar = "https://images.example/0fb86544-5ede-406e-b676-ff8885742652",
                nickName = "小明",
                publishTime = "昨天",
                thumbnail = "https://images.example/community-moments-default.png",
                likeTimes = 100,
                likeStatus = 1
            )
        }
    }
}

/**
 * Each Triple holds a label, a value and a unit, shown in that order; the Pair holds a label and a
 * count. The defaults are sample values, so callers pass their own formatted strings.
 */
@Composable
private fun SportDataInformation(
    firstData: Triple<String, String, String> = Triple(first = "骑行里程", second = "26.44", third = "km"),
    secondData: Triple<String, String, String> = Triple(first = "平均速度", second = "19.4", third = "km/h"),
    thirdData: Triple<String, String, String> = Triple(first = "累计爬升", second = "85", third = "m"),
    achievement: Pair<String, String> = Pair(first = "成就", second = "2")
) {
    // The fixed 41dp height holds a small label above an 18–20sp value. The metric group takes
    // whatever width is left, and the achievement column sits at the far end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(41.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets this row take all the width left after the achievement column is
        // measured at its own size.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the three metric columns has equal weight, so they split the width evenly; a
            // 300dp row gives each column 100dp.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = firstData.first,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )
                // alignByBaseline on both texts places the smaller unit on the same baseline as
                // the larger value, taking over from the Bottom alignment for those children.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = firstData.second,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = deviceCardFamily
                        )
                    )
                    // This 2dp gap keeps the unit from touching the value.
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = firstData.third,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // Same structure as the first metric, using secondData.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = secondData.first,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = secondData.second,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = deviceCardFamily
                        )
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = secondData.third,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // Same structure again, using thirdData.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = thirdData.first,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = thirdData.second,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = deviceCardFamily
                        )
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = thirdData.third,
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        // widthIn(min = 23.dp) stops a one-digit count from making this column too narrow, and End
        // alignment keeps both the label and the count flush right.
        Column(
            modifier = Modifier.widthIn(min = 23.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = achievement.first,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The count uses 20sp, slightly larger than the 18sp metric values, in the same
                // deviceCardFamily font.
                Text(
                    text = achievement.second,
                    modifier = Modifier.alignByBaseline(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = deviceCardFamily
                    )
                )
            }
        }
    }
}
