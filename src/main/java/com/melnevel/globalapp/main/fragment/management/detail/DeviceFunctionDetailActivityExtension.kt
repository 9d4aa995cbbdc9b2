/*
 * Builds the two lists of device feature entries shown by DeviceFunctionDetailActivity and gates
 * each entry's click behind connection and sync checks. Each FunctionInfoBean pairs an icon, a
 * label and an isCompatible flag from compatible(...) with a click lambda. Most lambdas build an
 * Intent and hand it to checkProgress, which checks the handler's connection state and then either
 * runs the action or, during an activity sync on older devices, only sets isShowProgressDialog.
 * Readiness comes from the handler's manager, while generation is read from deviceInfo in some
 * places and from the manager's iGPDeviceType in others, each with its own default.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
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
import com.melnevel.globalapp.devicemodule.device_functions.preset_courses.PresetCoursesActivity
import com.melnevel.globalapp.devicemodule.device_settings.device_log.DeviceLogsActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.AutoSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.DisplaySettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.OtherSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.PowerManageActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.WarningConfigActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.notification.SmartNotificationsActivity
import com.melnevel.globalapp.devicemodule.one_key_navigation.OneKeyNavigationActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.BSC100PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.PageSettingFor630sActivity
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui.Bg1PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.sync.activity.DeviceSyncActivity
import com.melnevel.globalapp.devicemodule.theme.activity.ThemeSettingActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.location.LocationPointMmActivity
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.modelmanagement.ModelManagementActivity
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * Intent variant of the gate. It refuses with a toast unless the manager reports ready, then hands
 * off to the lambda overload, so the activity starts only if that overload's connection and sync
 * checks also pass.
 */
fun DeviceFunctionDetailActivity.checkProgress(
    indexedHandler: DeviceBleManagerHandler,
    pendingActivityIntent: Intent
) {
    // isReady is nullable here, so comparing with true treats a null manager, a null flag and
    // false alike as not connected.
    val ready = indexedHandler.manager?.isReady
    if (ready != true) {
        ToastUtil.show(this, R.string.please_connect_the_device_first)
        return
    }
    // The trailing lambda captures the Intent, and startActivity runs only if the other overload
    // invokes it.
    checkProgress(indexedHandler) {
        startActivity(pendingActivityIntent)
    }
}

@Synchronized
fun DeviceFunctionDetailActivity.checkProgress(
    indexedHandler: DeviceBleManagerHandler,
    pendingMethod: () -> Unit
) {
    // The status check only runs when deviceInfo carries a device name. With a null deviceInfo or
    // a null name, control falls straight through to the sync check with no connection test.
    indexedHandler.deviceInfo?.deviceName?.let {
        val generation = indexedHandler.deviceInfo?.generation ?: 1
        if (generation > 1) {
            //蓝牙是否断开
            if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceConnected
                && indexedHandler.deviceConnectStatus != ConnectStatus.Bonded
            ) {
                ToastUtil.show(this, R.string.please_connect_the_device_first)
                return
            }
        } else {
            //蓝牙是否断开
            if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                ToastUtil.show(this, R.string.please_connect_the_device_first)
                return
            }
        }
    }
    // This generation comes from the manager's device type, not from deviceInfo, and defaults to
    // 0, so a missing manager never takes the early path below.
    val generation = indexedHandler.manager?.iGPDeviceType?.generation ?: 0
    // For example, a manager generation of 3 runs pendingMethod even while isSynchronizingActivity
    // is true, whereas generation 2 with a sync running only sets the flag.
    if (generation > 2) {
        pendingMethod.invoke()
        return
    }
    // When a sync is running, pendingMethod is not invoked in this call. Only isShowProgressDialog
    // is set, and nothing here keeps the action for later.
    if (indexedHandler.isSynchronizingActivity) {
        isShowProgressDialog = true
    } else {
        pendingMethod.invoke()
    }
}

/**
 * Sets isShowCancelLiveTrack when any handler other than the given one reports mIsInLiveTracking
 * == true, and runs onConfirm only when none does. A missing service, a missing LiveData value or
 * an empty list yields false, so onConfirm runs. When the flag is true, onConfirm is not called
 * here and setting the flag is the only effect.
 */
fun DeviceFunctionDetailActivity.checkLiveTrackStatus(
    deviceBleManagerHandler: DeviceBleManagerHandler,
    onConfirm: () -> Unit
) {
    //查看之前连接的直播状态
    isShowCancelLiveTrack = viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.value?.let { value ->
        value.filter {
            // The current handler is excluded by inequality, so its own live tracking state never
            // blocks the confirmation.
            it != deviceBleManagerHandler
        }.any {
            it.mIsInLiveTracking == true
        }
    } ?: false
    if (!isShowCancelLiveTrack) {
        onConfirm.invoke()
    }
}

/**
 * Returns the feature entries in display order. Each isCompatible is computed once, while this
 * list is built, so later capability changes show only when the list is built again.
 */
fun DeviceFunctionDetailActivity.getDeviceFunctionList(indexedHandler: DeviceBleManagerHandler): List<FunctionInfoBean> {
    return listOf(
        FunctionInfoBean(
            img = R.mipmap.ic_data_management,
            name = getString(R.string.data_management),
            isCompatible = compatible(
                DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            // Data management repeats the connection rules of checkProgress inline but skips its
            // sync check, so this entry opens even while an activity sync runs.
            indexedHandler.deviceInfo?.deviceName?.let {
                val generation = indexedHandler.deviceInfo?.generation ?: 1
                if (generation > 1) {
                    //蓝牙是否断开
                    if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceConnected
                        && indexedHandler.deviceConnectStatus != ConnectStatus.Bonded
                    ) {
                        ToastUtil.show(this, R.string.please_connect_the_device_first)
                        // The labelled return leaves only the click lambda passed to the
                        // FunctionInfoBean constructor, not getDeviceFunctionList.
                        return@FunctionInfoBean
                    }
                } else {
                    //蓝牙是否断开
                    if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                        ToastUtil.show(this, R.string.please_connect_the_device_first)
                        return@FunctionInfoBean
                    }
                }
            }
            // StartDataManagementAction is built with the activity and invoked with (). Its
            // coroutine belongs to lifecycleScope and is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                StartDataManagementAction(this@getDeviceFunctionList)()
            }
        },
        FunctionInfoBean(
            img = R.mipmap.ic_transducer,
            name = getString(R.string.sensor),
            isCompatible = compatible(
                DeviceInformation.FunctionType.SENSORS_MODULE,
                indexedHandler
            )
        ) {
            // Sensor, bike, location, theme, altitude and similar entries use the Intent overload,
            // so isReady is checked first, then connection status, then sync state.
            checkProgress(
                indexedHandler,
                Intent(
                    this,
                    SensorActivity::class.java
                )
            )
        },
        FunctionInfoBean(
            img = R.mipmap.ic_one_key_nav,
            name = getString(R.string.one_key_nav),
            isCompatible = compatible(
                functionType = DeviceInformation.FunctionType.ONE_KEY_NAVIGATION_FUNCTION,
                indexedHandler = indexedHandler
            )
        ) {
            // One-key navigation checks only manager readiness, without checkProgress, and then
            // asks for coarse and fine location before opening its screen.
            val ready = indexedHandler.manager?.isReady
            if (ready == true) {
                XXPermissions.with(this)
                    .permission(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .request { _, isAllGranted ->
                        if (isAllGranted) {
                            // Only the all-granted case opens the screen. A partial grant or a
                            // denial does nothing here.
                            OneKeyNavigationActivity.start(this)
                        }
                    }
            } else {
                ToastUtil.show(this, R.string.please_connect_the_device_first)
            }
        },
        FunctionInfoBean(
            img = R.mipmap.ic_bicycle,
            name = getString(R.string.bike_setting),
            isCompatible = compatible(
                DeviceInformation.FunctionType.BIKE_SETTING_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(
                    this,
                    BikeSettingActivity::class.java
                )
            )
        },
        FunctionInfoBean(
            img = R.mipmap.ic_wifi,
            name = getString(R.string.wi_fi),
            isCompatible = compatible(
                DeviceInformation.FunctionType.WIFI_MODULE,
                indexedHandler
            )
        ) {
            // Wi-Fi requires a ready manager before it branches on device generation.
            val ready = indexedHandler.manager?.isReady
            if (ready != true) {
                ToastUtil.show(this, R.string.please_connect_the_device_first)
                return@FunctionInfoBean
            }
            // The identifier is read from indexedHandler. It falls back to an empty string when
            // its data is absent.
            val manufactureData =
                indexedHandler.deviceInfo?.manufactureData ?: ""
            // isGeneration4 reads deviceInfo.generation, so a null deviceInfo gives false and
            // takes the non-Flutter path.
            val isGeneration4 = indexedHandler.deviceInfo?.let {
                it.generation == 4
            } ?: false
            if (isGeneration4) {
                // The arguments for the Flutter Wi-Fi search page are deviceInit false and the
                // manufacture data as deviceIdentifier, which is an empty string when either is
                // absent.
                val map = HashMap<String, Any>()
                map["deviceInit"] = false
                map["deviceIdentifier"] = manufactureData
                IgpPlugin.sInstance.jumpToFlutterPage(this, "wifi_search_page", map)
            } else {
                // ReadWifiStatusAction is passed where checkProgress expects a () -> Unit, so it
                // runs only if the connection and sync checks pass.
                checkProgress(indexedHandler,ReadWifiStatusAction(indexedHandler, this))
            }
        },
        FunctionInfoBean(
            img = R.mipmap.icon_location_point_management,
            name = getString(R.string.location_manage),
            isCompatible = compatible(
                DeviceInformation.FunctionType.LOCATION_POINT_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(
                    this,
                    LocationPointMmActivity::class.java
                )
            )
        },
        FunctionInfoBean(
            img = R.mipmap.ic_smart_notification,
            name = getString(R.string.smart_notification),
            isCompatible = compatible(
                DeviceInformation.FunctionType.NOTIFICATION_MODULE,
                indexedHandler
            )
        ) {
            // Smart notifications open without any readiness, connection or sync check.
            SmartNotificationsActivity.start(this)
        },
        FunctionInfoBean(
            img = R.mipmap.ic_theme,
            name = getString(R.string.theme_mode),
            isCompatible = compatible(
                DeviceInformation.FunctionType.THEME_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(
                    this,
                    ThemeSettingActivity::class.java
                )
            )
        },
        FunctionInfoBean(
            img = R.mipmap.ic_real_time_tracking,
            name = getString(R.string.real_time_tracking),
            isCompatible = compatible(
                DeviceInformation.FunctionType.BROADCAST_MODULE,
                indexedHandler
            )
        ) {
            // The CheckLiveTrackAction built from the activity and handler runs only once the
            // connection and sync checks pass.
            checkProgress(
                indexedHandler,
                CheckLiveTrackAction(
                    this,
                    indexedHandler
                )
            )
        },
        FunctionInfoBean(
            img = R.mipmap.icon_altitude_calibration,
            name = getString(R.string.altitude_calibration),
            isCompatible = compatible(
                DeviceInformation.FunctionType.ALTITUDE_CALIBRATION_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(
                    this,
                    AltitudeCalibrationActivity::class.java
                )
            )
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_user_setting,
            name = getString(R.string.user_setting),
            isCompatible = compatible(
                DeviceInformation.FunctionType.DEVICE_SETTINGS_MODULE,
                indexedHandler
            )
        ) {
            // The devName extra carries the deviceInfo name, which may be null.
            checkProgress(indexedHandler, Intent(
                this,
                V3DeviceSettingActivity::class.java
            ).apply {
                putExtra(
                    "devName",
                    indexedHandler.deviceInfo?.deviceName
                )
            })
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_user_setting,
            name = getString(R.string.preset_courses),
            isCompatible = compatible(
                DeviceInformation.FunctionType.PREFABRICATED_COURSES,
                indexedHandler
            )
        ) {
            // PresetCoursesActivity supplies its own Intent, which is then gated like the others.
            checkProgress(indexedHandler, PresetCoursesActivity.getIntent(this))
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_user_setting,
            name = getString(R.string.device_synchronization),
            isCompatible = compatible(
                DeviceInformation.FunctionType.CLOUD_DEVICE_SYNC,
                indexedHandler
            )
        ) {
            checkProgress(indexedHandler, Intent(this, DeviceSyncActivity::class.java))
        }
    )
}

/**
 * Returns the settings entries. The local compatible holds whether model management is supported.
 * Page, alarm and auto settings count as compatible only when it is false, so a device with ride
 * modes lists the ride mode entry in place of those three. Calls written as compatible(...) with
 * arguments still reach the top-level function, because a Boolean local cannot be invoked.
 */
fun DeviceFunctionDetailActivity.getDeviceSettingList(indexedHandler: DeviceBleManagerHandler): List<FunctionInfoBean> {
    val compatible =
        compatible(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE, indexedHandler)
    return listOf(
        FunctionInfoBean(
            img = R.mipmap.new_icon_firmware_update,
            name = getString(R.string.firmware_detection),
            isCompatible = compatible(
                DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                indexedHandler
            )
        ) action@{
            // Generation 4 is read from the manager's device type here, and this path opens the
            // update screen directly, without checkProgress.
            if (indexedHandler.manager?.iGPDeviceType?.generation == 4) {
                if (indexedHandler.manager?.isReady != true) {
                    ToastUtil.show(this, R.string.please_connect_the_device_first)
                    return@action
                }
                // The busy toast is shown whenever firstQueue has items. A null manager or queue
                // makes the comparison false and skips this check.
                if (indexedHandler.manager?.firstQueue?.isNotEmpty() == true) {
                    ToastUtil.show(this, R.string.bluetooth_is_busy_please_wait)
                    return@action
                }
                // Falls back to the name "iGS630" when deviceInfo has no name, and passes false
                // and the possibly null address through unchanged.
                UpdateFirmwareActivity.start(
                    this,
                    indexedHandler.deviceInfo?.deviceName ?: "iGS630",
                    false,
                    indexedHandler.deviceInfo?.address
                )
                return@action
            }
            // For other generations, isRequesting goes true at once and back to false after 800
            // ms. Readiness is checked at that later moment, not at the time of the tap.
            viewModel.isRequesting.postValue(true)
            // The delayed block is posted to the main looper and holds the activity and handler
            // until it runs.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                viewModel.isRequesting.postValue(false)
                if (indexedHandler.manager?.isReady != true) {
                    ToastUtil.show(this, R.string.please_connect_the_device_first)
                    return@postDelayed
                }
                val intent = Intent(
                    this,
                    FirmwareDetectionActivity::class.java
                ).apply {
                    putExtra(
                        "devName",
                        indexedHandler.deviceInfo?.deviceName
                    )
                }
                // ReadDeviceSettingStatusAction receives the FirmwareDetectionActivity intent and
                // runs through checkProgress, so the sync check is also applied after the delay.
                checkProgress(indexedHandler,ReadDeviceSettingStatusAction(indexedHandler, this, intent))
            }, 800)
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_mode_management,
            name = getString(R.string.ride_mode),
            isCompatible = compatible(
                DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(
                    this,
                    ModelManagementActivity::class.java
                ).apply {
                    putExtra(
                        "devName",
                        indexedHandler.deviceInfo?.deviceName
                    )
                })
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_page_setting,
            name = getString(R.string.page_setting),
            isCompatible = compatible(
                DeviceInformation.FunctionType.PAGE_SETTING_MODULE,
                indexedHandler
            ) && !compatible
        ) {
            // The screen is picked by device name. The when takes the first list that contains
            // devName, so a name found in several lists goes to the earliest branch, and
            // PageSettingActivity is the fallback.
            val devName = indexedHandler.deviceInfo?.deviceName
            val intent = when {
                // The Bg1 intent comes from its own factory and gets no devName extra, unlike the
                // other branches.
                Bg1PageConfigUtil.NEW_PAGE_SETTING.contains(devName) -> Bg1PageSettingActivity.getStartIntent(
                    this
                )

                PageConfigUtil.SECTION_LCD_NAME_LIST.contains(devName) -> Intent(
                    this,
                    BSC100PageSettingActivity::class.java
                ).apply {
                    putExtra("devName", devName)
                }

                PageConfigUtil.NEW_PAGE_SETTING_DEVICE_LIST.contains(devName) -> Intent(
                    this,
                    GenericPageSettingActivity::class.java
                ).apply {
                    putExtra("devName", devName)
                }

                PageConfigFor630s.PAGE_SETTING_630s.contains(devName) -> Intent(
                    this,
                    PageSettingFor630sActivity::class.java
                ).apply {
                    putExtra("devName", devName)
                }

                else -> Intent(
                    this,
                    PageSettingActivity::class.java
                ).apply {
                    putExtra("devName", devName)
                }
            }
            // Whichever page setting intent was chosen is gated by the same readiness, connection
            // and sync checks.
            checkProgress(indexedHandler, intent)
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_alarm,
            name = getString(R.string.alarm_setting),
            isCompatible = compatible(
                DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE,
                indexedHandler
            ) && !compatible,
        ) {
            checkProgress(indexedHandler, Intent(
                this,
                WarningConfigActivity::class.java
            ).apply {
                putExtra(
                    "devName",
                    indexedHandler.deviceInfo?.deviceName
                )
                // The function types are sent as enum ordinals, which are positions in
                // FunctionType, so adding or reordering constants changes the numbers sent.
                putExtra(
                    "functionType",
                    intArrayOf(
                        DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE.ordinal,
                        DeviceInformation.FunctionType.ALARM_RIDE_TIME_FUNCTION.ordinal,
                        DeviceInformation.FunctionType.ALARM_RIDE_DISTANCE_FUNCTION.ordinal,
                        DeviceInformation.FunctionType.ALARM_HRM_FUNCTION.ordinal,
                        DeviceInformation.FunctionType.ALARM_CAD_FUNCTION.ordinal,
                        DeviceInformation.FunctionType.ALARM_PWR_FUNCTION.ordinal
                    )
                )
            })
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_auto_setting,
            name = getString(R.string.auto_setting),
            isCompatible = compatible(
                DeviceInformation.FunctionType.AUTO_FUNCTION_SET_SUB_MODULE,
                indexedHandler
            ) && !compatible
        ) {
            checkProgress(indexedHandler, Intent(
                this,
                AutoSettingActivity::class.java
            ).apply {
                putExtra("devName", indexedHandler.deviceInfo?.deviceName)
                // Auto settings send three ordinals. Unlike the alarm entry, the sub-module type
                // itself is not in the array.
                putExtra(
                    "functionType",
                    intArrayOf(
                        DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION.ordinal,
                        DeviceInformation.FunctionType.AUTO_RECORD_START_FUNCTION.ordinal,
                        DeviceInformation.FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION.ordinal
                    )
                )
            })
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_power_management,
            name = getString(R.string.power_supply_administration),
            isCompatible = compatible(
                DeviceInformation.FunctionType.POWER_MANAGEMENT_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(
                indexedHandler,
                Intent(
                    this,
                    PowerManageActivity::class.java
                )
            )
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_display_setting,
            name = getString(R.string.display_setting),
            isCompatible = compatible(
                DeviceInformation.FunctionType.DISPLAY_SETTING_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(indexedHandler, Intent(
                this,
                DisplaySettingActivity::class.java
            ).apply {
                putExtra(
                    "devName",
                    indexedHandler.deviceInfo?.deviceName
                )
            })
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_map_download,
            name = getString(R.string.map),
            isCompatible = compatible(
                DeviceInformation.FunctionType.NAVIGATION_MAP_MODULE,
                indexedHandler
            )
        ) {
            // In OEM builds this navigation map entry only shows a toast. Otherwise it opens the
            // scan screen with the argument 4, with no connection or sync check.
            if (Util.isOEM()) {
                ToastUtil.show(this, R.string.under_optimization_please_look_forward_to)
            } else {
                DeviceScanMessageActivity.jump(this, 4)
            }
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_map_download,
            name = getString(R.string.map),
            isCompatible = compatible(
                DeviceInformation.FunctionType.BLE_MAP_MODULE,
                indexedHandler
            )
        ) {
            // A second entry with the same map label covers BLE_MAP_MODULE. The two map entries
            // differ only in their FunctionType, and this one goes through checkProgress.
            checkProgress(indexedHandler, Intent(
                this,
                BleMapManagementActivity::class.java
            ).apply {
                putExtra(
                    "devName",
                    indexedHandler.deviceInfo?.deviceName
                )
            })
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_other_setting,
            name = getString(R.string.device_log),
            isCompatible = compatible(
                DeviceInformation.FunctionType.DEVICE_LOG,
                indexedHandler
            )
        ) {
            // Device logs get the device name extra and the usual readiness, connection and sync
            // gating.
            checkProgress(indexedHandler, Intent(
                this,
                DeviceLogsActivity::class.java
            ).apply {
                putExtra(
                    "devName",
                    indexedHandler.deviceInfo?.deviceName
                )
            })
        },
        FunctionInfoBean(
            img = R.mipmap.new_icon_other_setting,
            name = getString(R.string.other_setting),
            isCompatible = compatible(
                DeviceInformation.FunctionType.OTHER_SETTING_MODULE,
                indexedHandler
            )
        ) {
            checkProgress(indexedHandler, Intent(
                this,
                OtherSettingActivity::class.java
            ).apply {
                putExtra(
                    "devName",
                    indexedHandler.deviceInfo?.deviceName
                )
                // Other settings send the auto sleep and auto power off ordinals, in that order.
                putExtra(
                    "functionType",
                    intArrayOf(
                        DeviceInformation.FunctionType.AUTO_SLEEP_FUNCTION.ordinal,
                        DeviceInformation.FunctionType.AUTO_POWER_OFF_FUNCTION.ordinal
                    )
                )
            })
        }
    )
}
