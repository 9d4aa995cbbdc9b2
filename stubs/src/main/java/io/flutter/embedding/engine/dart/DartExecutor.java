// Stand-in for the Flutter embedding, written for this project: the engine's messenger. No Dart code runs
// here: calls to the Dart side are recorded and answered by the Dart-side handler set for their channel
// (notImplemented when none is), and callFromDart plays a Dart-side call into the native handler.
package io.flutter.embedding.engine.dart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {

    /** A call the native side sent to the Dart side. */
    public static final class SentCall {
        public final String channel;
        public final MethodCall call;

        SentCall(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    private final List<SentCall> sentCalls = new ArrayList<>();

    @NonNull
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler) {
        if (handler == null) nativeHandlers.remove(channel);
        else nativeHandlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(@NonNull String channel, @NonNull MethodCall call, @Nullable MethodChannel.Result result) {
        sentCalls.add(new SentCall(channel, call));
        MethodChannel.Result answer = result != null ? result : NO_REPLY;
        MethodChannel.MethodCallHandler dart = dartHandlers.get(channel);
        if (dart == null) answer.notImplemented();
        else dart.onMethodCall(call, answer);
    }

    /** The calls sent to the Dart side so far, oldest first. */
    @NonNull
    public List<SentCall> getSentCalls() {
        return sentCalls;
    }

    /** Plays the Dart side of a channel: it answers the native side's calls on it. */
    public void setDartMethodCallHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler) {
        if (handler == null) dartHandlers.remove(channel);
        else dartHandlers.put(channel, handler);
    }

    /** A call from the Dart side: the channel's native handler answers it, or notImplemented when there is none. */
    public void callFromDart(@NonNull String channel, @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = nativeHandlers.get(channel);
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(call, result);
    }

    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override
        public void success(@Nullable Object result) {
        }

        @Override
        public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}
