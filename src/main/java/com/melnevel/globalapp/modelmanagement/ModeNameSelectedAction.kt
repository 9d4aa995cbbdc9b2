/*
 * Takes a name chosen in a dialog, rebuilds the current mode message with that name and sends it
 * to the current device handler.
 */
package com.melnevel.globalapp.modelmanagement

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.bean.Config
import kotlinx.coroutines.launch

internal class ModeNameSelectedAction(
    private val currModeMsg: Config.mode_msg,
    private val activity: ModelManagementActivity
) : (String, MaterialDialog, View) -> Unit {
    override fun invoke(name: String, dialog: MaterialDialog, view: View) {
        val modeMsg = currModeMsg.toBuilder().apply {
            modeName = name
        }.build()
        // The update runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed; nothing is sent when no handler is set.
        activity.lifecycleScope.launch {
            activity.viewModel.currBleManagerHandler?.modifyRideModel(modeMsg)
        }
    }
}
