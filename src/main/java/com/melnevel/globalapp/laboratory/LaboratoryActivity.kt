/*
 * Shows the laboratory screen: a list of experimental features, a bottom action button with a hint
 * that depend on the join state, and a title-bar exit icon. The ViewModel holds the laboratory
 * status as observable state. The page collects it and recomposes when it changes, and
 * getLaboratoryStatus reloads it in a coroutine from the retry button and on each new intent. When
 * the ViewModel reports a network error, an error view with a reload button replaces the page.
 * jumpToOnlineSport requests permissions and opens the online-sport screen only once both location
 * permissions are granted; otherwise it shows a toast or offers the settings page.
 */
package com.melnevel.globalapp.laboratory

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.onlinesports.sportsstart.SportsStartActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

/**
 * Bluetooth errors never close this screen, and its ViewModel comes from the Activity's viewModels
 * delegate.
 */
class LaboratoryActivity : BaseActivity<LaboratoryViewModel>() {
    /**
     * The keys are plain feature identifiers and the values are string resource ids, so callers
     * need no Activity instance to turn a key into a label.
     */
    companion object {
        // 实验功能映射表,标识和对应的字符串
        val LabFunctionMap = mapOf(
            "NavigationAltitudeTable" to R.string.navigation_altimeter,
            "UserSystem" to R.string.user_system,
            "FirmwareUpgrade" to R.string.dev_lab_sw_ver_detect,
            "Segment" to R.string.segment,
            "OnlineSport" to R.string.online_sport,
            "TaskCenter" to R.string.task_center,
            "MedalSystem" to R.string.medal_wall,
            "MyFavorite" to R.string.my_collect,
            "GroupTrack" to R.string.team_cycling
        )
    }

    /**
     * The viewModels delegate returns the same ViewModel instance across configuration changes, so
     * the status survives rotation.
     */
    override fun initViewModel(): LaboratoryViewModel = viewModels<LaboratoryViewModel>().value

    // 实验室不需要检查蓝牙是否开启
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The error check runs inside the composition, so it chooses between the error view
            // and the page on each recomposition of this content.
            if (viewModel.isNetworkError()) {
                ErrorWithButtonItem(getString(R.string.poor_network), getString(R.string.reload_content),
                    R.mipmap.ic_no_network) {
                    getString(R.string.loading_data).toast()
                    // A reload only starts the request. The page or error view changes only when
                    // the ViewModel's state changes after the request.
                    getLaboratoryStatus()
                }
            } else {
                LaboratoryPage()
            }
        }
    }

    // 获取实验室状态
    internal fun getLaboratoryStatus() {
        // The coroutine is tied to the Activity's lifecycleScope, so a request still running when
        // the Activity is destroyed is cancelled.
        lifecycleScope.launch {
            viewModel.getLaboratoryStatus()
        }
    }

    @Composable
    fun LaboratoryPage() {
        // Before the first load the value may be null, which is why every read below uses ?. or a
        // fallback.
        val laboratoryStatus = viewModel.laboratoryStatus.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The quit icon depends only on joinLaboratoryState. A state of 3 gives icon_quit,
            // while 0, null or any other value gives no icon, so there is nothing to tap.
            IGSTitleBar(
                title = stringResource(R.string.laboratory),
                rightIcon = if(0 != laboratoryStatus.value?.joinLaboratoryState && 3 == laboratoryStatus.value?.joinLaboratoryState) R.mipmap.icon_quit else null,
                onBackClick = {finish()}) {
                // The exit icon shows only while joined: confirming the prompt quits the laboratory.
                showPromptDialog(R.string.tips, content = getString(R.string.lab_exit), onConfirm = exitConfirm@{
                    // The action is built with this Activity and invoked right away, and only
                    // after the user confirms the dialog.
                    QuitLaboratoryAction(this@LaboratoryActivity)()
                })
            }

            // 显示实验室页面内容
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // 实验室定义内容
                LazyColumn(
                    modifier = Modifier.wrapContentHeight(),
                    content = LaboratoryListContent(
                        laboratoryStatus,
                        this@LaboratoryActivity,
                        0
                    )
                )

                // A missing status counts as state 0, so the button, its label and its hint always
                // have a state to draw from.
                val buttonState = viewModel.getButtonState(laboratoryStatus.value?.joinLaboratoryState ?: 0)
                // 显示底部按钮
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // join_lab opens the warm prompt, the other labels feedback (JoinLabOrFeedbackAction)
                    CommonRedButton(JoinLabOrFeedbackAction(buttonState, this@LaboratoryActivity), getString(buttonState.buttonResId),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        isEnabled = buttonState.isEnabled
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The hint text comes from the same buttonState as the button, so both change
                    // together when the join state changes.
                    Text(
                        text = stringResource(buttonState.hintTextResId),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.color_7c7c7e_alpha_50),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Bringing the existing Activity back with a new intent reloads the status, so the button
        // and icon reflect any change made elsewhere.
        getLaboratoryStatus()
    }

    internal fun jumpToOnlineSport() {
        // Notification permission is requested together with the location permissions, but only
        // the two location permissions decide whether the screen opens.
        XXPermissions.with(this)
            // 申请定位权限
            .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    LogUtils.d("permissions-> allGranted = $allGranted, $permissions")
                    // onGranted can be called when only some of the permissions are granted. The
                    // online-sport screen opens only when both coarse and fine location appear in
                    // the granted list, even if notifications were refused. For example, a list
                    // holding only coarse location leads to the toast.
                    if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        LogUtils.d("permissions-> 跳转至在线运动页面")
                        SportsStartActivity.start(this@LaboratoryActivity)
                    } else {
                        getString(R.string.need_to_turn_on_always_location_permission).toast()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    LogUtils.d("permissions-> never = $never, $permissions")
                    if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        // If location is denied without "never", nothing happens and the user may
                        // tap again. With "never" set, the dialog's confirm opens the system
                        // permission page for the denied permissions. A denial that involves only
                        // notifications shows nothing at all.
                        if (never) {
                            LogUtils.d("permissions-> 跳转至设置页面")
                            val title = R.string.tips
                            showPromptDialog(
                                title,
                                content = getString(R.string.need_to_turn_on_always_location_permission),
                                onConfirm = {
                                    XXPermissions.startPermissionActivity(this@LaboratoryActivity, permissions)
                                }  // 跳转到设置页面
                            )
                        }
                    }
                }
            })
    }
}
