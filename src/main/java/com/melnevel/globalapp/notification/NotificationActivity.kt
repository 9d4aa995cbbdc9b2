/*
 * Shows and edits the per-device notification toggles for a connected BLE device. onCreate gives
 * the passed address to the view model and decodes the device's Base64 protobuf capability list to
 * show or hide the call, message and app rows. It then observes the stored switch info, which
 * fills every toggle and is cached in notificationInfo. Each user toggle changes that cached
 * object and saves the whole object through the view model. Turning the master switch on first
 * needs notification-listener access and then runtime permissions, and any failure on that path
 * turns it back off and saves.
 */
package com.melnevel.globalapp.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityNotificationBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UserBehaviorReportUtil

/**
 * 消息推送设置界面
 */
@Deprecated("废弃", replaceWith = ReplaceWith("SmartNotificationsActivity"))
class NotificationActivity : BaseActivity<NotificationViewModel>() {

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate, so every view
     * lookup below uses this one inflated tree.
     */
    private val binding: ActivityNotificationBinding by lazy {
        ActivityNotificationBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until the observer delivers data. Until then the ?. assignments in the listeners
     * do nothing, and saveNotificationSwitchInfo skips the save, so early taps change only the
     * widgets.
     */
    private var notificationInfo: NotificationSwitchInfo? = null//当前缓存的Notification设置信息

    companion object {
        /**
         * Matched in onActivityResult to know the user is returning from the notification-listener
         * settings screen.
         */
        private const val REQUEST_CODE_NOTIFICATION_LISTENER_SETTINGS = 0
        private const val DEVICE_ADDRESS = "device_address"
        private const val DEV_NAME = "dev_name"

        /**
         * Returns without doing anything on a null activity. Of the two extras, the shown code
         * reads only DEVICE_ADDRESS, in onCreate.
         */
        fun start(activity: Activity?, deviceAddress: String?, devName: String?) {
            if (activity == null) return
            val intent = Intent(activity, NotificationActivity::class.java)
            intent.putExtra(DEV_NAME, devName)
            intent.putExtra(DEVICE_ADDRESS, deviceAddress)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sets the address before the view model's handler is read below.
        viewModel.setMDeviceAddress(intent.getStringExtra(DEVICE_ADDRESS))

        // If the handler or its deviceInfo is null, both the click report and the row filtering
        // are skipped, so the three rows keep the visibility they have in the layout.
        viewModel.mBleManagerHandler?.deviceInfo?.let { deviceInfo ->

            //上报功能点击事件
            UserBehaviorReportUtil.reportDeviceFuncClickEvent(deviceInfo.deviceName, 6)

            // pbData is decoded with Base64.DEFAULT and parsed as a DeviceInfo message. A row is
            // visible only when its FunctionType appears in functionTypeListList. For example, a
            // list holding only the incoming-call type shows rlIncomingCall and hides rlMessage
            // and llApp.
            deviceInfo.pbData?.let { dataBase64 ->
                val deviceInfoPd = DeviceInformation.DeviceInfo.parseFrom(Base64.decode(dataBase64, Base64.DEFAULT))
                val functionTypeListList = deviceInfoPd.functionTypeListList
                showView(
                    binding.rlIncomingCall,
                    DeviceInformation.FunctionType.NOTIFICATION_INCOMING_CALL_FUNCTION,
                    functionTypeListList
                )
                showView(
                    binding.rlMessage,
                    DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION,
                    functionTypeListList
                )
                showView(
                    binding.llApp,
                    DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION,
                    functionTypeListList
                )
            }
        }

        binding.titleBar.tvTitle.text = getString(R.string.notification_setting)
        binding.titleBar.llBack.setOnClickListener {
            finish()
        }
        // In global builds the WeCom and Sina Weibo rows are hidden. Their switch values are still
        // set from stored data by the observer.
        binding.rlWeCom.visibility = if (Util.isGlobal()) View.GONE else View.VISIBLE
        binding.rlSinaWeibo.visibility = if (Util.isGlobal()) View.GONE else View.VISIBLE

        // A null value is ignored. The master switch decides whether the category block is shown.
        // Setting isChecked here fires the change listeners, but they return early because the
        // switch is not pressed, so loading data never triggers a save.
        viewModel.notificationSwitchInfo.observe(this, Observer { notificationSwitchInfo ->
            if (notificationSwitchInfo != null) {
                //将最新的 消息推送设置信息 缓存起来
                notificationInfo = notificationSwitchInfo
                if (notificationSwitchInfo.masterSwitch) {
                    binding.sbMasterSwitch.isChecked = true
                    binding.llCategory.visibility = View.VISIBLE
                } else {
                    binding.sbMasterSwitch.isChecked = false
                    binding.llCategory.visibility = View.GONE
                }

                binding.sbIncomingCall.isChecked = notificationSwitchInfo.incomingCallSwitch
                binding.sbMessage.isChecked = notificationSwitchInfo.messageSwitch
                binding.sbQq.isChecked = notificationSwitchInfo.qqSwitch
                binding.sbWeChat.isChecked = notificationSwitchInfo.weChatSwitch
                binding.sbWeCom.isChecked = notificationSwitchInfo.weComSwitch
                binding.sbSinaWeibo.isChecked = notificationSwitchInfo.sinaWeiboSwitch

                binding.sbWhatsapp.isChecked = notificationSwitchInfo.whatsAppSwitch
                binding.sbLine.isChecked = notificationSwitchInfo.lineSwitch
                binding.sbFacebook.isChecked = notificationSwitchInfo.facebookSwitch
                binding.sbTwitter.isChecked = notificationSwitchInfo.twitterSwitch
                binding.sbIns.isChecked = notificationSwitchInfo.insSwitch
                binding.sbKakao.isChecked = notificationSwitchInfo.kakaoTalkSwitch

            }
        })
        // Falls back to an empty string when no device address is known. The same fallback is used
        // for every save below.
        val deviceAddress = viewModel.mBleManagerHandler?.deviceInfo?.address ?: ""
        viewModel.getNotificationSwitch(this, deviceAddress)

        /**
         * 设置 消息推送 总开关
         */
        binding.sbMasterSwitch.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            // Turning the switch on does not set masterSwitch right away. It becomes true only in
            // onGranted, after a possible trip through the listener settings screen,
            // onActivityResult, checkPermission and doCheckPermission. Turning it off saves at
            // once.
            if (resOn) {
                //判断通知权限有没有打开
                if (!Util.isNotificationListenerEnabled(this)) {
                    openNotificationAccess()
                } else {
                    checkPermission()
                }
            } else {
                // The field is changed before the save because saveNotificationSwitchInfo sends
                // the whole cached object, not a single value.
                notificationInfo?.masterSwitch = false
                saveNotificationSwitchInfo(
                    viewModel.mBleManagerHandler?.deviceInfo?.address ?: ""
                )
                binding.llCategory.visibility = View.GONE
            }
        }

        /**
         * 设置 来电提醒
         */
        binding.sbIncomingCall.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            // Every category listener below follows this pattern: ignore changes made in code,
            // write the matching field, then save the whole object for the current device address.
            notificationInfo?.incomingCallSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }

        /**
         * 设置 短消息提醒
         */
        binding.sbMessage.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.messageSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }

        /**
         * 设置 QQ 提醒
         */
        binding.sbQq.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.qqSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }

        /**
         * 设置 微信 提醒
         */
        binding.sbWeChat.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.weChatSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }

        /**
         * 设置 企业微信 提醒
         */
        binding.sbWeCom.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.weComSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }

        /**
         * 设置 新浪微博 提醒
         */
        binding.sbSinaWeibo.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.sinaWeiboSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }

        /**
         * 设置 WhatsApp 提醒
         */
        binding.sbWhatsapp.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.whatsAppSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }
        /**
         * 设置 Line
         */
        binding.sbLine.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.lineSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }
        /**
         * 设置 Facebook
         */
        binding.sbFacebook.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.facebookSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }
        /**
         * 设置 推特 提醒
         */
        binding.sbTwitter.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.twitterSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }
        /**
         * 设置 Ins 提醒
         */
        binding.sbIns.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.insSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }
        /**
         * 设置 Kakaotalk 提醒
         */
        binding.sbKakao.setOnCheckedChangeListener { switchView, resOn ->
            if (!switchView.isPressed) return@setOnCheckedChangeListener
            notificationInfo?.kakaoTalkSwitch = resOn
            saveNotificationSwitchInfo(viewModel.mBleManagerHandler?.deviceInfo?.address ?: "")
        }
    }

    override fun initViewModel(): NotificationViewModel =
        ViewModelProvider(this).get(NotificationViewModel::class.java)

    /**
     * 为打开通知按钮申请权限
     */
    private fun checkPermission() {
        // CN builds also ask for call-log and SMS permissions, five in all. Other builds ask only
        // for phone state and contacts.
        val permissions = if (Util.isCN()) {
            listOf(
                Permission.READ_PHONE_STATE,
                Permission.READ_CONTACTS,
                Permission.READ_CALL_LOG,
                Permission.READ_SMS,
                Permission.RECEIVE_SMS
            )
        } else {
            listOf(Permission.READ_PHONE_STATE, Permission.READ_CONTACTS)
        }
        // The explanation dialog appears only in CN builds and only while some permission is still
        // missing. Already-granted sets still go through doCheckPermission, so the onGranted path
        // saves masterSwitch as true.
        if (!XXPermissions.isGranted(this, permissions)) {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "手机状态权限说明：\n用于获取手机的系统通知。",
                    this
                ) {
                    doCheckPermission(permissions)
                }
            } else {
                doCheckPermission(permissions)
            }
        } else {
            doCheckPermission(permissions)
        }
    }

    private fun doCheckPermission(permissions: List<String>) {
        //请求权限
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback { override fun onGranted(permissions: List<String>, all: Boolean) {
                    // all is false when only part of the list was granted, and that case is
                    // handled exactly like a denial.
                    if (all) {
                        //1. 显示 分类信息
                        binding.llCategory.visibility = View.VISIBLE
                        //2. 修改 总开关 状态，并保存
                        notificationInfo?.masterSwitch = true
                        saveNotificationSwitchInfo(
                            viewModel.mBleManagerHandler?.deviceInfo?.address ?: ""
                        )
                        // Skipped when the app-level device service is null.
                        MelnevelApp.igpDeviceService?.run { requireListenPhoneStatus() }
                    } else {
                        // Resetting the switch in code does not save twice, because its listener
                        // returns when the switch is not pressed. The save comes explicitly below.
                        binding.sbMasterSwitch.isChecked = false
                        //2. 隐藏 分类信息
                        binding.llCategory.visibility = View.GONE

                        //3. 关闭 总开关 状态，并保存
                        notificationInfo?.masterSwitch = false
                        saveNotificationSwitchInfo(
                            viewModel.mBleManagerHandler?.deviceInfo?.address ?: ""
                        )

                    }
                }

                // The library's default handling runs first, then the same off-and-save reset as a
                // partial grant.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)

                    binding.sbMasterSwitch.isChecked = false
                    //2. 隐藏 分类信息
                    binding.llCategory.visibility = View.GONE

                    //3. 关闭 总开关 状态，并保存
                    notificationInfo?.masterSwitch = false
                    saveNotificationSwitchInfo(
                        viewModel.mBleManagerHandler?.deviceInfo?.address ?: ""
                    )
                }
            })
    }

    /**
     * 打开通知权限页面
     */
    private fun openNotificationAccess() {
        // The result code from the settings screen is not used. onActivityResult checks listener
        // access again instead.
        startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS),
            REQUEST_CODE_NOTIFICATION_LISTENER_SETTINGS
        )
    }

    /**
     * 保存某设备的 消息推送开关 信息
     */
    private fun saveNotificationSwitchInfo(deviceId: String) {
        // A no-op while no switch info has been loaded, so nothing is ever saved before the first
        // observer delivery.
        notificationInfo?.let {
            viewModel.setNotificationSwitch(this, deviceId, it)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the listener-settings request is handled. If access is still off after returning,
        // the switch is turned off and saved, so the stored state matches what the screen shows.
        when (requestCode) {
            REQUEST_CODE_NOTIFICATION_LISTENER_SETTINGS->{
                //通知使用权已经打开
                if (Util.isNotificationListenerEnabled(this)) {
                    //去打开电话权限
                    checkPermission()
                } else {
                    binding.sbMasterSwitch.isChecked = false
                    //2. 隐藏 分类信息
                    binding.llCategory.visibility = View.GONE

                    //3. 关闭 总开关 状态，并保存
                    notificationInfo?.masterSwitch = false
                    saveNotificationSwitchInfo(
                        viewModel.mBleManagerHandler?.deviceInfo?.address ?: ""
                    )
                }
            }
        }
    }

    private fun showView(
        view: View,
        functionType: DeviceInformation.FunctionType,
        functionList: MutableList<DeviceInformation.FunctionType>
    ) {
       // Shows the view only if the device's function list contains the given type, otherwise
       // removes it from layout with GONE.
       view.visibility = if (functionList.contains(functionType)) View.VISIBLE else View.GONE
    }
}
