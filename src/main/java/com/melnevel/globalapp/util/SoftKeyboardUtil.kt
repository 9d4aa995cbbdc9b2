package com.melnevel.globalapp.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows and hides the soft keyboard.
 */
object SoftKeyboardUtil {

    /** Hides the keyboard of the activity's focused window. */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideSoftKeyboard(activity, view)
    }

    /** Hides the keyboard shown for any of [views] and clears their focus. */
    @JvmStatic
    fun hideSoftKeyboard(context: Context, vararg views: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        views.filterNotNull().forEach {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            it.clearFocus()
        }
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        hideSoftKeyboard(view.context, view)
    }

    /** Focuses [view] and shows the keyboard for it. */
    @JvmStatic
    fun showSoftInputFromWindow(activity: Activity, view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        if (view is EditText) view.setSelection(view.text?.length ?: 0)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
