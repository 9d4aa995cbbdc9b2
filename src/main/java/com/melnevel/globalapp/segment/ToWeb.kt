/*
 * Opens a URL in a simple in-app web screen titled with the segment disclaimer string, with no
 * action bar and back enabled, showing the loading dialog while the intent is built.
 */
package com.melnevel.globalapp.segment

import android.content.Intent
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils

/**
 * 跳转网页
 */
suspend fun SegmentActivity.toWeb(url: String) {
    loadingDialog.show()
    val webFrameSettings = WebFrameSettings()
    LogUtils.d("常见问题详情URL = $url")
    webFrameSettings.url = url
    webFrameSettings.title = getString(R.string.disclaimer_segment)
    webFrameSettings.setNoActionBar(true)
    webFrameSettings.isBackEnable = true
    val intent = Intent(this, WebFrameActivitySimple::class.java)
    // The web screen receives its whole configuration under the "settings" extra.
    intent.putExtra("settings", webFrameSettings)
    loadingDialog.dismiss()
    startActivity(intent)
}
