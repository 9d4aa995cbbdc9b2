/*
 * Forwards device commands from Android code to a Flutter method channel owned by the CreekPlugin
 * singleton, and keeps the caller's callbacks in that plugin's maps until an answer comes back.
 * Most request methods follow one order: raise the shared CreekPlugin.sInstance.requestId, store
 * each callback under a key made of a name plus that id, then call invokeMethod with that same
 * string as the method name. Arguments travel as protobuf bytes from toByteArray, Gson JSON
 * strings, plain numbers, strings or lists. A few calls use a fixed method name and a single
 * callback slot instead of an id. The listener setters only store a callback and send nothing.
 */
package com.melnevel.globalapp.creeksdk.mylibrary

import android.content.Context
import com.google.gson.Gson
import com.melnevel.globalapp.creeksdk.model.ActivityModel
import com.melnevel.globalapp.creeksdk.model.BaseDataModel
import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.EphemerisModel
import com.melnevel.globalapp.creeksdk.model.EventReportModel
import com.melnevel.globalapp.creeksdk.model.HeartRateModel
import com.melnevel.globalapp.creeksdk.model.HrvModel
import com.melnevel.globalapp.creeksdk.model.NoiseModel
import com.melnevel.globalapp.creeksdk.model.NoticeUpdateModel
import com.melnevel.globalapp.creeksdk.model.OxygenModel
import com.melnevel.globalapp.creeksdk.model.PhoneModel
import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import com.melnevel.globalapp.creeksdk.model.SleepModel
import com.melnevel.globalapp.creeksdk.model.SportModel
import com.melnevel.globalapp.creeksdk.model.StressModel
import com.melnevel.globalapp.creeksdk.proto.Alarm
import com.melnevel.globalapp.creeksdk.proto.Call
import com.melnevel.globalapp.creeksdk.proto.Card
import com.melnevel.globalapp.creeksdk.proto.Contacts
import com.melnevel.globalapp.creeksdk.proto.Contactssos
import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import com.melnevel.globalapp.creeksdk.proto.Disturb
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.creeksdk.proto.Findphone
import com.melnevel.globalapp.creeksdk.proto.HotKey
import com.melnevel.globalapp.creeksdk.proto.Language
import com.melnevel.globalapp.creeksdk.proto.Menstrual
import com.melnevel.globalapp.creeksdk.proto.Message
import com.melnevel.globalapp.creeksdk.proto.Monitor
import com.melnevel.globalapp.creeksdk.proto.Mtu
import com.melnevel.globalapp.creeksdk.proto.Music
import com.melnevel.globalapp.creeksdk.proto.Screen
import com.melnevel.globalapp.creeksdk.proto.SleepMonitor
import com.melnevel.globalapp.creeksdk.proto.Sport
import com.melnevel.globalapp.creeksdk.proto.Table
import com.melnevel.globalapp.creeksdk.proto.Time
import com.melnevel.globalapp.creeksdk.proto.Userinfo
import com.melnevel.globalapp.creeksdk.proto.Watchdial
import com.melnevel.globalapp.creeksdk.proto.Weather
import com.melnevel.globalapp.creeksdk.proto.Wordtime
import io.flutter.embedding.engine.FlutterEngine
import kotlin.LazyThreadSafetyMode

/**
 * Used through CreekManager.sInstance. Every method goes through CreekPlugin.sInstance, so all
 * request counting and callback storage lives in the plugin. Each send uses the safe-call operator
 * on channel, so while channel is null nothing is sent, although any callbacks a method stored
 * beforehand stay in the maps.
 */
class CreekManager {

    //sInstance是一个单例对象，懒加载。这里的`by lazy`关键字表示sInstance的初始化会在第一次访问时进行，并且之后的访问都会返回这个已经初始化的实例。
    companion object { val sInstance: CreekManager by lazy(mode = LazyThreadSafetyMode.NONE) { CreekManager() } }

    //定义了一个名为context的属性，类型为Context?（可空类型）。这个属性可以用于存储应用程序的上下文。
    private var context: Context? = null

    //定义了一个名为flutterEngine的属性，类型为FlutterEngine?（可空类型）。这个属性可以用于管理Flutter引擎。
    private var flutterEngine: FlutterEngine? = null

    //注册插件，将 CreekPlugin 的单例实例注册到 Flutter 引擎中。
    fun register(flutterEngine: FlutterEngine) { flutterEngine.plugins.add(CreekPlugin.sInstance) }

    //发起配对请求。
    fun androidPair() { CreekPlugin.sInstance.channel?.invokeMethod("androidPair", "") }

    //授权指令，用于在应用程序与原生平台之间传递授权整数类型信息。
    fun authorization(type:Int) {
        // Sent under the fixed name authorization with the raw Int and no request id. No result
        // handler is passed to invokeMethod, so nothing about the outcome comes back to the caller
        // from this method.
        CreekPlugin.sInstance.channel?.invokeMethod("authorization", type)
    }

    //自动连接指令，将连接类型（整数）传给原生平台。
    fun autoConnect(type:Int) {
        // Works like authorization: a fixed method name, the Int passed unchanged, and no callback
        // stored, so the caller learns nothing of the result here.
        CreekPlugin.sInstance.channel?.invokeMethod("autoConnect", type)
    }

    //uploadProgress: 回调函数，接受上传进度（Int类型）的参数。
    //uploadSuccess: 回调函数，上传成功后调用，无参数。
    //uploadFailure: 回调函数，上传失败后调用，接受文件代码（Int类型）和错误描述（String类型）的参数。
    /**
     * backstageUpload方法的主要作用是在后台上传文件，并提供了上传进度回调、成功和失败回调的功能。
     */
    fun backstageUpload(fileName:String,fileData:IntArray,uploadProgress: (Int) -> Unit,uploadSuccess: () -> Unit,uploadFailure: (Int,String) -> Unit){
        // The id is raised first so the three map keys and the method name below all share one
        // fresh number. With requestId at 4, this call uses backstageUpload5 as every key and as
        // the method name.
        CreekPlugin.sInstance.requestId += 1
        // Progress, success and failure go into three different maps under the same key. The
        // failure callback takes (Int, String), so it belongs in failureArgumentDic, not in
        // failureDic, which holds callbacks with no arguments.
        CreekPlugin.sInstance.progressDic["backstageUpload${CreekPlugin.sInstance.requestId}"] = uploadProgress
        CreekPlugin.sInstance.successDic["backstageUpload${CreekPlugin.sInstance.requestId}"] = uploadSuccess
        CreekPlugin.sInstance.failureArgumentDic["backstageUpload${CreekPlugin.sInstance.requestId}"] = uploadFailure
        // Gson turns this map into a JSON object. mutableMapOf keeps insertion order, so fileName
        // "a.bin" with fileData [1, 2] becomes {"fileName":"a.bin","fileData":[1,2]}. The IntArray
        // becomes a JSON array of numbers.
        val parameterDic = mutableMapOf<String, Any>()
        parameterDic["fileName"] = fileName
        parameterDic["fileData"] = fileData
        val jsonString: String = Gson().toJson(parameterDic)
        // Because the method name carries the id, a second upload started before the first ends
        // gets its own backstageUpload key and does not overwrite the first upload's callbacks.
        CreekPlugin.sInstance.channel?.invokeMethod("backstageUpload${CreekPlugin.sInstance.requestId}", jsonString)
    }


    /**
     * 绑定蓝牙设备。
     * @param bindType 绑定方式
     * @param id 设备地址
     * @param code 配对码
     */
    fun bindingDevice(bindType: Enums.bind_method, id:String?, code:String?, success: () -> Unit, failure: () -> Unit) {
        // One fresh id serves both map keys and the method name. Both callbacks take no arguments,
        // which is why failure goes into failureDic rather than failureArgumentDic.
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["bindDevice${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureDic["bindDevice${CreekPlugin.sInstance.requestId}"] = failure
        // The value type is Any? because id and code may be null. With Gson's default settings a
        // null map value is left out of the JSON, so only bindType is sure to appear in the string
        // that is sent.
        val parameterDic = mutableMapOf<String, Any?>()
        // number is the protobuf wire number of the enum constant. It does not depend on the order
        // in which the enum entries are declared.
        parameterDic["bindType"] = bindType.number
        parameterDic["address"] = id
        parameterDic["pairCode"] = code
        CreekPlugin.sInstance.channel?.invokeMethod("bindDevice${CreekPlugin.sInstance.requestId}", Gson().toJson(parameterDic))
    }

    /**
     * 查询蓝牙连接状态
     */
    fun bluetoothStatus(model: (Mtu.protocol_connect_status_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        // The reply type is the protobuf connect_status_inquire_reply, kept in bluetoothStatusDic.
        // The error callback sits in failureArgumentDic under the same bluetoothStatus key. An
        // empty string is sent because the query takes no input.
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.bluetoothStatusDic["bluetoothStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["bluetoothStatus${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("bluetoothStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Uses a fixed method name with no id and registers no callback, so this class receives
     * nothing back from the call.
     */
    fun checkLogFile(){CreekPlugin.sInstance.channel?.invokeMethod("checkLogFile","")}

    /**
     * 手动连接设备
     * @param id    目标设备 id
     */
    fun connect(id:String,connect: (Boolean) -> Unit) {
        // connect is a single slot, not a keyed map. A second call before the first answers
        // replaces the stored callback.
        CreekPlugin.sInstance.connect = connect
        // The device id string is the argument itself, not wrapped in JSON, and the method name is
        // the fixed connect with no request id.
        CreekPlugin.sInstance.channel?.invokeMethod("connect",id)
    }

    /**
     * 删除运动记录
     * @param id    需要删除运动记录的 id
     */
    fun delSportRecord(id:Int,model: (BaseModel<BaseDataModel>) -> Unit) {
        // The result arrives as BaseModel<BaseDataModel> through baseClosureDic. Only this one
        // callback is registered; no separate failure callback is stored.
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.baseClosureDic["delSportRecord${CreekPlugin.sInstance.requestId}"] = model
        // The record id goes as a plain Int, not as JSON or protobuf.
        CreekPlugin.sInstance.channel?.invokeMethod("delSportRecord${CreekPlugin.sInstance.requestId}", id)
    }

    /**
     * Takes the same protocol_watch_dial_plate_operate type as setWatchDial. The two calls differ
     * only in the key and method-name prefix, and both send the message as serialized protobuf
     * bytes.
     */
    fun delWatchDial(model: Watchdial.protocol_watch_dial_plate_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["delWatchDial${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["delWatchDial${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("delWatchDial${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    // 手动断开连接
    fun disconnect(success: () -> Unit,failure: (Int,String) -> Unit) {
        // Stores a no-argument success callback and an (Int, String) failure callback under
        // disconnect<id>. The empty string is sent only because an argument value is passed.
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["disconnect${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["disconnect${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("disconnect${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Sends the EphemerisModel as Gson JSON and expects encoded bytes back through
     * ephemerisClosureDic. encodeOfflineFile and encodeOnlineFile differ only in the prefix of
     * their key and method name.
     */
    fun encodeOfflineFile(ephemerisModel: EphemerisModel,model: (ByteArray) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.ephemerisClosureDic["encodeOfflineFile${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["encodeOfflineFile${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("encodeOfflineFile${CreekPlugin.sInstance.requestId}", Gson().toJson(ephemerisModel))
    }

    /**
     * Same steps as encodeOfflineFile; the encodeOnlineFile prefix is the only difference in what
     * is stored and sent.
     */
    fun encodeOnlineFile(ephemerisModel: EphemerisModel,model: (ByteArray) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.ephemerisClosureDic["encodeOnlineFile${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["encodeOnlineFile${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("encodeOnlineFile${CreekPlugin.sInstance.requestId}", Gson().toJson(ephemerisModel))
    }

    /**
     * The list of PhoneModel becomes a JSON array, so an empty list sends []. The byte callback
     * shares ephemerisClosureDic with the two ephemeris encoders and is told apart by the
     * encodePhoneFile prefix.
     */
    fun encodePhoneFile(phoneModel: List<PhoneModel>,model: (ByteArray) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.ephemerisClosureDic["encodePhoneFile${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["encodePhoneFile${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("encodePhoneFile${CreekPlugin.sInstance.requestId}", Gson().toJson(phoneModel))
    }

    /**
     * Only stores the listener in a single slot, replacing any earlier one. No channel call is
     * made.
     */
    fun eventReportListen(eventReportListen: (EventReportModel) -> Unit) {
        CreekPlugin.sInstance.eventReportListen = eventReportListen

    }

    /**
     * Single slot like eventReportListen: a later call replaces the earlier listener, and nothing
     * is sent.
     */
    fun exceptionListen(exceptionListen: (String) -> Unit) {
        CreekPlugin.sInstance.exceptionListen = exceptionListen
    }

    /**
     * Reconnect success and failure are stored before the message is built, under the
     * firmwareReconnect<id> key.
     */
    fun firmwareReconnect(reconnect:Boolean,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["firmwareReconnect${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["firmwareReconnect${CreekPlugin.sInstance.requestId}"] = failure
        // Only reconnectOperate is set on the builder, so every other field keeps its protobuf
        // default. build() produces the message that toByteArray then serializes.
        val model =  Mtu.protocol_connect_status_operate.newBuilder()
        model.reconnectOperate=reconnect
        CreekPlugin.sInstance.channel?.invokeMethod("firmwareReconnect${CreekPlugin.sInstance.requestId}", model.build().toByteArray())
    }

    /**
     * The two strings are sent unchanged as a two-element list, start first and end second, with
     * no format check in this method. The callback is kept in activitysClosureDic.
     */
    fun getActivityNewTimeData(startTime: String,endTime: String,model: (BaseModel<List<ActivityModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.activitysClosureDic["getActivityNewTimeData${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getActivityNewTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime))
    }

    /**
     * Shares activitysClosureDic with getActivityNewTimeData. The getActivityUploadStatus prefix
     * keeps their keys apart even though both callbacks have the same type.
     */
    fun getActivityUploadStatus(model: (BaseModel<List<ActivityModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.activitysClosureDic["getActivityUploadStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getActivityUploadStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Typical getter: with requestId at 41 this raises it to 42, stores model in alarmDic and
     * failure in failureArgumentDic under getAlarm42, and invokes getAlarm42 with an empty string.
     */
    fun getAlarm(model: (Alarm.protocol_alarm_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.alarmDic["getAlarm${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getAlarm${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getAlarm${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Uses devicesBackDic, the same map that scan uses for found devices. The getBindDevice and
     * scanBase prefixes keep the keys apart. No failure callback is registered.
     */
    fun getBindDevice(model: (List<ScanDeviceModel>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.devicesBackDic["getBindDevice${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getBindDevice${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * The reply is the protobuf call_switch_inquire_reply, kept in callDic. Errors use the shared
     * failureArgumentDic under the same getCall key.
     */
    fun getCall(model: (Call.protocol_call_switch_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.callDic["getCall${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getCall${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getCall${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Same getter steps with cardDic. The reply type is quick_card_inquire_reply, which matches
     * the operate message that setCard sends.
     */
    fun getCard(model: (Card.protocol_quick_card_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.cardDic["getCard${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getCard${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getCard${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Frequent contacts are read into contactsDic. The failure callback goes under the identical
     * getContacts<id> key in failureArgumentDic.
     */
    fun getContacts(model: (Contacts.protocol_frequent_contacts_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.contactsDic["getContacts${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getContacts${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getContacts${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * The key and method-name prefix is getSOSContacts, not the method's own name. Both the stored
     * keys and the channel name use that same prefix, so they still match each other.
     */
    fun getContactsSOS(model: (Contactssos.protocol_emergency_contacts_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sosContactsDic["getSOSContacts${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getSOSContacts${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getSOSContacts${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Same getter steps with disturbDic. An empty string is sent because the inquiry takes no
     * input.
     */
    fun getDisturb(model: (Disturb.protocol_disturb_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.disturbDic["getDisturb${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getDisturb${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getDisturb${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Same getter steps with findPhoneWatchDic. The reply is find_phone_watch_inquire_reply.
     */
    fun getFindPhoneWatch(model: (Findphone.protocol_find_phone_watch_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.findPhoneWatchDic["getFindPhoneWatch${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getFindPhoneWatch${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getFindPhoneWatch${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * The reply is protocol_device_info, the same type that getSNFirmware takes as its input. It
     * is stored in firmwareDic.
     */
    fun getFirmware(model: (Deviceinfo.protocol_device_info) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.firmwareDic["getFirmware${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getFirmware${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getFirmware${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Shares the single logPathClosure slot with getLogPath, so calling either one replaces the
     * other's pending callback. The channel name is firmwareLogPath, with no id.
     */
    fun getFirmwareLogPath(path:(String) -> Unit){
        CreekPlugin.sInstance.logPathClosure = path
        CreekPlugin.sInstance.channel?.invokeMethod("firmwareLogPath","")
    }

    /**
     * Sends start and end as a two-element list. The callback lands in heartRatesClosureDic, which
     * it shares with getHeartRateUploadStatus.
     */
    fun getHeartRateNewTimeData(startTime: String,endTime: String,model: (BaseModel<List<HeartRateModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.heartRatesClosureDic["getHeartRateNewTimeData${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getHeartRateNewTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime))
    }

    /**
     * Shares heartRatesClosureDic with the time-range query and is told apart by the
     * getHeartRateUploadStatus prefix. No failure callback is registered.
     */
    fun getHeartRateUploadStatus(model: (BaseModel<List<HeartRateModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.heartRatesClosureDic["getHeartRateUploadStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getHeartRateUploadStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Same getter steps with hotKeyDic. The reply is button_crown_inquire_reply.
     */
    fun getHotKey(model: (HotKey.protocol_button_crown_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.hotKeyDic["getHotKey${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getHotKey${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getHotKey${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Time-range HRV query. The two strings are passed as a list, and the callback is kept in
     * hrvsClosureDic.
     */
    fun getHrvNewTimeData(startTime: String,endTime: String,model: (BaseModel<List<HrvModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.hrvsClosureDic["getHrvNewTimeData${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getHrvNewTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime))
    }

    /**
     * Shares hrvsClosureDic with getHrvNewTimeData, separated by its prefix. An empty string is
     * sent.
     */
    fun getHrvUploadStatus(model: (BaseModel<List<HrvModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.hrvsClosureDic["getHrvUploadStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getHrvUploadStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Reads the current language into languageDic. setLanguage writes it through a different
     * protobuf type, language_operate.
     */
    fun getLanguage(model: (Language.protocol_language_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.languageDic["getLanguage${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getLanguage${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getLanguage${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Writes the same logPathClosure slot as getFirmwareLogPath, so only the most recently stored
     * path callback stays. The channel name is getLogPath, with no request id.
     */
    fun getLogPath(path: (String) -> Unit){
        CreekPlugin.sInstance.logPathClosure = path
        CreekPlugin.sInstance.channel?.invokeMethod("getLogPath","")
    }

    /**
     * Same getter steps with menstrualDic. The reply is menstruation_inquire_reply.
     */
    fun getMenstrual(model: (Menstrual.protocol_menstruation_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.menstrualDic["getMenstrual${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getMenstrual${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getMenstrual${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Reads the notification switch state into messageOnOffDic. Errors go to failureArgumentDic
     * under getMessageOnOff<id>.
     */
    fun getMessageOnOff(model: (Message.protocol_message_notify_switch_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.messageOnOffDic["getMessageOnOff${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getMessageOnOff${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getMessageOnOff${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Unlike most getters, this one sends input: the operate message as protobuf bytes. The reply
     * comes back as inquire_reply through monitorDic. setMonitor sends the same operate type.
     */
    fun getMonitor(operate: Monitor.protocol_health_monitor_operate,model: (Monitor.protocol_health_monitor_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.monitorDic["getMonitor${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getMonitor${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getMonitor${CreekPlugin.sInstance.requestId}", operate.toByteArray())
    }

    /**
     * Noise time-range query. Start and end go as a list, and the callback is kept in
     * noisesClosureDic.
     */
    fun getNoiseNewTimeData(startTime: String,endTime: String,model: (BaseModel<List<NoiseModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.noisesClosureDic["getNoiseNewTimeData${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getNoiseNewTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime))
    }

    /**
     * Shares noisesClosureDic with getNoiseNewTimeData and is told apart by the
     * getNoiseUploadStatus prefix.
     */
    fun getNoiseUploadStatus(model: (BaseModel<List<NoiseModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.noisesClosureDic["getNoiseUploadStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getNoiseUploadStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Serializes a device info message as the input and expects a String back through
     * SNFirmwareDic. No failure callback is registered.
     */
    fun getSNFirmware(model: Deviceinfo.protocol_device_info,sn: (String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.SNFirmwareDic["getSNFirmware${CreekPlugin.sInstance.requestId}"] = sn
        CreekPlugin.sInstance.channel?.invokeMethod("getSNFirmware${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Reads screen brightness into screenDic. setScreen writes it using the brightness_operate
     * type.
     */
    fun getScreen(model: (Screen.protocol_screen_brightness_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.screenDic["getScreen${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getScreen${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getScreen${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Same getter steps with sleepMonitorDic. The reply is sleep_monitor_inquire_reply.
     */
    fun getSleepMonitor(model: (SleepMonitor.protocol_sleep_monitor_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sleepMonitorDic["getSleepMonitor${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getSleepMonitor${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getSleepMonitor${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Sleep time-range query. The two strings are passed as a list, and the callback is kept in
     * sleepsClosureDic.
     */
    fun getSleepNewTimeData(startTime: String,endTime: String,model: (BaseModel<List<SleepModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sleepsClosureDic["getSleepNewTimeData${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getSleepNewTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime))
    }

    /**
     * Shares sleepsClosureDic with getSleepNewTimeData. The prefix here is getSleepUploadDays
     * rather than an UploadStatus name.
     */
    fun getSleepUploadDays(model: (BaseModel<List<SleepModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sleepsClosureDic["getSleepUploadDays${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getSleepUploadDays${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Blood-oxygen time-range query, kept in oxygensClosureDic under the getSpoNewTimeData prefix.
     */
    fun getSpoNewTimeData(startTime: String,endTime: String,model: (BaseModel<List<OxygenModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.oxygensClosureDic["getSpoNewTimeData${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getSpoNewTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime))
    }

    /**
     * Shares oxygensClosureDic with getSpoNewTimeData, separated by the getSpoUploadStatus prefix.
     */
    fun getSpoUploadStatus(model: (BaseModel<List<OxygenModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.oxygensClosureDic["getSpoUploadStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getSpoUploadStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Returns a single BaseModel<SportModel> through sportClosureDic, not the list-valued
     * sportsClosureDic. The id is sent as a plain Int.
     */
    fun getSportDetails(id:Int,model: (BaseModel<SportModel>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportClosureDic["getSportDetails${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getSportDetails${CreekPlugin.sInstance.requestId}", id)
    }

    /**
     * Reads intelligent recognition settings into sportIdentificationDic. setSportIdentification
     * writes them with the recognition type.
     */
    fun getSportIdentification(model: (Sport.protocol_exercise_intelligent_recognition_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportIdentificationDic["getSportIdentification${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getSportIdentification${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getSportIdentification${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * The callback goes to sportsClosureDic, shared with getSportTimeData and
     * getSportUploadStatus.
     */
    fun getSportRecord(type:Enums.sport_type?,model: (BaseModel<List<SportModel>>) -> Unit){
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportsClosureDic["getSportRecord${CreekPlugin.sInstance.requestId}"] = model
        // A null type is replaced by 1000. A non-null type sends its protobuf number, so
        // getSportRecord(null, cb) invokes with the Int 1000.
        CreekPlugin.sInstance.channel?.invokeMethod("getSportRecord${CreekPlugin.sInstance.requestId}",type?.number?:1_000)
    }

    /**
     * Reads the sport mode order into sportSortDic. The reply is sport_mode_sort_inquire_reply.
     */
    fun getSportSort(model: (Sport.protocol_exercise_sport_mode_sort_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportSortDic["getSportSort${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getSportSort${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getSportSort${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Reads the in-sport parameter order into sportSubDic. Errors go under the same getSportSub
     * key.
     */
    fun getSportSub(model: (Sport.protocol_exercise_sporting_param_sort_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportSubDic["getSportSub${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getSportSub${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getSportSub${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Stored in sportsClosureDic, shared with getSportRecord and getSportUploadStatus.
     */
    fun getSportTimeData(startTime: String,endTime: String,type:Enums.sport_type?,model: (BaseModel<List<SportModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportsClosureDic["getSportTimeData${CreekPlugin.sInstance.requestId}"] = model
        // Sends a three-element list mixing Strings and an Int. With type null it is
        // listOf(startTime, endTime, 1000); otherwise the third item is type.number.
        CreekPlugin.sInstance.channel?.invokeMethod("getSportTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime,type?.number?:1_000))
    }

    /**
     * The reply is exercise_func_support_reply, kept in sportTypeDic, with the failure callback
     * under the same key.
     */
    fun getSportType(model: (Sport.protocol_exercise_func_support_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportTypeDic["getSportType${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getSportType${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getSportType${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * The third user of sportsClosureDic, told apart from the other two by the
     * getSportUploadStatus prefix.
     */
    fun getSportUploadStatus(model: (BaseModel<List<SportModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.sportsClosureDic["getSportUploadStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getSportUploadStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Stress time-range query. Note the map name stresssClosureDic, which has three s's; it must
     * be spelled that way to match the plugin field.
     */
    fun getStressNewTimeData(startTime: String,endTime: String,model: (BaseModel<List<StressModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.stresssClosureDic["getStressNewTimeData${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getStressNewTimeData${CreekPlugin.sInstance.requestId}", listOf(startTime,endTime))
    }

    /**
     * Shares stresssClosureDic with getStressNewTimeData and is separated by its prefix.
     */
    fun getStressUploadStatus(model: (BaseModel<List<StressModel>>) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.stresssClosureDic["getStressUploadStatus${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("getStressUploadStatus${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Reads protocol_function_table into tableDic. An empty string is sent as the argument.
     */
    fun getTable(model: (Table.protocol_function_table) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.tableDic["getTable${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getTable${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getTable${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Reads the device time into timeDic. syncTime, by contrast, stores only a no-argument success
     * callback.
     */
    fun getTime(model: (Time.protocol_device_time_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.timeDic["getTime${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getTime${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getTime${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * The reply is typed as user_info_operate, the same type setUserInfo accepts, so a value read
     * here can be passed back to setUserInfo.
     */
    fun getUserInfo(model: (Userinfo.protocol_user_info_operate) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.userDic["getUserInfo${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getUserInfo${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getUserInfo${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Reads the dial list into watchDialDic. setWatchDial and delWatchDial both take the operate
     * type.
     */
    fun getWatchDial(model: (Watchdial.protocol_watch_dial_plate_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.watchDialDic["getWatchDial${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getWatchDial${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getWatchDial${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Reads world time into worldTimeDic. The protobuf package is spelled Wordtime and is used as
     * it stands.
     */
    fun getWorldTime(model: (Wordtime.protocol_world_time_inquire_reply) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.worldTimeDic["getWorldTime${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.failureArgumentDic["getWorldTime${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("getWorldTime${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Single slot like connect: a second call replaces the stored Boolean callback. The id string
     * is sent under the fixed name inTransitionDevice.
     */
    fun inTransitionDevice(id:String,inTransitionDevice: (Boolean) -> Unit) {
        CreekPlugin.sInstance.inTransitionDevice = inTransitionDevice
        CreekPlugin.sInstance.channel?.invokeMethod("inTransitionDevice", id)
    }

    /**
     * Fixed method name, empty argument, no callback stored.
     */
    fun initSDK(){CreekPlugin.sInstance.channel?.invokeMethod("initSDK","")}

    /**
     * Stores one listener receiving a ConnectionStatus and a String, and replaces any earlier
     * listener. Nothing is sent.
     */
    fun listenDeviceState(listenDeviceState: (ConnectionStatus,String) -> Unit) {
        CreekPlugin.sInstance.listenDeviceState = listenDeviceState
    }

    /**
     * Stores the update listener in a single slot. No channel call is made.
     */
    fun noticeUpdateListen(noticeUpdateListen: (NoticeUpdateModel) -> Unit) {
        CreekPlugin.sInstance.noticeUpdateListen = noticeUpdateListen
    }

    /**
     * The SQL text is sent exactly as given, and the result comes back as one String through
     * rawQueryDBClosureDic. No failure callback is registered.
     */
    fun rawQueryDB(sql:String,model: (String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.rawQueryDBClosureDic["rawQueryDB${CreekPlugin.sInstance.requestId}"] = model
        CreekPlugin.sInstance.channel?.invokeMethod("rawQueryDB${CreekPlugin.sInstance.requestId}", sql)
    }

    // 搜索蓝牙设备
    fun scan(timeOut:Int = 15,devices: (List<ScanDeviceModel>) -> Unit,endScan: () -> Unit) {
        // Both callbacks share one id but use different prefixes. With requestId at 6, devices is
        // stored under scanBase7, endScan under endScan7, and scanBase7 is invoked with the
        // timeout, which is 15 when not given.
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.devicesBackDic["scanBase${CreekPlugin.sInstance.requestId}"] = devices
        CreekPlugin.sInstance.endScanDic["endScan${CreekPlugin.sInstance.requestId}"] = endScan
        CreekPlugin.sInstance.channel?.invokeMethod("scanBase${CreekPlugin.sInstance.requestId}", timeOut)
    }

    /**
     * Stores into deviceBackDic, which holds single-device callbacks, not the list-valued
     * devicesBackDic used by scan. The id string is sent as is.
     */
    fun scanConnect(id:String,device: (ScanDeviceModel) -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.deviceBackDic["scanConnect${CreekPlugin.sInstance.requestId}"] = device
        CreekPlugin.sInstance.failureArgumentDic["scanConnect${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("scanConnect${CreekPlugin.sInstance.requestId}", id)
    }

    /**
     * Typical setter: one id, a no-argument success in successDic, an (Int, String) failure in
     * failureArgumentDic, and the protobuf message serialized with toByteArray as the argument.
     */
    fun setAlarm(model:Alarm.protocol_alarm_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setAlarm${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setAlarm${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setAlarm${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Setter steps as in setAlarm, sending the call_switch message under setCall<id>.
     */
    fun setCall(model:Call.protocol_call_switch,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setCall${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setCall${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setCall${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Setter steps as in setAlarm, sending the quick_card_operate bytes.
     */
    fun setCard(model:Card.protocol_quick_card_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setCard${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setCard${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setCard${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the frequent contacts operate message as bytes under setContacts<id>.
     */
    fun setContacts(model: Contacts.protocol_frequent_contacts_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setContacts${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setContacts${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setContacts${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Like getContactsSOS, the prefix is setSOSContacts rather than the method's own name, used
     * identically in both keys and the channel name.
     */
    fun setContactsSOS(model: Contactssos.protocol_emergency_contacts_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setSOSContacts${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setSOSContacts${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setSOSContacts${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * A null userID sends 1. Any non-null value, including 0, is sent unchanged, and no callback
     * is stored.
     */
    fun setDBUser(userID:Int?){ CreekPlugin.sInstance.channel?.invokeMethod("setDBUser",userID?:1) }

    /**
     * Setter steps as in setAlarm, carrying the disturb operate message.
     */
    fun setDisturb(model: Disturb.protocol_disturb_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setDisturb${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setDisturb${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setDisturb${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the find-phone operate message as bytes. Success and failure share the
     * setFindPhoneWatch<id> key.
     */
    fun setFindPhoneWatch(model: Findphone.protocol_find_phone_watch_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setFindPhoneWatch${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setFindPhoneWatch${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setFindPhoneWatch${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Setter steps as in setAlarm, carrying the button crown operate message.
     */
    fun setHotKey(model: HotKey.protocol_button_crown_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setHotKey${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setHotKey${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setHotKey${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Wraps the single enum in a language_operate message. Building it before the id is raised
     * changes nothing, because the builder touches no shared state.
     */
    fun setLanguage(type: Enums.language,success: () -> Unit,failure: (Int,String) -> Unit) {
        val model = Language.protocol_language_operate.newBuilder()
        model.curLanguage=type
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setLanguage${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setLanguage${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setLanguage${CreekPlugin.sInstance.requestId}", model.build().toByteArray())
    }

    /**
     * Sends the menstruation operate message. The reply type for reading it back is
     * menstruation_inquire_reply.
     */
    fun setMenstrual(model:Menstrual.protocol_menstruation_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setMenstrual${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setMenstrual${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setMenstrual${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends a message_notify_data message, unlike setMessageOnOff, which sends
     * message_notify_switch.
     */
    fun setMessageApp(model:Message.protocol_message_notify_data,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setMessageApp${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setMessageApp${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setMessageApp${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the notify switch message. getMessageOnOff reads the state back as the inquire reply.
     */
    fun setMessageOnOff(model: Message.protocol_message_notify_switch,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setMessageOnOff${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setMessageOnOff${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setMessageOnOff${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the same health monitor operate type that getMonitor uses as its query input, here as
     * a setting.
     */
    fun setMonitor(model: Monitor.protocol_health_monitor_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setMonitor${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setMonitor${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setMonitor${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Setter steps as in setAlarm, with a music_control_operate message.
     */
    fun setMusic(model: Music.protocol_music_control_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setMusic${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setMusic${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setMusic${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the brightness operate message under setScreen<id>.
     */
    fun setScreen(model: Screen.protocol_screen_brightness_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setScreen${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setScreen${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setScreen${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the sleep monitor operate message. Success and failure are stored under the same key.
     */
    fun setSleepMonitor(model: SleepMonitor.protocol_sleep_monitor_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setSleepMonitor${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setSleepMonitor${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setSleepMonitor${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the exercise heart rate zone message as protobuf bytes.
     */
    fun setSportHeartRate(model: Sport.protocol_exercise_heart_rate_zone,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setSportHeartRate${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setSportHeartRate${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setSportHeartRate${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the intelligent recognition settings read by getSportIdentification.
     */
    fun setSportIdentification(model: Sport.protocol_exercise_intelligent_recognition,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setSportIdentification${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setSportIdentification${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setSportIdentification${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the sport mode order, the counterpart to getSportSort.
     */
    fun setSportSort(model: Sport.protocol_exercise_sport_mode_sort,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setSportSort${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setSportSort${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setSportSort${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the in-sport parameter order, the counterpart to getSportSub.
     */
    fun setSportSub(model: Sport.protocol_exercise_sporting_param_sort,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setSportSub${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setSportSub${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setSportSub${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * The type is a raw Int sent unchanged, not a protobuf message, but the success and failure
     * registration matches the other setters.
     */
    fun setSystem(type: Int,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setSystem${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setSystem${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setSystem${CreekPlugin.sInstance.requestId}", type)
    }

    /**
     * Copies only goalSetting, personalInfo and preferences from the operate message into an
     * inquire_reply builder, and sends those bytes. Any other fields of model are not carried
     * over.
     */
    fun setUserInfo(model: Userinfo.protocol_user_info_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        val data = Userinfo.protocol_user_info_inquire_reply.newBuilder()
        data.goalSetting=model.goalSetting
        data.personalInfo=model.personalInfo
        data.preferences=model.preferences
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setUserInfo${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setUserInfo${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setUserInfo${CreekPlugin.sInstance.requestId}", data.build().toByteArray())
    }

    fun setWatchDial(model: Watchdial.protocol_watch_dial_plate_operate, success: () -> Unit, failure: (Int, String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setWatchDial${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setWatchDial${CreekPlugin.sInstance.requestId}"] = failure
        // Same setter steps; the call is only split across lines. The method name and the stored
        // keys use the same setWatchDial<id> string.
        CreekPlugin.sInstance.channel?.invokeMethod(
            "setWatchDial${CreekPlugin.sInstance.requestId}",
            model.toByteArray()
        )
    }

    /**
     * Sends the weather operate message as bytes under setWeather<id>.
     */
    fun setWeather(model: Weather.protocol_weather_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setWeather${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setWeather${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setWeather${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Sends the world time operate message. The Wordtime package name is used as it stands.
     */
    fun setWorldTime(model:Wordtime.protocol_world_time_operate,success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["setWorldTime${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["setWorldTime${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("setWorldTime${CreekPlugin.sInstance.requestId}", model.toByteArray())
    }

    /**
     * Fixed name with no id. It removes nothing from devicesBackDic or endScanDic, so the
     * callbacks stored by scan stay in those maps.
     */
    fun stopScan(){CreekPlugin.sInstance.channel?.invokeMethod("stopScan","")}

    /**
     * All three callbacks share the syncBase<id> key. The failure callback takes no arguments, so
     * it goes into failureDic rather than failureArgumentDic.
     */
    fun sync(syncProgress: (Int) -> Unit,syncSuccess: () -> Unit,syncFailure: () -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.progressDic["syncBase${CreekPlugin.sInstance.requestId}"] = syncProgress
        CreekPlugin.sInstance.successDic["syncBase${CreekPlugin.sInstance.requestId}"] = syncSuccess
        CreekPlugin.sInstance.failureDic["syncBase${CreekPlugin.sInstance.requestId}"] = syncFailure
        CreekPlugin.sInstance.channel?.invokeMethod("syncBase${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Stores success and failure under syncTime<id>. No time value is passed from this side; an
     * empty string is sent.
     */
    fun syncTime(success: () -> Unit,failure: (Int,String) -> Unit) {
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.successDic["syncTime${CreekPlugin.sInstance.requestId}"] = success
        CreekPlugin.sInstance.failureArgumentDic["syncTime${CreekPlugin.sInstance.requestId}"] = failure
        CreekPlugin.sInstance.channel?.invokeMethod("syncTime${CreekPlugin.sInstance.requestId}", "")
    }

    /**
     * Sends the enum's ordinal, so reordering the SyncServerType entries changes the Int that
     * reaches the other side.
     */
    fun updateDBUploadStatus(type:SyncServerType) {
        CreekPlugin.sInstance.channel?.invokeMethod("updateDBUploadStatus", type.ordinal)
    }

    //uploadProgress: 回调函数，接受上传进度（Int类型）的参数。
    //uploadSuccess: 回调函数，上传成功后调用，无参数。
    //uploadFailure: 回调函数，上传失败后调用，接受文件代码（Int类型）和错误描述（String类型）的参数。
    /**
     *  前台上传文件，与backstageUpload相对，提供上传进度、成功和失败回调。
     */
    fun upload(fileName:String,fileData:IntArray,uploadProgress:(Int) -> Unit,uploadSuccess: () -> Unit,uploadFailure: (Int,String) -> Unit) {
        // Mirrors backstageUpload step for step, but under the upload prefix. Upload5 and
        // backstageUpload5 can never both exist, because each call takes a fresh id.
        CreekPlugin.sInstance.requestId += 1
        CreekPlugin.sInstance.progressDic["upload${CreekPlugin.sInstance.requestId}"] = uploadProgress
        CreekPlugin.sInstance.successDic["upload${CreekPlugin.sInstance.requestId}"] = uploadSuccess
        CreekPlugin.sInstance.failureArgumentDic["upload${CreekPlugin.sInstance.requestId}"] = uploadFailure
        // Built the same way as in backstageUpload: fileName first, then fileData as a JSON number
        // array, serialized by Gson into one string.
        val parameterDic = mutableMapOf<String, Any>()
        parameterDic["fileName"] = fileName
        parameterDic["fileData"] = fileData
        val jsonString: String = Gson().toJson(parameterDic)
        CreekPlugin.sInstance.channel?.invokeMethod("upload${CreekPlugin.sInstance.requestId}", jsonString)
    }
}
