/*
 * Looks up a scanned team-share code on the server using its oauthKey, platform and type. A zero
 * status with canAccess true closes the current page and opens the team home Flutter page. Other
 * outcomes show a toast. Every call records an analytics event.
 */
package com.melnevel.globalapp.devicemodule.scan

import android.app.Activity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.core.GetScanQrCodeInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.ToastUtil
import java.util.HashMap

//扫码获取骑队信息 并跳转骑队分享
suspend fun handleRideTeamShareInfo(
    oauthKey: String,
    platform: String,
    type: String,
    activity: Activity
) {
    // runCatching catches a failed request, including a failure while reading data, so it is shown
    // as a toast below and not thrown to the caller.
    val requestResult = runCatching {
        NewApiService.instance.getScanQrCodeInfo(
            GetScanQrCodeInfoRequestBean(
                oauthKey = oauthKey,
                platform = platform,
                type = type
            )
        ).data
    }
    if (requestResult.isSuccess) {
        val response = requestResult.getOrNull()
        // A null response also lands here, because null is not equal to 0.
        if (response?.status != 0) {
            ToastUtil.show(
                activity,
                response?.message
            )
        } else {
            // The response is known to be non-null here because its status matched 0.
            if (response.extraDta?.canAccess == true) {
                //关闭当前页面 跳转骑队主页
                IgpPlugin.sInstance.closeCurrentPage()
                IgpPlugin.sInstance.jumpToFlutterPage(
                    activity, "CLUB_TEAM_HOME_PAGE",
                    HashMap<String, Any>().apply {
                        // A missing rideTeamId is sent as 0L.
                        put("id", response.extraDta.rideTeamId ?: 0L)
                    }
                )
            } else {
                ToastUtil.show(activity, activity.getString(R.string.qr_code_expired))
            }
        }
    }

    // This is non-null only when the request threw; server-side rejections were already shown as
    // toasts above.
    val exception = requestResult.exceptionOrNull()
    exception?.toastErrorMessage()

    // The event records only whether the request threw, so a non-zero status or an expired code is
    // still logged as success.
    val success = if (requestResult.isSuccess) "成功" else "失败"
    EventTracker.trackEvent(
        EventConstants.object_scan_return,
        properties = EventProperties(scanObjectType = "俱乐部分享", returnResult = success)
    )
}
