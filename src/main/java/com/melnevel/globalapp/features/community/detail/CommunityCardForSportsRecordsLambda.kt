/*
 * Draws one community feed card for a shared sports record with Jetpack Compose. From top to
 * bottom it shows a header (avatar, nickname, privacy icon, publish time and device), the post
 * text, a clickable block of ride figures with an achievement count, an optional achievement
 * banner, an optional route thumbnail with a hidden-endpoints badge, and a footer with location
 * and start time. All data arrives as constructor values that the single composable entry point
 * reads, and nothing is mutated after construction. Clicks go to two callbacks, one for the person
 * page and one for the sport detail. Each clickable element keeps its own remembered timestamp, so
 * repeat taps within 800 ms on that element are dropped.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AchievementTip
import com.melnevel.globalapp.features.community.GlideImage
import com.melnevel.globalapp.theme.deviceCardFamily
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.helper.SkinChangeHelper

/**
 * Every field is nullable, and the card draws each one as an empty string or leaves its section
 * out, so a partly filled record still renders. Because of the operator modifier, callers draw the
 * card by calling an instance like a function, for example card(), from inside a composable scope.
 * personCenterClick is wired to three places (avatar, nickname and the trailing AvatarMask1 call),
 * and sportDetailClick is wired only to the stats block.
 */
internal   class CommunityCardForSportsRecordsLambda(
    private val avatar: String?,
    private val personCenterClick: () -> Unit,
    private val content: String?,
    private val nickName: String?,
    private val privacy: Int?,
    private val publishTime: String?,
    private val deviceIcon: String?,
    private val deviceName: String?,
    private val sportDetailClick: () -> Unit,
    private val achievementTip: AchievementTip?,
    private val thumbnail: String?,
    private val achievementCount: Int?,
    private val rideDistance: Float?,
    private val avgSpeed: Float?,
    private val exerciseType: Int?,
    private val totalAscent: Float?,
    private val totalMovingTime: Float?,
    private val hidden: Boolean?,
    private val location: String?,
    private val startTime: String?,
)  {
    /**
     * 运动分享 卡片
     */
    @Composable
   operator fun invoke() {
        // The outer Box aligns children at TopStart and lets the call after the main Column draw
        // on top of the card contents.
        Box(
            Modifier,
            Alignment.TopStart
        ) {
            // The 24 dp side padding sets the content width that the stats row, banner and
            // thumbnail all fill, so changing it resizes every section at once.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header row: the avatar sits on the left, and a column with the nickname and a
                // metadata line sits on the right, all centred vertically.
                Row(
                    verticalAlignment = Alignment.CenterVertically,

                ) {
                    // 800ms 内的重复点击忽略
                    var avatarClickTime by remember { mutableStateOf(0L) }
                    // A null avatar is passed as an empty string. The background is drawn in the
                    // rounded shape before clipping, and a 20 dp radius on a 40 dp square makes
                    // the avatar a circle even when no image loads.
                    GlideImage(
                        imageUrl = avatar?:"",
                        modifier = Modifier
                            .size(40.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(20.dp))
                            .clip(RoundedCornerShape(20.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true
                            ) {
                                // Debounce: the first tap always passes, because the remembered
                                // time starts at 0 and now minus 0 is far above 800. A tap at
                                // t=1000 fires and stores 1000, a tap at t=1500 is ignored (500 <
                                // 800), and a tap at t=1800 fires (exactly 800 passes the >=
                                // test).
                                val now = System.currentTimeMillis()
                                // Only accepted taps update the stored time, so ignored taps do
                                // not extend the quiet window. Taps at 0, 700 and 1400 ms after
                                // the first accepted one fire at 0 and at 1400.
                                if (now - avatarClickTime >= 800) {
                                    avatarClickTime = now
                                    personCenterClick()
                                }
                            }
                    )

                    // The 12 dp gap separates the avatar from the nickname column.
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(

                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The nickname keeps a separate timestamp from the avatar. A tap on the
                        // avatar followed quickly by a tap on the nickname therefore calls
                        // personCenterClick twice.
                        var nickNameClickTime by remember { mutableStateOf(0L) }
                        Text(
                            text = nickName?:"",
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = true
                                ) {
                                    val now = System.currentTimeMillis()
                                    if (now - nickNameClickTime >= 800) {
                                        nickNameClickTime = now
                                        personCenterClick()
                                    }
                                },
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // Metadata line: an optional private icon, then the publish time, then the
                        // device icon and device name. Each is separated by fixed spacers that
                        // stay in place even when their text is empty.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only a privacy value of exactly 1 shows the lock icon and its 8 dp
                            // gap. Null and every other value show nothing, so the publish time
                            // moves to the start.
                            if(privacy!=null && privacy==1) {
                                Image(
                                    modifier = Modifier.size(12.dp),
                                    painter = painterResource(id = R.mipmap.icon_private),
                                    contentDescription = "privacy"
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }

                            // A null publish time is shown as an empty Text, which keeps the
                            // following spacer and device icon in the same order.
                            Text(
                                text = publishTime?:"",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            Spacer(modifier = Modifier.width(8.dp))

                            // The Coil painter is remembered for the deviceIcon value, and the
                            // icon is always given a 12 dp slot whether or not an image loads.
                            val painter = rememberImagePainter(
                                data = deviceIcon
                            )
                            Image(
                                painter = painter,
                                contentDescription = "",
                                modifier = Modifier.size(12.dp)
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            // A null device name is shown as an empty string after the 2 dp gap.
                            Text(
                                text = deviceName?:"",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }

                // The vertical gaps (12 dp before the text, 20 dp after it) separate the header,
                // the post body and the stats block.
                Spacer(modifier = Modifier.height(12.dp))
                // The post body has no line limit, so long content makes the card taller.
                Text(
                    text =content?:"",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(20.dp))
                // This timestamp sits at the level of the outer Column, so it is remembered for
                // the card as a whole and guards only the stats block below.
                var sportDetailClickTime by remember { mutableStateOf(0L) }
                // The whole stats block, including the achievement count, is one tap target with
                // no ripple (indication is null). It calls sportDetailClick under the same 800 ms
                // rule as the header.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =  Alignment.Start,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true
                    ) {
                        // Same >= 800 ms check as the header taps, using this block's own stored
                        // time.
                        val now = System.currentTimeMillis()
                        if (now - sportDetailClickTime >= 800) {
                            sportDetailClickTime = now
                            sportDetailClick()
                        }
                    }
                ) {

                    // SpaceBetween pushes the weighted metrics group to the left and the
                    // achievement column to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically

                    ) {
                        // weight(1f) gives this inner row all the width the achievement column
                        // does not take. Each metric column inside also has weight 1, so the
                        // metrics shown split that width evenly. With distance and speed present
                        // but no third value, each takes half.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The distance column appears only when rideDistance is non-null and
                            // the formatted result is non-null. The Float is widened to Double
                            // first, and the result's first part is drawn large with its second
                            // part drawn small beside it.
                            rideDistance?.let { CommonUtils.formatDistance2(it.toDouble()) }?.let {
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.cycling_mileage),
                                        color = MaterialTheme.colorScheme.onBackground,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                    Row(
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        // alignByBaseline on both texts lines up the 18 sp figure
                                        // and the small label on a shared text baseline. Row's
                                        // Bottom alignment applies only to children without a
                                        // baseline modifier.
                                        Text(
                                            text = it.first,
                                            color =  MaterialTheme.colorScheme.onPrimary,
                                            modifier = Modifier.alignByBaseline(),
                                            style = TextStyle(
                                                fontSize = 18.sp,
                                                fontFamily = deviceCardFamily
                                            )
                                        )
                                        Spacer(modifier = Modifier.width(2.dp))
                                        // The second part of the formatted pair uses the small
                                        // label style and the surface colour, so it reads as
                                        // secondary to the figure.
                                        Text(
                                            text = it.second,
                                            modifier = Modifier.alignByBaseline(),
                                            color =  MaterialTheme.colorScheme.onSurface,
                                            style = MaterialTheme.typography.labelSmall
                                        )
                                    }
                                }
                            }

                            // avgSpeed is multiplied by 3.6 before formatting, and Float times
                            // Double gives a Double. For example, 5.0f becomes 18.0 before it is
                            // passed to formatSpeed. A null avgSpeed hides this column.
                            avgSpeed?.let { CommonUtils.formatSpeed(it * 3.6) }?.let{
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.avg_speed_no_unit),
                                        color = MaterialTheme.colorScheme.onBackground,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                    Row(
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        Text(
                                            text = it.first,
                                            color =  MaterialTheme.colorScheme.onPrimary,
                                            modifier = Modifier.alignByBaseline(),
                                            style = TextStyle(
                                                fontSize = 18.sp,
                                                fontFamily = deviceCardFamily
                                            )
                                        )
                                        Spacer(modifier = Modifier.width(2.dp))
                                        Text(
                                            text = it.second,
                                            modifier = Modifier.alignByBaseline(),
                                            color =  MaterialTheme.colorScheme.onSurface,
                                            style = MaterialTheme.typography.labelSmall
                                        )
                                    }
                                }
                            }


                            // The third metric depends on exerciseType. Null or any non-zero value
                            // shows moving time, and only 0 shows cumulative climb. The same test
                            // on 0 later picks the location icon.
                            if(exerciseType == null || exerciseType != 0) {
                                // The moving-time column is left out when totalMovingTime is null.
                                // When that happens, only the other weighted columns share the
                                // row.
                                totalMovingTime?.let {
                                    Column(
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Text(
                                            text = stringResource(id = R.string.move_time),
                                            color = MaterialTheme.colorScheme.onBackground,
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                        Row(
                                            verticalAlignment = Alignment.Bottom
                                        ) {
                                            // toInt truncates toward zero, so 125.9f seconds is
                                            // passed as 125. This column has no unit text, unlike
                                            // the other metrics.
                                            Text(
                                                text = DigitalDisplayUtil.secondToTime(it.toInt()),
                                                color =MaterialTheme.colorScheme.onPrimary,
                                                modifier = Modifier.alignByBaseline(),
                                                style = TextStyle(
                                                    fontSize = 18.sp,
                                                    fontFamily = deviceCardFamily
                                                )
                                            )
                                        }
                                    }
                                }
                            }else{
                                // The climb column is shown only when totalAscent is present and
                                // formatAltitude returns a non-null pair. It uses the same
                                // figure-plus-small-text layout as distance and speed.
                                totalAscent?.let { CommonUtils.formatAltitude(it.toDouble()) }
                                    ?.let {
                                        Column(
                                            modifier = Modifier.weight(1f),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            Text(
                                                text = stringResource(id = R.string.cumulative_climb),
                                                color = MaterialTheme.colorScheme.onBackground,
                                                style = MaterialTheme.typography.bodySmall,
                                            )
                                            Row(
                                                verticalAlignment = Alignment.Bottom
                                            ) {
                                                Text(
                                                    text = it.first,
                                                    color =  MaterialTheme.colorScheme.onPrimary,
                                                    modifier = Modifier.alignByBaseline(),
                                                    style = TextStyle(
                                                        fontSize = 18.sp,
                                                        fontFamily = deviceCardFamily
                                                    )
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                Text(
                                                    text = it.second,
                                                    modifier = Modifier.alignByBaseline(),
                                                    color =  MaterialTheme.colorScheme.onSurface,
                                                    style = MaterialTheme.typography.labelSmall
                                                )
                                            }
                                        }
                                    }
                            }
                        }

                        // A count is shown only when it is non-null and non-zero. Because
                        // achievementCount is a constructor val, the smart cast lets toString run
                        // on the non-null Int.
                        if(achievementCount!=null && achievementCount!=0) {
                            Column(
                                modifier = Modifier.widthIn(min = 23.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End
                            ) {
                                // The label is a fixed literal string rather than a string
                                // resource, unlike the other metric titles.
                                Text(
                                    text = "成就",
                                    color =  MaterialTheme.colorScheme.onBackground,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Row(
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    // The count uses 20 sp, slightly larger than the 18 sp metric
                                    // figures.
                                    Text(
                                        text = achievementCount.toString(),
                                        color =  MaterialTheme.colorScheme.onPrimary,
                                        modifier = Modifier.alignByBaseline(),
                                        style = TextStyle(
                                            fontSize = 20.sp,
                                            fontFamily = deviceCardFamily
                                        )
                                    )
                                }
                            }
                        }else{
                            // With no achievements, an empty column still reserves at least 23 dp
                            // on the right. This keeps the weighted metrics from stretching to the
                            // edge, so the metric columns stay close to the same width across
                            // cards.
                            Column(
                                modifier = Modifier.widthIn(min = 23.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End
                            ) {
                            }
                        }
                    }
                }

                //成就tip
                if(achievementTip!=null){
                    // The banner and its 6 dp top gap appear only when achievementTip is non-null.
                    // Inside this block the smart cast allows direct access to icon and tips.
                    Spacer(modifier = Modifier.height(6.dp))
                    // Fixed 48 dp strip. The background is drawn in the theme's medium shape, and
                    // clip keeps the children inside that shape.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color(0xFFFFF5F3), MaterialTheme.shapes.medium)
                            .clip(MaterialTheme.shapes.medium)
                    ) {
                        // The icon and tip text row is centred vertically in the strip, with 12 dp
                        // inset on both sides.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The tip icon is loaded through a Coil painter remembered for that
                            // value and is always given a 24 by 24 dp slot.
                            val icon = achievementTip.icon
                            val painter = rememberImagePainter(
                                data = icon
                            )
                            Image(
                                painter = painter,
                                contentDescription = "",
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))

                            // The tip text is left out when tips is null. softWrap set to false
                            // keeps it on one line, overflow ends with an ellipsis, and the 50 dp
                            // end padding holds the text back from the right edge.
                            achievementTip.tips?.let { tips ->
                                Text(
                                    text = tips,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(end = 50.dp),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    style = MaterialTheme.typography.bodySmall,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 2,
                                )
                            }

                        }
                        // This 97 dp box is declared after the Row in the same Box, so its image
                        // draws over the right end of the strip on top of the row.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .fillMaxHeight()
                                .width(97.dp)
                                .background(Color.Transparent)
                        ){
                            // fillMaxSize stretches the decorative image to the full 97 dp by 48
                            // dp area.
                            Image(
                                painter = painterResource(id = R.mipmap.community_achive),
                                modifier = Modifier
                                    .fillMaxSize(),
                                contentDescription =""
                            )
                        }
                    }
                }

                // This 12 dp gap always appears, whether or not the banner was shown.
                Spacer(modifier = Modifier.height(12.dp))
                // The thumbnail section and its trailing 12 dp gap appear only for a non-null
                // thumbnail, so a card without one has no extra gap before the footer.
                if(thumbnail!=null){
                    // The height comes from the width: at 315 dp wide the box is about 207.4 dp
                    // tall (315 / 1.5190476).
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.5190476f)
                    ) {
                        val painter = rememberImagePainter(
                            data = thumbnail
                        )
                        Image(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                                .clip(MaterialTheme.shapes.medium)
                        )
                        // The badge shows only when hidden is exactly true. Null and false both
                        // hide it.
                        if(hidden==true) {
                            // Modifier order matters here. The first padding offsets the badge 10
                            // dp from the corner outside the white pill, background and border are
                            // drawn next, and the last padding is the inner space around the 9 sp
                            // text.
                            Text(
                                text = "已隐藏起终点",
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = TextStyle(
                                    fontSize = 9.sp
                                ),
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .padding(start = 10.dp, top = 10.dp)
                                    .background(Color.White, RoundedCornerShape(12.dp))
                                    .border(
                                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .padding(horizontal = 6.dp, vertical = 4.dp)
                            )
                        }
                    }
                    // This trailing gap belongs to the thumbnail branch, so the footer sits 12 dp
                    // below the image.
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Footer: an optional location icon and name, then the start time.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isNullOrEmpty both hides the location parts when there is no text and
                    // smart-casts location to String for the Text below.
                    if (!location.isNullOrEmpty()) {
                        // An exerciseType of 0 picks the 12 by 12 location icon, and null or any
                        // other value picks the other icon, matching the branch used for the third
                        // metric.
                        Image(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(
                                id =
                                if(exerciseType == 0)
                                    R.mipmap.ic_location_12_12
                                else
                                    R.mipmap.ic_find_home
                            ),
                            contentDescription = ""
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = location,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                    // The start time is always drawn, as an empty string when null. With no
                    // location, it sits at the start of the row.
                    Text(
                        text = startTime ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Called last inside the outer Box, so anything it emits is laid over the card at
            // TopStart. It receives the raw avatar and personCenterClick, and no 800 ms check is
            // applied here.
            SkinChangeHelper.instance.AvatarMask1(avatar, personCenterClick)
        }
    }
}
