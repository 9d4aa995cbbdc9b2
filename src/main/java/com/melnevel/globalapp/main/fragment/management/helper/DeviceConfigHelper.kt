/*
 * Builds the lists of function entries that the device management screens show, with one method
 * per device kind or settings group. Each entry is a FunctionInfoBean holding an icon, a localized
 * label and an isCompatible flag. The flag comes either from compatible() with a
 * DeviceInformation.FunctionType and the handler, or is fixed to true. Most entries also carry a
 * trailing lambda that checks the handler's connection status, shows a "connect first" toast
 * unless it is DeviceReady, and then opens a native Activity or a Flutter page through IgpPlugin.
 * The class keeps no state, so each call builds new entries from the handler and context passed
 * in.
 */
package com.melnevel.globalapp.main.fragment.management.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.device_functions.sr30_light_mode.Sr30LightModeActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.RadarOtherSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.RadarWarningActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.SensorAlertConfigActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.SensorOtherSettingActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.activity.HeadlightModeSwitchActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.light.function_config.FunctionConfigActivity
import com.melnevel.globalapp.devicemodule.light.light_mode.LightModeActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.watch.WatchMessageSetActivity
import com.melnevel.globalapp.devicemodule.watch.WatchPreferencesSetActivity
import com.melnevel.globalapp.devicemodule.watch.sos.ui.SosCommunicationActivity
import com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui.BluetoothCommunicationActivity
import com.melnevel.globalapp.devicemodule.watch.watchunit.ui.WatchUnitSettingActivity
import com.melnevel.globalapp.devicemodule.watch.weather.ui.WatchWeatherActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.main.fragment.management.HrSportModeActivity
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.main.fragment.management.light.LightOtherSettingsActivity
import com.melnevel.globalapp.main.radar.radar_detection.RadarRealTimeDetectionActivity
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil

/**
 * Has no fields and needs no setup, so one instance can serve every screen, and calls can be made
 * in any order.
 */
class DeviceConfigHelper {


    /**
     * 设备手表类功能
     */
    fun getWatchDeviceSetting(
        indexedHandler: DeviceBleManagerHandler,
        context: Context,
    ): List<FunctionInfoBean> {
        // Returns four entries in this order: firmware, notifications, units and preferences. Only
        // the first three also require isWatchDevice, so tapping them for a non-watch handler does
        // nothing and shows no toast.
        return listOf(
            FunctionInfoBean(
                R.mipmap.new_icon_firmware_update,
                context.getString(R.string.firmware_detection),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                    indexedHandler
                )
            ) {
                // The watch check comes before the connection check, so a non-watch device that is
                // disconnected gets no toast either.
                if (indexedHandler.isWatchDevice) {
                    // The status is read when the lambda runs, not when the list is built. Any
                    // status other than DeviceReady, including states on the way to it, blocks the
                    // action.
                    if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                        ToastUtil.show(context, R.string.please_connect_the_device_first)
                        return@FunctionInfoBean
                    }
                    // When the context is not an Activity, the click passes the connection check
                    // and then starts nothing, without any feedback.
                    if (context is Activity) {
                        // Falls back to an empty name when device info or its name is null. The
                        // address is passed through as nullable. The third argument is false here,
                        // while the heart-rate, radar-other and light lists pass true for the same
                        // firmware entry.
                        val deviceName: String = indexedHandler.getDeviceInfo()?.deviceName ?: ""
                        UpdateFirmwareActivity.start(context, deviceName, false, indexedHandler.getDeviceInfo()?.address)
                    }
                }
            },
            FunctionInfoBean(
                R.mipmap.new_icon_smart_notification,
                context.getString(R.string.smart_notification),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.NOTIFICATION_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.isWatchDevice) {
                    if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                        ToastUtil.show(context, R.string.please_connect_the_device_first)
                        return@FunctionInfoBean
                    }
                    if (context is Activity) {
                        WatchMessageSetActivity.start(context)
                    }
                }
            },
            FunctionInfoBean(
                R.mipmap.ic_devie_unit_settings,
                context.getString(R.string.unit_setting),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.UNIT_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.isWatchDevice) {
                    if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                        ToastUtil.show(context, R.string.please_connect_the_device_first)
                        return@FunctionInfoBean
                    }
                    if (context is Activity) {
                        // Passes an empty callback, so nothing on this side reacts when the unit
                        // settings screen reports back.
                        WatchUnitSettingActivity.start(context) {}
                    }
                }
            },
            FunctionInfoBean(
                R.mipmap.ic_device_preferences,
                context.getString(R.string.preferences),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.PREFERENCES_MODULE,
                    indexedHandler
                )
            ) {
                // Unlike the three entries above, this one has no isWatchDevice guard, so any
                // connected device opens the watch preferences screen.
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                if (context is Activity) {
                    WatchPreferencesSetActivity.start(context)
                }
            }
        )
    }

    /**
     * 健康设置功能
     */
    fun getHealthSettingList(
        indexedHandler: DeviceBleManagerHandler,
        context: Context,
    ): List<FunctionInfoBean> {
        // Returns the vitality goal and health data entries. Both open Flutter pages instead of
        // native Activities.
        return listOf(

            FunctionInfoBean(
                R.mipmap.ic_vitality_indicator_settings,
                context.getString(R.string.vitality_goal),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.VITALITY_GOAL_MODULE,
                    indexedHandler
                )
            ) {
                // The order is reversed from the watch list: connection is checked first, so a
                // disconnected non-watch device does get the toast, while a connected non-watch
                // device gets nothing.
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                if (indexedHandler.isWatchDevice) {
                    // An empty map is sent, so the route name alone selects the Flutter page. The
                    // map is created even when the Activity check below fails.
                    val params: MutableMap<String, Any> = HashMap()
                    if (context is Activity) {
                        IgpPlugin.sInstance.jumpToFlutterPage(
                            context,
                            "vitality_indicator_more_page", params
                        )
                    }
                }
            },
            FunctionInfoBean(
                R.mipmap.ic_health_data_detection,
                context.getString(R.string.health_data_detection),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.HEALTH_DATA_DETECTION_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                if (indexedHandler.isWatchDevice) {
                    // The same pattern as the vitality entry, with only the route string changed.
                    val params: MutableMap<String, Any> = HashMap()
                    if (context is Activity) {
                        IgpPlugin.sInstance.jumpToFlutterPage(
                            context,
                            "health_data_page", params
                        )
                    }
                }
            },
        )
    }

    /**
     * 车轮设置
     */
    fun getDeviceSettingForSpd(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context,
    ): List<FunctionInfoBean> {
        // A null handler gives an empty list instead of an error, and the same early return
        // appears in every method that takes a nullable handler.
        indexedHandler ?: return emptyList()
        return listOf(
            FunctionInfoBean(R.mipmap.new_icon_wheel_size, context.getString(R.string.wheel_size_mm), isCompatible = true) {
                if (context is BaseActivity<*>) {
                    // Pre-fills the dialog with the current value from getWheelSize(). maxLength
                    // caps the input at five characters, so 99999 is the largest value that can be
                    // typed. The text is then parsed with toInt() and written back through
                    // setWheelSize().
                    context.showInputNumberDialog(
                        context.getString(R.string.wheel_setting),
                        indexedHandler.getWheelSize().toString(),
                        maxLength = 5,
                    ) { result, dialog, v ->
                        indexedHandler.setWheelSize(result.toInt())
                        // The dialog is dismissed before the soft keyboard is hidden, using the
                        // view handed back by the dialog callback.
                        dialog.dismiss()
                        SoftKeyboardUtil.hideSoftKeyboard(context, v)
                    }
                }
            }
        )
    }

    fun getDeviceSettingForRadar(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context,
    ): List<FunctionInfoBean> {
        indexedHandler ?: return emptyList()
        // The name is read once, when the list is built, and the lambdas capture it. If the device
        // info changes after the list exists, the SR30 branch below still uses the old name. A
        // null name is passed to isSR30 as it is.
        val deviceName = indexedHandler.getDeviceInfo()?.deviceName
        return listOf(
            FunctionInfoBean(
                R.mipmap.new_icon_other_setting,
                context.getString(R.string.intelligent_function_configuration),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.OTHER_SETTING_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // SR30 devices open the radar-specific settings screen. Every other name,
                // including null, falls through to the shared FunctionConfigActivity.
                if (DeviceConstant.isSR30(deviceName)) {
                    context.startActivity(Intent(context, RadarOtherSettingActivity::class.java))
                } else {
                    FunctionConfigActivity.start(context)
                }
            },
            FunctionInfoBean(R.mipmap.new_icon_user_alarm, context.getString(R.string.user_warning), isCompatible = true) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // Launches through a plain Intent on the given context, with no Activity-type
                // check, unlike the firmware entries.
                context.startActivity(Intent(context, RadarWarningActivity::class.java))
            }
        )
    }

    fun getDeviceSettingForHeartRate(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context,
    ): List<FunctionInfoBean> {
        // Returns a single firmware entry, which passes true as the third argument to
        // UpdateFirmwareActivity.start.
        indexedHandler ?: return emptyList()
        return listOf(
            FunctionInfoBean(
                R.mipmap.new_icon_firmware_update,
                context.getString(R.string.firmware_detection),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                if (context is Activity) {
                    // Device info is looked up twice at click time, once for the name and once for
                    // the address. So, unlike the captured names in the radar and light lists,
                    // these values are current when the click happens.
                    val deviceName: String = indexedHandler.getDeviceInfo()?.deviceName ?: ""
                    UpdateFirmwareActivity.start(context, deviceName, true, indexedHandler.getDeviceInfo()?.address)
                }
            }
        )
    }


    /**
     * Returns four entries: sport mode, firmware, alarm and other settings. Only sport mode is
     * fixed to compatible; the other three depend on their function types.
     */
    fun getDeviceSettingForAdvancedHeartRate(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context
    ): List<FunctionInfoBean> {
        indexedHandler ?: return emptyList()
        return listOf(
            FunctionInfoBean(R.mipmap.new_icon_sport_mode, context.getString(R.string.sport_mode), isCompatible = true) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // Opens HrSportModeActivity after the connection check and passes no extras.
                val intent = Intent(context, HrSportModeActivity::class.java)
                context.startActivity(intent)
            },
            FunctionInfoBean(
                R.mipmap.new_icon_firmware_update,
                context.getString(R.string.firmware_detection),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                if (context is Activity) {
                    val deviceName: String = indexedHandler.getDeviceInfo()?.deviceName ?: ""
                    UpdateFirmwareActivity.start(context, deviceName, true, indexedHandler.getDeviceInfo()?.address)
                }
            },
            FunctionInfoBean(
                R.mipmap.new_icon_user_alarm,
                context.getString(R.string.alarm_setting),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // Alarm settings for this sensor type use SensorAlertConfigActivity, selected by
                // ALARM_SET_SUB_MODULE.
                val intent = Intent(context, SensorAlertConfigActivity::class.java)
                context.startActivity(intent)
            },
            FunctionInfoBean(
                R.mipmap.new_icon_other_setting,
                context.getString(R.string.other_setting),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.OTHER_SETTING_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // Uses the sensor variant of the other-settings screen, whereas the radar list
                // picks between RadarOtherSettingActivity and FunctionConfigActivity.
                context.startActivity(Intent(context, SensorOtherSettingActivity::class.java))
            }
        )
    }

    /**
     * Returns only the firmware entry, with the same flags and checks as the heart-rate version.
     */
    fun getDeviceFunctionsForRadarOther(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context,
    ): List<FunctionInfoBean> {
        indexedHandler ?: return emptyList()
        return listOf(
            FunctionInfoBean(
                R.mipmap.new_icon_firmware_update,
                context.getString(R.string.firmware_detection),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                if (context is Activity) {
                    val deviceName: String = indexedHandler.getDeviceInfo()?.deviceName ?: ""
                    UpdateFirmwareActivity.start(context, deviceName, true, indexedHandler.getDeviceInfo()?.address)
                }
            }
        )
    }

    /**
     * Returns the real-time detection and light mode entries. Both are fixed to compatible, and
     * both require a ready connection.
     */
    fun getDeviceFunctionsForRadar(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context,
    ): List<FunctionInfoBean> {
        indexedHandler ?: return emptyList()
        // Captured once for the SR30 check in the light mode lambda. A name that changes later is
        // not seen by that lambda.
        val deviceName = indexedHandler.getDeviceInfo()?.deviceName
        return listOf<FunctionInfoBean>(
            FunctionInfoBean(R.mipmap.icon_radar, context.getString(R.string.radar_real_time_detection), isCompatible = true) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                context.startActivity(Intent(context, RadarRealTimeDetectionActivity::class.java))
            },
            FunctionInfoBean(R.mipmap.ic_light_mode, context.getString(R.string.light_mode), isCompatible = true) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }

                // SR30 devices get their own light mode screen, and any other name, including
                // null, uses the general LightModeActivity.
                if (DeviceConstant.isSR30(deviceName)) {
                    Sr30LightModeActivity.start(context)
                } else {
                    LightModeActivity.start(context)
                }
            }
        )
    }

    /**
     * Returns two display entries with subtitles and no click lambdas. Both subtitle strings
     * default to null, in which case the entries carry no subtitle text.
     */
    fun getDeviceFunctionsForLightStatus(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context,
        currentModeStr: String? = null,
        availableTimeStr: String? = null
    ): List<FunctionInfoBean> {
        indexedHandler ?: return emptyList()
        return listOf(
            FunctionInfoBean(
                img = R.mipmap.ic_light_current_mode,
                name = context.getString(R.string.current_mode),
                subTitle = currentModeStr,
                isCompatible = true
            ),
            FunctionInfoBean(
                R.mipmap.ic_available_time,
                context.getString(R.string.usable_time),
                availableTimeStr,
                isCompatible = indexedHandler.getDeviceInfo()?.isFrontLight() ?: false
            )
        )
    }

    /**
     * Returns light mode, smart configuration and firmware entries. The availableTimeStr parameter
     * is accepted but does not appear in any entry.
     */
    fun getDeviceFunctionsForLight(
        indexedHandler: DeviceBleManagerHandler?,
        context: Context, availableTimeStr: String? = null
    ): List<FunctionInfoBean> {
        indexedHandler ?: return emptyList()
        // Captured for both isFirstLight checks below. The firmware entry declares its own local
        // deviceName, which hides this one and is read again at click time.
        val deviceName = indexedHandler.getDeviceInfo()?.deviceName
        return listOf<FunctionInfoBean>(
            FunctionInfoBean(R.mipmap.ic_light_mode, context.getString(R.string.light_mode), isCompatible = true) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // A device that matches isFirstLight opens the headlight mode switch screen. Any
                // other name uses LightModeActivity.
                if (DeviceConstant.isFirstLight(deviceName)) {
                    context.startActivity(Intent(context, HeadlightModeSwitchActivity::class.java))
                } else {
                    LightModeActivity.start(context)
                }
            },
            FunctionInfoBean(
                R.mipmap.new_icon_other_setting,
                context.getString(R.string.intelligent_function_configuration),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.OTHER_SETTING_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // The same isFirstLight split chooses LightOtherSettingsActivity for those lights
                // and the shared FunctionConfigActivity for the rest.
                if (DeviceConstant.isFirstLight(deviceName)) {
                    context.startActivity(Intent(context, LightOtherSettingsActivity::class.java))
                } else {
                    FunctionConfigActivity.start(context)
                }
            },
            FunctionInfoBean(
                R.mipmap.new_icon_firmware_update,
                context.getString(R.string.firmware_detection),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.FIRMWARE_DETECTION_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                if (context is Activity) {
                    // This deviceName hides the outer captured value, so the firmware screen gets
                    // the name as it is at click time, with an empty string when the name is
                    // missing.
                    val deviceName: String = indexedHandler.getDeviceInfo()?.deviceName ?: ""
                    UpdateFirmwareActivity.start(context, deviceName, true, indexedHandler.getDeviceInfo()?.address)
                }
            }
        )
    }

    /**
     * Takes a non-null handler, so callers must have one before asking. Returns Bluetooth call,
     * SOS, weather and world clock entries, each gated by its own function type.
     */
    fun getApplicationSetting(
        indexedHandler: DeviceBleManagerHandler,
        context: Context,
    ): List<FunctionInfoBean> {
        return listOf(
            FunctionInfoBean(
                img = R.mipmap.ic_bluetooth_calls,
                name = context.getString(R.string.bluetooth_call),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.BLUETOOTH_CALL_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // Requires BaseActivity rather than just Activity, so a plain Activity context
                // passes the connection check and then opens nothing.
                if (context is BaseActivity<*>) {
                    BluetoothCommunicationActivity.start(context)
                }
            },

            FunctionInfoBean(
                img = R.mipmap.ic_sos_emergency_call,
                name = context.getString(R.string.sos_call),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.SOS_CALL_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // The same BaseActivity requirement as the call entry. Other contexts are ignored
                // without a message.
                if (context is BaseActivity<*>) {
                    SosCommunicationActivity.start(context)
                }
            },

            FunctionInfoBean(
                img = R.mipmap.ic_device_weather,
                name = context.getString(R.string.weather1),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.SEND_WEATHER_INFORMATION_MODULE,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // Weather opens the native WatchWeatherActivity, while the world clock entry below
                // goes through Flutter.
                if (context is BaseActivity<*>) {
                    WatchWeatherActivity.start(context)
                }
            },


            FunctionInfoBean(
                R.mipmap.word_clock,
                context.getString(R.string.world_clock),
                isCompatible = compatible(
                    DeviceInformation.FunctionType.WORLD_CLOCK,
                    indexedHandler
                )
            ) {
                if (indexedHandler.deviceConnectStatus != ConnectStatus.DeviceReady) {
                    ToastUtil.show(context, R.string.please_connect_the_device_first)
                    return@FunctionInfoBean
                }
                // Empty parameters again, so only the route string picks the Flutter page. The map
                // is built before the BaseActivity check and is not used if that check fails.
                val params: MutableMap<String, Any> = HashMap()
                if (context is BaseActivity<*>) {
                    IgpPlugin.sInstance.jumpToFlutterPage(
                        context,
                        "word_clock_page", params
                    )
                }
            },
        )
    }


}
