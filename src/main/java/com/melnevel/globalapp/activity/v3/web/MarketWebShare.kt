package com.melnevel.globalapp.activity.v3.web

import android.app.Activity
import android.graphics.Bitmap
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.saveToAlbum
import com.melnevel.shareandloginlib.WxShareUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [bitmap] to the phone's album as [imageName] and tells the user.
 */
suspend fun saveImageToGallery(imageName: String, activity: Activity, bitmap: Bitmap) {
    val uri = withContext(Dispatchers.IO) { bitmap.saveToAlbum(activity, "$imageName.jpg") }
    ToastUtil.show(activity, if (uri != null) R.string.saved else R.string.save_fail)
}

/**
 * Shares the page to a WeChat chat.
 */
suspend fun weChatFriendsShare(activity: Activity, title: String, content: String, imageUrl: String, shareUrl: String) {
    WxShareUtils.shareWeb(activity, shareUrl, title, content, null, 0)
}

/**
 * Shares the page to the WeChat moments timeline.
 */
suspend fun weChatCircleShare(activity: Activity, title: String, content: String, imageUrl: String, shareUrl: String) {
    WxShareUtils.shareWeb(activity, shareUrl, title, content, null, 1)
}
