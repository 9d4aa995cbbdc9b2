package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsSummaryFragment
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.ShareUtil
import java.util.Locale

/**
 * Shares the ride's link: its map is drawn as shared (start and end hidden when set), the
 * picture of the ride's figures is uploaded as the link's image, then the link goes to the
 * system share sheet.
 */
internal suspend fun shareSummaryLinkWithMap(
    activity: SportsDetailActivity,
    hideStartAndEnd: Boolean,
    fragment: SportsSummaryFragment,
    shareUrl: String,
    isExistWatermarkMap: Boolean
) {
    val summary = activity.viewModel.rideActivitySummary.value ?: return
    activity.viewModel.isRequesting.postValue(true)
    fragment.mapHelper.showActivityTrackLine(hideStartAndEnd)
    runCatching {
        activity.uploadWatermarkImageToOSS(
            isExistWatermarkMap,
            summary.thumbnail,
            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(summary.rideDistance.toDouble(), activity.mUnitTypeLength),
            DigitalDisplayUtil.secondToTime(summary.movingTime),
            String.format(Locale.ENGLISH, "%.1f", ValueUnitConverter.getHorizontalSpeed(summary.avgMovingSpeed * 3.6, activity.mUnitTypeLength))
        )
    }
    fragment.mapHelper.showActivityTrackLine(false)
    activity.viewModel.isRequesting.postValue(false)
    activity.callSystemShare(shareUrl)
}

/** WeChat (CN): the ride's link to a friend, with its map picture. */
internal suspend fun shareToWeChat(activity: SportsDetailActivity, shareUrl: String, shareImageUrl: String) {
    ShareUtil.shareWebToWeChat(activity, 1, activity.getWeChatShareTitle(), activity.getWeChatShareContent(), shareImageUrl, shareUrl)
}

internal suspend fun shareToWeChatDirect(activity: SportsDetailActivity, shareUrl: String) {
    ShareUtil.shareWebToWeChat(activity, 1, activity.getWeChatShareTitle(), activity.getWeChatShareContent(), null, shareUrl)
}

/** WeChat Moments (CN). */
internal suspend fun shareToMoments(activity: SportsDetailActivity, shareUrl: String, shareImageUrl: String) {
    ShareUtil.shareWebToWeChat(activity, 2, activity.getWeChatShareTitle(), activity.getWeChatShareContent(), shareImageUrl, shareUrl)
}

internal suspend fun shareToMomentsDirect(activity: SportsDetailActivity, shareUrl: String) {
    ShareUtil.shareWebToWeChat(activity, 2, activity.getWeChatShareTitle(), activity.getWeChatShareContent(), null, shareUrl)
}

/** Uploads the picture to OSS; its object name, or null when the upload fails. */
internal suspend fun SportsDetailActivity.uploadBitmap(bitmap: Bitmap): String? = runCatching {
    OssUtil.uploadFileToOSS(uploadData = BitmapHelper.bitmapToByteArray(bitmap))
}.getOrNull()
