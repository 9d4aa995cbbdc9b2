/*
 * Converts dp values to whole pixels for the menus.
 */
package com.melnevel.commonui.menu;

import android.content.Context;

/**
 * Screen unit conversion for the menus.
 */
public class Display {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values: 10 dp at density 1.75 gives 18.
        return (int) (dpValue * scale + 0.5f);
    }
}
