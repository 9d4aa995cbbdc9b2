/*
 * Builds the Compose UI for a community post's detail screen: a fixed title bar, a scrolling body
 * of post, achievement and personal-best sections, and a bottom like bar that appears once detail
 * data exists. All data comes from the activity's viewModel (detailClubInfo, likeTimes,
 * likeStatus, likedItemList), which is read again on each recomposition. Click handling is not
 * done here; each handler is obtained from an activity method and passed down. The two tappable
 * rows in the bottom bar each throttle repeat taps with their own remembered timestamp.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.ui.layout.IgsCommonTitleBar

/**
 * Holds the activity, which supplies both the view model and every click handler, and a separate
 * nameState; reading nameState.value during composition means a new nickname recomposes the card
 * without any change to detailClubInfo.
 */
internal class CommunityNewsDetailsContent(
    private val activity: CommunityNewsDetailsActivity,
    private val nameState: MutableState<String>,
) {
    /**
     * The operator form lets an instance be called like a function from composable code.
     */
    @Composable
    operator fun invoke() {
        // The column lays out top to bottom: title bar, then the weighted body, then the optional
        // bottom bar, so the body absorbs whatever height the other two leave.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // backClick() and titleContent() are called during composition; backClick's return
            // value becomes the navigation handler, and titleContent runs inside the actions slot.
            IgsCommonTitleBar(
                modifier = Modifier.fillMaxWidth(),
                title = "动态详情",
                onNavigationClick = activity.backClick(),
                actions = { activity.titleContent() }
            )

            // Remembered so the scroll position survives recomposition.
            val scrollState = rememberScrollState()

            // weight(1f) limits the body to the height left over, so the bottom bar stays on
            // screen and longer content scrolls inside this column.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .background(colorResource(R.color.white))
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // data is null until the detail is loaded; every field is read through safe calls,
                // so the card composes with nulls instead of failing.
                val data = activity.viewModel.detailClubInfo
                // startTime is converted from the yyyy-MM-dd HH:mm:ss pattern to yyyy/MM/dd; a
                // missing start time is passed as an empty string, and a null result also becomes
                // an empty string, as does a null location.
                CommunityCardForSportsRecords(
                    avatar = data?.avatar,
                    nickName = nameState.value,
                    publishTime = data?.publishTime,
                    exerciseType = data?.sportData?.exerciseType,
                    hidden = data?.sportData?.hidden,
                    privacy = data?.privacy,
                    achievementCount = data?.achievementData?.achievementCount,
                    achievementTip = data?.achievementData?.achievementTip,
                    deviceIcon = data?.sportData?.deviceIcon,
                    deviceName = data?.sportData?.deviceName,
                    content = data?.content,
                    rideDistance = data?.sportData?.rideDistance,
                    avgSpeed = data?.sportData?.avgSpeed,
                    totalAscent = data?.sportData?.totalAscent,
                    totalMovingTime = data?.sportData?.totalMovingTime,
                    thumbnail = data?.sportData?.thumbnail,
                    location = data?.location ?: "",
                    startTime = ValueHelper.convertTime(
                        data?.sportData?.startTime ?: "",
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy/MM/dd"
                    ) ?: "",
                    personCenterClick = activity.sportsRecordsAction1(),
                    sportDetailClick = activity.sportsRecordsAction2()
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Read once and shared by both achievement sections below.
                val achievementData = data?.achievementData
                // Composed on every pass, even when both achievement inputs are null.
                AchievementsContent(
                    achievementTime = achievementData?.achievementTime,
                    segmentAchieveList = achievementData?.segmentAchieveList,
                    segmentDetailClick =  activity.achievementSegmentClick()
                )

                // The personal-best section appears only when personBestList is non-null; an empty
                // list is still passed through and composed.
                achievementData?.personBestList?.let {
                    PersonalBestContent(
                        context = activity,
                        viewModel = activity.viewModel,
                        bestList = it,
                        sportDetailClick = activity.personalBestClick()
                    )
                }
            }
            // The bottom bar exists only once the detail data is loaded, checked through the same
            // view model property the body reads.
            if (activity.viewModel.detailClubInfo != null) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = MaterialTheme.colorScheme.outline
                )
                // With likeTimes above 0, SpaceBetween pushes the avatar strip to the start and
                // the like control to the end; at 0 the like control is centred alone, showing the
                // prompt text.
                Row(
                    modifier = Modifier
                        .height(72.dp)
                        .background(colorResource(R.color.white))
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 24.dp, vertical = 0.dp),
                    horizontalArrangement = if (activity.viewModel.likeTimes > 0)
                        Arrangement.SpaceBetween else Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar strip depends on likedItemList being non-empty, not on likeTimes,
                    // so the two checks can disagree.
                    if (activity.viewModel.likedItemList.isNotEmpty()) {
                        // Because these are remembered inside the if, their state is dropped
                        // whenever the list becomes empty and starts again from 0 when it returns.
                        var lastClick by remember { mutableStateOf(0L) }
                        val interactionSource = remember { MutableInteractionSource() }

                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ) {
                                    // ignore clicks within 800 ms of the previous one
                                    val now = System.currentTimeMillis()
                                    // Example: a tap at time T is accepted, a tap at T+500 ms is
                                    // ignored (500 < 800), and a tap at T+800 ms is accepted; the
                                    // first tap always passes because lastClick starts at 0.
                                    if (now - lastClick >= 800) {
                                        lastClick = now
                                        activity.likedListClick()
                                    }
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // take(5) caps the strip at five avatars. Each 30 dp box is laid out
                            // 30 dp after the previous one and then drawn index*12 dp further
                            // left, so box 3 is laid out at 90 dp and drawn at 54 dp, giving a 12
                            // dp overlap. Rising zIndex (1.0 to 1.4) draws later avatars over
                            // earlier ones. offset moves only the drawing, so the row still
                            // measures the unshifted width.
                            activity.viewModel.likedItemList.take(5).forEachIndexed { index, items ->
                                Box(
                                    modifier = Modifier
                                        .size(30.dp)
                                        .zIndex(1f + index * 0.1f)
                                        .offset(-(index * 12).dp, 0.dp) // 关键偏移
                                        .border(1.dp, Color.White, CircleShape), // 可选描边
                                    contentAlignment = Alignment.TopStart // 从左侧对齐
                                ) {
                                    // Only indices 0 to 4 are laid out, each as a bordered box
                                    // with an image.
                                    if (index < 5) {
                                        // Coil loads items.avatar asynchronously; Crop fills the
                                        // square box before the circle clip.
                                        Image(
                                            painter = rememberImagePainter(
                                                data = items.avatar
                                            ),
                                            contentDescription = "Avatar $index",
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(CircleShape)
                                                .align(Alignment.Center),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                }
                            }
                            // The "more" badge depends on likeTimes exceeding 5, not on the list
                            // size. It is laid out sixth at 150 dp, drawn 60 dp left at 90 dp, and
                            // its zIndex of 1.5 places it above every avatar.
                            if (activity.viewModel.likeTimes > 5) {
                                Box(
                                    modifier = Modifier
                                        .size(30.dp)
                                        .zIndex(1.5f)
                                        .offset(-(5 * 12).dp, 0.dp) // 关键偏移
                                        .border(1.dp, Color.White, CircleShape), // 可选描边
                                    contentAlignment = Alignment.TopStart // 从左侧对齐
                                ) {
                                    Image(
                                        painter = painterResource(R.mipmap.community_lick_more),
                                        contentDescription = "Avatar $5",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(CircleShape)
                                            .align(Alignment.Center),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }

                    // A separate throttle timestamp and interaction source for the like control,
                    // kept at row scope so they persist as long as the bottom bar is shown,
                    // independent of the avatar strip.
                    var lastClick by remember { mutableStateOf(0L) }
                    val interactionSource = remember { MutableInteractionSource() }

                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // ignore clicks within 800 ms of the previous one
                                val now = System.currentTimeMillis()
                                if (now - lastClick >= 800) {
                                    lastClick = now
                                    // Forwarded to the activity; the icon and count below change
                                    // only when the view model's likeStatus and likeTimes change.
                                    activity.likeCountClick()
                                }
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only likeStatus 1 selects the pressed icon; 0 or any other value shows
                        // the default icon.
                        val imageRes: Int = if (activity.viewModel.likeStatus == 1) {
                            R.mipmap.ic_lick_pressed
                        } else {
                            R.mipmap.ic_like_icon
                        }
                        Image(
                            painter = painterResource(id = imageRes),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // A positive likeTimes is shown as the number; zero or below shows the
                        // fixed prompt text instead. The 12 dp end padding keeps the text clear of
                        // the row's edge.
                        Text(
                            text = if (activity.viewModel.likeTimes > 0) {
                                "${activity.viewModel.likeTimes}"
                            } else {
                                "成为第一个点赞的人吧！"
                            },
                            modifier = Modifier.padding(end = 12.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }

}
