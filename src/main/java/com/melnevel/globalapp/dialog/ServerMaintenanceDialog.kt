/*
 * Builds a Compose dialog that the user cannot cancel, from two time strings passed in the
 * arguments. onCreateView reads the times and draws a white card with rounded corners. It then
 * hands the layout scope, the dialog itself and both times to ServerMaintenanceConstraintContent.
 * onStart clears the window background so only the card's rounded shape shows.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment

/**
 * Tells that the server is under maintenance between two times. It cannot be dismissed by the
 * user: the screens dismiss it when the maintenance is over.
 */
class ServerMaintenanceDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do nothing, so only a dismiss from code closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments become empty strings instead of causing a crash.
        val startTime = arguments?.getString(START_TIME_ARG) ?: ""
        val endTime = arguments?.getString(END_TIME_ARG) ?: ""
        return ComposeView(requireContext()).apply {
            setContent {
                ConstraintLayout(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(16.dp))
                ) {
                    // The content object is created and invoked at once each time this block
                    // composes. The dialog reference goes in with the times.
                    ServerMaintenanceConstraintContent(this, 0, {}, this@ServerMaintenanceDialog, startTime, endTime)()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a transparent window background, the default dialog frame would show around the
        // rounded card.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    companion object {
        private const val START_TIME_ARG = "start_time"
        private const val END_TIME_ARG = "end_time"

        /**
         * The times are stored as given; nothing here parses them.
         */
        fun newInstance(startTime: String, endTime: String) = ServerMaintenanceDialog().apply {
            arguments = Bundle().apply {
                putString(START_TIME_ARG, startTime)
                putString(END_TIME_ARG, endTime)
            }
        }
    }
}
