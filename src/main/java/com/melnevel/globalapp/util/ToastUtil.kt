/*
 * Shows short toasts, either from a string resource or from text.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts from a string resource or a text.
 */
object ToastUtil {
    @JvmStatic
    fun show(context: Context, @StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, text: String?) {
        // Null or empty text shows nothing.
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
