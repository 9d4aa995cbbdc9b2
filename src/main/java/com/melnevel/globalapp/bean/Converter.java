/*
 * Static converters for data-binding layouts: each @InverseMethod pair turns an int field into
 * text for a view and turns edited text back into an int, plus two formatting helpers for display
 * strings.
 */
package com.melnevel.globalapp.bean;

import android.widget.EditText;

import androidx.databinding.InverseMethod;

import com.melnevel.globalapp.common.ValueHelper;

public class Converter {
    @InverseMethod("stringToInt")
    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static int stringToInt(String value) {
        // Null, empty or non-numeric text, e.g. "12a", gives 0 instead of throwing out of the
        // binding.
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Inverse of the three-argument intToString, which matches its extra view and minValue
     * parameters. Unparsable text falls back to minValue, e.g. "x" with minValue 1 gives 1.
     */
    public static int stringToInt(EditText oldValue, int minValue, String newValue) {
        try {
            return Integer.valueOf(newValue);
        } catch (NumberFormatException e) {
            return minValue;
        }
    }

    @InverseMethod("stringToInt")
    public static String intToString(EditText view, int minValue, int newValue) {
        // The view and minValue are ignored here and exist only so the signature pairs with its
        // inverse.
        return String.valueOf(newValue);
    }

    public static String birthDateFormat(String birthDate) {
        if (birthDate == null) return "";
        // Passes the two date patterns to ValueHelper.convertTime; null returns "" without calling
        // it.
        return ValueHelper.convertTime(birthDate, "yyyy/MM/dd", "yyyy.M.d");
    }

    public static String getDisplayAreaName(String province, String city) {
        // If either part is null the result is "", and otherwise e.g. "P" and "C" become "P, C".
        if (province == null || city == null) return "";
        return province + ", " + city;
    }
}
