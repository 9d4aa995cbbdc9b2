/*
 * Shows a rating prompt as a bottom sheet built with Compose inside a DialogFragment, then reports
 * the user's choice to a host-supplied listener. "Rate now" calls onLaunchReviewFlow, "complain"
 * records operation 11 and "no thanks" records operation 2. Each button clears flag before
 * dismissing, so the shared onDismiss callback does not report the choice a second time. Any other
 * dismissal, such as back or an outside tap, leaves flag set, and onDismiss then records 2.
 * onStart anchors the window to the bottom at full width with a transparent background so the
 * rounded sheet shows.
 */
package com.melnevel.globalapp.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.CommonWhiteButtonWithStroke

class IGSReviewBottomDialog : DialogFragment() {

    /**
     * Set by the host after newInstance. It is not kept in arguments or saved state, so a fragment
     * restored by the system starts with it null, and every choice is then silently dropped.
     */
    var listener: Listener? = null
    /**
     * Stays true until a button is pressed. onDismiss reads it to tell button dismissals apart
     * from back or outside dismissals.
     */
    private var flag = true

    companion object {
        fun newInstance(): IGSReviewBottomDialog {
            return IGSReviewBottomDialog()
        }
    }

    /**
     * Operation codes come from the buttons and onDismiss: 11 means complain, and 2 means either
     * an explicit decline or any dismissal that did not come from a button.
     */
    interface Listener {
        fun onLaunchReviewFlow()
        fun onRecordUserOperation(operationType: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the title bar and base theme are chosen here. Position, size, background and
        // animation are overridden on the window in onStart.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ComposeView(requireContext()).apply {
            setContent {
                // Only the top corners are rounded, since the sheet sits flush against the bottom
                // edge of the screen.
                Column(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFFFFFFF),
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        ).padding(start = 24.dp, end = 24.dp, top = 32.dp, bottom = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_litter_stars),
                        contentDescription = "",
                        modifier = Modifier.size(width = 112.dp, height = 24.dp)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = context.getString(R.string.like_melnevel),
                        color = Color(0xFF000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = context.getString(R.string.pls_five_star_give_to_me),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(start = 24.dp, end = 24.dp),
                        color = Color(0xFF7C7C7E),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // The flag is cleared before dismiss() so onDismiss skips its default record,
                    // and the host learns of this choice only through onLaunchReviewFlow.
                    CommonRedButton(
                        text = stringResource(R.string.rate_now),
                        onClick = {
                            flag = false
                            dismiss()
                            listener?.onLaunchReviewFlow()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // The 11 is reported here, and the flag clear keeps onDismiss from adding a 2
                    // for the same tap.
                    CommonWhiteButtonWithStroke(
                        onClick = {
                            flag = false
                            dismiss()
                            listener?.onRecordUserOperation(11)
                        },
                        text = stringResource(R.string.i_want_to_complain),
                        13,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // This records the same code 2 that onDismiss uses, so an explicit "no thanks"
                    // and a back press are reported identically.
                    CommonWhiteButtonWithStroke(
                        onClick = {
                            flag = false
                            dismiss()
                            listener?.onRecordUserOperation(2)
                        },
                        text = stringResource(R.string.no_thanks),
                        13,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                    )

                }

            }

        }

        return root

    }

    /**
     * Runs for every dismissal, including those started by the buttons. For example, back press
     * leaves flag true and records 2, while tapping "Rate now" leaves flag false and records
     * nothing here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (flag) {
            listener?.onRecordUserOperation(2)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist once super.onStart has run for a shown dialog. The !!
        // throws if this fragment is used with no dialog.
        dialog!!.window!!.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            // A transparent window background lets the Column's rounded white shape be the only
            // visible surface.
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }
}
