/*
 * Shows the user-level screen as Compose content driven by UserLevelViewModel, and turns each UI
 * callback into navigation, a dialog or a reward request. Level info is observed as state, while
 * the badge and daily-task lists are read straight from the view model. onResume reloads all three
 * sources, so returning from any screen started here shows fresh data. Reward requests run in
 * coroutines and show a toast only when the view model returns 0.
 */
package com.melnevel.globalapp.userlevel.mylevel

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.userlevel.BadgeDetailFragment
import com.melnevel.globalapp.userlevel.BadgesListActivity
import com.melnevel.globalapp.userlevel.DailyTaskActivity
import com.melnevel.globalapp.userlevel.GrowthValueDetailActivity
import com.melnevel.globalapp.userlevel.NoviceTaskActivity
import com.melnevel.globalapp.userlevel.QuestRedirectionTool
import com.melnevel.globalapp.userlevel.UserLevelScaffold
import com.melnevel.globalapp.userlevel.WebViewActivity
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

class UserLevelActivity : BaseActivity<UserLevelViewModel>() {

    /**
     * Holds the dialog currently shown so its dismiss callback can close it; each badge click
     * replaces it with a new instance.
     */
    var badgeFragment: BadgeDetailFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        setContent {
            // collectAsState makes the scaffold recompose whenever the view model emits new level
            // info.
            val levelInfoState = viewModel.userLevelInfoState.collectAsState()
            val scope = rememberCoroutineScope()
            val badgeList = viewModel.badgeList
            val dailyTaskList = viewModel.dailyTasks
            UserLevelScaffold(
                levelInfo = levelInfoState.value,
                badgeData = badgeList,
                onBadgeClick = { item ->
                    badgeFragment = BadgeDetailFragment.newInstance(
                        item.image,
                        item.name,
                        item.createTime,
                        item.isReceived,
                        { badgeFragment?.dismiss() })
                    badgeFragment?.show(supportFragmentManager, "detail")
                },
                dailyTasks = dailyTaskList,
                onBackClick = { onBackPressed() },
                onWebClick = {
                    WebViewActivity.jump(
                        this,
                        11,
                        getString(R.string.growth_level_description)
                    )
                },
                onValueClick = { startActivity(Intent(this, GrowthValueDetailActivity::class.java)) },
                onBadgeListClick = {startActivity(Intent(this, BadgesListActivity::class.java))},
                onNoviceClick = { startActivity(Intent(this, NoviceTaskActivity::class.java)) },
                onDailyClick = { startActivity(Intent(this, DailyTaskActivity::class.java)) },
                onOneClickCollectionNoviceClick = {
                    lifecycleScope.launch {
                        // Argument 1 is sent for the novice list and 2 for the daily list; a
                        // result of 0 shows the weekly-limit toast, and any other result shows
                        // nothing.
                        val map = viewModel.oneClickReceive(1)
                        if (map == 0) {
                            getString(R.string.weekly_limit_reached).toast()
                        }
                    }

                },
                onOneClickCollectionDailyClick = {
                    lifecycleScope.launch {
                        val map = viewModel.oneClickReceive(2)
                        if (map == 0) {
                            getString(R.string.weekly_limit_reached).toast()
                        }
                    }
                },
                onGoClick = { it ->
                    when (it.status) {
                        // Statuses other than 3 and 2 match no branch, so the click does nothing
                        // for them.
                        3 -> {
                            // Uses the composition-bound scope, so this request is cancelled if
                            // the content leaves composition, unlike the one-click calls launched
                            // on lifecycleScope.
                            scope.launch {
                                val id = it.id
                                val map = viewModel.receiveGrowthValue(id)
                                when (map) {
                                    0 -> {
                                        getString(R.string.weekly_limit_reached).toast()
                                    }
                                }

                            }
                        }

                        2 -> {

                            val handler = viewModel.igpDeviceService?.allBleManagerHandler?.firstOrNull {
                                compatible(DeviceInformation.FunctionType.ROUTES_MODULE, it)
                            }
                            // For link type 7 the current BLE handler's manager must be ready; a
                            // missing handler or manager counts as not ready.
                            if (it.linkType == 7){
                                val currHandler = viewModel.currBleManagerHandler
                                val isReady = currHandler?.manager?.isReady ?: false
                                if (!isReady){
                                    // MainActivity is opened with the toDevice extra set to true
                                    // instead of following the task's link.
                                    val intent = Intent(this@UserLevelActivity,MainActivity::class.java)
                                    intent.putExtra("toDevice",true)
                                    startActivity(intent)
                                    // Returns only from the onGoClick lambda, so the redirection
                                    // below is skipped for this click.
                                    return@UserLevelScaffold
                                }
                            }
                            // Every other status-2 task, and a link-type-7 task whose manager is
                            // ready, is routed by its link type.
                            QuestRedirectionTool.toActivity(this@UserLevelActivity,it.linkType)
                        }
                    }

                }
            )

        }

    }


    /**
     * A ViewModelProvider scoped to this activity returns the same view model across configuration
     * changes, and BaseViewModelFactory builds it only the first time.
     */
    override fun initViewModel(): UserLevelViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        )[UserLevelViewModel::class.java]
    }

    override fun isFinishOnBluetoothError() = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so these three loads also
        // refresh the data after any screen launched from here closes.
        viewModel.requestUserLevelInfo()
        viewModel.getDailyTasks_2()
        viewModel.getBadgeList_2()
    }
}
