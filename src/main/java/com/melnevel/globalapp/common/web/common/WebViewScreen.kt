/*
 * Shows a web page in one WebView that survives recomposition, with an optional title bar above
 * it. The WebView is created once and wrapped in a remembered FrameLayout, which AndroidView
 * displays. A DisposableEffect attaches both clients, loads the url and adds the JavaScript
 * interface, then tears the WebView down when the screen leaves composition. Client callbacks
 * write to Compose state, so page events such as a new title update the bar.
 */
package com.melnevel.globalapp.common.web.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.ui.layout.IgsCommonTitleBar

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    url: String,
    javascriptInterfaceName: String?,
    javascriptInterface: Any?,
    showTopBar: Boolean = true,
    topBarTitle: String = "",
) {
    // Stays -1 until the first progress callback, then holds 0 to 100.
    var webViewProgress by remember { mutableStateOf(-1) }
    // Starts as topBarTitle and is replaced only while it is empty.
    var pageTitle by remember { mutableStateOf(topBarTitle) }

    val context = LocalContext.current
    val webView = remember { WebView(context) }
    // The factory below returns this same container, so the WebView and its loaded page are never
    // recreated.
    val container = remember {
        // 用FrameLayout包裹WebView，页面销毁时在onDispose中销毁WebView实例
        FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            webView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            this.addView(webView)
        }
    }

    val webChromeClient = remember {
        object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Only the first title is kept when none was passed: with "" as the start, page A
                // titled "Home" sets it, and page B titled "Detail" leaves "Home".
                if (pageTitle.isEmpty()) {
                    pageTitle = title
                }
                LogUtils.e("onReceivedTitle = $title")
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                webViewProgress = newProgress
            }
        }
    }

    val webViewClient = remember {
        object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                LogUtils.d("onPageFinished")
                super.onPageFinished(view, url)
            }

            /**
             * Returns true in both branches, so the WebView never navigates by itself; each URL
             * either opens in another app or is loaded again here.
             */
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                LogUtils.d("shouldOverrideUrlLoading url = $url")
                // Matching is a plain prefix test on the whole URL; "tbopen" has no "://", so any
                // scheme that starts with those letters matches.
                if (
                    url.startsWith("tbopen")
                    || url.startsWith("market://")
                    || url.startsWith("pinduoduo://")
                ) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = request.url
                    }
                    // When no app handles the scheme, startActivity throws; the trace is printed
                    // and the current page stays.
                    runCatching { context.startActivity(intent) }
                        .onFailure { it.printStackTrace() }
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition; later changes to url or the
    // interface arguments do not reload.
    DisposableEffect(Unit) {
        webView.settings.javaScriptEnabled = true

        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient

        webView.loadUrl(url)

        // The interface is added only when both the name and the object are non-null.
        if (javascriptInterfaceName != null && javascriptInterface != null) {
            webView.addJavascriptInterface(javascriptInterface, javascriptInterfaceName)
        }

        // destroy comes last because the WebView cannot be used after it; the steps before it stop
        // and clear the page first.
        onDispose {
            webView.stopLoading()
            webView.clearHistory()
            webView.clearCache(true)
            webView.loadUrl("about:blank")
            webView.removeAllViews()
            webView.destroy()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTopBar) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .statusBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // Back closes the host only when the context is an Activity; otherwise the click
                // does nothing.
                IgsCommonTitleBar(
                    Modifier.fillMaxWidth(),
                    title = pageTitle,
                    onNavigationClick = {
                        (context as? Activity)?.finish()
                    }
                )
            }
        }

        // weight(1f) gives the WebView all height left below the optional bar.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            AndroidView(
                factory = { container },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

}
