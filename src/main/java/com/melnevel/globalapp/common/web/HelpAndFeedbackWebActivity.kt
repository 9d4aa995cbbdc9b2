/*
 * Shows one web page whose address and title arrive as intent extras written by start. onCreate
 * sets up a WebView with JavaScript and DOM storage, and a progress bar driven by the chrome
 * client. It also registers a back callback that walks the page's history before finishing. The
 * title bar's back button goes through the same dispatcher, so both routes follow that rule.
 * onDestroy releases the WebView.
 */
package com.melnevel.globalapp.common.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.melnevel.globalapp.databinding.ActivityHelpAndFeedbackWebBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/**
 * The help and feedback pages (CN): the page at the given address under the given title; back
 * goes back in the page's history before leaving.
 */
class HelpAndFeedbackWebActivity : BaseActivity<BaseViewModel>() {

    /**
     * Inflated lazily on first use, which is in onCreate, once the activity's layoutInflater is
     * available.
     */
    private val binding: ActivityHelpAndFeedbackWebBinding by lazy {
        ActivityHelpAndFeedbackWebBinding.inflate(layoutInflater)
    }

    /**
     * JavaScript is switched on below, so the lint warning about it is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing title extra leaves the title empty rather than failing.
        binding.titleBar.tvTitle.text = intent.getStringExtra(INTENT_EXTRA_TITLE) ?: ""
        // Routes through the dispatcher so the callback registered below decides between going
        // back in the page and finishing.
        binding.titleBar.llBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                // Progress 100 hides the bar, and any lower value such as 35 shows it again, so it
                // reappears on each new load.
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // With a WebViewClient set, links load inside this WebView instead of being handed to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        // Without a url extra nothing is loaded and the page stays blank.
        intent.getStringExtra(INTENT_EXTRA_URL)?.let { binding.webView.loadUrl(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is enabled from the start and bound to this activity's lifecycle.
                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
            }
        })
    }

    override fun onDestroy() {
        // Destroyed before the activity's own teardown so the WebView's resources are freed.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun initViewModel(): BaseViewModel {
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    companion object {
        private const val INTENT_EXTRA_URL = "intent_extra_url"
        private const val INTENT_EXTRA_TITLE = "intent_extra_title"

        fun start(activity: Activity, url: String, title: String) {
            activity.startActivity(
                Intent(activity, HelpAndFeedbackWebActivity::class.java)
                    .putExtra(INTENT_EXTRA_URL, url)
                    .putExtra(INTENT_EXTRA_TITLE, title)
            )
        }
    }
}
