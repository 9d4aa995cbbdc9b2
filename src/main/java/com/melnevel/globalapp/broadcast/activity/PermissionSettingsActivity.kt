/*
 * Shows a settings screen with three rows: the battery optimization whitelist, always-allowed
 * location, and background running. Each row shows either a "turned on" label or a setup button.
 * onCreate reads the two permission states from XXPermissions into the view model before
 * composing, and the Compose rows read those flags back. The battery row requests its permission
 * in place and stores the result from the callback. The location row shows a prompt and then opens
 * the app's permission page. The background row picks a vendor settings screen by ROM and tries
 * several candidate screens through the two showActivity overloads, ending in a toast or the app
 * settings page.
 */
package com.melnevel.globalapp.broadcast.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.RomUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.model.PermissionSettingsViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.CommonRedButton

/**
 * 权限设置Activity
 */
class PermissionSettingsActivity : BaseActivity<PermissionSettingsViewModel>() {
    /**
     * Reading value on the lazy viewModels delegate creates or fetches the activity-scoped view
     * model at this call, rather than on first use.
     */
    override fun initViewModel(): PermissionSettingsViewModel {
        return viewModels<PermissionSettingsViewModel>().value
    }

    /**
     * BLE错误时不自动关闭页面
     */
    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both flags are seeded before setContent, so the first composition already shows the
        // current grant state of each row.
        viewModel.run {
            isIgnoreBatteryOptimization = XXPermissions.isGranted(
                this@PermissionSettingsActivity,
                Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            )

            isAgreeBackgroundLocation = XXPermissions.isGranted(
                this@PermissionSettingsActivity,
                Permission.ACCESS_BACKGROUND_LOCATION
            )
        }

        // Back press only finishes the activity, which is the same action as the top bar arrow.
        onBackPressedDispatcher.addCallback(this) { finish() }

        setContent {
            QiWuTheme {
                PermissionSettingsContent()
            }
        }
    }

    /**
     * Only the location flag is refreshed here. The battery flag changes only through the request
     * callback in the body.
     */
    override fun onResume() {
        super.onResume()
        // Re-read on return from system settings so the row reflects a grant made there.
        viewModel.isAgreeBackgroundLocation = XXPermissions.isGranted(
            this@PermissionSettingsActivity,
            Permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    @Composable
    fun PermissionSettingsContent() {
        // The Scaffold's inner padding is passed to the body so that the content starts below the
        // top bar.
        Scaffold(topBar = { TitleBar(onBackClicked = { finish() }) }) {
            PermissionSettingsBody(it)
        }
    }

    @Composable
    private fun TitleBar(onBackClicked: () -> Unit) {
        TopAppBar(
            title = {
                Text(
                    text = getString(R.string.permission_settings),
                    style = typography.subtitle1
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = colorResource(R.color.white),
            contentColor = colorResource(id = R.color.color_242328),
            elevation = (0.5).dp
        )
    }

    @Composable
    private fun PermissionSettingsBody(padding: PaddingValues) {
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray))
                .padding(padding)
        ) {
            Column(
                modifier = Modifier,
            ) {
                // The battery row is backed by viewModel.isIgnoreBatteryOptimization. Once that
                // flag is true, the row shows the label and its onClick can no longer be reached.
                Item(
                    title = getString(R.string.battery_optimization_whitelist),
                    describe = getString(R.string.save_power_explanation),
                    isOn = viewModel.isIgnoreBatteryOptimization
                ) {
                    // Only onGranted is overridden, so a denial leaves the flag unchanged.
                    // allGranted is true only when the single requested permission was granted.
                    XXPermissions.with(this@PermissionSettingsActivity)
                        .permission(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                viewModel.isIgnoreBatteryOptimization = allGranted
                            }
                        })
                }

                Spacer(modifier = Modifier.height(4.dp))

                Item(
                    title = getString(R.string.always_allow_location),
                    describe = getString(R.string.allow_location_explanation),
                    isOn = viewModel.isAgreeBackgroundLocation
                ) {
                    // The prompt joins the app label and the step text. For example, a label "Foo"
                    // and steps "X" give "「Foo」-X". Confirming opens the app's permission page,
                    // and onResume picks up a grant made there.
                    val appName = packageManager.getApplicationLabel(applicationInfo)
                    val prompt = getString(R.string.allow_location_steps)
                    showPromptDialog(
                        content = "「$appName」-$prompt",
                        onConfirm = {
                            XXPermissions.startPermissionActivity(this@PermissionSettingsActivity)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // No isOn is passed, so it defaults to false and this row always shows the setup
                // button.
                Item(
                    title = getString(R.string.background_running_permission),
                    describe = getString(R.string.background_running_explanation),
                ) {
                    // The first matching ROM check wins. Honor has no branch of its own and is
                    // reached only as the last fallback inside goHuaweiSetting. Any other ROM
                    // opens the app's permission page.
                    when {
                        RomUtils.isHuawei() -> goHuaweiSetting()
                        RomUtils.isXiaomi() -> goXiaomiSetting()
                        RomUtils.isOppo() -> goOPPOSetting()
                        RomUtils.isVivo() -> goVIVOSetting()
                        RomUtils.isMeizu() -> goMeizuSetting()
                        RomUtils.isSamsung() -> goSamsungSetting()
                        RomUtils.isLeeco() -> goLetvSetting()
                        RomUtils.isSmartisan() -> goSmartisanSetting()
                        else -> XXPermissions.startPermissionActivity(this@PermissionSettingsActivity)
                    }

                }

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.white))
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                ) {
                    // The images come from viewModel.currPhoneSettingImages, and each one is drawn
                    // by PhoneSettingItem in a horizontally scrolling strip below the rows.
                    val images = viewModel.currPhoneSettingImages
                    items(
                        items = images,
                        key = { image -> image.hashCode() },
                        itemContent = { image ->
                            PhoneSettingItem(image)
                        }
                    )
                }
            }
        }
    }

    /**
     * Builds one white card: the title and a status on top, and the description below. onClick is
     * wired only to the button, which appears only while isOn is false.
     */
    @Composable
    private fun Item(
        title: String,
        describe: String,
        isOn: Boolean = false,  //是否已开启
        onClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left over after the trailing label or
                // button. A long title therefore wraps instead of pushing the button out of the
                // row.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )

                if (isOn) {
                    Text(
                        text = getString(R.string.turned_on),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 12.sp,
                    )
                } else {
                    // The button is at least the Material minimum width and 28dp tall, and never
                    // wider than 80dp. Longer localized text has to fit inside that width.
                    CommonRedButton(
                        onClick = onClick,
                        text = getString(R.string.quick_setup),
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                        modifier = Modifier
                            .defaultMinSize(
                                minWidth = ButtonDefaults.MinWidth,
                                minHeight = 28.dp
                            )
                            .widthIn(max = 80.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = describe,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = colorResource(id = R.color.color_7c7c7e),
                fontSize = 12.sp,
            )

        }
    }

    // 荣耀
    private fun goHonorSetting() {
        // Tries the startup control screen first, then the main screen of the same package, and
        // shows the toast only when both starts throw.
        try {
            showActivity(
                packageName = "com.huawei.systemmanager",
                activityDir = "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
        } catch (e: Exception) {
            try {
                showActivity(
                    packageName = "com.huawei.systemmanager",
                    activityDir = "com.huawei.systemmanager.mainscreen.MainScreenActivity"
                )
            } catch (e: Exception) {
                toastNotSupportedThisDevice()
            }
        }
    }

    // Huawei
    private fun goHuaweiSetting() {
        // Tries two startup screens and then hands over to the Honor chain. Up to four explicit
        // components are tried before the toast appears.
        try {
            showActivity(
                packageName = "com.huawei.systemmanager",
                activityDir = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } catch (e: Exception) {
            try {
                showActivity(
                    packageName = "com.huawei.systemmanager",
                    activityDir = "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                )
            } catch (e: Exception) {
                goHonorSetting()
            }
        }
    }

    /**
     * 乐视
     */
    private fun goLetvSetting() {
        // There is a single candidate screen, so any failure to start it goes straight to the
        // toast.
        try {
            showActivity(
                packageName = "com.letv.android.letvsafe",
                activityDir = "com.letv.android.letvsafe.AutobootManageActivity"
            )
        } catch (e: Exception) {
            toastNotSupportedThisDevice()
        }
    }

    /**
     * 魅族
     */
    private fun goMeizuSetting() {
        try {
            // This opens the launcher entry of the package rather than a specific page. The
            // overload throws when the package has no launch intent.
            showActivity("com.meizu.safe")
        } catch (e: Exception) {
            toastNotSupportedThisDevice()
        }
    }

    /**
     * OPPO
     */
    private fun goOPPOSetting() {
        // Four packages are tried in order, each failing start falling through to the next. The
        // last fallback is the app settings page, so this path never shows the toast.
        try {
            showActivity("com.coloros.phonemanager")
        } catch (e1: Exception) {
            try {
                showActivity("com.oppo.safe")
            } catch (e2: java.lang.Exception) {
                try {
                    showActivity("com.coloros.oppoguardelf")
                } catch (e3: java.lang.Exception) {
                    try {
                        showActivity("com.coloros.safecenter")
                    } catch (e4: java.lang.Exception) {
                        goAppSetting()
                    }
                }
            }
        }
    }

    /**
     * 三星
     */
    private fun goSamsungSetting() {
        try {
            // The sm_cn package is tried before sm. The toast appears only when neither package
            // has a launch intent.
            showActivity("com.samsung.android.sm_cn")
        } catch (e: Exception) {
            try {
                showActivity("com.samsung.android.sm")
            } catch (e1: Exception) {
                toastNotSupportedThisDevice()
            }
        }
    }

    /**
     * 锤子
     */
    private fun goSmartisanSetting() {
        try {
            // There is one launcher package as the candidate. The toast is shown when it has no
            // launch intent or cannot be started.
            showActivity("com.smartisanos.security")
        } catch (e: Exception) {
            toastNotSupportedThisDevice()
        }
    }

    /**
     * 进入到本手机系统的应用设置界面
     */
    private fun goAppSetting() {
        // 跳转到 App 的设置界面
        XXPermissions.startPermissionActivity(this);
    }

    /**
     * VIVO
     */
    private fun goVIVOSetting() {
        try {
            // Like the Meizu path, this opens the package's launcher entry rather than a specific
            // settings page.
            showActivity(packageName = "com.iqoo.secure")
        } catch (e: Exception) {
            toastNotSupportedThisDevice()
        }
    }

    /**
     * 小米
     */
    private fun goXiaomiSetting() {
        // Targets the autostart management screen of the security center. Any exception from
        // starting it leads to the toast.
        try {
            showActivity(
                packageName = "com.miui.securitycenter",
                activityDir = "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        } catch (e: Exception) {
            toastNotSupportedThisDevice()
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * entry. The null is turned into a thrown Exception so that callers' catch blocks move to the
     * next candidate, the same way as a failed start.
     */
    private fun showActivity(packageName: String) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            LogUtils.e("showActivity: 没有找到 $packageName 应用")
            throw Exception("没有找到 $packageName 应用")
        }
        // No flags are added to the launch intent here, unlike in the two-argument overload.
        startActivity(intent)
    }

    /**
     * Builds an explicit intent for the given class in the given package. If no such component
     * exists, startActivity throws ActivityNotFoundException, and the vendor methods catch it and
     * fall back to the next screen.
     */
    private fun showActivity(packageName: String, activityDir: String) {
        val intent = Intent()
        intent.component = ComponentName(packageName, activityDir)
        // FLAG_ACTIVITY_NEW_TASK starts the vendor screen in its own task rather than on top of
        // this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * toast
     */
    private fun toastNotSupportedThisDevice() {
        // Reached only after every candidate screen for the device's ROM has failed to start.
        val message = getString(R.string.quick_jump_on_your_mobile_phone_is_not_supported_yet);
        message.toast();
    }

    companion object {
        /**
         * Returns a plain explicit intent with no extras. The caller is responsible for starting
         * it.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, PermissionSettingsActivity::class.java)
        }
    }

}
