package com.melnevel.globalapp.features.community

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Holds the ref rather than the item, so each callback built here reads the same element at click
 * time.
 */
internal class DynamicFragmentAnimatedCard(private val item: ObjectRef<DynamicListBean>, private val fragment: DynamicFragment) {
    /**
     * AnimatedVisibility 的内容：欢迎动态显示欢迎卡片，其余显示运动记录卡片
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
                                // A null type is looked up as 1; every result other than WELCOME
                                // gets the sports-record card.
                                val dynamicType = DynamicType.fromType(item.element.type ?: 1)
                                if (dynamicType == DynamicType.WELCOME) {
                                    // The cover is the first image, or null when images is null or
                                    // empty; delete is a no-op and more passes false.
                                    ListItemWelcomeCard(
                                        avatarUrl = item.element.avatar,
                                        name = item.element.nickName,
                                        createTimeMillis = item.element.publishTime,
                                        coverUrl = item.element.images?.firstOrNull(),
                                        likeNum = item.element.likeTimes,
                                        isSelected = item.element.likeStatus,
                                        showSlide = true,
                                        onLike = DynamicFragmentLikeClick(fragment, item),
                                        onDelete = DynamicFragmentNoOp,
                                        onMore = DynamicFragmentMoreClickFalse(fragment, item),
                                        onAvatarClick = DynamicFragmentMemberJump(item, fragment),
                                    )
                                } else {
                                    // Missing sportData leaves the sport fields null. rideDateTime
                                    // reformats startTime from yyyy-MM-dd HH:mm:ss to yyyy/MM/dd,
                                    // and a null conversion becomes an empty string. onMore opens
                                    // the share dialog, while onMore2 calls onMoreClick with true.
                                    ListItemCardForSportsRecords(
                                        avatarUrl = item.element.avatar,
                                        name = item.element.nickName,
                                        createTimeMillis = item.element.publishTime,
                                        rideType = item.element.sportData?.exerciseType,
                                        privacy = item.element.sportData?.hidden,
                                        cyclingPrivacy = item.element.privacy,
                                        titleCount = item.element.achievementData?.achievementCount,
                                        titleContent = item.element.achievementData?.achievementTip,
                                        deviceIconUrl = item.element.sportData?.deviceIcon,
                                        deviceTitle = item.element.sportData?.deviceName,
                                        commentText = item.element.content,
                                        distanceMeters = item.element.sportData?.rideDistance,
                                        avgSpeedKmh = item.element.sportData?.avgSpeed,
                                        climbingMeters = item.element.sportData?.totalAscent,
                                        durationSeconds = item.element.sportData?.totalMovingTime,
                                        coverUrl = item.element.sportData?.thumbnail,
                                        location = item.element.location,
                                        rideDateTime = ValueHelper.convertTime(
                                            item.element.sportData?.startTime ?: "",
                                            "yyyy-MM-dd HH:mm:ss",
                                            "yyyy/MM/dd"
                                        ) ?: "",
                                        likeNum = item.element.likeTimes,
                                        isSelected = item.element.likeStatus,
                                        showSlide = true,
                                        onLike = DynamicFragmentSportLikeClick(item, fragment),
                                        onClick = DynamicFragmentItemClick(fragment, item),
                                        onMore = DynamicFragmentShareClick(fragment, item),
                                        onMore2 = DynamicFragmentMoreClickTrue(fragment, item),
                                        onAvatarClick = DynamicFragmentMemberJumpTwo(item, fragment),
                                    )
                                }
                            }
}
