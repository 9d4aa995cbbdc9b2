/*
 * Turns images, files, videos and links into shares, either through the system share chooser or
 * through WxShareUtils calls with a share type. Images held as bytes are first written to the
 * external cache, then passed on as file paths. Before a file crosses to another app it becomes a
 * content Uri via FileProvider7, with read permission granted on the intent or granted directly by
 * getFileUri. The two saveToGallery overloads run the album write on the IO dispatcher and show a
 * toast afterwards, so callers must invoke them from a coroutine.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.shareandloginlib.WxShareUtils
import com.zhy.base.fileprovider.FileProvider7
import cn.qqtheme.framework.util.FileUtils
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state, so every method can be called independently and in any order.
 */
object ShareUtil {
    /**
     * Passed as shareType to the WxShareUtils calls; shareWebToWeChat sends 1 only for this value
     * and sends 2 for any other.
     */
    const val SHARE_WECHAT = 1
    const val SHARE_WECHAT_CIRCLE = 2

    /**
     * Returns null for a null or missing file, which is why the WeChat helpers skip sharing
     * entirely in that case.
     */
    private fun getFileUri(context: Context, file: File?): String? {
        if (file != null && file.exists()) {
            val uriForFile = FileProvider7.getUriForFile(context, file)
            // Grants read access to the package named here directly, because the Uri is handed
            // over as a string rather than on an intent with a grant flag.
            context.grantUriPermission("com.tencent.mm", uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return uriForFile.toString()
        }
        return null
    }

    fun byteArrayToFile(imageByteArray: ByteArray): File {
        // Names the file after the current time in milliseconds, so two calls within the same
        // millisecond write to the same file.
        val file = File(Utils.getApp().externalCacheDir, "Share_${System.currentTimeMillis()}.jpg")
        FileIOUtils.writeFileFromBytesByStream(file.path, imageByteArray)
        return file
    }

    fun callSystemShareIntent(context: Context, finalPicturePath: String) {
        // Wraps the path in a content Uri, since a raw file path cannot be read by the receiving
        // app.
        val imageUri = FileProvider7.getUriForFile(context, File(finalPicturePath))//通过FileProvider创建一个content类型的Uri
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.type = "image/*"
        context.startActivity(Intent.createChooser(intent, "Share to"))
    }


    /**
     * Overload for images held only in memory: writes them to the cache with byteArrayToFile
     * first, then reuses the path-based version.
     */
    fun callSystemShareIntent(context: Context, imageByteArray: ByteArray) {
        val imageFile = byteArrayToFile(imageByteArray)
        callSystemShareIntent(context, imageFile.path)
    }

    suspend fun saveToGallery(imageName: String?, bitmap1: Bitmap) {
        // Prefixes the name with a timestamp to the second, such as 20240101120000 followed by
        // imageName and .JPEG.
        val bitmapName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + imageName + ".JPEG"
        val isSuccess = withContext(Dispatchers.IO) {
            bitmap1.saveToAlbum(Utils.getApp().applicationContext, bitmapName)
        }
        // The toast is shown only when saveToAlbum returns a non-null result; otherwise the call
        // ends without any message.
        if (isSuccess != null) {
            ToastUtils.showShort(R.string.saved)
        }
    }

    suspend fun saveToGallery(imageName: String?, inputStream: InputStream) {
        val bitmapName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + imageName + ".JPEG"
        val isSuccess = withContext(Dispatchers.IO) {
            // The third argument is passed as null.
            inputStream.saveToAlbum(Utils.getApp().applicationContext, bitmapName, null)
        }
        if (isSuccess != null) {
            ToastUtils.showShort(R.string.saved)
        }
    }

    /**
     * When imagePath is set it takes priority and shareUrl is ignored; when both are null nothing
     * is shared. shareImageUrl is only written to the log.
     */
    fun share(
        context: Context,
        shareType: Int,
        shareTitle: String,
        shareText: String,
        shareImageUrl: String?,
        shareUrl: String? = null,
        imagePath: String? = null
    ) {
        LogUtils.d("share: $shareTitle  shareDes  $shareText shareImg  $shareImageUrl   shareUrl $shareUrl")
        // Decoded on every call as the icon for both branches.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_share_bottom_logo2)
        if (imagePath != null) {
            // decodeFile returns null when the file cannot be decoded, and that null is passed on
            // to shareImage.
            val imageBitmap = BitmapFactory.decodeFile(imagePath)
            WxShareUtils.shareImage(
                context = context,
                imageBitmap = imageBitmap,
                shareTitle = shareTitle,
                shareText = shareText,
                iconBitmap = bitmap,
                shareType = shareType,
            )
        } else if (shareUrl != null) {
            WxShareUtils.shareWeb(
                context = context,
                shareUrl = shareUrl,
                shareTitle = shareTitle,
                shareText = shareText,
                iconBitmap = bitmap,
                shareType = shareType,
            )
        }

    }

    fun shareFile(context: Context, filePath: String) {
        val intent = Intent("android.intent.action.SEND")
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider7.getUriForFile(
                context, File(filePath)
            )
        )

        var mimeType = FileUtils.getMimeType(filePath)
        if (mimeType == "*/*") {
            //通用类型*/*时改用audio/*
            mimeType = "audio/*"
        }
        intent.type = mimeType
        LogUtils.d("分享文件 getMimeType =  ${FileUtils.getMimeType(filePath)}")
        // The new-task flag lets this start from a non-Activity context; it is assigned before
        // addFlags so the read grant is kept.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share files"))
    }

    fun shareFileToWechat(context: Context, filePath: String, packageName: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_STREAM, FileProvider7.getUriForFile(
                context, File(filePath)
            )
        )
        intent.type = "video/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setPackage(packageName)
        context.startActivity(intent)
    }

    /**
     * 分享图片到微信
     */
    fun shareImageToWeChat(context: Context, shareType: Int, shareTitle: String, shareText: String, imagePath: String) {
        val uri = getFileUri(context, File(imagePath))
        if (uri != null) {
            WxShareUtils.shareImage(
                context = context,
                imageUrl = uri,
                shareTitle = shareTitle,
                shareText = shareText,
                shareType = shareType
            )
        }
    }

    fun shareUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, "Share url"))
    }


    /**
     * 分享视频给微信
     */
    fun shareVideoToWeChat(context: Context, videoPath: String) {
        val uri = getFileUri(context, File(videoPath))
        if (uri != null) WxShareUtils.shareVideo(context, uri)
    }

    /**
     * 分享链接给微信
     */
    suspend fun shareWebToWeChat(
        context: Context,
        shareType: Int,
        shareTitle: String,
        shareText: String,
        shareImageUrl: String? = null,
        shareUrl: String?,
        imagePath: String? = null
    ) {
        // Maps any value other than 1 to 2, so for example 0 or 3 is sent as 2.
        val shareType2 = if (shareType == 1) 1 else 2
        LogUtils.e("imagePath = $imagePath")
        // Order of image sources: download shareImageUrl first, then decode imagePath, then fall
        // back to the bundled icon. A null result from any source ends the call through the
        // trailing ?: return.
        val bitmap = if (shareImageUrl == null) {
            if (imagePath != null) {
                BitmapFactory.decodeFile(imagePath)
            } else {
                BitmapFactory.decodeResource(context.resources, R.mipmap.icon_share_bottom_logo2)
            }
        } else {
            // Glide's submit().get() blocks until the image arrives, so it runs on the IO
            // dispatcher. runCatching turns a failed load into null.
            withContext(Dispatchers.IO) {
                runCatching {
                    Glide.with(context).asBitmap().skipMemoryCache(true).load(shareImageUrl)
                        .submit().get()
                }.getOrNull()
            }
        } ?: return

        // Checked only after the bitmap is loaded, so a null shareUrl still costs a download
        // before returning.
        if (shareUrl == null) {
            return
        }

        LogUtils.e("bitmap size = ${bitmap.byteCount}")
        WxShareUtils.shareWeb(
            context = context,
            shareUrl = shareUrl,
            shareTitle = shareTitle,
            shareText = shareText,
            iconBitmap = bitmap,
            shareType = shareType2
        )
    }
}
