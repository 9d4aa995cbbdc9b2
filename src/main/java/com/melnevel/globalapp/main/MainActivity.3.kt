package com.melnevel.globalapp.main

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.core.mqtt.MQTTHelper
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.extensions.trackPageStart
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.helper.firebase.FirebaseCloudMessagingHelper
import com.melnevel.globalapp.core.DefaultConfig
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.features.yearreport.YearReport2024WebActivity
import com.melnevel.globalapp.main.fragment.MyFragment
import com.melnevel.globalapp.main.fragment.SettingFragment
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.notice.activity.MessageActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

class MainActivity : UIBaseActivity<MainPageViewModel>() {


    companion object {

        private val isCNBottomTab: Boolean = false



        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

    }

    private val oldMyFragment: SettingFragment by lazy { SettingFragment() }   //旧我的界面

    private val newMyFragment: MyFragment by lazy { MyFragment() }  //新我的界面

    /**
     * Positions here must match the switchFragment indices in initBottomNavigationView: five tabs
     * when isCNBottomTab is set, four otherwise. Reordering one without the other opens the wrong
     * page.
     */
    private val fragmentArray: List<Fragment> by lazy {
        if (isCNBottomTab) {      //分国内、国外
            listOf(
                HomeFragment(),
                ActivityCenterFragment(),
                RideFragment(),
                DeviceFragment(),
                newMyFragment
            )
        } else {
            listOf(
                HomeFragment(),
                ActivityCenterFragment(),
                DeviceFragment(),
                newMyFragment
            )
        }
    }

    private var activeFragment: Fragment? = null

    private var uid = -1
    private var uidEncrypted = ""


    /**
     * 获取默认配置
     */
    private fun getDefaultConfig() {
        lifecycleScope.launch {
            // defaultConfig is only replaced when a url is returned; on null the previous config
            // stays.
            GetUrlByTypeUtil.getUrl(0)?.let {
                LogUtils.d("agpsToken received")
                userIdentity.defaultConfig = DefaultConfig(it)
            }
        }
    }
    /**
     * 获取设备token
     */
    private fun getFcmToken() {
        val firebaseCloudMessagingHelper = FirebaseCloudMessagingHelper()
        firebaseCloudMessagingHelper.getFcmToken(this)
    }

    private fun getMqttHelper(): MQTTHelper {
        // Client id is the app name, user id and the first two characters of the device UUID, e.g.
        // user 1234 with UUID "ab9f..." gives "app-android-<appName>-1234-ab".
        return MQTTHelper.getInstance(
            Utils.getApp(),
            "tcp://mqtt.broker.example:1883",
            "app-android-${MelnevelApp.appName}-${viewModel.mUserIdentity.userId}-${
                CommonUtils.getDeviceUUID().take(2)
            }"
        )
    }

    private suspend fun getSysSetting() {
        // A failure is only logged; sysSettingVer2 keeps its previous value.
        runCatching {
            NewApiService.getInstance().getSystemSetting()
        }.onSuccess { response ->
            UserIdentity().sysSettingVer2 = response.data
            LogUtils.d("主页-> 获取系统设置 成功")
        }.onFailure { e ->
            LogUtils.d("主页-> 获取系统设置 失败 ${e.stackTraceToString()}")
        }
    }

    private suspend fun getUserInformation() {
        try {
            val service = NewApiService.create()
            val response = service.getUserInformation()
            // A non-successful response or null data leaves userIdentity unchanged. Exceptions are
            // logged and not rethrown.
            if (response.isSuccessful) {
                response.body()?.data?.let {
                    LogUtils.d("主页-> 获取用户信息 成功 $it")

                    userIdentity.userId = it.memberId
                    userIdentity.userIdEncrypted = it.strMemberId
                    userIdentity.userInformation = it
                }
            }
        } catch (e: Exception) {
            LogUtils.d("主页-> 获取用户信息 失败 ${e.stackTraceToString()}")
            e.printStackTrace()

        }
    }

    /**
     * 获取 推送 消息
     */
    private fun handleNotification(intent: Intent?) {
        if (intent == null) return
        val url: String? = intent.getStringExtra("url")
        if (url != null) {
            val jumpType = intent.getStringExtra("jumpType")
            // Only a notification with a url and jumpType "0" is handled; anything else is
            // ignored.
            if (jumpType == "0") {  // 0应用内打开
                val title = intent.getStringExtra("title")
                val systemInformationId = intent.getStringExtra("systemInformationId")
                // A missing title is passed as an empty string.
                MessageActivity.jump(this, true, url, title ?: "")
                // systemInformationId may be null when the extra is absent.
                lifecycleScope.launch { handleNotificationJump(systemInformationId) }
            }
        }
    }



    /**
     * 沉浸式状态栏
     */
    private fun immersiveStatusBar() {
        //设置 状态栏字体颜色
        StateAppBar.translucentStatusBar(this, true);
        StatusBarUtils.setStatusTextColor(true, this)
    }


    private fun init() {
        // uid stays -1 until init runs.
        uid = userIdentity.userId
        MelnevelApp.userID = uid
        uidEncrypted = userIdentity.userIdEncrypted

        LogUtils.d("init: uid = $uid , uidEncrypted = $uidEncrypted , lastLoginType = ${userIdentity.lastLoginType}")
    }

    /**
     * 作用：获取key
     */
    private fun initAmapKey() {
        lifecycleScope.launch {
            initAmapKeyRequest()
        }
    }


    /**
     * 底部导航栏
     */
    private fun initBottomNavigationView() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        activeFragment = fragmentArray[0]
        //如果重复初始化需要先清理
        val mFragmentList = supportFragmentManager.fragments
        // Fragments left in the manager, for example after the activity is recreated, are removed
        // first. Otherwise they would overlap the newly added first tab.
        if (mFragmentList.isNotEmpty()) {
            val ft = supportFragmentManager.beginTransaction()
            for (itemFragment in mFragmentList) {
                ft.remove(itemFragment)
            }
            ft.commit()
        }

        // Added only after the removal above has been committed, so one copy of the first tab is
        // left in the container.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                activeFragment!!
            )
            .show(activeFragment!!)
            .commit()
        activeFragment!!.trackPageStart()

        val bottomView: BottomNavigationView = binding.mainBottomNavigationView
        if (isCNBottomTab) {
            bottomView.menu.clear()
            bottomView.inflateMenu(R.menu.menu_main_navigation_cn)
            SkinChangeHelper.getInstance().bottomTabIconChange(bottomView)
            SkinChangeHelper.getInstance().ivSportBigIconChange(binding.ivSportBig)
        } else {
            bottomView.menu.clear()
            bottomView.inflateMenu(R.menu.menu_main_navigation)
        }
        // Clearing the tint lets the menu icons keep their own drawable colors instead of one
        // uniform tint.
        bottomView.itemIconTintList = null
        bottomView.setOnItemSelectedListener { item: MenuItem ->
            if (isCNBottomTab) {

                when (item.itemId) {
                    R.id.item_home -> {
                        switchFragment(0)
                        EventTracker.trackEvent(
                            EventConstants.HOME_CLICK
                        )
                    }
                    R.id.item_club -> {
                        switchFragment(1)
                        EventTracker.trackEvent(
                            EventConstants.CLUB_CLICK
                        )
                    }

                    R.id.item_sport -> {
                        switchFragment(2)
                        EventTracker.trackEvent(
                            EventConstants.SPORTS_CLICK
                        )
                    }

                    R.id.item_device -> {
                        switchFragment(3)
                        EventTracker.trackEvent(
                            EventConstants.DEVICE_CLICK
                        )
                    }
                    R.id.item_more -> {
                        switchFragment(4)
                        EventTracker.trackEvent(
                            EventConstants.MY_CLICK
                        )
                    }
                    else -> {}
                }
            } else {

                when (item.itemId) {
                    R.id.item_home -> switchFragment(0)
                    R.id.item_activity -> switchFragment(1)
                    R.id.item_device -> switchFragment(2)
                    R.id.item_more -> switchFragment(3)
                    else -> {
                    }
                }
            }
            // Returning true marks the tapped item as selected, including ids that hit the empty
            // else branch.
            true
        }
    }


    private fun initMqttService() {
        // MQTT is only set up when Util.isCN() is true. Topics and password are set before
        // connectToMqtt so the connection starts with them.
        if (Util.isCN()) {
            getMqttHelper().setSubscriptionTopic(
                "userHub/task/${userIdentity.userId}/completed",
                "userHub/level/${userIdentity.userId}/increase",
                "userHub/medal/${userIdentity.userId}/get"
            )
            LogUtils.d("mqttHelper.connectToMqtt() ${getMqttHelper().toString()}")
            getMqttHelper().setPassword()
            getMqttHelper().connectToMqtt()
            lifecycleScope.launch {
                initMqttServiceRequest()
            }
        }
    }

    private fun judgingAuthorization() {
        LogUtils.e("judgingAuthorization 1111")
        checkBluetooth(true)
    }

    private fun jumpToActivityPage(intent: Intent?) {
        if (intent == null) return
        if (intent.getBooleanExtra("toActivity", false)) {  //跳转至 我的活动列表
            onJumpToMyActivityPage()
        }
    }

    /**
     * 广告跳转
     */
    private fun jumpToAdsActivity(intent: Intent?) {
        if (intent == null) return
        val url = intent.getStringExtra("AdsLinkUrl")
        if (url == null) {
            return
        }
        // The member id is appended with "&", so the report link is expected to already carry a
        // query string.
        if (url.contains("year2024/report/")) {
            val intentExting = WebFrameSettings()
            intentExting.url = "$url&memberId=${UserIdentity().userId}"
            intentExting.title = ""
            intentExting.noActionBar = true
            LogUtils.d("年报-> url = ${intentExting.url}")
            YearReport2024WebActivity.start(this, intentExting)
        } else {
            openWebPage("", url, false)
        }
    }


    private fun jumpToBindingPage(intent: Intent?) {
        if (intent == null) return

        // A missing type does nothing. Any type not listed below opens AccountBindingActivity with
        // the same result extras.
        when (intent.getStringExtra("type")) {
            null -> {
            }

            "FromThirdPartyPage" -> {
                var intent1 = Intent(this, ThirdPartyAppActivity::class.java)
                intent1.putExtra("resultCode", intent.getStringExtra("resultCode"))
                intent1.putExtra("name", intent.getStringExtra("name"))
                startActivity(intent1)
            }

            "FromTPListPage" -> {
                WorkoutActivity.start(this, 2, "TrainingPeaks")   //生成跳转到TrainingPeaks授权界面

                // Only "Success" shows a message; the other result codes just leave the opened
                // page showing.
                when (intent.getStringExtra("resultCode")) {
                    "Success" -> {

                        toast(getString(R.string.binding_success))
                    }

                    "AlreadyBind" -> {

                    }

                    "Fail" -> {

                    }
                }
            }

            else -> {
                var intent1 = Intent(this, AccountBindingActivity::class.java)
                intent1.putExtra("resultCode", intent.getStringExtra("resultCode"))
                intent1.putExtra("name", intent.getStringExtra("name"))
                startActivity(intent1)
            }
        }

    }

}
