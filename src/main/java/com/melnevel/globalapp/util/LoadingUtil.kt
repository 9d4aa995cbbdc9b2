/*
 * Shows one non-cancelable spinner dialog for a Context and removes it again. The dialog is kept
 * in a field so that dismiss can find it.
 */
package com.melnevel.globalapp.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * A modal loading spinner over the current screen.
 */
class LoadingUtil(private val context: Context) {
    private var dialog: Dialog? = null

    fun showLoading() {
        // A second showLoading while the dialog is visible does nothing, so spinners never stack.
        if (dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        // Safe to call when nothing is shown, and the reference is dropped either way.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
