/*
 * Builds the two lists of feature entries on the device details screen and puts each entry's click
 * behind shared connection and sync checks. getDeviceFunctionList and getDeviceSettingList each
 * return a new list in fixed insertion order. Every entry pairs an icon, a title and the flag
 * compatible returns for one FunctionType with a click lambda. Most lambdas go through
 * checkProgress: the Intent overload first requires a ready manager, then calls the function
 * overload, which checks connection status by device generation and then either runs the action
 * or, for older devices mid-sync, only raises showProgressDialog. checkLiveTrackStatus separately
 * decides whether to run a live-tracking action or mark that a cancel prompt is needed.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.V3DeviceSettingActivity
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.altitude.AltitudeCalibrationActivity
import com.melnevel.globalapp.devicemodule.bikesetting.BikeSettingActivity
import com.melnevel.globalapp.devicemodule.blemap.BleMapManagementActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.AutoSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.DisplaySettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.OtherSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.PowerManageActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.WarningConfigActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.notification.SmartNotificationsActivity
import com.melnevel.globalapp.devicemodule.one_key_navigation.OneKeyNavigationActivity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.theme.activity.ThemeSettingActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.location.LocationPointMmActivity
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.modelmanagement.ModelManagementActivity
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * The lambdas hold indexedHandler itself and read its deviceInfo, manager and status only when an
 * entry is clicked, not when the list is built.
 */
fun DeviceDetailsActivity.getDeviceFunctionList(indexedHandler: DeviceBleManagerHandler): List<FunctionInfoBean> {
    val list = ArrayList<FunctionInfoBean>()

    //数据管理
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_management,
            getString(R.string.data_management),
            null,
            compatible(
                DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            val bleManager = indexedHandler
            // This repeats the status check of the function overload of checkProgress. With a
            // known device name, generation defaults to 1 when deviceInfo has none; above 1 needs
            // DeviceConnected or Bonded, and 1 needs DeviceReady. A null device name skips the
            // check.
            if (bleManager.deviceInfo?.deviceName != null) {
                val generation = bleManager.deviceInfo?.generation ?: 1
                if (generation > 1) {
                    if (bleManager.deviceConnectStatus != ConnectStatus.DeviceConnected && bleManager.deviceConnectStatus != ConnectStatus.Bonded) {
                        ToastUtil.show(this, R.string.please_connect_the_device_first)
                        return@FunctionInfoBean
                    }
                } else if (bleManager.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(this, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
            }
            // Unlike the checkProgress paths, this checks neither the manager's readiness nor an
            // ongoing activity sync. The action object is the coroutine body run in the activity's
            // lifecycleScope, so it is cancelled when that scope ends.
            lifecycleScope.launch(block = OpenDataManagementAction(this@getDeviceFunctionList))
        }
    )
    //传感器
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_sensor,
            getString(R.string.sensor),
            null,
            compatible(
                DeviceInformation.FunctionType.SENSORS_MODULE,
                indexedHandler
            )
        ) {
            // This uses the Intent overload. It shows a toast and stops unless the manager exists
            // and isReady is true, then starts the screen through the sync-aware check.
            checkProgress(
                indexedHandler,
                Intent(this, SensorActivity::class.java)
            )
        }
    )
    //一键导航
    list.add(
        FunctionInfoBean(
            R.mipmap.ic_one_key_nav,
            getString(R.string.one_key_nav),
            null,
            compatible(
                DeviceInformation.FunctionType.ONE_KEY_NAVIGATION_FUNCTION,
                indexedHandler
            )
        ) {
            val manager = indexedHandler.manager
            // isReady != true treats a null value the same as false.
            if (manager == null || manager.isReady != true) {
                ToastUtil.show(this@getDeviceFunctionList, R.string.please_connect_the_device_first)
            } else {
                // Both location permissions are requested together. The screen opens only when all
                // of them are granted, and a denial does nothing further here.
                XXPermissions.with(this@getDeviceFunctionList).permission(
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                ).request { _, all ->
                    if (all) {
                        OneKeyNavigationActivity.start(this@getDeviceFunctionList)
                    }
                }
            }
        }
    )
    //车辆设置
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_bike,
            getString(R.string.bike_setting),
            null,
            compatible(
                DeviceInformation.FunctionType.BIKE_SETTING_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(this,  BikeSettingActivity::class.java)
            )
        }
    )
    //wifi
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_wifi,
            getString(R.string.wi_fi),
            null,
            compatible(
                DeviceInformation.FunctionType.WIFI_MODULE,
                indexedHandler
            )
        ) {
            val manager = indexedHandler.manager
            if (manager == null || manager.isReady != true) {
                ToastUtil.show(this@getDeviceFunctionList, R.string.please_connect_the_device_first)
            } else {
                // The identifier is read from indexedHandler. It falls back to an empty string
                // when its data is absent.
                val deviceIdentifier = indexedHandler.deviceInfo?.manufactureData ?: ""
                // Generation is read from deviceInfo here, while the sync decision in
                // checkProgress uses manager.iGPDeviceType. Generation 4 skips checkProgress
                // entirely and hands off to the Flutter page named wifi_search_page through
                // IgpPlugin.
                if (indexedHandler.deviceInfo?.generation == 4) {
                    IgpPlugin.sInstance.jumpToFlutterPage(
                        this@getDeviceFunctionList,
                        "wifi_search_page",
                        hashMapOf<String, Any>().apply {
                            // deviceInit false and the identifier are the only two arguments
                            // passed to that page.
                            put("deviceInit", false)
                            put("deviceIdentifier", deviceIdentifier)
                        }
                    )
                } else {
                    // The manager was already checked above, so the function overload is used.
                    // ReadWifiStatusAction is invoked as the pending function once the status and
                    // sync checks pass.
                    checkProgress(
                        indexedHandler,
                        ReadWifiStatusAction(indexedHandler, this@getDeviceFunctionList, this)
                    )
                }
            }
        }
    )
    //点位管理
    list.add(
        FunctionInfoBean(
            R.mipmap.icon_location_point_management,
            getString(R.string.location_manage),
            null,
            compatible(
                DeviceInformation.FunctionType.LOCATION_POINT_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(this, LocationPointMmActivity::class.java)
            )
        }
    )
    //智能通知
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_smart_notification,
            getString(R.string.smart_notification),
            null,
            compatible(
                DeviceInformation.FunctionType.NOTIFICATION_MODULE,
                indexedHandler
            )
        ) {
            // There is no connection, readiness or sync check here, so this screen opens whatever
            // the device state.
            SmartNotificationsActivity.start(this)
        }
    )
    //主题模式
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_theme,
            getString(R.string.theme_mode),
            null,
            compatible(
                DeviceInformation.FunctionType.THEME_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(this,  ThemeSettingActivity::class.java)
            )
        }
    )
    //实时追踪
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_livetrack,
            getString(R.string.real_time_tracking),
            null,
            compatible(
                DeviceInformation.FunctionType.BROADCAST_MODULE,
                indexedHandler
            )
        ) {
            // The action goes through the function overload, so checkProgress makes no manager
            // readiness check for this entry.
            checkProgress(
                indexedHandler,
                CheckLiveTrackAction(this@getDeviceFunctionList, indexedHandler, this@getDeviceFunctionList)
            )
        }
    )
    //高程校准
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_alt_correction,
            getString(R.string.altitude_calibration),
            null,
            compatible(
                DeviceInformation.FunctionType.ALTITUDE_CALIBRATION_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(this@getDeviceFunctionList, AltitudeCalibrationActivity::class.java)
            )
        }
    )
    //用户设置
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_user_setting,
            getString(R.string.user_setting),
            null,
            compatible(
                DeviceInformation.FunctionType.DEVICE_SETTINGS_MODULE,
                indexedHandler
            )
        ) {
            val intent = Intent(this@getDeviceFunctionList, V3DeviceSettingActivity::class.java)
            // devName is null when deviceInfo or its name is absent. The intent starts only after
            // the Intent overload's checks.
            intent.putExtra("devName", indexedHandler.deviceInfo?.deviceName)
            checkProgress(indexedHandler, intent)
        }
    )

    return list
}

/**
 * This has the same structure as getDeviceFunctionList.
 */
fun DeviceDetailsActivity.getDeviceSettingList(indexedHandler: DeviceBleManagerHandler): List<FunctionInfoBean> {
    val list = ArrayList<FunctionInfoBean>()
    // This is computed once. It forces the flag of the page, alarm and auto setting entries to
    // false whenever model management is compatible, whatever their own module's result.
    val compatibleModel = compatible(
        DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE,
        indexedHandler
    )
    //固件检测
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_firmware_update,
            getString(R.string.firmware_detection),
            null,
            compatible(
                DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                indexedHandler
            )
        ) {
            // This generation comes from manager.iGPDeviceType, not deviceInfo. Only generation 4
            // takes the direct update path; any other value, including a null manager or type,
            // takes the delayed path below.
            if (indexedHandler.manager?.iGPDeviceType?.generation == 4) {
                val manager = indexedHandler.manager
                if (manager == null || manager.isReady != true) {
                    ToastUtil.show(this, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }

                // A null firstQueue counts as idle, so only a queue known to hold items blocks the
                // update.
                if ((manager.firstQueue?.isEmpty() == false)) {
                    ToastUtil.show(this, R.string.bluetooth_is_busy_please_wait)
                    return@FunctionInfoBean
                }

                // The literal name is used when deviceInfo has no name.
                val devName = indexedHandler.deviceInfo?.deviceName ?: "iGS630"
                UpdateFirmwareActivity.start(
                    this, devName,
                    false,
                    indexedHandler.deviceInfo?.address
                )
            } else {
                // isRequesting is raised for the 800 ms wait and cleared first thing in the
                // delayed block, before any check can return early, so every return path below
                // leaves it cleared.
                viewModel.isRequesting.postValue(true)
                Handler(Looper.getMainLooper()).postDelayed(kotlinx.coroutines.Runnable {
                    viewModel.isRequesting.postValue(false)
                    val manager = indexedHandler.manager
                    // Readiness is checked after the delay, so a connection lost during the wait
                    // is caught here rather than when the entry was clicked.
                    if (manager == null || manager.isReady != true) {
                        ToastUtil.show(this, R.string.please_connect_the_device_first)
                        return@Runnable
                    }
                    val intent = Intent( this, FirmwareDetectionActivity::class.java)
                    intent.putExtra("devName", indexedHandler.deviceInfo?.deviceName)
                    // ReadSettingStatusAction receives the FirmwareDetectionActivity intent and
                    // runs as the pending function of the sync-aware overload.
                    checkProgress(
                        indexedHandler,
                        ReadSettingStatusAction(indexedHandler, this, intent, this)
                    )
                }, 800)
            }

        }
    )
    //骑行模式
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_mode_management,
            getString(R.string.ride_mode),
            null,
            compatible(
                DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            val intent = Intent( this, ModelManagementActivity::class.java)
            intent.putExtra("devName", indexedHandler.deviceInfo?.deviceName)
            // Ride mode uses only its own compatible result; it is not affected by
            // compatibleModel.
            checkProgress(indexedHandler, intent)
        }
    )
    //页面设置
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_page_setting,
            getString(R.string.page_setting),
            null,
            compatible(
                DeviceInformation.FunctionType.PAGE_SETTING_MODULE,
                indexedHandler
            ) && !compatibleModel
        ) {
            // The flag for this entry is false whenever compatibleModel is true. The action runs
            // through the function overload, so there is no manager readiness check in
            // checkProgress.
            checkProgress(
                indexedHandler,
                SelectPageSettingAction(indexedHandler, this, this)
            )
        }
    )
    //骑行报警
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_alarm,
            getString(R.string.alarm_setting),
            null,
            compatible(
                DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE,
                indexedHandler
            ) && !compatibleModel
        ) {
            val intent = Intent(this@getDeviceSettingList,  WarningConfigActivity::class.java)
            intent.putExtra("devName", indexedHandler.deviceInfo?.deviceName)
            // functionType carries enum ordinals, so the values depend on FunctionType's
            // declaration order, and the receiving screen must map them back with the same enum.
            // The module ordinal comes first, followed by five alarm functions.
            intent.putExtra(
                "functionType", intArrayOf(
                    DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE.ordinal,
                    DeviceInformation.FunctionType.ALARM_RIDE_TIME_FUNCTION.ordinal,
                    DeviceInformation.FunctionType.ALARM_RIDE_DISTANCE_FUNCTION.ordinal,
                    DeviceInformation.FunctionType.ALARM_HRM_FUNCTION.ordinal,
                    DeviceInformation.FunctionType.ALARM_CAD_FUNCTION.ordinal,
                    DeviceInformation.FunctionType.ALARM_PWR_FUNCTION.ordinal
                )
            )
            checkProgress(indexedHandler, intent)
        }
    )
    //自动化设置
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_auto_setting,
            getString(R.string.auto_setting),
            null,
            compatible(
                DeviceInformation.FunctionType.AUTO_FUNCTION_SET_SUB_MODULE,
                indexedHandler
            ) && !compatibleModel
        ) {
            val intent = Intent(this@getDeviceSettingList,  AutoSettingActivity::class.java)
            intent.putExtra("devName", indexedHandler.deviceInfo?.deviceName)
            // Three function ordinals are sent here. Unlike the alarm entry, the module's own
            // ordinal is not included.
            intent.putExtra(
                "functionType", intArrayOf(
                    DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION.ordinal,
                    DeviceInformation.FunctionType.AUTO_RECORD_START_FUNCTION.ordinal,
                    DeviceInformation.FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION.ordinal
                )
            )
            checkProgress(indexedHandler, intent)
        }
    )
    //电源管理
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_power_management,
            getString(R.string.power_supply_administration),
            null,
            compatible(
                DeviceInformation.FunctionType.POWER_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(this@getDeviceSettingList, PowerManageActivity::class.java)
            )
        }
    )
    //显示设置
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_display_setting,
            getString(R.string.display_setting),
            null,
            compatible(
                DeviceInformation.FunctionType.DISPLAY_SETTING_MODULE,
                indexedHandler
            )
        ) {
            val intent = Intent(this@getDeviceSettingList,  DisplaySettingActivity::class.java)
            intent.putExtra("devName", indexedHandler.deviceInfo?.deviceName)
            checkProgress(indexedHandler, intent)
        }
    )
    //地图下载 云地图
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_map_download,
            getString(R.string.map),
            null,
            compatible(
                DeviceInformation.FunctionType.NAVIGATION_MAP_MODULE,
                indexedHandler
            )
        ) {
            // There is no connection or sync check for this entry. OEM builds only get a toast;
            // others open the scan screen with 4 as its second argument.
            if (Util.isOEM()) {
                ToastUtil.show(
                    this@getDeviceSettingList,
                    R.string.under_optimization_please_look_forward_to
                )
            } else {
                DeviceScanMessageActivity.jump(
                    this@getDeviceSettingList,
                    4
                )
            }

        }
    )
    //地图下载 蓝牙地图
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_map_download,
            getString(R.string.map),
            null,
            compatible(
                DeviceInformation.FunctionType.BLE_MAP_MODULE,
                indexedHandler
            )
        ) {
            // This shares its icon and title with the cloud map entry above. The two differ only
            // in the FunctionType passed to compatible and in their click path.
            val intent = Intent(this@getDeviceSettingList,  BleMapManagementActivity::class.java)
            intent.putExtra("devName",indexedHandler.deviceInfo?.deviceName)
            checkProgress(indexedHandler,intent)
        }
    )
    //其他设置
    list.add(
        FunctionInfoBean(
            R.mipmap.new_icon_other_setting,
            getString(R.string.other_setting),
            null,
            compatible(
                DeviceInformation.FunctionType.OTHER_SETTING_MODULE,
                indexedHandler
            )
        ) {
            val intent = Intent(this@getDeviceSettingList,  OtherSettingActivity::class.java)
            intent.putExtra("devName", indexedHandler.deviceInfo?.deviceName)
            // Two function ordinals are sent here; the same ordering rule as the alarm entry
            // applies.
            intent.putExtra(
                "functionType", intArrayOf(
                    DeviceInformation.FunctionType.AUTO_SLEEP_FUNCTION.ordinal,
                    DeviceInformation.FunctionType.AUTO_POWER_OFF_FUNCTION.ordinal
                )
            )
            checkProgress(indexedHandler, intent)
        }
    )
    return list
}

/**
 * Decides whether onConfirm runs now. Example: if the service lists this handler plus one other
 * whose mIsInLiveTracking is true, the flag becomes true and onConfirm is not called. If only this
 * handler is listed, or the service or list is null, the flag is false and onConfirm runs at once.
 */
fun DeviceDetailsActivity.checkLiveTrackStatus(
    deviceBleManagerHandler: DeviceBleManagerHandler,
    onConfirm: (() -> Unit)
) {
    //检测是否有其他设备正在使用实时追踪功能，存在时标记需要取消提示，否则直接执行当次操作
    viewModel.isShowCancelLiveTrack = viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.value?.filter { value ->
        value != deviceBleManagerHandler
    }?.any { value ->
        value.mIsInLiveTracking == true
    } ?: false
    // When the flag is true, onConfirm is neither called nor stored here, so running it is left to
    // whatever code reads isShowCancelLiveTrack.
    if (!viewModel.isShowCancelLiveTrack) {
        onConfirm.invoke()
    }
}

/**
 * Fails fast on a missing or not-ready manager, then defers startActivity through the function
 * overload, so the intent starts only after the status and sync checks pass.
 */
fun  DeviceDetailsActivity.checkProgress(
    indexedHandler: DeviceBleManagerHandler,
    pendingActivityIntent: Intent
) {
    val manager = indexedHandler.manager
    if (manager == null || manager.isReady != true) {
        ToastUtil.show(this, R.string.please_connect_the_device_first)
        return
    }
    checkProgress(indexedHandler,{
        startActivity(pendingActivityIntent)
    })
}

fun  DeviceDetailsActivity.checkProgress(
    indexedHandler: DeviceBleManagerHandler,
    pendingMethod: (() -> Unit)
) {
    // With no device name known, the connection status check is skipped and only the sync check
    // below applies.
    if ((indexedHandler.deviceInfo?.deviceName != null)
    ) {
        // Example: deviceInfo generation 3 with status Bonded passes. A null generation counts as
        // 1, so Bonded then fails, because only DeviceReady is accepted.
        val generation = indexedHandler.deviceInfo?.generation ?: 1
        if (generation > 1) {
            if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceConnected &&
                indexedHandler.deviceConnectStatus != ConnectStatus.Bonded
            ) {
                ToastUtil.show(this, R.string.please_connect_the_device_first)
                return
            }
        } else {
            if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                ToastUtil.show(this, R.string.please_connect_the_device_first)
                return
            }
        }
    }
    val manager = indexedHandler.manager
    // Manager generations above 2 run at once, even during a sync. Example: generation 3 runs;
    // generation 2, or a null manager or type (counted as 0), falls through to the sync check.
    if (manager != null && (manager.iGPDeviceType?.generation ?: 0) > 2) {
        pendingMethod.invoke()
    } else if (indexedHandler.isSynchronizingActivity) {
        // The pending function is not invoked or stored here; only the dialog flag is set.
        showProgressDialog = true
    } else {
        // No sync is in progress, so the action runs at once.
        pendingMethod.invoke()
    }
}
