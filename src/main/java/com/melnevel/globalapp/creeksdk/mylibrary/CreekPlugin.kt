/*
 * Bridges a Flutter MethodChannel named "com.watchic.app/sdk" to Kotlin callbacks. Other code
 * stores a closure in one of the maps, under a method name or a key. When the Dart side calls in,
 * onMethodCall picks a branch by the method name, turns the argument into a typed value and
 * invokes the stored closure. Byte-array arguments are parsed as protobuf replies, JSON strings
 * are read with Gson or org.json, and plain strings or booleans are passed straight through. Most
 * per-request closures are removed after their reply, while the listener fields and a few maps
 * stay set for repeated events.
 */
package com.melnevel.globalapp.creeksdk.mylibrary

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.creeksdk.model.ActivityModel
import com.melnevel.globalapp.creeksdk.model.BaseDataModel
import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.EventReportModel
import com.melnevel.globalapp.creeksdk.model.HeartRateModel
import com.melnevel.globalapp.creeksdk.model.HrvModel
import com.melnevel.globalapp.creeksdk.model.NoiseModel
import com.melnevel.globalapp.creeksdk.model.NoticeUpdateModel
import com.melnevel.globalapp.creeksdk.model.OxygenModel
import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import com.melnevel.globalapp.creeksdk.model.SleepModel
import com.melnevel.globalapp.creeksdk.model.SportModel
import com.melnevel.globalapp.creeksdk.model.StressModel
import com.melnevel.globalapp.creeksdk.mylibrary.jsondeserializer.EventIdTypeDeserializer
import com.melnevel.globalapp.creeksdk.mylibrary.jsondeserializer.SportTypeDeserializer
import com.melnevel.globalapp.creeksdk.proto.Alarm
import com.melnevel.globalapp.creeksdk.proto.Call
import com.melnevel.globalapp.creeksdk.proto.Card
import com.melnevel.globalapp.creeksdk.proto.Contacts
import com.melnevel.globalapp.creeksdk.proto.Contactssos
import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import com.melnevel.globalapp.creeksdk.proto.Disturb
import com.melnevel.globalapp.creeksdk.proto.Findphone
import com.melnevel.globalapp.creeksdk.proto.Focus
import com.melnevel.globalapp.creeksdk.proto.HotKey
import com.melnevel.globalapp.creeksdk.proto.Language
import com.melnevel.globalapp.creeksdk.proto.Menstrual
import com.melnevel.globalapp.creeksdk.proto.Message
import com.melnevel.globalapp.creeksdk.proto.Monitor
import com.melnevel.globalapp.creeksdk.proto.Mtu
import com.melnevel.globalapp.creeksdk.proto.Screen
import com.melnevel.globalapp.creeksdk.proto.SleepMonitor
import com.melnevel.globalapp.creeksdk.proto.Sport
import com.melnevel.globalapp.creeksdk.proto.Standing
import com.melnevel.globalapp.creeksdk.proto.Table
import com.melnevel.globalapp.creeksdk.proto.Time
import com.melnevel.globalapp.creeksdk.proto.Userinfo
import com.melnevel.globalapp.creeksdk.proto.Voice
import com.melnevel.globalapp.creeksdk.proto.Watchdial
import com.melnevel.globalapp.creeksdk.proto.WaterMonitor
import com.melnevel.globalapp.creeksdk.proto.Wordtime
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONException
import org.json.JSONObject

/** 调用回调的方法
 *
 * scanBase 扫描手表
 * endScan 停止扫描
 * scanConnect 连接 || connect 连接状态
 * getFirmware 获取固件信息
 * getTime 获取时间
 * getLanguage 获取语言
 * getUserInfo 获取用户信息
 * getAlarm 获取闹钟
 * getDisturb 获取勿扰设置
 * getScreen 获取屏幕设置
 * getMonitor 获取监测设置
 * getSleepMonitor 获取晚间模式设置
 * getWater 获取喝水提示
 * getFindPhoneWatch 获取查找手机查找手表设置
 * getVoice 获取语音助手设置
 * getWorldTime 获取世界时钟设置
 * getStanding 获取静坐提醒设置
 * getMessageType 获取消息通知适配的 app 支持状态及所支持的列表
 * getMessageApp 获取消息通知各个 app 开关及分享照片设置
 * getMessageOnOff 获取消息通知总开关及各项设置
 * getCall 获取来电提醒设置
 * getContacts 获取常用联系人设置
 * getSOSContacts 获取紧急联系人设置
 * getCard 获取快捷卡片设置
 * getSportType 获取运动设置支持状态及所支持运动类型的介绍设置数量
 * getSportSort 获取运动设置所支持运动类型及种类介绍和排序
 * getSportSub 获取所支持运动类型对应的子项运动的介绍和排序
 * getSportIdentification 获取所支持运动类型的智能识别组信息
 * getWatchDial 获取表盘设置
 * getHotKey 获取侧键设置
 * getMenstrual 获取经期数据
 * getFocus 获取专注模式设置
 * getTable 获取手表功能表
 * getSNFirmware 通过 sn 获取固件信息
 * getBindDevice 获取设备类型对应的推荐设备列表
 * getSportRecord 获取手表端运动历史归档信息
 * getSportUploadStatus 获取手表端运动实体列表（未上传至云端历史运动数据）
 * getSportDetails 获取手表端运动实体详细信息
 * getActivityNewTimeData 获取手表端日常活动实体最新数据
 * getActivityUploadStatus 获取手表端日常活动实体未上传数据
 * getSleepNewTimeData 获取手表端睡眠实体最新数据
 * getSleepUploadDays 获取手表端睡眠实体未上传天数
 * getHeartRateNewTimeData 获取手表端心率实体最新数据
 * getHeartRateUploadStatus 获取手表端心率实体未上传数据
 * getHrvNewTimeData 获取手表端 HRV 实体最新数据
 * getHrvUploadStatus 获取手表端 HRV 实体未上传数据
 * getStressNewTimeData 获取手表端压力实体最新数据
 * getStressUploadStatus 获取手表端压力实体未上传数据
 * getNoiseNewTimeData 获取手表端噪音实体最新数据
 * getNoiseUploadStatus 获取手表端噪音实体未上传数据
 * getSpoNewTimeData 获取手表端血氧实体最新数据
 * getSpoUploadStatus 获取手表端血氧实体未上传数据
 * delSportRecord 删除手表端运动记录
 * bluetoothStatus 获取手表蓝牙连接状态
 * rawQueryDB 对数据库进行原始查询
 * encodeOnlineFile 创建星历在线文件
 * encodeOfflineFile 创建星历离线文件
 * encodePhoneFile 手机星历表文件
 */

/** 监听方法
 * progress 进度
 * success 无返回数据，成功
 * failure 无返回数据，失败
 * failureArgument 返回数据，失败
 * listenDeviceState 监听设备连接状态
 * noticeUpdate 手表端操作通知
 * exceptionListen 常见问题
 * logPath 日志文件地址
 */

class CreekPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {


    /**
     * Gives one shared instance through sInstance. The channel is set only on the instance whose
     * onAttachedToEngine runs, so closures stored on sInstance are reached only when that same
     * object is the attached handler.
     */
    companion object {

        /**
         * LazyThreadSafetyMode.NONE builds the instance on the first read of sInstance with no
         * locking, so two threads racing on that first read could each build one.
         */
        private val sInstanceDelegate: Lazy<CreekPlugin> =
            lazy(LazyThreadSafetyMode.NONE) { CreekPlugin() }

        /**
         * Reads go through the lazy value, so every read after the first returns the same object.
         */
        val sInstance: CreekPlugin by sInstanceDelegate
    }

    /**
     * Null until onAttachedToEngine runs, which also makes this object the handler for incoming
     * calls.
     */
    var channel: MethodChannel? = null

    var requestId: Int = 0
    /**
     * Starts as NONE and is overwritten on every listenDeviceState call before the listener runs,
     * so the listener and later readers see the same value.
     */
    var connectStatus : ConnectionStatus = ConnectionStatus.NONE

    /** 所有事件*********************** */
    var SNFirmwareDic: MutableMap<String, ((String) -> Unit)?> = mutableMapOf()

    /**
     * Keyed by the "key" field of a progress JSON rather than by method name, and never removed
     * here, so one closure receives every progress value sent for its key.
     */
    var progressDic: MutableMap<String, ((Int) -> Unit)?> = mutableMapOf()
    /**
     * Called on each "connect" call that carries a Boolean, and kept after use, unlike the map
     * entries.
     */
    var connect: ((Boolean) -> Unit)? = null
    /**
     * Same pattern as connect for "inTransitionDevice" calls; a non-Boolean argument, including
     * null, skips it.
     */
    var inTransitionDevice: ((Boolean) -> Unit)? = null
    /**
     * Receives the string from every "logPath" call and stays set.
     */
    var logPathClosure: ((String) -> Unit)? = null

    /**
     * Keyed by the whole string argument of a "success" call, not by method name, and removed
     * after its one call.
     */
    var successDic: MutableMap<String, (() -> Unit)?> = mutableMapOf()
    /**
     * Mirrors successDic for "failure" calls, and is also cleared once run.
     */
    var failureDic: MutableMap<String, (() -> Unit)?> = mutableMapOf()
    /**
     * Keyed by the "key" field of a failureArgument JSON and given its "code" and "message";
     * missing fields arrive as 0 and an empty string.
     */
    var failureArgumentDic: MutableMap<String, ((Int, String) -> Unit)?> = mutableMapOf() // 返回错误所带的参数
    /**
     * Keyed by the full method name of an endScan call and cleared after it runs.
     */
    var endScanDic: MutableMap<String, (() -> Unit)?> = mutableMapOf()
    /**
     * Filled for scanConnect calls, where the JSON argument becomes one ScanDeviceModel, and the
     * entry is removed after delivery.
     */
    var deviceBackDic: MutableMap<String, ((ScanDeviceModel) -> Unit)?> =
        mutableMapOf() // [String: ScanDeviceModel]，返回一个连接设备 model
    /**
     * Shared by scanBase and getBindDevice replies; scanBase entries stay for later batches, while
     * getBindDevice entries are removed.
     */
    var devicesBackDic: MutableMap<String, ((List<ScanDeviceModel>) -> Unit)?> =
        mutableMapOf() // [String: [ScanDeviceModel]]，返回数组 scanDeviceModel
    /**
     * Used only by delSportRecord replies, which Gson reads into BaseModel<BaseDataModel>.
     */
    var baseClosureDic: MutableMap<String, ((BaseModel<BaseDataModel>) -> Unit)?> =
        mutableMapOf()  // 返回结构体

    /**
     * Every method name containing getFirmware lands here, with its bytes parsed as
     * protocol_device_info. The key is the full name, so a closure stored under getFirmware_7 gets
     * only the reply whose method is getFirmware_7.
     */
    var firmwareDic: MutableMap<String, ((Deviceinfo.protocol_device_info) -> Unit)?> = mutableMapOf() // 设备信息
    /**
     * Like the other protobuf maps below, each entry is looked up by the exact method name,
     * invoked once with the parsed reply, then removed.
     */
    var timeDic: MutableMap<String, ((Time.protocol_device_time_inquire_reply) -> Unit)?> =
        mutableMapOf() // 时间
    var languageDic: MutableMap<String, ((Language.protocol_language_inquire_reply) -> Unit)?> =
        mutableMapOf() // 语言
    var userDic: MutableMap<String, ((Userinfo.protocol_user_info_operate) -> Unit)?> =
        mutableMapOf() // 用户信息
    /**
     * From here down, each protobuf map is filled only by the branch whose tag appears in the
     * method name, with the bytes parsed as the type in the map's signature.
     */
    var alarmDic: MutableMap<String, ((Alarm.protocol_alarm_inquire_reply) -> Unit)?> =
        mutableMapOf() // 闹钟
    var disturbDic: MutableMap<String, ((Disturb.protocol_disturb_inquire_reply) -> Unit)?> =
        mutableMapOf() // 勿扰
    var screenDic: MutableMap<String, ((Screen.protocol_screen_brightness_inquire_reply) -> Unit)?> =
        mutableMapOf() // 屏幕
    var monitorDic: MutableMap<String, ((Monitor.protocol_health_monitor_inquire_reply) -> Unit)?> =
        mutableMapOf() // 检测
    var sleepMonitorDic: MutableMap<String, ((SleepMonitor.protocol_sleep_monitor_inquire_reply) -> Unit)?> =
        mutableMapOf() // 晚间模式
    var waterDic: MutableMap<String, ((WaterMonitor.protocol_drink_water_inquire_reply) -> Unit)?> =
        mutableMapOf() // 喝水提示
    var findPhoneWatchDic: MutableMap<String, ((Findphone.protocol_find_phone_watch_inquire_reply) -> Unit)?> =
        mutableMapOf() // 查找手机
    var voiceDic: MutableMap<String, ((Voice.protocol_voice_assistant_inquire_reply) -> Unit)?> =
        mutableMapOf() // 语音助手
    var worldTimeDic: MutableMap<String, ((Wordtime.protocol_world_time_inquire_reply) -> Unit)?> =
        mutableMapOf() // 世界时间
    var standingDic: MutableMap<String, ((Standing.protocol_standing_remind_inquire_reply) -> Unit)?> =
        mutableMapOf() // 静坐警告
    /**
     * The three message maps take three different Message replies, from getMessageType,
     * getMessageApp and getMessageOnOff, and each name reaches only its own branch.
     */
    var messageTypeDic: MutableMap<String, ((Message.protocol_message_notify_func_support_reply) -> Unit)?> =
        mutableMapOf() // 消息通知类型
    var messageAppDic: MutableMap<String, ((Message.protocol_message_notify_data_inquire_reply) -> Unit)?> =
        mutableMapOf() // 消息通知点亮屏幕和显示头像
    var messageOnOffDic: MutableMap<String, ((Message.protocol_message_notify_switch_inquire_reply) -> Unit)?> =
        mutableMapOf() // 消息通知开关状态
    var callDic: MutableMap<String, ((Call.protocol_call_switch_inquire_reply) -> Unit)?> =
        mutableMapOf() // 来电提醒
    var contactsDic: MutableMap<String, ((Contacts.protocol_frequent_contacts_inquire_reply) -> Unit)?> =
        mutableMapOf() // 常用联系人
    var sosContactsDic: MutableMap<String, ((Contactssos.protocol_emergency_contacts_inquire_reply) -> Unit)?> =
        mutableMapOf()// 紧急联系人
    var cardDic: MutableMap<String, ((Card.protocol_quick_card_inquire_reply) -> Unit)?> =
        mutableMapOf() // 卡片
    /**
     * The four sport maps are fed by getSportType, getSportSort, getSportSub and
     * getSportIdentification; none of these tags contains another, so branch order does not change
     * which map is used.
     */
    var sportTypeDic: MutableMap<String, ((Sport.protocol_exercise_func_support_reply) -> Unit)?> =
        mutableMapOf() // 运动类型
    var sportSortDic: MutableMap<String, ((Sport.protocol_exercise_sport_mode_sort_inquire_reply) -> Unit)?> =
        mutableMapOf() // 运动模式排序，查询大类运动排序
    var sportSubDic: MutableMap<String, ((Sport.protocol_exercise_sporting_param_sort_inquire_reply) -> Unit)?> =
        mutableMapOf() // 运动模式排序，查询子运动排序
    var sportIdentificationDic: MutableMap<String, ((Sport.protocol_exercise_intelligent_recognition_inquire_reply) -> Unit)?> =
        mutableMapOf() // 运动模式排序，智能识别
    var watchDialDic: MutableMap<String, ((Watchdial.protocol_watch_dial_plate_inquire_reply) -> Unit)?> =
        mutableMapOf() // 表盘
    var hotKeyDic: MutableMap<String, ((HotKey.protocol_button_crown_inquire_reply) -> Unit)?> =
        mutableMapOf() // 快捷键
    var menstrualDic: MutableMap<String, ((Menstrual.protocol_menstruation_inquire_reply) -> Unit)?> =
        mutableMapOf() // 经期
    var focusDic: MutableMap<String, ((Focus.protocol_focus_mode_inquire_reply) -> Unit)?> =
        mutableMapOf() // 专注模式
    /**
     * Filled by getTable replies, parsed as protocol_function_table.
     */
    var tableDic: MutableMap<String, ((Table.protocol_function_table) -> Unit)?> =
        mutableMapOf() // 表结构
    /**
     * Filled by bluetoothStatus replies, whose branch is tested before every get protobuf branch.
     */
    var bluetoothStatusDic: MutableMap<String, ((Mtu.protocol_connect_status_inquire_reply) -> Unit)?> =
        mutableMapOf() // 蓝牙连接状态

    /**
     * Receives the raw string of a rawQueryDB reply without any parsing, and is removed after use.
     */
    var rawQueryDBClosureDic: MutableMap<String, ((String) -> Unit)?> = mutableMapOf() // 对数据库的原始查询
    /**
     * Shared by getActivityNewTimeData and getActivityUploadStatus; both parse the same
     * BaseModel<List<ActivityModel>> shape and differ only in the method name used as the key.
     */
    var activitysClosureDic: MutableMap<String, ((BaseModel<List<ActivityModel>>) -> Unit)?> =
        mutableMapOf() // 日常活动数据
    /**
     * Same sharing for heart rate: the NewTimeData and UploadStatus branches both feed this map.
     */
    var heartRatesClosureDic: MutableMap<String, ((BaseModel<List<HeartRateModel>>) -> Unit)?> =
        mutableMapOf() // 心率
    var stresssClosureDic: MutableMap<String, ((BaseModel<List<StressModel>>) -> Unit)?> =
        mutableMapOf() // 压力
    var noisesClosureDic: MutableMap<String, ((BaseModel<List<NoiseModel>>) -> Unit)?> =
        mutableMapOf() // 噪音
    var oxygensClosureDic: MutableMap<String, ((BaseModel<List<OxygenModel>>) -> Unit)?> =
        mutableMapOf() // 血氧
    /**
     * getSleepNewTimeData and getSleepUploadDays both feed this map with a list of SleepModel.
     */
    var sleepsClosureDic: MutableMap<String, ((BaseModel<List<SleepModel>>) -> Unit)?> =
        mutableMapOf() // 睡眠
    /**
     * Fed by three branches, getSportRecord, getSportTimeData and getSportUploadStatus, each
     * parsing with SportTypeDeserializer registered.
     */
    var sportsClosureDic: MutableMap<String, ((BaseModel<List<SportModel>>) -> Unit)?> =
        mutableMapOf() // 运动
    /**
     * Only getSportDetails uses it, with a single SportModel rather than a list.
     */
    var sportClosureDic: MutableMap<String, ((BaseModel<SportModel>) -> Unit)?> = mutableMapOf() // 运动详情
    var hrvsClosureDic: MutableMap<String, ((BaseModel<List<HrvModel>>) -> Unit)?> = mutableMapOf() // hrv

    /**
     * Shared by encodeOnlineFile, encodeOfflineFile and encodePhoneFile, which pass their byte
     * argument on unchanged.
     */
    var ephemerisClosureDic: MutableMap<String, ((ByteArray) -> Unit)?> = mutableMapOf() //  创建系星历文件并返回数据

    /**
     * A persistent listener, called with the mapped status and the deviceName string on every
     * listenDeviceState call and never cleared here.
     */
    var listenDeviceState: ((ConnectionStatus, String) -> Unit)? = null
    /**
     * A persistent listener for noticeUpdate, given the model Gson builds with
     * EventIdTypeDeserializer.
     */
    var noticeUpdateListen: ((NoticeUpdateModel) -> Unit)? = null
    /**
     * Gets the raw string of each exceptionListen call.
     */
    var exceptionListen: ((String) -> Unit)? = null
    /**
     * Gets each eventReport argument parsed as EventReportModel by a plain Gson.
     */
    var eventReportListen: ((EventReportModel) -> Unit)? = null

    // 查询连接列表
    var queryConnectedDevice: ((String) -> Unit)? = null

    /** 连接状态*/
    fun getConnectionStatus(state: Int): ConnectionStatus {
        // 根据值返回不同的状态
        return when (state) {
            // Codes 0 to 6 map one to one; any other value, such as -1 or 7, falls to NONE, the
            // same result as 0.
            0 -> ConnectionStatus.NONE
            1 -> ConnectionStatus.CONNECT
            2 -> ConnectionStatus.CONNECTING
            3 -> ConnectionStatus.SYNC
            4 -> ConnectionStatus.SYNC_COMPLETE
            5 -> ConnectionStatus.UNCONNECTED
            6 -> ConnectionStatus.IN_TRANSITION
            else -> ConnectionStatus.NONE
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Registers under a fixed channel name; the Dart side must use the same string or no call
        // reaches onMethodCall.
        channel = MethodChannel(binding.binaryMessenger, "com.watchic.app/sdk")
        // Makes this instance the handler, so the maps read in onMethodCall are this object's
        // maps.
        channel?.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }

    /**
     * Each call is routed by an else-if chain on call.method, and the first matching test wins.
     * Tests with contains accept any name holding the tag, while the == tests need the exact name.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // String concatenation prints a ByteArray argument as its object identity, not its
        // contents, so protobuf payloads are not readable in this log.
        Log.d("onMethodCall", call.method + call.arguments)

        // Because of contains, the name can carry extra text, such as scanBase plus a suffix, and
        // that full name is the key looked up in devicesBackDic.
        if (call.method.contains("scanBase")) {
            // 需要处理后的数据
            if (call.arguments is String) {
                // Only a String argument is parsed; any other argument is ignored with no output.
                val jsonString = call.arguments as String
                try {
                    // The anonymous TypeToken subclass keeps List<ScanDeviceModel> at runtime, so
                    // Gson builds ScanDeviceModel objects instead of generic maps.
                    val scanDeviceModels: List<ScanDeviceModel> =
                        Gson().fromJson(jsonString, object : TypeToken<List<ScanDeviceModel>>() {}.type)
                    // An empty batch skips the callback. The closure is not removed, so each later
                    // batch under the same name reaches it too.
                    if (scanDeviceModels.isNotEmpty()) {
                        devicesBackDic[call.method]?.let { it(scanDeviceModels) }
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON only prints the error; the closure is neither called nor
                    // removed.
                    println("Error parsing JSON: ${e.localizedMessage}")
                }
            }
        } else if (call.method.contains("endScan")) {
            // endScan passes no data; the closure runs if present, and its entry is dropped.
            endScanDic[call.method]?.let { it() }
            endScanDic.remove(call.method)
        } else if (call.method.contains("scanConnect")) {
            // 需要处理后的数据
            if (call.arguments is String) {
                val jsonString = call.arguments as String
                try {
                    val scanDeviceModel =
                        Gson().fromJson<ScanDeviceModel>(jsonString, object : TypeToken<ScanDeviceModel>() {}.type)
                    // Delivered once, with removal after the call, so a second reply under the
                    // same name finds nothing.
                    deviceBackDic[call.method]?.let { it(scanDeviceModel) }
                    deviceBackDic.remove(call.method)
                } catch (e: JsonSyntaxException) {
                    // Handle the error
                    println("Error parsing JSON: ${e.localizedMessage}")
                }
            }
        } else if (call.method == "connect") {
            // Ensure arguments is of the correct type
            if (call.arguments is Boolean) {
                val boolValue = call.arguments as Boolean
                connect?.invoke(boolValue) // Call the closure if not null
            }
        } else if (call.method == "inTransitionDevice") {
            // Ensure arguments is of the correct type
            if (call.arguments is Boolean) {
                val boolValue = call.arguments as Boolean
                inTransitionDevice?.invoke(boolValue) // Call the closure if not null
            }
        } else if (call.method.contains("getFirmware")) {
            // 通过SDK获得的数据
            val data = Deviceinfo.protocol_device_info.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            // parseFrom runs before the lookup, so the bytes are parsed even when no closure
            // waits. A malformed payload makes parseFrom throw, and nothing here catches it, so
            // the entry stays in the map.
            firmwareDic[call.method]?.let { it(data) }
            // Removing the entry after the call makes each getFirmware request one-shot; a later
            // reply under the same name needs a new registration.
            firmwareDic.remove(call.method)
        } else if (call.method == "progress") {
            // The cast throws when the argument is not a String; only JSONException is caught
            // below.
            val jsonString = call.arguments as String

            try {
                val jsonObject = JSONObject(jsonString)

                // For example, {"key":"upload","message":40} calls progressDic["upload"] with 40,
                // and without "message" the closure gets 0.
                val messageValue = jsonObject.optInt("message", 0) // 获取 Int 值，默认值为 0
                val keyValue = jsonObject.optString("key", "") // 获取 String 值，默认值为 ""

                if (keyValue.isNotBlank()) {// 调用bloc
                    // The entry is kept, so the same closure gets every later progress value for
                    // that key.
                    progressDic[keyValue]?.let { it(messageValue) }
                }
            } catch (e: JSONException) {
                println("Error converting string to dictionary: ${e.localizedMessage}")
            }
        } else if (call.method == "success") {
            // 通过SDK获得的数据
            val jsonString = call.arguments as String

            // 调用bloc
            successDic[jsonString]?.let { it() }
            // The argument string itself is the key. Only the successDic entry is removed, so a
            // failureDic entry under the same key is left in place.
            successDic.remove(jsonString)
        } else if (call.method == "failure") {
            // 通过SDK获得的数据
            val jsonString = call.arguments as String

            // 调用bloc
            failureDic[jsonString]?.let { it() }
            // Likewise, only the failureDic entry is cleared here, and any successDic entry under
            // the same string stays.
            failureDic.remove(jsonString)
        } else if (call.method == "failureArgument") {
            // 通过SDK获得的数据
            val jsonString = call.arguments as String

            // 赋值key
            try {
                // Parsing must succeed before any field is read; invalid JSON ends in the catch
                // with no callback and no removal.
                val jsonObject = JSONObject(jsonString)

                // For example, {"key":"k1","code":3,"message":"busy"} gives
                // failureArgumentDic["k1"] the values 3 and "busy".
                val codeValue = jsonObject.optInt("code", 0) // 获取 Int 值，默认值为 0
                val messageValue = jsonObject.optString("message", "") // 获取 String 值，默认值为 ""
                val keyValue = jsonObject.optString("key", "") // 获取 String 值，默认值为 ""

                // A blank or missing key skips both the call and the removal.
                if (keyValue.isNotBlank()) {// 调用bloc
                    failureArgumentDic[keyValue]?.let { it(codeValue, messageValue) }
                    // The lookup above and this removal both use keyValue from the JSON.
                    failureArgumentDic.remove(keyValue)
                }
            } catch (e: JSONException) {
                println("Error converting string to dictionary: ${e.localizedMessage}")
            }

        } else if (call.method == "listenDeviceState") {
            val jsonString = call.arguments as String

            try {
                val jsonObject = JSONObject(jsonString)

                // For example, {"status":4,"deviceName":"W1"} sets connectStatus to SYNC_COMPLETE
                // and passes it with "W1"; an absent status becomes 0, and so NONE.
                val statusValue = jsonObject.optInt("status", 0) // 获取 Int 值，默认值为 0
                val deviceNameValue = jsonObject.optString("deviceName", "") // 获取 String 值，默认值为 ""

                // Stored before the listener runs, so code inside the listener that reads
                // connectStatus sees the new value.
                connectStatus = getConnectionStatus(statusValue)

                // The listener stays registered and is not cleared after use.
                listenDeviceState?.let { it(connectStatus, deviceNameValue) }
            } catch (e: JSONException) {
                // On bad JSON, connectStatus keeps its previous value and the listener is not
                // called.
                println("Error converting string to dictionary: ${e.localizedMessage}")
            }

        } else if (call.method.contains("bluetoothStatus")) {
            // 通过SDK获得的数据
            val data = Mtu.protocol_connect_status_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            // No tag tested with contains is a substring of another tag, so a plain name reaches
            // exactly one branch. Only a name holding two tags would depend on this order, and
            // bluetoothStatus is tested before all the get tags.
            bluetoothStatusDic[call.method]?.let { it(data) }
            bluetoothStatusDic.remove(call.method)
        } else if (call.method.contains("getTime")) {
            // 通过SDK获得的数据
            val data = Time.protocol_device_time_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            // getTime replies parse as protocol_device_time_inquire_reply. As in every protobuf
            // branch, the closure is found by the full method name and dropped after it runs.
            timeDic[call.method]?.let { it(data) }
            timeDic.remove(call.method)
        } else if (call.method.contains("getLanguage")) {
            // 通过SDK获得的数据
            val data = Language.protocol_language_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            languageDic[call.method]?.let { it(data) }
            languageDic.remove(call.method)
        } else if (call.method.contains("getUserInfo")) {
            // 通过SDK获得的数据
            val data = Userinfo.protocol_user_info_operate.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            userDic[call.method]?.let { it(data) }
            userDic.remove(call.method)
        } else if (call.method.contains("getAlarm")) {
            // 通过SDK获得的数据
            val data = Alarm.protocol_alarm_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            alarmDic[call.method]?.let { it(data) }
            alarmDic.remove(call.method)
        } else if (call.method.contains("getDisturb")) {
            // 通过SDK获得的数据
            val data = Disturb.protocol_disturb_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            disturbDic[call.method]?.let { it(data) }
            disturbDic.remove(call.method)
        } else if (call.method.contains("getScreen")) {
            // 通过SDK获得的数据
            val data = Screen.protocol_screen_brightness_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            screenDic[call.method]?.let { it(data) }
            screenDic.remove(call.method)
        } else if (call.method.contains("getMonitor")) {
            // 通过SDK获得的数据
            val data = Monitor.protocol_health_monitor_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            monitorDic[call.method]?.let { it(data) }
            monitorDic.remove(call.method)
        } else if (call.method.contains("getSleepMonitor")) {
            // 通过SDK获得的数据
            val data = SleepMonitor.protocol_sleep_monitor_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            // getSleepMonitor does not contain getMonitor, so the earlier getMonitor branch cannot
            // take these calls.
            sleepMonitorDic[call.method]?.let { it(data) }
            sleepMonitorDic.remove(call.method)
        } else if (call.method.contains("getWater")) {
            // 通过SDK获得的数据
            val data = WaterMonitor.protocol_drink_water_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            waterDic[call.method]?.let { it(data) }
            waterDic.remove(call.method)
        } else if (call.method.contains("getFindPhoneWatch")) {
            // 通过SDK获得的数据
            val data = Findphone.protocol_find_phone_watch_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            findPhoneWatchDic[call.method]?.let { it(data) }
            findPhoneWatchDic.remove(call.method)
        } else if (call.method.contains("getVoice")) {
            // 通过SDK获得的数据
            val data = Voice.protocol_voice_assistant_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            voiceDic[call.method]?.let { it(data) }
            voiceDic.remove(call.method)
        } else if (call.method.contains("getWorldTime")) {
            // 通过SDK获得的数据
            val data = Wordtime.protocol_world_time_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            worldTimeDic[call.method]?.let { it(data) }
            worldTimeDic.remove(call.method)
        } else if (call.method.contains("getStanding")) {
            // 通过SDK获得的数据
            val data = Standing.protocol_standing_remind_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            standingDic[call.method]?.let { it(data) }
            standingDic.remove(call.method)
        } else if (call.method.contains("getMessageType")) {
            // 通过SDK获得的数据
            val data =
                Message.protocol_message_notify_func_support_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            // The three Message branches parse three different reply messages, so each tag pairs
            // only with its own map.
            messageTypeDic[call.method]?.let { it(data) }
            messageTypeDic.remove(call.method)
        } else if (call.method.contains("getMessageApp")) {
            // 通过SDK获得的数据
            val data =
                Message.protocol_message_notify_data_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            messageAppDic[call.method]?.let { it(data) }
            messageAppDic.remove(call.method)
        } else if (call.method.contains("getMessageOnOff")) {
            // 通过SDK获得的数据
            val data =
                Message.protocol_message_notify_switch_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            messageOnOffDic[call.method]?.let { it(data) }
            messageOnOffDic.remove(call.method)
        } else if (call.method.contains("getCall")) {
            // 通过SDK获得的数据
            val data = Call.protocol_call_switch_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            callDic[call.method]?.let { it(data) }
            callDic.remove(call.method)
        } else if (call.method.contains("getContacts")) {
            // 通过SDK获得的数据
            val data =
                Contacts.protocol_frequent_contacts_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            contactsDic[call.method]?.let { it(data) }
            contactsDic.remove(call.method)
        } else if (call.method.contains("getCard")) {
            // 通过SDK获得的数据
            val data = Card.protocol_quick_card_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            cardDic[call.method]?.let { it(data) }
            cardDic.remove(call.method)
        } else if (call.method.contains("getSportIdentification")) {
            // 通过SDK获得的数据
            val data =
                Sport.protocol_exercise_intelligent_recognition_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            sportIdentificationDic[call.method]?.let { it(data) }
            sportIdentificationDic.remove(call.method)
        } else if (call.method.contains("getSportSub")) {
            // 通过SDK获得的数据
            val data =
                Sport.protocol_exercise_sporting_param_sort_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            sportSubDic[call.method]?.let { it(data) }
            sportSubDic.remove(call.method)
        } else if (call.method.contains("getSportSort")) {
            // 通过SDK获得的数据
            val data =
                Sport.protocol_exercise_sport_mode_sort_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            sportSortDic[call.method]?.let { it(data) }
            sportSortDic.remove(call.method)
        } else if (call.method.contains("getSportType")) {
            // 通过SDK获得的数据
            val data =
                Sport.protocol_exercise_func_support_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            sportTypeDic[call.method]?.let { it(data) }
            sportTypeDic.remove(call.method)
        } else if (call.method.contains("getWatchDial")) {
            // 通过SDK获得的数据
            val data =
                Watchdial.protocol_watch_dial_plate_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            watchDialDic[call.method]?.let { it(data) }
            watchDialDic.remove(call.method)
        } else if (call.method.contains("getActivityNewTimeData")) {
            // These JSON branches cast the argument to String outside the try, so a non-String
            // throws there; only JsonSyntaxException is caught.
            val jsonString = call.arguments as String

            // The TypeToken subclass carries the full generic type, so Gson builds ActivityModel
            // items inside BaseModel instead of generic maps.
            val type = object : TypeToken<BaseModel<List<ActivityModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<ActivityModel>> =
                    Gson().fromJson(jsonString, type)
                // One-shot, as with the protobuf maps: call, then remove.
                activitysClosureDic[call.method]?.let { it(baseModel) }
                activitysClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getSleepNewTimeData")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<SleepModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<SleepModel>> =
                    Gson().fromJson(jsonString, type)
                // getSleepNewTimeData and getSleepUploadDays both end in this map, each under its
                // own method name.
                sleepsClosureDic[call.method]?.let { it(baseModel) }
                sleepsClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getHeartRateNewTimeData")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<HeartRateModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<HeartRateModel>> =
                    Gson().fromJson(jsonString, type)
                heartRatesClosureDic[call.method]?.let { it(baseModel) }
                heartRatesClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getStressNewTimeData")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<StressModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<StressModel>> =
                    Gson().fromJson(jsonString, type)
                // Stress readings follow the same one-shot pattern, keyed by the full method name.
                stresssClosureDic[call.method]?.let { it(baseModel) }
                stresssClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getNoiseNewTimeData")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<NoiseModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<NoiseModel>> =
                    Gson().fromJson(jsonString, type)
                // Noise data for NewTimeData and UploadStatus both land in noisesClosureDic.
                noisesClosureDic[call.method]?.let { it(baseModel) }
                noisesClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getSpoNewTimeData")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<OxygenModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<OxygenModel>> =
                    Gson().fromJson(jsonString, type)
                oxygensClosureDic[call.method]?.let { it(baseModel) }
                oxygensClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getSportRecord")) {
            val jsonString = call.arguments as String

            // A new Gson is built on each call with SportTypeDeserializer registered for
            // sportType, so every sportType value inside SportModel goes through that deserializer
            // instead of Gson's default handling.
            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                    sportType::class.java,
                    SportTypeDeserializer()
                ) // 注册
                .create()
            val type = object : TypeToken<BaseModel<List<SportModel>>?>() {}.type

            // 使用自定义 Gson 实例进行反序列化
            try {
                val baseModel: BaseModel<List<SportModel>> =
                    gson.fromJson(jsonString, type)
                // getSportRecord, getSportTimeData and getSportUploadStatus all use this map with
                // the same parse, keyed by their own method names.
                sportsClosureDic[call.method]?.let { it(baseModel) }
                sportsClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getSportDetails")) {
            val jsonString = call.arguments as String

            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                    sportType::class.java,
                    SportTypeDeserializer()
                ) // 注册
                .create()
            // The payload is a single SportModel, not a list, so this reply goes to
            // sportClosureDic rather than sportsClosureDic.
            val type = object : TypeToken<BaseModel<SportModel>?>() {}.type

            // 使用自定义 Gson 实例进行反序列化
            try {
                val baseModel: BaseModel<SportModel> =
                    gson.fromJson(jsonString, type)
                sportClosureDic[call.method]?.let { it(baseModel) }
                sportClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getSportTimeData")) {
            val jsonString = call.arguments as String

            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                    sportType::class.java,
                    SportTypeDeserializer()
                ) // 注册
                .create()
            val type = object : TypeToken<BaseModel<List<SportModel>>?>() {}.type

            // 使用自定义 Gson 实例进行反序列化
            try {
                val baseModel: BaseModel<List<SportModel>> =
                    gson.fromJson(jsonString, type)
                sportsClosureDic[call.method]?.let { it(baseModel) }
                sportsClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("delSportRecord")) {
            val jsonString = call.arguments as String

            // Deletion replies carry only a BaseDataModel payload; the plain Gson here has no
            // sportType deserializer.
            val type = object : TypeToken<BaseModel<BaseDataModel>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<BaseDataModel> =
                    Gson().fromJson(jsonString, type)
                baseClosureDic[call.method]?.let { it(baseModel) }
                baseClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getHrvNewTimeData")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<HrvModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<HrvModel>> =
                    Gson().fromJson(jsonString, type)
                hrvsClosureDic[call.method]?.let { it(baseModel) }
                hrvsClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getBindDevice")) {
            val jsonString = call.arguments as String

            // 使用 Gson 进行反序列化
            try {
                // Unlike scanBase, an empty list is still delivered here, and the entry is removed
                // afterwards.
                val baseModel =
                    Gson().fromJson<List<ScanDeviceModel>>(jsonString, object : TypeToken<List<ScanDeviceModel>>() {}.type)
                devicesBackDic[call.method]?.let { it(baseModel) }
                devicesBackDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }
        } else if (call.method.contains("getHotKey")) {
            // 通过SDK获得的数据
            val data = HotKey.protocol_button_crown_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            hotKeyDic[call.method]?.let { it(data) }
            hotKeyDic.remove(call.method)
        } else if (call.method.contains("getMenstrual")) {
            // 通过SDK获得的数据
            val data = Menstrual.protocol_menstruation_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            menstrualDic[call.method]?.let { it(data) }
            menstrualDic.remove(call.method)
        } else if (call.method.contains("getTable")) {
            // 通过SDK获得的数据
            val data = Table.protocol_function_table.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            tableDic[call.method]?.let { it(data) }
            tableDic.remove(call.method)
        } else if (call.method.contains("getSOSContacts")) {
            // 通过SDK获得的数据
            val data =
                Contactssos.protocol_emergency_contacts_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            // getSOSContacts is matched here and not by getContacts, since getContacts is not a
            // substring of it.
            sosContactsDic[call.method]?.let { it(data) }
            sosContactsDic.remove(call.method)
        } else if (call.method.contains("getFocus")) {
            // 通过SDK获得的数据
            val data = Focus.protocol_focus_mode_inquire_reply.parseFrom(call.arguments<ByteArray>()) // 解析后的值
            focusDic[call.method]?.let { it(data) }
            focusDic.remove(call.method)
        } else if (call.method == "noticeUpdate") {
            val jsonString = call.arguments as String

            // 使用 Gson 进行反序列化
            try {
                // A Gson with EventIdTypeDeserializer is built on each call, so eventIdType values
                // in the notice are read by that deserializer.
                val gson: Gson =
                    GsonBuilder().registerTypeAdapter(eventIdType::class.java, EventIdTypeDeserializer()) // 注册
                        .create()
                val baseModel =
                    gson.fromJson<NoticeUpdateModel>(jsonString, object : TypeToken<NoticeUpdateModel>() {}.type)
                // noticeUpdateListen is not cleared, so every notice reaches the same listener.
                noticeUpdateListen?.let { it(baseModel) }
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method == "eventReport") {
            val jsonString = call.arguments as String

            // 使用 Gson 进行反序列化
            try {
                // Plain Gson, with no custom deserializer registered for event reports.
                val baseModel =
                    Gson().fromJson<EventReportModel>(jsonString, object : TypeToken<EventReportModel>() {}.type)
                eventReportListen?.let { it(baseModel) }
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }
        } else if (call.method == "exceptionListen") {
            // Passed through unparsed; a listener that needs fields must parse the string itself.
            val jsonString = call.arguments as String

            // 调用 Closure，如果 closure 不为空
            exceptionListen?.let { it(jsonString) }

        } else if (call.method.contains("getSportUploadStatus")) {
            val jsonString = call.arguments as String

            // The same custom Gson as in getSportRecord, rebuilt on each call.
            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                    sportType::class.java,
                    SportTypeDeserializer()
                ) // 注册
                .create()
            val type = object : TypeToken<BaseModel<List<SportModel>>?>() {}.type

            // 使用自定义 Gson 实例进行反序列化
            try {
                val baseModel: BaseModel<List<SportModel>> =
                    gson.fromJson(jsonString, type)
                sportsClosureDic[call.method]?.let { it(baseModel) }
                sportsClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getActivityUploadStatus")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<ActivityModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<ActivityModel>> =
                    Gson().fromJson(jsonString, type)
                activitysClosureDic[call.method]?.let { it(baseModel) }
                activitysClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }
        } else if (call.method.contains("getHeartRateUploadStatus")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<HeartRateModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<HeartRateModel>> =
                    Gson().fromJson(jsonString, type)
                heartRatesClosureDic[call.method]?.let { it(baseModel) }
                heartRatesClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getHrvUploadStatus")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<HrvModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<HrvModel>> = Gson().fromJson(jsonString, type)
                hrvsClosureDic[call.method]?.let { it(baseModel) }
                hrvsClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }

        } else if (call.method.contains("getNoiseUploadStatus")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<NoiseModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<NoiseModel>> = Gson().fromJson(jsonString, type)
                noisesClosureDic[call.method]?.let { it(baseModel) }
                noisesClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }
        } else if (call.method.contains("getStressUploadStatus")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<StressModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<StressModel>> = Gson().fromJson(jsonString, type)
                stresssClosureDic[call.method]?.let { it(baseModel) }
                stresssClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }
        } else if (call.method.contains("getSleepUploadDays")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<SleepModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<SleepModel>> = Gson().fromJson(jsonString, type)
                sleepsClosureDic[call.method]?.let { it(baseModel) }
                sleepsClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }
        } else if (call.method.contains("getSpoUploadStatus")) {
            val jsonString = call.arguments as String

            val type = object : TypeToken<BaseModel<List<OxygenModel>>?>() {}.type

            // 使用 Gson 进行反序列化
            try {
                val baseModel: BaseModel<List<OxygenModel>> = Gson().fromJson(jsonString, type)
                oxygensClosureDic[call.method]?.let { it(baseModel) }
                oxygensClosureDic.remove(call.method)
            } catch (e: JsonSyntaxException) {
                // Handle the error
                println("Error converting string to model: ${e.localizedMessage}")
            }
        } else if (call.method.contains("rawQueryDB")) { // 对数据库的原始查询
            // An unparsed string, delivered once per method name.
            val jsonString = call.arguments as String

            // 调用 Closure，如果 closure 不为空
            rawQueryDBClosureDic[call.method]?.let { it(jsonString) }
            rawQueryDBClosureDic.remove(call.method)

        } else if (call.method.contains("encodeOnlineFile")) { // 创建星历在线文件
            // call.arguments is read twice, once for the null check and once for the call. A null
            // argument skips the closure and leaves it registered.
            if (call.arguments<ByteArray>() != null) {
                // 调用 Closure，如果 closure 不为空
                ephemerisClosureDic[call.method]?.let { it(call.arguments<ByteArray>() as ByteArray) }
                ephemerisClosureDic.remove(call.method)
            }
        } else if (call.method.contains("encodeOfflineFile")) { // 创建星历离线文件
            if (call.arguments<ByteArray>() != null) {
                // 调用 Closure，如果 closure 不为空
                ephemerisClosureDic[call.method]?.let { it(call.arguments<ByteArray>() as ByteArray) }
                ephemerisClosureDic.remove(call.method)
            }
        } else if (call.method.contains("encodePhoneFile")) {
            // The same null rule applies to the phone-side file. All three encode tags share
            // ephemerisClosureDic under their own method names.
            if (call.arguments<ByteArray>() != null) {
                // 调用 Closure，如果 closure 不为空
                ephemerisClosureDic[call.method]?.let { it(call.arguments<ByteArray>() as ByteArray) }
                ephemerisClosureDic.remove(call.method)
            }
        }
        else if (call.method == "logPath") {
            // logPath is matched exactly, and its closure is kept for later paths.
            val jsonString = call.arguments as String
            logPathClosure?.let { it(jsonString) }
        }
        else if (call.method.contains("getSNFirmware")) {
            // getSNFirmware passes on a raw string, unlike getFirmware, which parses bytes. Its
            // tag does not contain getFirmware, so these calls never reach the firmware branch.
            val jsonString = call.arguments as String

            // 调用 Closure，如果 closure 不为空
            SNFirmwareDic[call.method]?.let { it(jsonString) }
            SNFirmwareDic.remove(call.method)
        }
    }
}
