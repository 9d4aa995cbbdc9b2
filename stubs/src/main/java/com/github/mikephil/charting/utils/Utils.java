// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {
    private Utils() {
    }

    /** Density-independent pixels to pixels, with the display the app runs on. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The number rounded half-up to digitCount decimals, with ',' between thousands when asked:
     * formatNumber(12345.67f, 1, true) is "12,345.7".
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(Math.max(digitCount, 0), RoundingMode.HALF_UP);
        String plain = rounded.abs().toPlainString();
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot);
        if (separateThousands) {
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < whole.length(); i++) {
                if (i > 0 && (whole.length() - i) % 3 == 0) grouped.append(',');
                grouped.append(whole.charAt(i));
            }
            whole = grouped.toString();
        }
        boolean negative = rounded.signum() < 0;
        return (negative ? "-" : "") + whole + fraction;
    }

    /** Width of a line of text in pixels (chart layout helper). */
    public static float textWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /** Height of a line of text in pixels (chart layout helper). */
    public static float textHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
