/*
 * Activity that shows a Compose settings screen for smart notifications, reading every switch and
 * card from its view model and sending each switch change back through updateFeatures with one
 * IgFeatures constant. onCreate starts loading the installed-app list and then builds the screen,
 * so the app-list row has to cope with that list still being null. When notification-listener
 * access is missing, a row sends the user to the system listener settings through an
 * activity-result launcher. When the user comes back with access granted, the callback asks for
 * phone and contacts permissions, records the outcome in the view model and, for one device
 * family, starts music control.
 */
package com.melnevel.globalapp.devicemodule.notification

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club2.createactivity.DividerLine
import androidx.activity.compose.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.ui.utils.clickableWithoutFeedback

/**
 * The base class supplies the viewModel property from initViewModel. The Compose tree, the
 * permission callbacks and the launcher callback all share that one instance, which onCreate also
 * passes into the screen as model.
 */
class SmartNotificationsActivity : BaseActivity<SmartNotificationsViewModel>() {

    /**
     * One 48dp row with a title and a controlled switch. Its checked value comes only from isOpen,
     * so a tap just reports the new value through onCheckedChange, and the switch moves once the
     * caller's state changes. Pass showBottomDivider = false for the last row of a card.
     */
    @Composable
    fun SmartNotificationsItem(
        title: String,
        isOpen: Boolean,
        showBottomDivider: Boolean = true,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 12.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    title,
                    style = TextStyle(
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Switch(
                    checked = isOpen,
                    onCheckedChange = onCheckedChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colors.primary,
                        checkedTrackColor = MaterialTheme.colors.primary,
                        // 滑块轨道透明度（1.0 表示完全不透明）
                        checkedTrackAlpha = 1f,
                    )
                )
            }
            // The divider is aligned inside the Box over the bottom edge of the row, not placed
            // after it, so every item keeps its fixed 48dp height with or without the line.
            if (showBottomDivider) {
                DividerLine(Modifier.align(Alignment.BottomCenter))
            }
        }

    }

    /**
     * The back button only finishes the activity. The Scaffold's inner padding goes on to the
     * content so the list starts below the title bar, and the status and navigation bar padding
     * offsets the edge-to-edge drawing turned on in onCreate.
     */
    @Composable
    fun SmartNotificationsScreen(model: SmartNotificationsViewModel) {
        Scaffold(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .background(colorResource(R.color.color_f7f7f7)),
            topBar = {
                IGSTitleBar(
                    title = stringResource(R.string.smart_notification),
                    backgroundColor = Color.Transparent,
                    onBackClick = {
                        finish()
                    })
            },
            content = { values ->
                SmartNotificationsContent(values, model)
            })
    }

    /**
     * The whole screen is one LazyColumn item that holds a Column, so all the cards are composed
     * together rather than lazily per row.
     */
    @Composable
    private fun SmartNotificationsContent(
        values: PaddingValues, model: SmartNotificationsViewModel
    ) {
        // This value is captured for the click handler further down. While it is null, tapping
        // "show or hide apps" shows a loading toast instead of opening the list.
        val installedAppsList = model.installedAppsListState

        LazyColumn(
            Modifier
                .fillMaxSize()
                .padding(values)
                .padding(horizontal = 12.dp),
        ) {
            item {
                Column {
                    Spacer(Modifier.height(12.dp))
                    // This card holds the master notice switch, and its value decides whether the
                    // permission and app-list card below is composed at all. The callbacks call
                    // the activity's viewModel, which is the same object as model.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White)
                            .fillMaxWidth()
                    ) {
                        //通知开关
                        SmartNotificationsItem(stringResource(R.string.notice), model.isNoticeOpenState.value, onCheckedChange = {
                            viewModel.updateFeatures(it, IgFeatures.NOTICE_FLAG)
                        })

                    }
                    // This card is shown only while the master switch is on. Turning the switch
                    // off removes both the access row and the app-list row from the layout.
                    if (model.isNoticeOpenState.value) {
                        Spacer(Modifier.height(12.dp))
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color.White)
                                .fillMaxWidth()
                        ) {
                            ////通知权限开关
                            if (!isNotificationServiceEnabled()) {
                                // This row is present only while isNotificationServiceEnabled()
                                // returns false at composition time. The check goes straight to
                                // the view model instead of reading a Compose state, so it is
                                // re-evaluated only when something else triggers recomposition.
                                Row(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .padding(horizontal = 12.dp)
                                    .clickableWithoutFeedback {
                                        // This goes through notificationSettingsLauncher, so the
                                        // result callback re-checks access when the user returns
                                        // from the settings page.
                                        openNotificationListenerSettings()
                                    }, verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        stringResource(R.string.notification_access_permission),
                                        style = TextStyle(
                                            color = Color.Black.copy(alpha = 0.9f),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    )
                                    Spacer(Modifier.weight(1f))
                                    Text(
                                        stringResource(R.string.not_authorized),
                                        style = TextStyle(
                                            color = Color(0xFFacb3b8),
                                            fontSize = 12.sp,
                                        )
                                    )
                                    Image(
                                        painterResource(R.drawable.icon_right_arrow),
                                        null,
                                        Modifier.size(13.dp)
                                    )
                                }
                            }
                            ////显示或隐藏应用
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .padding(horizontal = 12.dp)
                                    .clickableWithoutFeedback {
                                        // The Intent is built first, and the apply block decides
                                        // whether to use it. return@apply leaves only the apply
                                        // block, so when the list is null the Intent is dropped
                                        // and no activity starts.
                                        Intent(
                                            this@SmartNotificationsActivity, MessageListActivity::class.java
                                        ).apply {
                                            val appList = installedAppsList
                                            if (appList == null) {
                                                this@SmartNotificationsActivity.runOnUiThread {
                                                    ToastUtils.showShort(getString(R.string.loading))
                                                }
                                                return@apply
                                            }
                                            // The whole list is serialized to a JSON string under
                                            // APP_LIST_KEY, so MessageListActivity must parse it
                                            // back into a matching element type.
                                            val json =
                                                Gson().toJson(appList)
                                            putExtra(
                                                MessageListActivity.APP_LIST_KEY, json
                                            )
                                            // Inside apply, this refers to the Intent being built,
                                            // so the activity is started only after the extra has
                                            // been attached.
                                            startActivity(this)
                                        }
                                    }, verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    stringResource(R.string.show_or_hide_apps),
                                    style = TextStyle(
                                        color = Color.Black.copy(alpha = 0.9f),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                                Spacer(Modifier.weight(1f))
                                Image(
                                    painterResource(R.drawable.icon_right_arrow),
                                    null,
                                    Modifier.size(13.dp)
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(12.dp))

                    // The category switches are always shown, whatever the master switch says.
                    // Each row reads its own state flag and sends its own IgFeatures constant, so
                    // adding a category means adding a flag, a constant and a row here.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White)
                            .fillMaxWidth()
                    ) {
                        SmartNotificationsItem(
                            stringResource(R.string.notice_phone_call),
                            model.isPhoneFlagState.value,
                            onCheckedChange = {
                                viewModel.updateFeatures(
                                    it, IgFeatures.PHONE_FLAG
                                )
                            })
                        SmartNotificationsItem(
                            stringResource(R.string.notice_sms),
                            model.isSmsFlagState.value,
                            onCheckedChange = {
                                viewModel.updateFeatures(
                                    it, IgFeatures.SMS_FLAG
                                )
                            })
                        SmartNotificationsItem(
                            stringResource(R.string.notice_email),
                            model.isEmailFlagState.value,
                            onCheckedChange = {
                                viewModel.updateFeatures(
                                    it, IgFeatures.EMAIL_FLAG
                                )
                            })
                        SmartNotificationsItem(
                            stringResource(R.string.notice_wechat),
                            model.isWechatFlagState.value,
                            onCheckedChange = {
                                viewModel.updateFeatures(
                                    it, IgFeatures.WECHAT_FLAG
                                )
                            })
                        // This is the last row in the card, so its divider is turned off to keep
                        // the rounded bottom edge clean.
                        SmartNotificationsItem(
                            stringResource(R.string.notice_qq),
                            model.isQqFlagState.value,
                            showBottomDivider = false,
                            onCheckedChange = {
                                viewModel.updateFeatures(
                                    it, IgFeatures.QQ_FLAG
                                )
                            })
                    }
                    // The larger bottom spacer leaves room below the last card at the end of the
                    // list.
                    Spacer(Modifier.height(58.dp))
                }
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is being constructed, before it starts, as the Activity Result API requires. The
     * callback ignores the returned result and asks the view model again whether listener access
     * is now enabled.
     */
    private val notificationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (isNotificationServiceEnabled()) {
            ToastUtils.showShort("通知监听权限已授予")
            // The extra permissions are requested only after listener access has been confirmed.
            // If the user comes back without granting it, nothing further happens.
            requestReadPhoneStateAndReadContactsPermissions()

            // Music control is started only when DeviceConstant.isIGSBG2 accepts the stored device
            // name. If mDeviceInfo is null, null is passed as the name, and a null
            // igpDeviceService skips the call through the safe call.
            if (DeviceConstant.isIGSBG2(viewModel.mDeviceInfo?.deviceName)) {
                LogUtils.d("通知权限申请成功 -> 开始初始化音乐控制")
                MelnevelApp.igpDeviceService?.initMusicControl()
            }
        }
    }

    /**
     * The decision belongs to the view model. The activity exposes it for the composable condition
     * and for the launcher callback.
     */
    fun isNotificationServiceEnabled(): Boolean {
        return viewModel.isNotificationServiceEnabled()
    }

    /**
     * The settings page opens only on API level 22 (LOLLIPOP_MR1) or higher. Below that, tapping
     * the access row does nothing, and the launcher callback never runs.
     */
    fun openNotificationListenerSettings() {
        // 打开通知监听器设置页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            notificationSettingsLauncher.launch(intent)
        }
    }

    /**
     * The permission set depends on Util.isCN(). When it returns true, five permissions are asked
     * for, adding call log and both SMS permissions; otherwise only phone state and contacts are
     * asked for. The view model stores true only when every requested permission is granted.
     */
    fun requestReadPhoneStateAndReadContactsPermissions() {
        val permissions = if (Util.isCN()) {
            listOf(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.READ_SMS,
                android.Manifest.permission.RECEIVE_SMS
            )
        } else {
            listOf(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_CONTACTS
            )
        }
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // The library's default onDenied runs first, and then access is recorded as false.
                // Both a refusal and a permanent "do not ask again" end up with the same stored
                // value.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    viewModel.setNotificationAccessPermission(false)
                }

                // all is true only when every requested permission was granted. Only then does the
                // device service start listening for phone status; a partial grant is stored as
                // false, the same as a denial.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        viewModel.setNotificationAccessPermission(true)
                        MelnevelApp.igpDeviceService?.requireListenPhoneStatus()
                    } else {
                        viewModel.setNotificationAccessPermission(false)
                    }
                }
            })
    }

    /**
     * The viewModels delegate scopes the instance to this activity, so it survives configuration
     * changes. Reading .value creates it or returns the existing one on the spot.
     */
    override fun initViewModel(): SmartNotificationsViewModel {
        return viewModels<SmartNotificationsViewModel>().value
    }

    /**
     * Returning false answers the base class's Bluetooth-error check. This screen is not tied to
     * that check and works only with view model state and system settings.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }


    /**
     * enableEdgeToEdge runs before setContent, which is why the Scaffold adds status and
     * navigation bar padding itself. The app-list load starts before the UI is built, and the list
     * may still be null when the user first taps the row, a case the click handler covers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        viewModel.getAllInstalledAppsAndSave(this)
        setContent {
            QiWuTheme {
                SmartNotificationsScreen(viewModel)
            }
        }
    }

    /**
     * The activity is launched with no extras, because it gets all of its data from its own view
     * model.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SmartNotificationsActivity::class.java))
        }
    }
}
