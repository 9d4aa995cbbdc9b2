package com.melnevel.globalapp.activity.v3.web

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings

/**
 * Base of the screens that show a web page from WebFrameSettings (the "settings" extra): the
 * WebView settings they share, and the script objects a page can call, among them redirect to
 * open another web (http or https) address in the same screen.
 */
abstract class WebFrameActivityBase : AppCompatActivity() {

    lateinit var frameSettings: WebFrameSettings

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebViewSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * Gives the page the "frame" object (redirect) and, when there is one, [scriptObject] as
     * "android".
     */
    @SuppressLint("JavascriptInterface")
    fun initWebViewObjects(webView: WebView?, scriptObject: Any?) {
        webView ?: return
        webView.addJavascriptInterface(FrameScript(), "frame")
        if (scriptObject != null) {
            webView.addJavascriptInterface(scriptObject, "android")
        }
    }

    /**
     * Shows [url] (titled [title]) in this screen.
     */
    abstract fun redirect(title: String, url: String)

    inner class FrameScript {
        @JavascriptInterface
        fun redirect(title: String, url: String) {
            val scheme = Uri.parse(url).scheme
            if (!scheme.equals("http", true) && !scheme.equals("https", true)) return
            runOnUiThread { this@WebFrameActivityBase.redirect(title, url) }
        }
    }
}
