package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class WarningConfigActivity : BaseActivity<ConfigViewModel>(R.string.safety) {
    // Number picker for a time value, titled with R.string.time.
    @Composable
    fun TimePicker(initTime: Int, onCancel: () -> Unit, onConfirm: (Int) -> Unit) {
        // The trailing three-argument callback does nothing, so only onCancel and onConfirm act on
        // the picked time.
        AutoSaveBaseNumberPicker(
            getString(R.string.time),
            null,
            initTime,
            onCancel,
            onConfirm
        ) { _, _, _ ->
        }
    }
}
