/*
 * WebChromeClient that logs each page-load progress update and writes it into a Compose state. Any
 * UI reading that state recomposes with the current 0–100 value.
 */
package com.melnevel.globalapp.uic.compose

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils

class WebPageChromeClient(private val progressState: MutableState<Int>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        LogUtils.e("Load progress = $newProgress")
        progressState.value = newProgress
    }
}
