package com.melnevel.globalapp.main

import android.view.View
import androidx.compose.ui.platform.ComposeView

class IgnoreAction(private val view: ComposeView, private val onIgnore: () -> Unit) : () -> Unit {
    override fun invoke() {
        //忽略更新，隐藏提示信息条横幅
        view.visibility = View.GONE
        // The banner is already hidden when this callback runs.
        onIgnore()
    }
}
