// Stand-in for YCStatusBar, written for this project: dark status bar icons (for light backgrounds).
package com.yc.statusbar.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Switches the status bar icons to dark; returns how (3: through the platform's light status bar). */
    public static int StatusBarLightMode(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
        return 3;
    }
}
