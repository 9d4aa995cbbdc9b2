// Stand-in for the Flutter embedding, written for this project: the link between the native side and the
// (absent) Dart side, carrying method calls per channel name as objects instead of encoded bytes.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BinaryMessenger {

    /** Sets the native handler that answers the Dart side's calls on this channel. */
    void setMethodCallHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler);

    /** Sends a native call to the Dart side of this channel; the answer comes back through result. */
    void invokeMethod(@NonNull String channel, @NonNull MethodCall call, @Nullable MethodChannel.Result result);
}
