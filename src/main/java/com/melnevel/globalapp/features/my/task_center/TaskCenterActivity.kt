/*
 * Hosts the task center screen. On creation it makes the status bar translucent with dark text,
 * then sets Compose content whose AndroidView builds a FrameLayout with the fragment_container id
 * and puts a new TaskCenterFragment into it. The Compose layer only supplies that container, and
 * all task center content comes from the fragment. Other screens open it through start().
 */
package com.melnevel.globalapp.features.my.task_center

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.yc.statusbar.bar.StateAppBar
import android.widget.FrameLayout

class TaskCenterActivity: BaseActivity<BaseViewModel>() {

    override fun initViewModel(): BaseViewModel = viewModels<BaseViewModel>().value

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersiveStatusBar()
        setContent {
            TaskCenterScreen()
        }
    }

    @Composable
    private fun TaskCenterScreen() {
        val context = LocalContext.current
        AndroidView(modifier = Modifier.fillMaxSize(), factory = {
            FrameLayout(context).also {
                it.id = R.id.fragment_container
                // This runs inside the AndroidView factory, so one fragment is placed for each
                // FrameLayout the factory creates. The id is set on the line above because the
                // transaction finds its container by that id.
                replaceFragment(TaskCenterFragment.newInstance())
            }
        })
    }

    /**
     * useDart goes straight to StatusBarUtils.setStatusTextColor, and onCreate, its only caller,
     * keeps the default true.
     */
    private fun immersiveStatusBar(useDart: Boolean = true) {
        LogUtils.d(" immersiveStatusBar ======== $useDart")
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(useDart, this)
    }

    /**
     * Replaces any fragment in the container, e.g. one restored after recreation. Commit is
     * asynchronous, so the container is already attached when the transaction runs.
     */
    private fun replaceFragment(fragmentTo: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentTo)
            .commit()
    }

    companion object {
        /**
         * 跳转到任务中心
         * @param activity 当前活动
         */
        fun start(activity: BaseActivity<*>) {
            // The intent is explicit and carries no extras, so the screen always opens with the
            // same fragment and arguments.
            val intent = Intent(activity, TaskCenterActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
