package com.melnevel.shareandloginlib

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R

/**
 * Sharing to WeChat (CN builds). The WeChat SDK is not available here, so each share tells the
 * user so and sends nothing.
 */
object WxShareUtils {

    fun shareImage(
        context: Context,
        imageBitmap: Bitmap? = null,
        imageUrl: Uri? = null,
        shareTitle: String,
        shareText: String,
        iconBitmap: Bitmap? = null,
        shareType: Int
    ) = notAvailable()

    fun shareWeb(
        context: Context,
        shareUrl: String,
        shareTitle: String,
        shareText: String,
        iconBitmap: Bitmap?,
        shareType: Int
    ) = notAvailable()

    fun shareVideo(context: Context, videoUri: Uri) = notAvailable()

    private fun notAvailable() {
        ToastUtils.showShort(R.string.wechat_not_available)
    }
}
