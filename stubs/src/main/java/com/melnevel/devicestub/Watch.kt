// Stand-in for a smartwatch behind the watch SDK, which the app reaches over the Flutter channel
// "com.watchic.app/sdk": it plays the Dart side of that channel. A set<Name> call's protobuf is kept
// (the watch's settings), a get<Name> call is answered with what was kept, in the inquire-reply
// numbering (func_table 1, the operate message's fields one number up), and a notification the app
// forwards is recorded. Calls are answered back over the channel as the SDK does (success /
// the request's own method name). It only speaks bytes.
// Pairing: a scan finds it at once and ends after its time-out unless the app stops it (advertised as "<model>(<last 4 hex digits of its address>)"), connect
// links it and reports the state, getFirmware / getSNFirmware read its device information, and
// bindDevice binds it: a pairing-code bind without a code shows a new PIN on its screen
// ([shownPinCode]), one with the shown PIN binds it, a wrong PIN fails. getBindDevice lists it once
// bound (the last bound), and inTransitionDevice switches to it if bound. A sync (syncBase) while
// connected completes at once (it records no activity or health data, so the record queries after
// it answer empty lists) and reports the SDK's sync-complete state.
// What the user does on the watch that the app must act on (a music key, a sync asked for) it tells
// the app as the SDK's noticeUpdate event ([notice]).
package com.melnevel.devicestub

import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject

class Watch(
    val model: String = "Watch S1",
    val address: String = "C0:FF:EE:00:00:02",
    val sn: String = "WS1000000042",
    /** Firmware version: major, minor, micro. */
    val version: Triple<Int, Int, Int> = Triple(1, 2, 3),
) : MethodChannel.MethodCallHandler {

    /** The name it advertises and reports its state under. */
    val advertisedName = "$model(${address.replace(":", "").takeLast(4)})"
    var connected = false
        private set
    var bound = false
        private set
    /** The PIN its screen shows while a pairing-code bind waits for the phone. */
    var shownPinCode: String? = null
        private set
    /** The user the app said its data belongs to (setDBUser). */
    var dbUser: Int? = null
        private set

    /** Settings the app set: name (e.g. "Call", "MessageOnOff") -> fields of the operate message. */
    val settings = mutableMapOf<String, List<PbField>>()
    /** Notifications the app forwarded (protocol_message_notify_data bytes). */
    val notifications = mutableListOf<ByteArray>()
    /** Every call the app made, in order. */
    val calls = mutableListOf<MethodCall>()

    private val handler = Handler(Looper.getMainLooper())
    /** Marks the pending end of the scan in progress. */
    private val scanning = Any()
    private var executor: DartExecutor? = null

    fun attach(engine: FlutterEngine) {
        executor = engine.dartExecutor
        engine.dartExecutor.setDartMethodCallHandler(CHANNEL, this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        calls += call
        val name = call.method.trimEnd { it.isDigit() }
        val bytes = call.arguments as? ByteArray
        when {
            name == "scanBase" -> {
                answer(call.method, JSONArray().put(model()).toString())
                // the scan ends after its time-out (seconds)
                handler.postDelayed({
                    executor?.callFromDart(CHANNEL, MethodCall("endScan" + call.method.removePrefix("scanBase"), ""), IGNORED)
                }, scanning, (call.arguments as Int) * 1000L)
            }
            call.method == "stopScan" -> handler.removeCallbacksAndMessages(scanning)
            // the phone's bound watches: this one once bound, the last bound
            name == "getBindDevice" -> answer(call.method, JSONArray().apply { if (bound) put(model()) }.toString())
            // a switch to a bound watch connects to it; the app's connect that follows reports the state
            call.method == "inTransitionDevice" -> {
                val switched = bound && call.arguments == address
                if (switched) connected = true
                answer(call.method, switched)
            }
            call.method == "connect" -> {
                connected = call.arguments == address
                answer("connect", connected)
                if (connected) answer("listenDeviceState", JSONObject().put("status", 1).put("deviceName", advertisedName).toString())
            }
            name == "getFirmware" && connected -> answer(call.method, Pb.write(listOf(
                Pb.varint(1, address.replace(":", "").toLong(16) and 0xffff), Pb.varint(2, version.first.toLong()),
                Pb.varint(3, version.second.toLong()), Pb.varint(4, version.third.toLong()),
                Pb.varint(5, if (bound) 1 else 0)
            )))
            name == "getSNFirmware" && connected -> answer(call.method, sn)
            name == "bindDevice" && connected -> {
                val request = JSONObject(call.arguments as String)
                val code = request.optString("pairCode", "")
                val ok = when {
                    request.optInt("bindType") == BIND_REMOVE -> { bound = false; true }
                    request.optInt("bindType") != BIND_PAIRING_CODE -> { bound = true; true }
                    // shows a new PIN and waits for the phone to send it back
                    code.isEmpty() -> { shownPinCode = (100000 + java.util.Random().nextInt(900000)).toString(); true }
                    code == shownPinCode -> { bound = true; shownPinCode = null; true }
                    else -> false
                }
                answer(if (ok) "success" else "failure", call.method)
            }
            // a sync: the watch records no activity or health data, so it has nothing to send and completes at once
            name == "syncBase" && connected -> {
                answer("progress", JSONObject().put("key", call.method).put("message", 100).toString())
                answer("success", call.method)
                answer("listenDeviceState", JSONObject().put("status", SYNC_COMPLETE).put("deviceName", advertisedName).toString())
            }
            name == "syncBase" -> answer("failure", call.method)
            // the records a sync leaves in the SDK's database (activity, sleep, heart rate, ..., workouts): none
            name.endsWith("NewTimeData") || name == "getSportRecord" ->
                answer(call.method, JSONObject().put("code", 0).put("msg", "").put("data", JSONArray()).toString())
            name == "setDBUser" -> dbUser = call.arguments as? Int
            name == "setMessageApp" && bytes != null -> {
                notifications += bytes
                answer("success", call.method)
            }
            name.startsWith("set") && bytes != null -> {
                settings[name.removePrefix("set")] = Pb.parse(bytes)
                answer("success", call.method)
            }
            name.startsWith("get") && settings.containsKey(name.removePrefix("get")) -> {
                val operate = settings.getValue(name.removePrefix("get"))
                answer(call.method, Pb.write(operate.map { PbField(it.number + 1, it.wireType, it.varint, it.bytes) }))
            }
            else -> result.notImplemented()
        }
    }

    /** Tells the app of an event on the watch: [eventId] 0 a sync it asks for, 1 a music key; [eventKey] which one. */
    fun notice(eventId: Int, eventKey: Int) {
        answer("noticeUpdate", JSONObject().put("eventId", eventId).put("eventKey", eventKey).toString())
    }

    private fun model(): JSONObject = JSONObject()
        .put("device", JSONObject().put("name", advertisedName).put("id", address))
        .put("rssi", -50).put("macAddress", address).put("lastBind", bound)

    private fun answer(method: String, arguments: Any) {
        handler.post { executor?.callFromDart(CHANNEL, MethodCall(method, arguments), IGNORED) }
    }

    companion object {
        const val CHANNEL = "com.watchic.app/sdk"
        // Enums.bind_method wire values
        private const val BIND_PAIRING_CODE = 1
        private const val BIND_REMOVE = 2
        // listenDeviceState status: a sync completed
        private const val SYNC_COMPLETE = 4

        private val IGNORED = object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }
    }
}
