/*
 * Shows a list of novice tasks and lets the user act on each one. Each time the screen resumes,
 * and whenever the reload button is pressed, a coroutine asks the view model to fetch the tasks.
 * The composed screen shows either an error page or a list that collects the view model's task
 * flow. Tapping a row either opens a destination screen or claims a reward, depending on the row's
 * status.
 */
package com.melnevel.globalapp.userlevel

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

class NoviceTaskActivity : BaseActivity<NoviceTaskViewModel>() {

    /**
     * The view model comes from ViewModelProvider with BaseViewModelFactory, so it is scoped to
     * this activity and survives configuration changes.
     */
    override fun initViewModel(): NoviceTaskViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(NoviceTaskViewModel::class.java)
    }

    /**
     * The fetch runs on every resume, not only on first creation, so the list is reloaded after
     * the user returns from a screen opened by a task row.
     */
    override fun onResume() {
        super.onResume()
        getNoviceTask()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //标题栏
                IGSTitleBar(
                    title = stringResource(id = R.string.newbie_task),
                    onLeftClick = {
                        onBackPressed()
                    },
                )
                // The error page replaces the whole task list. Its button runs the same fetch as
                // onResume.
                if (viewModel.isNetworkError()) {
                    //网络错误页
                    ErrorWithButtonItem(
                        title = getString(R.string.poor_network),
                        buttonName = getString(R.string.reload_content),
                        icon = R.mipmap.ic_no_network,
                        onButtonClick = {
                            getNoviceTask()
                        })
                } else {
                    NoviceTaskList()
                }
            }
        }
    }

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     * Overlapping calls, for example a resume followed by a reload tap, each start their own
     * fetch.
     */
    fun getNoviceTask() {
        lifecycleScope.launch {
            viewModel.getNoviceTask()
        }
    }

    @Composable
    fun NoviceTaskList() {
        // Collecting the flow as state recomposes the list whenever the view model publishes new
        // tasks.
        val noviceTask by viewModel.noviceTask.collectAsState()
        LazyColumn(modifier = Modifier.wrapContentHeight()) {
            // Item ids are used as keys, and LazyColumn throws on duplicate keys, so each task id
            // in the list must be unique.
            items(noviceTask, key = { it.id }) { item ->
                TaskRowItem(item = item) {
                    when {
                        // For status 2 the row navigates. The linkType decides where it goes.
                        item.status == 2 -> {
                            val isConnected = viewModel.igpDeviceService?.allBleManagerHandler?.firstOrNull { DeviceInformation.FunctionType.ROUTES_MODULE.compatible(it) }
                            //判断是否连接系列
                            if (item.linkType == 7) {
                                // For linkType 7 a ready device falls through to the redirection
                                // below. Without a ready device, the user is sent to MainActivity
                                // instead.
                                val isDeviceConnected = viewModel.currBleManagerHandler?.manager?.isReady == true
                                when (isDeviceConnected) {
                                    true -> {

                                    }

                                    false -> {
                                        val intent = Intent(this@NoviceTaskActivity, MainActivity::class.java)
                                        intent.putExtra("toDevice", true)
                                        startActivity(intent)
                                        // This return exits the click lambda, so the redirection
                                        // below is skipped once MainActivity has been started.
                                        return@TaskRowItem
                                    }
                                }
                            }
                            //判断是否需要跳转的处理
                            QuestRedirectionTool.toActivity(this@NoviceTaskActivity, item.linkType)
                        }

                        item.status == 3 -> {
                            lifecycleScope.launch {
                                // For status 3 the reward is claimed in a coroutine using the task
                                // id. A result of 0 shows the weekly-limit message, and every
                                // other result gives no feedback here.
                                val ret = viewModel.receiveGrowthValue(item.id)
                                when (ret) {
                                    0 -> {
                                        getString(R.string.weekly_limit_reached).toast()
                                    }
                                }
                            }

                        }

                    }
                }
            }
        }
    }

}
