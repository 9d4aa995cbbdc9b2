/*
 * Builds and sends a create or update request for a club activity. Nullable dates become server
 * time strings, and a missing meeting point becomes an empty name with 0.0 coordinates. A non-null
 * activityId picks the update path; otherwise local images are uploaded before the create request.
 * The response code is checked last for both paths.
 */
package com.melnevel.globalapp.features.club2.createactivity

import com.blankj.utilcode.util.TimeUtils
import com.melnevel.globalapp.core.ClubActivityTagBean
import com.melnevel.globalapp.core.CreateClubActivityRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity
import com.melnevel.globalapp.util.OssUtil
import java.util.Date

/**
 * Formats with a 24-hour pattern; a null date is sent as the empty string.
 */
private fun Date?.toServerTime(): String = this?.let { TimeUtils.date2String(it, "yyyy-MM-dd HH:mm:ss") } ?: ""

/**
 * Publishes a new club activity, or changes the one with activityId. Local images are uploaded first.
 * A failed request throws, so the caller sees the failure.
 */
suspend fun NewApiService.saveClubActivity(
    clubId: Long,
    activityId: Long?,
    title: String,
    description: String,
    startDate: Date?,
    signUpStartDate: Date?,
    signUpEndDate: Date?,
    route: RouteUiState?,
    meetingPoint: MeetingPoint?,
    signUpLimit: Int,
    contactName: String,
    contactWechat: String,
    contactPhone: String,
    tags: List<ClubActivityTagBean>,
    images: List<CreateActivityActivity.AddImageBean>,
) {
    // Edits send only times, route, meeting point and sign-up limit, so title, description, tags,
    // images and contacts are left out of the request.
    val result = if (activityId != null) {
        updateClubActivity(
            UpdateClubActivityRequestBean(
                id = activityId,
                startTime = startDate.toServerTime(),
                joinStartTime = signUpStartDate.toServerTime(),
                joinEndTime = signUpEndDate.toServerTime(),
                roadBookId = route?.routeId?.toLongOrNull(),
                gatherPlace = meetingPoint?.name.orEmpty(),
                gatherCoordinate = UpdateClubActivityRequestBean.GatherCoordinateBean(meetingPoint?.lat ?: 0.0, meetingPoint?.lng ?: 0.0),
                joinCountLimit = signUpLimit,
            )
        )
    } else {
        // Images are handled in list order: local ones are uploaded and others reuse their ossId.
        // Any null result is dropped.
        val imgs = images.mapNotNull { if (it.isLocalImage) OssUtil.uploadFileToOSS(it.imagePath) else it.ossId }
        // A routeId that is not a number is sent as a null roadBookId.
        createClubActivity(
            CreateClubActivityRequestBean(
                rideTeamId = clubId,
                name = title,
                profile = description,
                tags = tags,
                imgs = imgs,
                startTime = startDate.toServerTime(),
                joinStartTime = signUpStartDate.toServerTime(),
                joinEndTime = signUpEndDate.toServerTime(),
                roadBookId = route?.routeId?.toIntOrNull(),
                gatherPlace = meetingPoint?.name.orEmpty(),
                gatherCoordinate = CreateClubActivityRequestBean.GatherCoordinateBean(meetingPoint?.lat ?: 0.0, meetingPoint?.lng ?: 0.0),
                joinCountLimit = signUpLimit,
                contactName = contactName,
                contactWechat = contactWechat,
                contactPhone = contactPhone,
            )
        )
    }
    // Any code other than 0 throws IllegalStateException carrying the server's message.
    check(result.code == 0) { result.message }
}
