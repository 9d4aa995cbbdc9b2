/*
 * Shows the daily task list and acts on each task's button. The tasks are fetched through the view
 * model in lifecycleScope every time the activity resumes. The Compose content shows either an
 * error item with a reload button or the list, depending on viewModel.isNetworkError. The list
 * collects viewModel.dailyTasks as state, so each new emission redraws the rows. A status 2 task
 * opens its target screen, and a status 3 task claims its growth value, with a toast when the
 * claim returns 0.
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
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

/**
 * The daily tasks: go to a task's screen or claim its growth value.
 */
class DailyTaskActivity : BaseActivity<DailyTasksViewModel>() {

    /**
     * BaseViewModelFactory builds the view model. ViewModelProvider hands back the same instance
     * for this activity across configuration changes.
     */
    override fun initViewModel(): DailyTasksViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(DailyTasksViewModel::class.java)
    }

    /**
     * Fetching here, rather than only in onCreate, reloads the list every time the activity
     * returns to the foreground. That includes coming back from a task screen opened from this
     * list.
     */
    override fun onResume() {
        super.onResume()
        getDailyTasks()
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
                IGSTitleBar(
                    title = stringResource(id = R.string.daily_task),
                    onLeftClick = {
                        onBackPressed()
                    },
                )
                // The list is shown only when isNetworkError is false. The reload button calls the
                // same fetch that onResume uses.
                if (viewModel.isNetworkError) {
                    ErrorWithButtonItem(
                        title = getString(R.string.poor_network),
                        buttonText = getString(R.string.reload_content),
                        icon = R.mipmap.ic_no_network,
                        onClick = {
                            getDailyTasks()
                        })
                } else {
                    DailyTaskList()
                }
            }
        }
    }

    private fun getDailyTasks() {
        // The fetch runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.getDailyTasks()
        }
    }

    @Composable
    fun DailyTaskList() {
        val dailyTasks by viewModel.dailyTasks.collectAsState()
        LazyColumn(modifier = Modifier.wrapContentHeight()) {
            // Keying rows by task id ties each row's composition to its task when the list
            // changes. LazyColumn throws if two tasks share an id.
            items(dailyTasks, key = { it.id }) { item ->
                TaskRowItem(item = item) {
                    // Statuses other than 2 and 3 do nothing here, and TaskRowItem also disables
                    // the button for them.
                    when (item.status) {
                        2 -> {
                            // Link type 7 needs a connected device: without one the device tab opens.
                            if (item.linkType == 7 && viewModel.currBleManagerHandler?.manager?.isReady != true) {
                                val intent = Intent(this@DailyTaskActivity, MainActivity::class.java)
                                intent.putExtra("toDevice", true)
                                startActivity(intent)
                                // The return ends this click at the device tab, so the task's own
                                // screen is not opened as well.
                                return@TaskRowItem
                            }
                            QuestRedirectionTool.toActivity(this@DailyTaskActivity, item.linkType)
                        }

                        3 -> {
                            lifecycleScope.launch {
                                // Only a result of 0 gives feedback here. Any other result shows
                                // nothing from this code.
                                if (viewModel.receiveGrowthValue(item.id) == 0) {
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
