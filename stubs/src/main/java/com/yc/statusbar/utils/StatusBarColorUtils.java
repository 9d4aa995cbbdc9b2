// Stand-in for YCStatusBar, written for this project: dark or light status bar icons.
package com.yc.statusbar.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public final class StatusBarColorUtils {
    private StatusBarColorUtils() {
    }

    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(dark);
    }
}
