/*
 * Fetches the device's Firebase Cloud Messaging registration token and uploads it to the backend,
 * and skips everything when Util.isCN() is true. On Android 13 and later it first asks for the
 * notification permission. That request is asynchronous and the token fetch does not wait for its
 * result, so both proceed independently.
 */
package com.melnevel.globalapp.common.helper.firebase

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdateCollectBasicInfoRequestBean
import com.melnevel.globalapp.util.AndroidVersion
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Firebase Cloud Messaging 帮助类
 */
class FirebaseCloudMessagingHelper {
    /**
     * 获取 FCM Token
     */
    fun getFcmToken(
        activity: Activity
    ) {
        // Returns before any permission request or Firebase call when Util.isCN() is true.
        if (Util.isCN()) {
            return
        }

        // 申请通知权限
        if (AndroidVersion.isAndroid13()) {
            LogUtils.d("isFinishing = ${activity.isFinishing}")

            // A finishing activity gets no permission request, but the token fetch below still
            // runs.
            if (!activity.isFinishing) {
                XXPermissions.with(activity)
                    .permission(Permission.POST_NOTIFICATIONS)
                    .request { _, allGranted ->
                        LogUtils.d("Android13 申请通知权限 allGranted=$allGranted")
                    }
            }
        }

        // Runs whatever the permission outcome. The listener fires once the token task completes,
        // and on failure it only logs the exception and returns without uploading.
        Firebase.messaging.token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtils.e("Fetching FCM registration token failed = ${task.exception}")
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // 上传 token 到服务器
            LogUtils.e("token = $token")
            // Each token gets a new MainScope for the upload. runCatching catches any exception
            // thrown by the request, so a failed upload is not reported.
            MainScope().launch {
                runCatching {
                    NewApiService.getInstance().updateCollectBasicInfo(
                        UpdateCollectBasicInfoRequestBean(
                            fcmRegistrationId = token
                        )
                    )
                }
            }
        })
    }
}
