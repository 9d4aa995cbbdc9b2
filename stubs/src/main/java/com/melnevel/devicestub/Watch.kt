// Stand-in for a smartwatch behind the watch SDK, which the app reaches over the Flutter channel
// "com.watchic.app/sdk": it plays the Dart side of that channel. A set<Name> call's protobuf is kept
// (the watch's settings), a get<Name> call is answered with what was kept, in the inquire-reply
// numbering (func_table 1, the operate message's fields one number up), and a notification the app
// forwards is recorded. Calls are answered back over the channel as the SDK does (success /
// the request's own method name). It only speaks bytes.
package com.melnevel.devicestub

import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Watch : MethodChannel.MethodCallHandler {

    /** Settings the app set: name (e.g. "Call", "MessageOnOff") -> fields of the operate message. */
    val settings = mutableMapOf<String, List<PbField>>()
    /** Notifications the app forwarded (protocol_message_notify_data bytes). */
    val notifications = mutableListOf<ByteArray>()
    /** Every call the app made, in order. */
    val calls = mutableListOf<MethodCall>()

    private val handler = Handler(Looper.getMainLooper())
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

    private fun answer(method: String, arguments: Any) {
        handler.post { executor?.callFromDart(CHANNEL, MethodCall(method, arguments), IGNORED) }
    }

    companion object {
        const val CHANNEL = "com.watchic.app/sdk"

        private val IGNORED = object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }
    }
}
