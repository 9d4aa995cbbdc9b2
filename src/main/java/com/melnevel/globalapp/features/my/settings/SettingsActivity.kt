/*
 * Runs the settings screen for a single activity whose Compose content hosts two navigation
 * destinations, the main settings list and the unit settings page, both working on the same
 * SettingsViewModel. Edits collect in viewModel.mSysSetting while the user moves around. Leaving
 * through the system back gesture or the title-bar back arrow calls saveSetting, which pushes the
 * edits through editSysSetting. It then compares them with initialSysSetting to build a refresh
 * flag for the result intent, and finishes the activity. Items that need the network check
 * connectivity first, and the privacy launcher feeds returned choices back into the view model.
 */
package com.melnevel.globalapp.features.my.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.NavigationVoiceBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.features.my.AccountManagementActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.more.notification.MessageNotificationActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.IgsCommonItem
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.NetworkUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.ui.dialog.CommonBottomDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Generic base class parameterised with SettingsViewModel, so the inherited viewModel property is
 * the instance returned by initViewModel.
 */
class SettingsActivity : BaseActivity<SettingsViewModel>() {

    companion object {

        /**
         * Route names for the NavHost built in onCreate; navigate must use exactly these strings.
         */
        private const val PAGE_SETTING = "page_setting"

        private const val PAGE_APP_UNIT_SETTING = "page_app_unit_setting"

        /**
         * Uses plain startActivity, so the result set in saveSetting reaches a caller only if that
         * caller launched this activity for a result instead.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }

    /**
     * Reads .value at once, so the activity-scoped view model is created here and is the same
     * instance later passed to AppUnitSettingPage.
     */
    override fun initViewModel(): SettingsViewModel = viewModels<SettingsViewModel>().value

    /**
     * 隐私设置启动器
     */
    val privacySettingResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK reply with a non-null intent gets here; any other reply leaves
                // the privacy settings untouched.
                result.data?.let {
                    // Missing extras fall back to 0, false and 0, and those defaults are sent on
                    // to modifyPrivacySetting unchanged.
                    val followMode = it.getIntExtra("activity_privacy_status", 0)
                    val trackHide = it.getBooleanExtra("is_hide_start_and_end_points", false)
                    val homeStationHide = it.getIntExtra("hide_distance", 0)
                    viewModel.modifyPrivacySetting(followMode, trackHide, homeStationHide)

                }
            }
        }


    @Composable
    fun SettingsPage(navController: NavHostController) {
        // Read during composition; when it is null the unit item below shows an empty string.
        val mSysSetting = viewModel.mSysSetting
        // Intercepts system back only while this destination is composed, so back from the unit
        // page is not routed through saveSetting here.
        BackHandler {
            LogUtils.d("----SettingsActivity----onBackPressed")
            saveSetting()
        }
        Column(modifier = Modifier.fillMaxSize()) {
            IGSTitleBar(title = stringResource(id = R.string.setting),
                backgroundColor = colorResource(R.color.color_f7f7f7),
                onBackPress = {
                    saveSetting()
                })
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .background(Color.White, RoundedCornerShape(16.dp))
            ) {
                IgsCommonItem(title = stringResource(id = R.string.account_management), onClick = {
                    if (BaseViewModel.networkStatus.value != NetworkStatus.Connected){
                        val errorMessage = networkDescription(BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect)
                        showPromptDialog(content = getString(errorMessage), isCancelable = false)
                        return@IgsCommonItem
                    }
                    AccountManagementActivity.start(this@SettingsActivity)
                })
                IgsCommonItem(
                    title = stringResource(id = R.string.voice_navigation),
                    content = viewModel.selectedNavigationVoice,
                    showArrow = true,
                    onArrowClick = {
                        //跳转语音播报说明
                        toHelpWeb()
                    },
                    onClick = {
                        //跳转语音导航播报设置
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so the load is cancelled if the activity is
                            // destroyed first.
                            SettingsPageVoiceLoader(this@SettingsActivity).load()
                        }
                    }

                )
                IgsCommonItem(
                    title = stringResource(id = R.string.unit_setting),
                    content = when (mSysSetting?.unitMetric) {
                        UnitTypeEnum.METRIC.value -> getString(R.string.metric)
                        UnitTypeEnum.IMPERIAL.value -> getString(R.string.imperial)
                        UnitTypeEnum.MIXED_SYSTEM.value -> getString(R.string.customize)
                        else -> ""
                    },
                    onClick = {
                        navController.navigate(PAGE_APP_UNIT_SETTING)
                    },
                )
                // Checks connectivity through NetworkUtil rather than networkStatus, and reports
                // failure with a toast instead of a dialog.
                IgsCommonItem(title = stringResource(id = R.string.push_notification), onClick = {
                    if (NetworkUtil.isNetworkAvailable(this@SettingsActivity)) {
                        startActivity(Intent(this@SettingsActivity, MessageNotificationActivity::class.java))
                    } else {
                        ToastUtil.show(this@SettingsActivity, R.string.netwo_err)
                    }
                })
                // The click handler is built from the mSysSetting snapshot read at the top of this
                // composition.
                IgsCommonItem(title = stringResource(id = R.string.privacy_setting), onClick = OpenPrivacySetting(mSysSetting, this@SettingsActivity))
                //偏好设置
                IgsCommonItem(title = stringResource(id = R.string.preferences), onClick = {
                    val params = hashMapOf<String, Any>()
                    IgpPlugin.sInstance.jumpToFlutterPage(this@SettingsActivity, "preferences_page", params)
                })
                // ClearCacheAction runs only from the dialog's confirm button; cancel does
                // nothing.
                IgsCommonItem(
                    title = stringResource(id = R.string.clear_cache),
                    content = viewModel.sportCacheSizeState,
                    onClick = {
                        showPromptDialog(content = getString(R.string.cache_clear_ensure), positiveButtonResId = R.string.sure, negativeButtonResId = R.string.cancel,
                            onConfirm = ClearCacheAction(this@SettingsActivity))
                    }
                )
                //个性化推荐
               IndividuationItem(viewModel.isIndividuationRecommend){
                   // The new switch value goes straight to the view model, which must update
                   // isIndividuationRecommend for the switch to move.
                   viewModel.modifyIndividuationRecommendStatus(it)
               }
            }
            // Takes all leftover height so the logout button sits at the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            CommonRoundButton(
                modifier = Modifier.padding(12.dp, 12.dp),
                text = stringResource(id = R.string.logout),
                textColor = Color.White,
                cornerRadius = 100.dp,
                bgColor = colorResource(id = R.color.color_FF4B27), onClick = {
                    if (BaseViewModel.networkStatus.value != NetworkStatus.Connected){
                        val errorMessage = networkDescription(BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect)
                        showPromptDialog(content = getString(errorMessage), isCancelable = false)
                        return@CommonRoundButton
                    }
                    userSignOut()
                })
            Spacer(modifier = Modifier.height(12.dp))


        }
    }

    /**
     * 是否单位单位制发生变化
     */
     fun isUnitHasChanged(): Boolean {
        // Starts false, and stays false when initialSysSetting is null, when the current setting
        // is null (the !! throws and the catch swallows it) or when the initial code is outside 0,
        // 1 and 2.
        var unitChanged = false

        val initialSysSetting = viewModel.initialSysSetting

        val initialVal1 = initialSysSetting?.unitMetric
        val initialVal2 = initialSysSetting?.unitHeight
        val initialVal3 = initialSysSetting?.unitWeight
        val initialVal4 = initialSysSetting?.unitLength
        val initialVal5 = initialSysSetting?.unitTemperature

        // Both snapshots are logged at error level so they stay visible in filtered logs.
        LogUtils.e("initial --- unitMetric = $initialVal1" + " , unitHeight = $initialVal2" + " , unitWeight = $initialVal3" + " , unitLength = $initialVal4" + " , unitTemperature = $initialVal5")

        val logV1 = viewModel.mSysSetting?.unitMetric
        val logV2 = viewModel.mSysSetting?.unitHeight
        val logV3 = viewModel.mSysSetting?.unitWeight
        val logV4 = viewModel.mSysSetting?.unitLength
        val logV5 = viewModel.mSysSetting?.unitTemperature

        LogUtils.e("current --- unitMetric = $logV1" + " , unitHeight = $logV2" + " , unitWeight = $logV3" + " , unitLength = $logV4" + " , unitTemperature = $logV5")

        if (initialSysSetting != null) {
            try {
                // 当前设置为空时抛出异常，视为未变化
                val currentSysSetting = viewModel.mSysSetting!!
                // A switch between codes 0 and 1 always counts as a change; moving to code 2
                // counts only if the sub-units differ from the preset. For example, initial 0 and
                // current 2 with unitHeight 1 gives true, while current 2 with all four sub-units
                // 0 gives false.
                unitChanged = when (initialSysSetting.unitMetric) {
                    0 -> {
                        when (currentSysSetting.unitMetric) {
                            0 -> false

                            1 -> true

                            //自定义但各子项仍为公制时视为未变化
                            else -> !(currentSysSetting.unitHeight == 0 && currentSysSetting.unitWeight == 0 && currentSysSetting.unitLength == 0 && currentSysSetting.unitTemperature == 0)
                        }
                    }

                    1 -> {
                        when (currentSysSetting.unitMetric) {
                            0 -> true

                            1 -> false

                            //自定义但各子项仍为英制时视为未变化
                            else -> !(currentSysSetting.unitHeight == 1 && currentSysSetting.unitWeight == 1 && currentSysSetting.unitLength == 1 && currentSysSetting.unitTemperature == 1)
                        }
                    }

                    2 -> {
                        when (currentSysSetting.unitMetric) {
                            // Leaving code 2 for a preset compares the initial sub-units with that
                            // preset. For example, initial 2 with all four sub-units at 1
                            // switching to code 1 gives false.
                            0 -> !(initialSysSetting.unitHeight == 0 && initialSysSetting.unitLength == 0 && initialSysSetting.unitTemperature == 0 && initialSysSetting.unitWeight == 0)

                            1 -> !(initialSysSetting.unitHeight == 1 && initialSysSetting.unitLength == 1 && initialSysSetting.unitTemperature == 1 && initialSysSetting.unitWeight == 1)

                            //自定义更改子项也视为变化
                            else -> !(initialSysSetting.unitHeight == currentSysSetting.unitHeight && initialSysSetting.unitLength == currentSysSetting.unitLength && initialSysSetting.unitTemperature == currentSysSetting.unitTemperature && initialSysSetting.unitWeight == currentSysSetting.unitWeight)
                        }
                    }

                    else -> false
                }
            } catch (e: Exception) {
            }
        }
        return unitChanged
    }


    /**
     * 全局设置保存
     */
    private fun saveSetting() {
        // On failure the catch shows the error message (if any) and the screen stays open; on each
        // emitted value the activity finishes with a result.
        lifecycleScope.launch {
            viewModel.editSysSetting().catch {
                it.message?.toast()
            }.collect {
                //单位制发生变化时通知刷新
                val isRefresh = if (isUnitHasChanged()) 1 else 0
                // Both keys get the same flag, 1 when isUnitHasChanged is true and 0 otherwise,
                // e.g. {isRefreshFlutter=1, isRefreshMap=1}.
                val result = mapOf( "isRefreshFlutter" to isRefresh,"isRefreshMap" to isRefresh)
                // Copied into a HashMap so putExtra takes the map as a Serializable extra.
                val intent = Intent().apply { putExtra("result", HashMap(result)) }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * 语音导航设置
     */
    fun showVoiceNavigationDialog(list: List<NavigationVoiceBean>, onConfirm: (NavigationVoiceBean) -> Unit = {}) {
        // VoiceNavigationDialogContent(list) returns a function, which is invoked at once with the
        // builder lambda's argument; the chosen bean is passed on to onConfirm.
        CommonBottomDialog.show(supportFragmentManager) {
            VoiceNavigationDialogContent(list) {
                onConfirm(it)
            }(it)
        }
    }

    /**
     * Answers false to the base class's question of whether to finish this screen on a Bluetooth
     * error.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.setStatusBarBackground(this)
        CommonUtils.setNavigationBarColor(this)
        setContent {
            QiWuTheme {
                val navController = rememberNavController()
                // Starts on the settings list; the unit page gets the same viewModel, so its edits
                // land in mSysSetting and are saved when the user leaves the list.
                NavHost(navController = navController, startDestination = PAGE_SETTING) {
                    composable(PAGE_SETTING) {
                        SettingsPage(navController)
                    }
                    composable(PAGE_APP_UNIT_SETTING) {
                        AppUnitSettingPage(navController, viewModel)
                    }
                }
            }
        }
    }

    /**
     * 跳转语音导航播报说明
     */
    private fun toHelpWeb() {
        // Raises isRequesting before the request and clears it on both the success and failure
        // branches, so the flag never stays stuck true.
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)
            val url = runCatching {
                // The numeric argument is passed through as is; any exception, including a null in
                // the chain, becomes a failed Result.
                NewApiService.instance.getSystemDescriptionsUrl(58).data.url
            }
            if (url.isSuccess) {
                viewModel.isRequesting.postValue(false)
                // getOrThrow cannot throw here because isSuccess was checked just above.
                BaseWebViewActivity.start(this@SettingsActivity, url.getOrThrow(), getString(R.string.voice_navigation_instructions))
            }
            if (url.exceptionOrNull() != null) {
                viewModel.isRequesting.postValue(false)
            }
        }
    }

    private fun userSignOut() {
        // Sign-out runs only after the user confirms; UserSignOutAction is launched in
        // lifecycleScope, tied to this activity.
        showPromptDialog(titleResId = R.string.logout, content = getString(R.string.logout_confirm), onConfirm = {
            lifecycleScope.launch {
                UserSignOutAction(this@SettingsActivity).execute()
            }
        })
    }

    /**
     * Stateless: the switch shows isOpen and reports taps through onCheckedChange, so it stays put
     * unless the caller supplies a new isOpen.
     */
    @Composable
    fun IndividuationItem(
        isOpen: Boolean,
        onCheckedChange: (Boolean) -> Unit = {},
    ) {
        // 渲染状态行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 标题和描述
            Column(modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.individuation_recommend),
                    fontSize = 14.sp,
                    color = colorResource(R.color.color_242328)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The description is held to one line and ends with an ellipsis, keeping the row
                // at its fixed 56dp height.
                Text(
                    text = stringResource(R.string.individuation),
                    fontSize = 10.sp,
                    color = colorResource(R.color.color_7c7c7e),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Switch 开关控件
            Switch(
                checked = isOpen,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(start = 16.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f
                )
            )
        }
    }
}
