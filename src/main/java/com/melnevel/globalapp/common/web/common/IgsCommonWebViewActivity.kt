/*
 * Opens a full-screen Compose web page whose URL, title, top-bar flag and optional JavaScript
 * bridge name come from the launching call. start packs the plain values into Intent extras, but
 * keeps the bridge object in a companion field because an arbitrary object cannot travel in an
 * Intent. onCreate reads both back and hands them to WebViewScreen inside AppTheme. onDestroy
 * clears the shared field only when it still holds this activity's own object, and start must set
 * that field before the new activity's onCreate reads it.
 */
package com.melnevel.globalapp.common.web.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.melnevel.ui.theme.AppTheme

/**
 * 通用WebView活动类
 * 继承自ComponentActivity，用于显示Web内容
 */
class IgsCommonWebViewActivity : ComponentActivity() {
    companion object {
        // 用于传递URL的key
        private const val EXTRA_URL = "extra_url"
        
        // 用于传递Title的key
        private const val EXTRA_TITLE_NAME = "extra_title_name"
        
        // 是否显示顶部工具栏的key
        private const val EXTRA_SHOW_TOP_BAR = "extra_show_top_bar"
        
        // JS接口名称的key
        private const val EXTRA_JS_INTERFACE_NAME = "extra_js_interface_name"
        
        // JS接口实例的静态引用
        var interfaceInstance: Any? = null

        /**
         * 启动WebView活动的静态方法
         * @param context 上下文
         * @param url 要加载的URL
         * @param title 页面标题
         * @param showTopBar 是否显示顶部工具栏
         * @param javascriptInterfaceName JavaScript接口名称
         * @param javascriptInterface JavaScript接口实例
         */
        fun start(
            context: Context,
            url: String,
            title: String,
            showTopBar: Boolean = true,
            javascriptInterfaceName: String? = null,
            javascriptInterface: Any? = null
        ) {
            // Only Bundle-compatible values go into the Intent; the bridge object is handed over
            // through interfaceInstance instead.
            val intent = Intent(context, IgsCommonWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE_NAME, title)
            intent.putExtra(EXTRA_SHOW_TOP_BAR, showTopBar)
            intent.putExtra(EXTRA_JS_INTERFACE_NAME, javascriptInterfaceName)
            
            // 保存JS接口实例的静态引用
            interfaceInstance = javascriptInterface
            
            // The field is already assigned at this point, so it is in place when the launched
            // activity reads it in onCreate.
            context.startActivity(intent)
        }
    }

    // 本页面使用的JS接口实例
    private var ownInterface: Any? = null

    /**
     * 活动创建时的回调方法
     * 初始化界面和WebView
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从Intent中获取传递的参数
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        val title = intent.getStringExtra(EXTRA_TITLE_NAME) ?: ""
        // Defaulting to true matches start's own default, so an Intent without this extra still
        // shows the top bar.
        val showTopBar = intent.getBooleanExtra(EXTRA_SHOW_TOP_BAR, true)
        val javascriptInterfaceName = intent.getStringExtra(EXTRA_JS_INTERFACE_NAME)
        // Taken from the shared field once; ownInterface remembers exactly which object this
        // instance took so onDestroy can compare by identity.
        val javascriptInterface = interfaceInstance
        ownInterface = javascriptInterface

        // 启用边到边布局，适配系统栏
        enableEdgeToEdge()
        
        // 设置Compose内容
        setContent {
            // The composable captures the local values, so a later start that replaces
            // interfaceInstance does not change the bridge of a page already on screen.
            AppTheme {
                // 全屏容器
                Box(modifier = Modifier.fillMaxSize()) {
                    // WebView屏幕Compose函数
                    WebViewScreen(
                        url = url,
                        javascriptInterfaceName = javascriptInterfaceName,
                        javascriptInterface = javascriptInterface,
                        showTopBar = showTopBar,
                        topBarTitle = title
                    )
                }
            }
        }
    }
    
    /**
     * 活动销毁时的回调方法
     * 清理JS接口实例引用
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理静态引用
        if (!isChangingConfigurations && interfaceInstance === ownInterface) {
            // Skipped on configuration changes because the recreated activity reads the field
            // again, and skipped when another start has already stored a different object (===
            // compares identity).
            interfaceInstance = null
        }
    }
}
