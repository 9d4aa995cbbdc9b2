/*
 * Builds ACTION_SEND intents for a picture, a link or a video and passes each to send. send
 * restricts the intent to the WeChat package and starts it, logging instead of throwing when no
 * such activity exists.
 */
package com.melnevel.shareandloginlib

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.melnevel.globalapp.common.LogUtils

/**
 * Sharing to WeChat (CN builds): hands the picture, link or video to the WeChat app through the
 * system share intent (pictures and videos as content Uris, given as text). [shareType] 0 is a chat, 1 the moments timeline.
 */
object WxShareUtils {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    fun shareImage(
        context: Context,
        imageBitmap: Bitmap? = null,
        imageUrl: String? = null,
        shareTitle: String,
        shareText: String,
        iconBitmap: Bitmap? = null,
        shareType: Int,
    ) {
        // An imageUrl takes precedence over a bitmap. A bitmap is first saved to the media store,
        // with the title and text as its name and description. If neither gives a Uri, nothing is
        // shared.
        val uri = imageUrl?.let { Uri.parse(it) } ?: imageBitmap?.let {
            MediaStore.Images.Media.insertImage(context.contentResolver, it, shareTitle, shareText)?.let(Uri::parse)
        } ?: return
        send(context, Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri), shareType)
    }

    fun shareWeb(
        context: Context,
        shareUrl: String,
        shareTitle: String,
        shareText: String,
        iconBitmap: Bitmap? = null,
        shareType: Int,
    ) {
        // A link goes as plain text, with title, description and URL on three lines; the title is
        // also set as the subject.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, shareTitle)
            .putExtra(Intent.EXTRA_TEXT, "$shareTitle\n$shareText\n$shareUrl")
        send(context, intent, shareType)
    }

    fun shareVideo(context: Context, uri: String) {
        // Videos always pass 0 as shareType.
        send(context, Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)), 0)
    }

    private fun send(context: Context, intent: Intent, shareType: Int) {
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets WeChat
        // open the content Uri in EXTRA_STREAM.
        intent.setPackage(WECHAT_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils.e("WeChat share ($shareType) not possible: ${e.message}")
        }
    }
}
