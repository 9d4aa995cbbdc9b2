/*
 * Builds a dialog whose Compose content shows an image, a title, a reminder text and two buttons,
 * the second of which can open the sports detail screen for a ride. newInstance puts the ride id
 * in the fragment arguments. onCreateView reads the id back, sends a popup operation record
 * request in the background and builds the content. onStart then makes the window background
 * transparent and lets the dialog be cancelled.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.PopupOperationRecordRequestBean
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.CommonWhiteButton
import kotlinx.coroutines.launch

/**
 * 赛段首次匹配提醒弹窗
 */
class SegmentFirstMatchingDialog: DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The id is null only when arguments is null, for example when the fragment was built
        // without newInstance. A missing key in a non-null bundle gives 0 from getInt instead.
        val rideId = arguments?.getInt(ARGUMENTS_RIDE_ID)

        // Runs on every onCreateView call and is bound to the fragment's lifecycle. runCatching
        // swallows any failure of the request, so the dialog still shows.
        lifecycleScope.launch {
            runCatching {
                NewApiService.instance.popupOperationRecord(PopupOperationRecordRequestBean(0, 3))
            }
        }

        // The white rounded background is drawn by the Column, not by the window. That is why
        // onStart clears the window background.
        return ComposeView(requireContext()).apply {
            setContent {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Image(painter = painterResource(R.mipmap.ic_segment_first_match), contentDescription = "")
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(text = getString(R.string.segment), color = colorResource(R.color.color_242328), fontSize = 20.sp, fontWeight = FontWeight.Bold)

                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = getString(R.string.segment_first_time_matching_reminder),
                        color = colorResource(R.color.color_494A4E),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    // Both buttons carry weight(1f), so they split the row width left after the
                    // 16dp spacer equally. On a 328dp-wide row, each gets 156dp.
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween) {
                        // Only closes the dialog; no navigation happens.
                        CommonWhiteButton(onClick = { dismiss() }, text = stringResource(id = R.string.not_view), textStyle = TextStyle(color = colorResource(R.color.color_7c7c7e), fontSize = 14.sp, fontWeight = FontWeight.Medium), modifier = Modifier
                            .fillMaxWidth()
                            .height(38.dp)
                            .weight(1f) )

                        Spacer(modifier = Modifier.width(16.dp))
                        // With a null rideId this button behaves like the other one and just
                        // dismisses.
                        CommonRedButton(onClick = {
                            if (rideId != null) {
                                LogUtils.d("rideId-> $rideId")
                                // requireActivity() is called inside the click, so the fragment
                                // must still be attached when the button is tapped.
                                SportsDetailActivity.jump(requireActivity(),rideId)
                            }
                            dismiss()
                        }, text = stringResource(id = R.string.view_now), textStyle = TextStyle(color = Color(0xFFFFFFFF), fontSize = 14.sp, fontWeight = FontWeight.Medium), modifier = Modifier
                            .fillMaxWidth()
                            .height(38.dp)
                            .weight(1f))

                    }

                    Spacer(modifier = Modifier.height(24.dp))

                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Without this, the default window background would show around the Column's rounded
            // corners.
            it.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Touching outside the content closes the dialog, and so does the back key through
            // setCancelable below.
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }
    }

    companion object {
        private const val ARGUMENTS_RIDE_ID = "arguments_ride_id"

        /**
         * Use this factory rather than the constructor, since the click handler gets the ride id
         * only from these arguments.
         */
        fun newInstance(rideId: Int): SegmentFirstMatchingDialog {
            val dialog = SegmentFirstMatchingDialog()
            dialog.arguments = bundleOf(ARGUMENTS_RIDE_ID to rideId)
            return dialog
        }
    }

}
