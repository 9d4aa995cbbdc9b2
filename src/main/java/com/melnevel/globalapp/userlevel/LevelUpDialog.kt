/*
 * Shows a level-up dialog: an AlertDialog whose content is a Compose view with a looping Lottie
 * animation, two messages carrying the level, a divider and a label that closes the dialog. The
 * level goes from newInstance into the fragment arguments, then into sLevel when the dialog is
 * created, and the composed texts read sLevel. Once the dialog and its window exist, onResume sets
 * the window's width from a dimension resource.
 */
package com.melnevel.globalapp.userlevel

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSDivider

class LevelUpDialog : DialogFragment() {

    companion object {
        private const val LEVEL = "level"
        /**
         * Passes the level through arguments instead of a constructor, so a fragment the platform
         * recreates still has it; for example, newInstance(5) stores 5 under LEVEL.
         */
        fun newInstance(level: Int): LevelUpDialog {
            val levelUpDialog = LevelUpDialog()
            val bundle = Bundle()
            bundle.putInt(LEVEL, level)
            levelUpDialog.arguments = bundle
            return levelUpDialog
        }
    }

    /**
     * Assigned at the start of onCreateDialog, before setContent, so the texts composed below see
     * the real level.
     */
    private var sLevel = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Gives 0 when there are no arguments, and getInt also returns 0 when the key is missing.
        sLevel = arguments?.getInt(LEVEL) ?: 0
        val build = AlertDialog.Builder(requireActivity())
        val view = ComposeView(requireContext())

        view.setContent {
            Box(
                modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))
                    .padding(top = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {

                Column(
                    modifier = Modifier.align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // AndroidView hosts the View-based Lottie player inside Compose, and its
                    // factory builds and starts the player when the view is first created.
                    AndroidView(factory = { context ->
                        LottieAnimationView(context).apply {
                            // Plays without end, starting again from the first frame on each
                            // cycle.
                            repeatCount = LottieDrawable.INFINITE
                            repeatMode = LottieDrawable.RESTART
                            setAnimation(R.raw.icon_level_up)
                            playAnimation()
                        }
                    }, Modifier.size(200.dp))

                    Spacer(modifier = Modifier.height(12.dp))
                    // "[]" in the string resources is the placeholder for the level
                    val text1 = getString(R.string.level_up_tips).replace("[]", sLevel.toString())
                    Text(
                        text = text1,
                        color = Color(0xff242328),
                        fontSize = 17.sp,
                    )

                    Spacer(modifier = Modifier.height(12.dp))
                    // replace changes every "[]" in the string, so level 7 turns "Lv.[]" into
                    // "Lv.7".
                    val text2 =
                        getString(R.string.level_up_congratuations).replace("[]", sLevel.toString())
                    Text(
                        text = text2,
                        color = Color(0xff494A4E),
                        fontSize = 14.sp,
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    IGSDivider()

                    Spacer(modifier = Modifier.height(12.dp))
                    val text3 = getString(R.string.i_know)
                    Text(
                        text = text3,
                        color = Color(0xffFF3C1F),
                        fontSize = 17.sp,
                        modifier = Modifier.clickable {
                            // Dismisses only a dialog that exists and is still showing, so a
                            // second tap on the label while it is closing does nothing.
                            if (dialog != null && dialog!!.isShowing) {
                                dialog?.dismiss()
                            }
                        }
                    )

                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }

        // The Compose view becomes the dialog's whole content, and the builder adds no title or
        // buttons.
        build.setView(view)
        build.setCancelable(false)
        return build.create()
    }

    override fun onResume() {
        super.onResume()
        // Converts the dimension resource to pixels, while the height wraps the content. This runs
        // each time the fragment resumes, after the dialog's window exists.
        val measuredWidth = resources.getDimensionPixelSize(R.dimen.dialog_width)
        dialog!!.window!!.setLayout(measuredWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
