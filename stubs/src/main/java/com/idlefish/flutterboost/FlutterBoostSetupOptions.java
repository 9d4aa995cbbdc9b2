// Stand-in for flutter_boost, written for this project: setup options.
package com.idlefish.flutterboost;

public final class FlutterBoostSetupOptions {
    private final boolean debugLoggingEnabled;

    private FlutterBoostSetupOptions(Builder builder) {
        debugLoggingEnabled = builder.debugLoggingEnabled;
    }

    public boolean isDebugLoggingEnabled() {
        return debugLoggingEnabled;
    }

    public static class Builder {
        private boolean debugLoggingEnabled;

        public Builder isDebugLoggingEnabled(boolean enabled) {
            debugLoggingEnabled = enabled;
            return this;
        }

        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions(this);
        }
    }
}
