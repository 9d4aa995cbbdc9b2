/*
 * WebViewClient whose page-finished callback only calls the default implementation and adds
 * nothing of its own.
 */
package com.melnevel.globalapp.uic.compose

import android.webkit.WebView
import android.webkit.WebViewClient

class WebPageClient : WebViewClient() {


    override fun onPageFinished(view: WebView?, s: String?) {
        super.onPageFinished(view, s)

    }

}
