package com.melnevel.globalapp.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import com.melnevel.globalapp.features.club2.deatilClub.ClubDetailActivity
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.features.onlinesports.sportslist.SportsListActivity
import com.melnevel.globalapp.flutter.FlutterInitUtil
import com.melnevel.globalapp.main.fragment.MyActivityListFragment
import com.melnevel.globalapp.util.SchemeHelper
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.melnevel.igpsportandroid.wxapi.WXEntryActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : UIBaseActivity<MainPageViewModel>() {

    companion object {
        /**
         * 是否使用底部Tab版本
         */
        private val isCNBottomTab = false

        /**
         * 启动主界面
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * registerForActivityResult must run before the activity is started, so the launcher is
     * created as a property. The result callback ignores the result.
     */
    private val sportsDetailActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val blueToothValueReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)
        immersiveStatusBar()
        // 微信跳转回来的协议
        if (Util.isCN()) {
            // The WeChat return listener is registered only in the CN build and is removed again
            // in onDestroy.
            WXEntryActivity.setOnJumpListener { wxActivity, dataString ->
                LogUtils.d("协议-> 微信跳转过来的协议 = $dataString")
                // dataString -> host/?page=momentsShare&id=47&jump=wx
                if (dataString.startsWith("app.example")) {
                    // Only links that start with the prefix and contain "jump" are routed.
                    // Everything else is ignored.
                    if (dataString.contains("jump")) {
                        // Any exception while parsing or opening a page is printed and dropped, so
                        // a bad link never crashes the jump listener.
                        try {
                            val uri = Uri.parse(dataString)
                            val paramStr = uri.getQueryParameter("page")
                            LogUtils.d("协议-> 微信跳转过来的协议 page = $paramStr")
                            if (paramStr != null) {
                                when (paramStr) {
                                    // 邀请活动详情界面
                                    "clubActivityDetail" -> {
                                        // toLongOrNull turns a missing or non-numeric id into null
                                        // rather than throwing.
                                        var id = uri.getQueryParameter("clubActivityId")
                                            ?.toLongOrNull()
                                        if (id == null) {
                                            uri.getQueryParameter("message")?.let { message ->
                                                ToastUtils.showLong(message)
                                            }
                                            // Without a numeric clubActivityId, navigation is
                                            // skipped and only the optional "message" query
                                            // parameter is shown as a toast.
                                            return@setOnJumpListener
                                        }
                                        ClubDetailActivity.start(wxActivity, id, 0L)
                                    }
                                    // 邀请跳转到动态 momentsShare
                                    "momentsShare" -> SchemeHelper.openDynamicDetailPage(
                                        this@MainActivity, uri
                                    )
                                    // 年报
                                    "yearReport" -> {
                                        SchemeHelper.openYearReportPage(this@MainActivity, uri)
                                    }
                                    // Market活动
                                    "webPage" -> {
                                        SchemeHelper.openMarketWebPage(this@MainActivity, uri)
                                    }
                                    // 竞赛活动详情
                                    "competitionsactivity" -> {
                                        SchemeHelper.openChallengePage(this@MainActivity, uri)
                                    }
                                    else -> {}
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // This first init runs immediately, before the user info and settings requests finish.
        MelnevelApp.mApplication?.apply {
            mIpgFlutterChannel?.init(
                FlutterInitUtil.getFlutterConfigData(
                    this@MainActivity.getString(R.string.accept_language)
                )
            )
        }
        MelnevelApp.mApplication?.apply {
            mIpgFlutterChannel?.languageChange(
                this@MainActivity.getString(R.string.accept_language)
            )
        }
        lifecycleScope.launch {
            awaitAll(
                async { getUserInfoDeferred(this@MainActivity) },
                async { getSysSettingDeferred(this@MainActivity) })
            // Flutter is initialised a second time, after both user info and system settings have
            // been fetched. awaitAll throws on the first failure, so this second init is skipped
            // if either fetch fails.
            MelnevelApp.mApplication?.apply {
                mIpgFlutterChannel?.init(
                    FlutterInitUtil.getFlutterConfigData(
                        this@MainActivity.getString(R.string.accept_language)
                    )
                )
            }
        }
        initMqttService()
        val filter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
        registerReceiver(blueToothValueReceiver, filter)
        init()
        initBottomNavigationView()
        if (savedInstanceState != null) {
            // This restores the tab that was selected before the activity was recreated, and falls
            // back to index 0.
            val lastIndex = savedInstanceState.getInt("lastFragment", 0)
            LogUtils.d("主界面回收恢复 ---- 解决重启后，底部导航栏选中项不正确的问题 恢复 $lastIndex")
            switchFragment(lastIndex)
        }
        observerLiveData()
        judgingAuthorization()
        getAppVerInfo()
        //获取全部区域
        getAllArea()
        getDefaultConfig()
        getFcmToken()
        // 每日登录
        loginDaily()
        initAmapKey()
        newFeaturesAreOnline()
        showAnnouncementDialog()
        updateUserLocationToServer()
        lifecycleScope.launch {
            onCreateTask3()
        }
        LogUtils.e("Mobile info  = " + Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL)
        // 进入主界面时直接处理一次intent
        jumpToActivityPage(intent)
        jumpToClubPage(intent)
        jumpToDevicePage(intent)
        jumpToImportRoute(intent)
        jumpToBindingPage(intent)
        jumpToRoadBookListPage(intent)
        jumpToSegmentPage(intent)
        jumpToClubTeam(intent)
        handleNotification(intent)
        jumpToAdsActivity(intent)
        lifecycleScope.launch {
            // Only the entry intent waits 5 seconds before opening group tracking. onNewIntent
            // calls it straight away. The job belongs to lifecycleScope, so it is cancelled if the
            // activity is destroyed first.
            delay(5 * 1000)
            jumpToGroupTrack(intent)
        }
        jumpToSportsDetails(intent)
        lifecycleScope.launch {
            // A cityNameUpdateTime of zero means no update has been recorded. Otherwise,
            // calibration is skipped while the last update is within cityTimeGap milliseconds.
            if (WatchUtil.cityNameUpdateTime.toInt() != 0
                && System.currentTimeMillis() - WatchUtil.cityNameUpdateTime <= viewModel.cityTimeGap
            ) {
                return@launch
            }
            viewModel.personalCityInformationCalibration().collectLatest {
                onCityInfoChanged(this@MainActivity, it)
            }
        }
        viewModel.changCityLiveData.observe(this) {
            // The same time-gap rule as the calibration check applies, so the sync prompt only
            // appears for a flagged change outside the gap.
            if (it != null
                && it.hasChange
                && (WatchUtil.cityNameUpdateTime.toInt() == 0
                        || System.currentTimeMillis() - WatchUtil.cityNameUpdateTime > viewModel.cityTimeGap)
            ) {
                val dialog = MaterialDialog(this@MainActivity)
                    .title(text = getString(R.string.prompt))
                    .message(
                        text = getString(R.string.detects_recent_changes_in_active_city_information_tips).replace(
                            "[]", it.newCityName
                        )
                    )
                    .negativeButton(text = getString(R.string.cancel)) { dialog ->
                        onCancelDialog(dialog)
                    }.positiveButton(text = getString(R.string.synchronization)) { _ ->
                        synchronizeCityInfo(this, it)
                    }
                dialog.checkBoxPrompt(text = getString(R.string.no_more_reminders_for_month)) { isCheck ->
                    onNoMoreRemindersChecked(isCheck)
                }
                dialog.show()
            }
        }
        SyncFriendNoteUseCase.syncFriendNote()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("MainActivity onDestroy")
        // This pairs with the registerReceiver call in onCreate.
        unregisterReceiver(blueToothValueReceiver)
        commonLocationUtil.destroy()
        disconnectMqttService()
        if (Util.isCN()) {
            // The listener lambda captures this activity, so it is cleared here to drop the
            // reference once the activity is destroyed.
            WXEntryActivity.setOnJumpListener(null)
        }
    }

    /**
     * 跳转到活动界面
     */
    fun onJumpToMyActivityPage() {
        // With the bottom-tab layout, the activity list opens as its own screen instead of
        // switching tabs.
        if (isCNBottomTab) {
            SportsListActivity.start(this)
            return
        }
        // indexOfFirst gives -1 when no MyActivityListFragment is in fragmentArray, and that value
        // is passed to switchFragment unchanged.
        val index = fragmentArray.indexOfFirst { it is MyActivityListFragment }
        LogUtils.d("onJumpToMyActivityPage index = $index")
        switchFragment(index)
        // Keeps the bottom bar selection in step with the fragment that was switched to.
        binding.mainBottomNavigationView.selectedItemId = R.id.item_activity
    }

    fun onJumpToSportsDetailActivity(rideId: Int, fitId: Long?) {
        sportsDetailActivityLauncher.launch(
            SportsDetailActivity.getIntent(this, rideId, 0, fitId)
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every back key event is consumed and never reaches super. exitApp runs only on the first
        // ACTION_DOWN, so holding the key does not repeat it.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.repeatCount == 0) {
                    exitApp()
                }
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The same routing is reused for intents delivered to the running activity.
        // jumpToAdsActivity is not called here, so only the entry intent can open ads.
        jumpToDevicePage(intent)
        jumpToClubPage(intent)
        jumpToActivityPage(intent)
        jumpToGroupTrack(intent)
        jumpToImportRoute(intent)
        jumpToBindingPage(intent)
        jumpToRoadBookListPage(intent)
        jumpToSegmentPage(intent)
        handleNotification(intent)
        jumpToClubTeam(intent)
        jumpToSportsDetails(intent)
    }

    override fun onPause() {
        super.onPause()
        SkinChangeHelper.getInstance().setStatusTextColor(this, true)
        trackPageEnd()
    }
}
