/*
 * Renders one feed entry inside an AnimatedVisibility block by choosing between two card
 * composables based on the entry's dynamic type. The entry is read through a shared ObjectRef, so
 * every read of item.element, including those made later by the click handlers built here, sees
 * whatever bean the ref holds at that moment. Each card callback is a small function object that
 * forwards to DynamicFragment, PersonalCenterActivity or the share use case. The scope parameter
 * is accepted but not read.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentAnimatedCard(private val item: ObjectRef<DynamicListBean>, private val fragment: DynamicFragment) {
    /**
     * AnimatedVisibility 的内容：欢迎动态显示欢迎卡片，其余显示运动记录卡片
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
                                // A null type falls back to 1 before the lookup, so an entry
                                // without a type is classified like one whose type is 1.
                                val dynamicType = DynamicType.fromType(item.element.type ?: 1)
                                // Only WELCOME gets the welcome card; every other type, including
                                // whatever fromType returns for unknown values, gets the
                                // sports-record card.
                                if (dynamicType == DynamicType.WELCOME) {
                                    // The cover is the first image, or null when images is null or
                                    // empty; more passes false.
                                    ListItemWelcomeCard(
                                        avatar = item.element.avatar,
                                        nickName = item.element.nickName,
                                        publishTime = item.element.publishTime,
                                        thumbnail = item.element.images?.firstOrNull(),
                                        likeTimes = item.element.likeTimes,
                                        likeStatus = item.element.likeStatus,
                                        showMore = true,
                                        onLikeClick = DynamicFragmentLikeClick(fragment, item),
                                        onMoreClick = DynamicFragmentMoreClickFalse(fragment, item),
                                        onAvatarClick = DynamicFragmentMemberJump(item, fragment),
                                    )
                                } else {
                                    // Fields from sportData and achievementData become null when
                                    // those objects are null. The start time is converted from
                                    // "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd", and an empty string
                                    // is used when convertTime returns null. This path hands true
                                    // to onMoreClick.
                                    ListItemCardForSportsRecords(
                                        avatar = item.element.avatar,
                                        nickName = item.element.nickName,
                                        publishTime = item.element.publishTime,
                                        exerciseType = item.element.sportData?.exerciseType,
                                        hidden = item.element.sportData?.hidden,
                                        privacy = item.element.privacy,
                                        achievementCount = item.element.achievementData?.achievementCount,
                                        achievementTip = item.element.achievementData?.achievementTip,
                                        deviceIcon = item.element.sportData?.deviceIcon,
                                        deviceName = item.element.sportData?.deviceName,
                                        content = item.element.content,
                                        rideDistance = item.element.sportData?.rideDistance,
                                        avgSpeed = item.element.sportData?.avgSpeed,
                                        totalAscent = item.element.sportData?.totalAscent,
                                        totalMovingTime = item.element.sportData?.totalMovingTime,
                                        thumbnail = item.element.sportData?.thumbnail,
                                        location = item.element.location,
                                        startTime = ValueHelper.convertTime(
                                            item.element.sportData?.startTime ?: "",
                                            "yyyy-MM-dd HH:mm:ss",
                                            "yyyy/MM/dd"
                                        ) ?: "",
                                        likeTimes = item.element.likeTimes,
                                        likeStatus = item.element.likeStatus,
                                        showMore = true,
                                        onLikeClick = DynamicFragmentSportLikeClick(item, fragment),
                                        onItemClick = DynamicFragmentItemClick(fragment, item),
                                        onShareClick = DynamicFragmentShareClick(fragment, item),
                                        onMoreClick = DynamicFragmentMoreClickTrue(fragment, item),
                                        onAvatarClick = DynamicFragmentMemberJumpTwo(item, fragment),
                                    )
                                }
                            }
}
