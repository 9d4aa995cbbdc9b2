package com.melnevel.globalapp.uic.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.melnevel.globalapp.R

/**
 * The spinning loading dialog (R.layout.dialog_loading); the spin starts each time it is shown.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.loadingDialog) {

    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        findViewById<View>(R.id.ivProgress)?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_progress_anim))
    }

    companion object {
        /**
         * Builds the dialog for [context]; it shows on show().
         */
        fun showDialog(context: Context) = LoadingDialog(context)
    }
}
