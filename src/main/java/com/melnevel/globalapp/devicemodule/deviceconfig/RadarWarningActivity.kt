/*
 * Shows a user warning page for a radar tail light by asking the backend for a page URL that
 * matches the connected device, then loading it in an embedded web view under a title bar. A
 * single LaunchedEffect does the fetch once when the content first composes and writes the result
 * into the webUrl state. Writing to that state recomposes the screen, which swaps the blank body
 * for the web view. The web view's progress callbacks feed a second state that drives a thin
 * progress bar drawn over the page.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import android.webkit.WebSettings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CustomWebView
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.CancellationException

/**
 * 雷达尾灯-用户警告
 */
class RadarWarningActivity : BaseActivity<BaseViewModel>() {
    /**
     * Returns a BaseViewModel scoped to this activity; the content below reads the connected
     * device's info through viewModel.
     */
    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A ComposeView hosts the Compose tree so it can be passed to the classic setContentView
        // at the end of onCreate.
        val scrollableView = ComposeView(this).apply {
            setContent {
                QiWuTheme {
                    // Fetch the user warning page URL for the connected radar device.
                    val coroutineScope = rememberCoroutineScope()
                    // Empty until the fetch succeeds; while it is blank the body below renders
                    // nothing but the title bar.
                    var webUrl by remember { mutableStateOf("") }
                    // Keyed on Unit, so the request starts once when this content enters
                    // composition and is not repeated on recomposition.
                    LaunchedEffect(Unit) {
                        runCatching {
                            // If there is no handler or device info, deviceName is null and is
                            // passed on to the checks as is.
                            val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName
                            // SR30 maps to 13 and SRmini to 53. Any name matching neither check
                            // throws, which sends control to onFailure with no request made.
                            val systemId = when {
                                DeviceConstant.isSR30(deviceName) -> 13
                                DeviceConstant.isSRmini(deviceName) -> 53
                                else -> throw Exception("不支持的设备")
                            }
                            // Any exception from the request is caught by the surrounding
                            // runCatching, so a failed call leaves the page blank and shows the
                            // error rather than crashing.
                            NewApiService.getInstance().getSystemDescriptionsUrl(systemId).data.url
                        }.onSuccess {
                            LogUtils.d("雷达尾灯用户警告 onSuccess $it")
                            // Assigning the state triggers recomposition, and the non-blank URL
                            // makes the web view appear.
                            webUrl = it
                        }.onFailure {
                            // Every failure is logged; the error toast then depends on the
                            // cancellation check below.
                            LogUtils.d("雷达尾灯用户警告 onFailure $it")
                            // Leaving the screen cancels the fetch; that is not an error to show.
                            if (it !is CancellationException) it.toastErrorMessage(true)
                        }

                    }
                    // The outer column fills the screen on a light grey background, with the title
                    // bar stacked above the scrolling body.
                    Column (
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFF2F2F2)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title bar's back arrow goes through onBackPressed, unlike the web
                        // view's own back handling below.
                        IGSTitleBar(title = getString(R.string.user_warning), onClickBack = { onBackPressed() })
                        // Column 有滚动属性，滚动方向和 Column 的方向一致 如果想要不一致的滚动方向 Compose 里可以再加一个嵌套的 Row

                        Column (
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Runs on each recomposition of this content, so it logs the URL more
                            // than once during a load.
                            LogUtils.d("webUrl = $webUrl")
                            // Guards creation of the web view until a URL exists, so it never
                            // loads an empty address.
                            if (webUrl.isNotBlank()){
                                // -1 marks that no progress has been reported yet. Each
                                // onProgressChange callback overwrites it with the page's load
                                // percentage.
                                var webViewProgress by remember { mutableStateOf(-1) }
                                // Box draws its later children above earlier ones, so the progress
                                // bar overlays the top edge of the page.
                                Box() {
                                    // When CustomWebView calls onBack, the code steps back through
                                    // the page history if there is any. Otherwise it finishes the
                                    // activity.
                                    CustomWebView(
                                        modifier = Modifier.fillMaxSize(),
                                        url = webUrl,
                                        onBack = {
                                            if (it?.canGoBack() == true) it.goBack() else finish()
                                        },
                                        onProgressChange = {
                                            webViewProgress = it
                                        },
                                        onSettings = {
                                            it?.run {
                                                // Applied only when onSettings hands over a non-null
                                                // settings object. LOAD_NO_CACHE makes each load
                                                // skip the cache, so the page is always fetched
                                                // fresh.
                                                allowContentAccess = true
                                                allowFileAccess = true
                                                databaseEnabled = true
                                                domStorageEnabled = true
                                                javaScriptEnabled = true
                                                cacheMode = WebSettings.LOAD_NO_CACHE
                                                setSupportZoom(false) //禁用缩放功能
                                            }
                                        },
                                        onWebView = {
                                        }
                                    )
                                    //这个控件加到 CustomWebView 下面
                                    LinearProgressIndicator(
                                        progress = webViewProgress * 1f / 100f,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(if (webViewProgress == 100) 0.dp else 2.5.dp),
                                        color = if (webViewProgress == 100) Color.White else Color.Red
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Installs the ComposeView as the whole window content; the fetch begins once it is
        // composed.
        setContentView(scrollableView)
    }

}
