/*
 * Shows competition detail content in a WebView and lets the page open further pages through a
 * JavaScript bridge. The binding is inflated on first use and its root returned from onCreateView;
 * onViewCreated then applies the settings, registers WebAppInterface as webAppInterfaceObj and
 * installs a client that keeps link navigation inside the same WebView. Content appears only when
 * the owner calls webViewLoadUrl, which should follow onViewCreated so the page already has the
 * bridge and client. A toDetail call from page script starts WebFrameActivitySimple with
 * serialized WebFrameSettings, and onDestroy destroys the WebView.
 */
package com.melnevel.globalapp.competition.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCompetitionDetailInfoBinding
import java.io.Serializable

class CompetitionDetailInfoFragment : Fragment() {

    /**
     * lazy creates the binding once, on first access, and the same instance is used for the
     * fragment's whole lifetime.
     */
    private val binding by lazy {
        FragmentCompetitionDetailInfoBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance() = CompetitionDetailInfoFragment()
    }

    /**
     * 加载网页
     */
    fun webViewLoadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * 初始化 WebView 设置
     */
    private fun initWebView() {
        initWebViewSettings()
        // The page reaches WebAppInterface under this exact name, so script calls
        // webAppInterfaceObj.toDetail(url, title).
        binding.webView.addJavascriptInterface(WebAppInterface(), "webAppInterfaceObj")
        binding.webView.webViewClient = object : WebViewClient() {
            // Both overloads load the requested URL into this same WebView and return true, so
            // links never leave the fragment; the deprecated String form covers older API levels
            // that only call that one.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                LogUtils.d("shouldOverrideUrlLoading: request :${request?.url.toString()}")
                view?.loadUrl(request?.url.toString())
                return true
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.d("shouldOverrideUrlLoading: $url")
                view.loadUrl(url)
                return true
            }
        }
    }

    /**
     * 设置 WebView 属性
     */
    private fun initWebViewSettings() {
        val webSettings = binding.webView.getSettings()
        webSettings.setAllowContentAccess(true)
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36")
        // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setDatabaseEnabled(true)
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true)
        webSettings.setDomStorageEnabled(true)
        // JavaScript must be on for page script to call the registered bridge at all.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(false)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
    }


    inner class WebAppInterface {
        /**
         * 打开网页
         */
        private fun openWebPage(title: String = "", url: String) {
            val settings = WebFrameSettings()
            settings.url = url
            settings.title = title
            settings.setNoActionBar(true)
            val intent = Intent(context, WebFrameActivitySimple::class.java)
            // The Serializable cast selects that putExtra overload; the settings are stored under
            // the key "settings".
            intent.putExtra("settings", settings as Serializable)
            startActivity(intent)
        }

        /**
         * 跳转到详情
         */
        @JavascriptInterface
        fun toDetail(url: String, title: String) {
            LogUtils.d("进入王小明详情  url:  $url     title：$title")
            // toDetail receives url first but openWebPage takes title first, so the arguments are
            // passed here in swapped order.
            openWebPage(title, url)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // fragment still holds the binding.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }
}
