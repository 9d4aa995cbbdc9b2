/*
 * Hosts the Flutter personal page for one user inside a Compose screen. start puts the user id
 * into the launch intent. onCreate sets a translucent status bar, the status text color and a
 * transparent navigation bar, then sets Compose content. That content's AndroidView builds a
 * FrameLayout and places a FlutterPersonalCenterFragment into it through the support fragment
 * manager, passing the id read from the intent.
 */
package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.yc.statusbar.bar.StateAppBar

/**
 * Flutter 个人中心页面宿主Activity
 * 使用 AndroidView 嵌入 Fragment
 */
class FlutterPersonalCenterActivity : BaseActivity<BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        // The viewModels() delegate scopes the view model to this activity's ViewModelStore, so it
        // survives configuration changes.
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        CommonUtils.transparentNavigationBar(window)

        // 设置 Compose 内容
        setContent {
            PersonalCenterScreen()
        }
    }

    @Composable
    private fun PersonalCenterScreen() {
        val context = LocalContext.current
        val modifier = Modifier.fillMaxSize()

        AndroidView(
            factory = { _ ->
                FrameLayout(context).apply {
                    // The fragment transaction looks up its container by this id, so the
                    // FrameLayout must carry R.id.fragment_container.
                    id = R.id.fragment_container

                    // 创建并添加 Fragment
                    val userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
                    replaceFragment(FlutterPersonalCenterFragment.newInstance(userId))
                }
            },
            modifier = modifier
        )
    }

    /**
     * replace removes any fragment already in the container before adding the new one, and
     * commit() schedules the transaction instead of running it at once.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"

        fun start(activity: Activity, userId: String) {
            val intent = Intent(activity, FlutterPersonalCenterActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            activity.startActivity(intent)
        }
    }
}
