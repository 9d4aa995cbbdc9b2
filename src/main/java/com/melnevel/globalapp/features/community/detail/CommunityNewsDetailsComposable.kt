/*
 * Wraps each section of the community news detail screen in the same shell: the app theme, then a
 * full-width white Surface with no tonal or shadow elevation, so each section sits flat on white.
 * Each public composable passes its arguments straight to a body function that draws the content.
 * Two of those functions return a composable lambda, which is called at once inside the Surface.
 * The preview draws only a light gray full-width box.
 */
package com.melnevel.globalapp.features.community.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.core.AchievementTip
import com.melnevel.globalapp.core.PersonBest
import com.melnevel.globalapp.core.SegmentAchieve
import com.melnevel.ui.theme.AppTheme

@Composable
fun AchievementsContent(
    achievementTime: String?, segmentAchieveList: List<SegmentAchieve>?,
    segmentDetailClick: (segmentId: String?) -> Unit
) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // The arguments pass through unchanged and null values are not checked here, so null
            // handling is left to the body.
            AchievementsContentBody(achievementTime, segmentAchieveList, segmentDetailClick)
        }
    }
}

@Composable
fun CommunityCardForSportsRecords(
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
    totalAscent: Float?,
    totalMovingTime: Float?,
    thumbnail: String?,
    location: String?,
    startTime: String?,
    personCenterClick: () -> Unit,
    sportDetailClick: () -> Unit
) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // The arguments are positional and follow the callee's order, not this function's
            // parameter order. Reordering either list could swap same-typed values, such as the
            // Float metrics or the String fields, with no compile error. The trailing () invokes
            // the returned lambda here, inside the Surface's content scope.
            CommunityCardForSportsRecordsLambda(
                avatar, personCenterClick, content, nickName, privacy, publishTime, deviceIcon,
                deviceName, sportDetailClick, achievementTip, thumbnail, achievementCount,
                rideDistance, avgSpeed, exerciseType, totalAscent, totalMovingTime, hidden,
                location, startTime
            )()
        }
    }
}

@Composable
fun PersonalBestContent(
    context: Context, viewModel: CommunityNewsDetailsViewModel, bestList: List<PersonBest>,
    sportDetailClick: () -> Unit
) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // As above, the returned lambda is invoked immediately. The context and view model are
            // only forwarded.
            PersonalBestLambda(bestList, sportDetailClick, viewModel, context)()
        }
    }
}


@Preview
@Composable
fun PreviewListItemCard() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray),
        contentAlignment = Alignment.TopStart
    ) {
    }
}
