/*
 * Embeds an Android WebView in Compose in two ways. WebViewPage keeps the load progress in a
 * remembered state that it hands to its chrome client, and draws a thin bar while that value is
 * below 100. CustomWebView instead hands the settings, the view and each progress value out to the
 * caller, and keeps the view so the back key can reach it.
 */
package com.melnevel.globalapp.uic.compose

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A page loading [url] in a WebView (JavaScript on), with a thin progress bar until it is loaded.
 */
@Composable
fun WebViewPage(url: String) {
    // Progress is in percent, and the bar's fraction is value / 100, so 45 fills 0.45 of the
    // width. Nothing else in this composable writes it apart from the chrome client that receives
    // it.
    val progress = remember { mutableStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        if (progress.value < 100) {
            LinearProgressIndicator(
                progress = progress.value / 100f,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
                color = Color(0xFFFF3C1F)
            )
        }
        // The factory runs once, when the view is first created, so the url is loaded once; a
        // different url passed later does not reload the page.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = WebPageClient()
                    webChromeClient = WebPageChromeClient(progress)
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * A WebView loading [url]: the caller adjusts its settings ([onSettings]), gets the view
 * ([onWebView]) and its load progress, and handles the back key ([onBack], with the view).
 */
@Composable
fun CustomWebView(
    modifier: Modifier = Modifier,
    url: String,
    onBack: (WebView?) -> Unit = {},
    onProgressChange: (Int) -> Unit = {},
    onSettings: (WebSettings?) -> Unit = {},
    onWebView: (WebView?) -> Unit = {}
) {
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    // Back presses go to onBack while this is composed; the view passed there is null until the
    // factory has run.
    BackHandler { onBack(webViewState.value) }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Runs before the clients are set and before loadUrl, so the caller's settings
                // already apply to the first load.
                onSettings(settings)
                webViewClient = WebPageClient()
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        onProgressChange(newProgress)
                    }
                }
                // Stored before onWebView and loadUrl so that the back handler can reach the view.
                webViewState.value = this
                onWebView(this)
                loadUrl(url)
            }
        },
        modifier = modifier
    )
}
