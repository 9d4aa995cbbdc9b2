/*
 * Shows a badge's picture, name and notice in a full-screen dialog, plus the date for a received
 * badge, and runs an action the caller supplies when the button is tapped or the dialog is
 * dismissed. newInstance stores the badge data and the action in companion fields and hands back
 * one shared fragment. The Compose content built in onCreateDialog reads those fields when it
 * composes, so it shows the values from the latest newInstance call. onActivityCreated and onStart
 * then turn the dialog window into a transparent, full-width, dimmed overlay.
 */
package com.melnevel.globalapp.userlevel

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.ValueHelper

class BadgeDetailFragment : DialogFragment() {

    /**
     * Badge data lives here rather than in fragment arguments, so every instance reads the same
     * values and each newInstance call overwrites the previous ones.
     */
    companion object {
        /**
         * Holds the single fragment that newInstance returns; nothing here resets it, so once it
         * is created it is reused for every later call.
         */
        private var badgeDetailFragment: BadgeDetailFragment? = null
        private var name = ""
        private var image = ""
        private var createTime = ""
        private var onClick: (()->Unit)? = null
        private var isReceived = false
        fun newInstance(
            image: String,
            name: String,
            createTime: String,
            isReceived:Boolean,
            onClick: ()->Unit
        ): BadgeDetailFragment {
            Companion.image = image
            Companion.name = name
            Companion.createTime = createTime
            Companion.onClick = onClick
            Companion.isReceived = isReceived
            // Only the first call constructs a fragment. For example, calling newInstance for
            // badge A and then for badge B returns the same object both times, and that object now
            // shows B's name, image and action.
            if (null == badgeDetailFragment) {
                badgeDetailFragment = BadgeDetailFragment()
            }
            return badgeDetailFragment!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, restored process): the companion's badge
        // and close action belong to the old screen or are gone, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //去掉标题栏
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // A transparent window background removes the default dialog frame, leaving only the
        // Compose content over the dimmed screen. With MATCH_PARENT in both directions, the
        // centered Box below spans the whole screen. The !! requires the dialog to have a window
        // at this point.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An AlertDialog hosts a ComposeView as its only view. The composable reads the companion
        // fields directly, so it shows whatever newInstance stored last before composition.
        val builder=AlertDialog.Builder(requireActivity())
        val composeView = ComposeView(requireContext())
        composeView.setContent {
                Surface(modifier = Modifier.fillMaxSize().background(Color.Transparent),color = Color.Transparent) {
                    Box(modifier = Modifier.fillMaxSize().background(Color.Transparent),
                        contentAlignment = Alignment.Center//水平和垂直都居中
                    ){
                        Column (
                            Modifier,horizontalAlignment = Alignment.CenterHorizontally,
                        ){
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center//水平和垂直都居中
                            ){
                                // The background artwork fills the width at its own aspect ratio,
                                // and the 128dp medal image is centered over it inside the same
                                // Box.
                                Image(
                                    painter = painterResource(R.mipmap.badge_background),
                                    contentDescription = "background",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .offset(0.dp,0.dp),
                                    contentScale = ContentScale.FillWidth
                                )
                                // Received badges show in full color with no filter, and all
                                // others are drawn in grayscale. A saturation of 0 maps each color
                                // to a gray of matching brightness, so a bright red medal becomes
                                // a plain gray one.
                                val colorFilter = if(isReceived){
                                    null
                                }else{
                                    val colorMatrix = ColorMatrix()
                                    colorMatrix.setToSaturation(0f)
                                    ColorFilter.colorMatrix(colorMatrix)
                                }
                                // The image string is loaded through Coil's painter, so the medal
                                // can appear after the first frame once loading finishes.
                                Image(
                                    painter = rememberImagePainter(image),
                                    contentDescription = "",//奖章
                                    Modifier
                                        .size(128.dp)
                                        ,
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.FillHeight,
                                    colorFilter = colorFilter,
                                )
                            }
                            Spacer(modifier = Modifier.height(2.dp))
                            Column (
                                modifier = Modifier.padding(horizontal = 16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = name,
                                    modifier = Modifier.height(42.dp),
                                    color = Color.White,
                                    fontSize = 20.sp
                                )
                                // For a received badge, each NAME placeholder in the template is
                                // replaced by the badge name; with the name "Gold", every "NAME"
                                // becomes "Gold". Otherwise a fixed notice is shown.
                                val notices = if (isReceived){
                                    getString(R.string.medal_notice).replace("NAME",name)
                                }else{
                                    getString(R.string.no_medal_get_notice)
                                }
                                Text(
                                    text = notices,
                                    modifier = Modifier.padding(horizontal = 24.dp),
                                    color = Color.White.copy(1f),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(32.dp))
                                // The date appears only for received badges. createTime is passed
                                // with yyyy-MM-dd HH:mm:ss as its input pattern and yyyy/MM/dd as
                                // the shown pattern.
                                if (isReceived){
                                    Text(
                                        text = ValueHelper.convertTime(createTime,"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd"),
                                        color = Color.White.copy(1f),
                                        fontSize = 14.sp,
                                        modifier = Modifier
                                    )
                                }
                                Spacer(modifier = Modifier.height(128.dp))
                                // The button runs the callback but does not dismiss the dialog
                                // itself; the callback is cleared so onDismiss does not run it again.
                                Button(
                                    onClick = {
                                        val action = Companion.onClick
                                        Companion.onClick = null
                                        action?.let { it() }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp),
                                    shape = RoundedCornerShape(4.dp),
                                    border = BorderStroke(1.dp,Color.White),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = Color.Transparent)
                                ) {
                                    Text( text = getString(R.string.enjoy_level_btn_text),color = Color.White )
                                }
                            }
                        }
                    }
                }
        }
        // Only a custom view is set, so the AlertDialog has no title or buttons of its own, and
        // the Compose button is the only action control.
        builder.setView(composeView)
        builder.setCancelable(false)
        // create() builds the dialog without showing it, which makes its window available for the
        // attribute changes below.
        val createBuilder = builder.create()

        //自定义对话框布局和尺寸
        val window = createBuilder.getWindow()
        val layoutParams = window?.getAttributes()
        // A dim amount of 0.87 darkens the screen behind the dialog heavily; 0 would leave it
        // unchanged and 1 would make it fully dark.
        layoutParams?.dimAmount = 0.87f
        layoutParams?.verticalMargin = 0.0f
        layoutParams?.horizontalMargin = 0.0f

        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(layoutParams)

        return createBuilder
    }

    /**
     * Runs the callback whenever the dialog is dismissed, however it was closed, but not when the
     * screen is torn down after saving its state (rotation): the callbacks dismiss this fragment,
     * which cannot be done then.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onClick is read from the companion at dismiss time. It is therefore the action from the
        // latest newInstance call, or null if the button has already run it.
        if (!isStateSaved) onClick?.let { it() }
    }

    override fun onResume() {
        super.onResume()
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.dialog_width)
    }

    override fun onStart() {
        super.onStart()
        //自定义对话框布局和尺寸
        val layoutParams = dialog!!.window!!.attributes
        layoutParams.dimAmount = 0.87f
        layoutParams.verticalMargin = 0f
        layoutParams.horizontalMargin = 0f

        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = layoutParams
    }
}
