/*
 * Shows or dismisses a group-ride file-send progress dialog in response to emitted Boolean?
 * values. A true value builds a Compose dialog whose bar reads the helper's send-progress state,
 * stores it on the activity and shows it. A false value dismisses whatever dialog the activity
 * currently holds, and null is skipped. The activity's sendProgressDialog field is the shared
 * state that links the show and dismiss calls.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.ui.components.HorizontalProgressBar
import com.melnevel.ui.dialog.CommonCenterDialog

internal class SendProgressCollector(
    private val activity: GroupRidingPreviewActivity,
) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(showProgress: Boolean?) {
        // Null means no change, so neither show nor dismiss runs.
        showProgress ?: return
        if (showProgress) {
            // Each true builds a new dialog and replaces the stored reference, so a later false
            // dismisses only this latest one.
            activity.sendProgressDialog = CommonCenterDialog.newInstance {
                // The state is collected inside the dialog's composition, so the bar recomposes as
                // progress changes; a missing helper leaves this null.
                val fileSendProgress = activity.viewModel.groupRidingHelper?.fileSendProgressState?.collectAsState()
                Column(
                    modifier = Modifier
                        .padding(horizontal = 60.dp)
                        .background(Color.White, shape = RoundedCornerShape(8.dp))
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "团骑下发中",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    HorizontalProgressBar(
                        progress = (fileSendProgress?.value?.toFloat() ?: 0f)
                    )
                }
            }
            if (activity.sendProgressDialog?.isAdded == false)
                activity.sendProgressDialog?.show(activity.supportFragmentManager, "sendProgressDialog")
        } else {
            activity.sendProgressDialog?.dismiss()
        }
    }
}
