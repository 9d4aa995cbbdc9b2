/*
 * Shows a Compose settings screen with one switch per notification source, backed by the flags and
 * handlers in WatchMessageSetViewModel. onCreate sets up the theme and a Scaffold, which holds
 * TitleBar and then NotificationSettingsScreen. That screen reads the master flag and the per-app
 * flags from the view model and builds one ToggleableItem row for each. A toggle calls that row's
 * handler first and then setSmartNotificationSwitch. When a result with request code 1001 comes
 * back, the activity re-reads preferences from the device and starts music control only if
 * notification listener access is now granted.
 */
package com.melnevel.globalapp.devicemodule.watch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.localePlaceholder
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.R

class WatchMessageSetActivity : BaseActivity<WatchMessageSetViewModel>() {

    /**
     * viewModels() returns a Lazy. Reading .value at once creates the activity-scoped instance, or
     * fetches the existing one, when the base class asks for it.
     */
    override fun initViewModel(): WatchMessageSetViewModel = viewModels<WatchMessageSetViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The padding from the Scaffold content lambda goes to NotificationSettingsScreen, so the
        // list starts below the top bar and does not run under it.
        setContent {
            QiWuTheme {
                // contentColor sets the default color for content inside the Scaffold. The title
                // bar and rows set the same color resource again themselves.
                Scaffold(
                    topBar = { TitleBar() },
                    backgroundColor = Color.White,
                    contentColor = colorResource(id = R.color.color_242328),
                ) { padding ->
                    NotificationSettingsScreen(padding)
                }
            }
        }
    }

    /**
     * 权限回调处理：从通知权限页面返回后重新读取设置，已授权时初始化音乐控制
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are passed to super and ignored here. In that case
        // neither the preferences nor the music control are touched.
        super.onActivityResult(requestCode, resultCode, data)
        // The preferences are re-read whether or not access was granted, so the switches show the
        // device state after the user returns.
        if (requestCode == 1001) {
            // 用户交互结束回来，重新读取手表端最新的开关状态
            viewModel.getPreferencesFromDevice()
            // 在应用进程内重新判定是否已授予通知监听权限
            val isNotificationGranted = CommonUtils.isNotificationListenerEnabled(this)
            // If access is still missing, nothing more happens. The user only sees the refreshed
            // switch states.
            if (isNotificationGranted) {
                LogUtils.d("通知权限申请成功 -> 开始初始化音乐控制")
                // The safe call skips initialisation when the global igpDeviceService is null. No
                // error or retry follows.
                MelnevelApp.igpDeviceService?.initMusicControl()
            }
        }
    }

    /**
     * The title text comes from the activity's getString instead of stringResource. The elevation
     * is 0.dp, so the bar blends into the white Scaffold background.
     */
    @Composable
    internal fun TitleBar() {
        TopAppBar(title = {
            Text(
                text = getString(R.string.smart_notification),
                style = typography.subtitle1
            )
        }, navigationIcon = {
            IconButton(onClick = remember(this) { { finish() } }) {
                WatchMessageSetActivitySingletons.backIcon()
            }
        }, backgroundColor = Color.White,
            contentColor = colorResource(
                id = R.color.color_242328
            ),
            elevation = 0.dp
        )
    }

    /**
     * A stateless row. The Switch shows whatever `checked` the caller passes and reports taps
     * through onCheckedChange. The switch only stays flipped if the handler changes the value the
     * caller reads on the next composition; otherwise it returns to the old position.
     */
    @Composable
    fun ToggleableItem(
        title: String,
        checked: Boolean,
        enable: Boolean = true,
        onCheckedChange: (Boolean) -> Unit
    ) {
        //定义state
        val checkedState by rememberUpdatedState(checked)
        // The row is a fixed 48.dp tall with 16.dp side padding. SpaceBetween pushes the title to
        // the start and the switch to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color.White)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While localePlaceholder.current is true, the title is covered by a shimmering
            // placeholder instead of showing its text.
            Text(
                text = title,
                modifier = Modifier.placeholder(
                    visible = localePlaceholder.current,
                    highlight = PlaceholderHighlight.shimmer()
                ),
                style = TextStyle(color = colorResource(id = R.color.color_242328), fontSize = 14.sp)
            )
            // Thumb and track both use the theme primary color. SwitchDefaults still applies its
            // default checked-track alpha, so the track looks lighter than the thumb.
            val thumbColor = MaterialTheme.colors.primary
            val trackColor = MaterialTheme.colors.primary
            // enabled comes from `enable`. This screen always passes true, so every row can be
            // toggled.
            Switch(
                checked = checkedState,
                onCheckedChange = onCheckedChange,
                enabled = enable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = thumbColor,
                    checkedTrackColor = trackColor,
                )
            )
        }

    }

    /**
     * The first two items always show, whatever the flags: the master notification item and the
     * "push notification" header. The per-app rows are added only when
     * smartNotificationSwitchState is true, so turning the master flag off removes all of them
     * from the list.
     */
    @Composable
    fun NotificationSettingsScreen(padding: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding), content = {
                item {
                    // SmartNotificationItem is built with the activity and then called with the
                    // LazyItemScope receiver (`this`). Its invoke therefore takes the item scope.
                    SmartNotificationItem(this@WatchMessageSetActivity)(this)
                }


                item {
                    // A 40.dp header row with a 16.dp start inset, matching the row padding below.
                    // It is not clickable.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.push_notification),
                            style = TextStyle(
                                fontSize = 15.sp,
                                color = colorResource(id = R.color.color_66661E_50)
                            )
                        )
                    }
                }

                //主总开关
                if (viewModel.smartNotificationSwitchState) {
                    // 创建通知项列表
                    val notificationItems = listOf(
                        Triple(
                            getString(R.string.message_single),
                            viewModel.messageSwitchState,
                            MessageSwitchHandler(viewModel)
                        ),
                        Triple(
                            "WeChat",
                            viewModel.wechatSwitchState,
                            WechatSwitchHandler(viewModel)
                        ),

                        Triple(
                            "QQ",
                            viewModel.qqSwitchState,
                            NotificationQqSwitch(viewModel)
                        ),

                        Triple(
                            "WhatsAPP",
                            viewModel.whatsappSwitchState,
                            NotificationWhatsappSwitch(viewModel)
                        ),

                        Triple(
                            "Tiktok",
                            viewModel.tiktokSwitchState,
                            NotificationTiktokSwitch(viewModel)
                        ),
                        Triple(
                            "Google Maps",
                            viewModel.googleMapsSwitchState,
                            NotificationGoogleMapsSwitch(viewModel)
                        ),

                        Triple(
                            "Instagram",
                            viewModel.instagramSwitchState,
                            NotificationInstagramSwitch(viewModel)
                        ),

                        Triple(
                            "Gmail",
                            viewModel.gmailSwitchState,
                            NotificationGmailSwitch(viewModel)
                        ),

                        Triple(
                            "Telegram Messenger",
                            viewModel.telegramMessengerSwitchState,
                            NotificationTelegramMessengerSwitch(viewModel)
                        ),

                        Triple(
                            "Youtube",
                            viewModel.youtubeSwitchState,
                            YoutubeSwitchHandler(viewModel)
                        ),
                        Triple(
                            "Facebook",
                            viewModel.facebookSwitchState,
                            FacebookSwitchHandler(viewModel)
                        ),

                        Triple(
                            "Snapchat",
                            viewModel.snapchatSwitchState,
                            SnapchatSwitchHandler(viewModel)
                        ),

                        Triple(
                            "Door Dash missing",
                            viewModel.doorDashMissingSwitchState,
                            DoorDashMissingSwitchHandler(viewModel)
                        ),

                        Triple(
                            "Amazon shopping",
                            viewModel.amazonShoppingSwitchState,
                            AmazonShoppingSwitchHandler(viewModel)
                        ),
                        Triple(
                            "Discord",
                            viewModel.discordSwitchState,
                            DiscordSwitchHandler(viewModel)
                        ),

                        Triple(
                            "X",
                            viewModel.xSwitchState,
                            XSwitchHandler(viewModel)
                        ),

                        Triple(
                            "Uber",
                            viewModel.uberSwitchState,
                            UberSwitchHandler(viewModel)
                        ),

                        Triple(
                            "Microsoft Teams",
                            viewModel.microsoftTeamsSwitchState,
                            MicrosoftTeamsSwitchHandler(viewModel)
                        ),
                        Triple(
                            "Microsoft Outlook",
                            viewModel.microsoftOutlookSwitchState,
                            MicrosoftOutlookSwitchHandler(viewModel)
                        ),

                        Triple(
                            "LinkedIn",
                            viewModel.linkedInSwitchState,
                            NotificationLinkedInSwitch(viewModel)
                        ),

                        Triple(
                            "Messenger",
                            viewModel.messengerSwitchState,
                            NotificationMessengerSwitch(viewModel)
                        ),

                        Triple(
                            "Uber eats",
                            viewModel.uberEatsSwitchState,
                            NotificationUberEatsSwitch(viewModel)
                        ),
                        Triple(
                            "WhatsApp Business",
                            viewModel.whatsAppBusinessSwitchState,
                            NotificationWhatsAppBusinessSwitch(viewModel)
                        ),

                        Triple(
                            "Google Chat",
                            viewModel.googleChatSwitchState,
                            NotificationGoogleChatSwitch(viewModel)
                        ),

                        Triple(
                            "BAC Bank",
                            viewModel.bacBankSwitchState,
                            NotificationBacBankSwitch(viewModel)
                        ),

                        Triple(
                            "Banco General",
                            viewModel.bancoGeneralSwitchState,
                            NotificationBancoGeneralSwitch(viewModel)
                        ),
                        Triple(
                            "Line",
                            viewModel.lineSwitchState,
                            NotificationLineSwitch(viewModel)
                        ),

                        Triple(
                            "Skype",
                            viewModel.skypeSwitchState,
                            NotificationSkypeSwitch(viewModel)
                        ),

                        Triple(
                            "KakaoTalk",
                            viewModel.kaKaoSwitchState,
                            NotificationKaKaoSwitch(viewModel)
                        ),
                    )

                    // 使用items扩展函数来遍历子项
                    items(notificationItems) { item ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // The handler in item.third is called with the new Boolean before
                            // setSmartNotificationSwitch. Any value the handler stores is
                            // therefore already in place when that call runs. The two must stay in
                            // this order.
                            ToggleableItem(
                                title = item.first,
                                checked = item.second,
                                enable = true,
                                onCheckedChange = {
                                    item.third(it)
                                    viewModel.setSmartNotificationSwitch()
                                }
                            )
                            // A 0.5.dp gap sits under every row, including the last one. The
                            // divider below follows it only between rows.
                            Spacer(modifier = Modifier.height(0.5.dp))
                            // Triple is a data class, so != compares title, flag and handler by
                            // value, not by identity. The titles are all different, so only the
                            // final "KakaoTalk" row skips the divider: 29 rows give 28 dividers.
                            if (item != notificationItems.last()) {
                                // The padding comes before background, so the 0.5.dp line is drawn
                                // inset 28.dp from each side and not edge to edge.
                                // ContextCompat.getColor returns an ARGB Int, which Color() wraps
                                // for Compose.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(0.5.dp)
                                        .padding(horizontal = 28.dp)
                                        .background(
                                            Color(
                                                ContextCompat.getColor(
                                                    this@WatchMessageSetActivity,
                                                    R.color.color_76767F_30
                                                )
                                            )
                                        )
                                )
                            }
                        }
                    }

                }
            })
    }

    companion object {
        /**
         * The screen opens with startActivity and a plain explicit Intent with no extras. All
         * settings come from the view model, and no result is sent back to the caller.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WatchMessageSetActivity::class.java))
        }
    }
}
