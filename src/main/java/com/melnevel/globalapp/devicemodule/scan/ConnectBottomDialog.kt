/*
 * Shows a bottom-sheet style dialog with a device's nickname, its image and a connect button. The
 * host creates it through newInstance, which stores the image URL and nickname as fragment
 * arguments that are read back lazily. The content is a Compose tree inside a ComposeView, and it
 * reads a single state flag. Calling connectFail() sets that flag, so the view recomposes to show
 * the help row and relabel the button as retry. Taps on help and connect go to callbacks the host
 * assigns, and onStart places the window at the bottom, full width, with a transparent background.
 */
package com.melnevel.globalapp.devicemodule.scan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.uic.compose.CommonRedButton

/**
 * 底部连接设备对话框
 */
class ConnectBottomDialog : DialogFragment() {

    companion object {
        private const val ARGUMENTS_DEV_IMG_URL = "arguments_dev_img_url"
        private const val ARGUMENTS_DEV_NICK_NAME = "arguments_dev_nick_name"

        /**
         * Values travel in the arguments Bundle so they are kept if the framework recreates the
         * fragment. The two click callbacks are not in the bundle, so a recreated instance has
         * them null until the host assigns them again.
         */
        fun newInstance(devImgUrl: String, devNickName: String): ConnectBottomDialog {
            val dialog = ConnectBottomDialog()
            val bundle = Bundle()
            bundle.putString(ARGUMENTS_DEV_IMG_URL, devImgUrl)
            bundle.putString(ARGUMENTS_DEV_NICK_NAME, devNickName)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Read lazily on first use during composition, once arguments are set. A missing key or null
     * arguments gives an empty string, so the nickname text is blank and the image request gets an
     * empty URL.
     */
    private val devImgUrl: String by lazy {
        arguments?.getString(ARGUMENTS_DEV_IMG_URL) ?: ""
    }
    private val devNickName: String by lazy {
        arguments?.getString(ARGUMENTS_DEV_NICK_NAME) ?: ""
    }
    /**
     * Backed by Compose state so connectFail() triggers recomposition wherever this is read. This
     * class never sets it back to false, so after a failure the dialog stays in retry mode.
     */
    private var isConnectFail by mutableStateOf(false)
    /**
     * Invoked with a safe call, so while this or onConnectClick is unset the matching tap does
     * nothing.
     */
    var onHelpClick: (() -> Unit)? = null
    var onConnectClick: (() -> Unit)? = null

    fun connectFail() {
        isConnectFail = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's view is a ComposeView, so all layout below is Compose rather than an
        // inflated XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                ConnectBottomDialogView()
            }
        }
    }

    @Composable
    private fun ConnectBottomDialogView() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.white),
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // 800ms 内的重复点击会被忽略
                var lastClickTime by remember { mutableStateOf(0L) }
                // The close tap is throttled against lastClickTime, and indication = null removes
                // the ripple. For example, a tap at t=1000 with lastClickTime 0 passes because
                // 1000-800 >= 0, so the dialog is dismissed. A second tap at 1500 fails because
                // 700 < 1000, so it is ignored.
                Box(modifier = Modifier
                    .height(36.dp)
                    .padding(end = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - 800 >= lastClickTime) {
                                dismiss()
                                lastClickTime = currentTime
                            }
                        }
                    ), contentAlignment = Alignment.BottomStart
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_close_black),
                        contentDescription = "关闭"
                    )
                }
            }
            Text(
                text = devNickName, color = colorResource(id = R.color.color_7c7c7e),
                fontSize = 16.sp, fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Coil loads devImgUrl with the loader from LocalImageLoader. FillHeight scales the
            // picture to the fixed 200dp height, and its width follows the aspect ratio.
            val painter = rememberImagePainter(
                data = devImgUrl,
                imageLoader = LocalImageLoader.current,
                onExecute = ImagePainter.ExecuteCallback.Default
            )
            Image(
                painter = painter,
                contentDescription = "连接",
                modifier = Modifier.height(200.dp),
                contentScale = ContentScale.FillHeight,
            )
            // This 75dp box is laid out even when it is empty. Because of that, the connect button
            // keeps the same position when the help row appears.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp),
                contentAlignment = Alignment.Center
            ) {
                if (isConnectFail) {
                    // This state is remembered inside the if, so it is created when the failure
                    // branch first composes. It starts at 0, so the first help tap always passes
                    // the 800ms check.
                    var lastHelpClickTime by remember { mutableStateOf(0L) }
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = {
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - 800 >= lastHelpClickTime) {
                                    LogUtils.d("无法连接手表 帮助")
                                    onHelpClick?.invoke()
                                    lastHelpClickTime = currentTime
                                }
                            }
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = getString(R.string.connection_unavailable_prompt),
                            color = colorResource(id = R.color.color_242328),
                            fontSize = 16.sp
                        )
                        Image(
                            painter = painterResource(id = R.mipmap.segment_help),
                            contentDescription = "帮助",
                            modifier = Modifier.size(16.67.dp)
                        )
                    }
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // No throttle is applied here, so each tap calls onConnectClick. The label
                // switches between connect and retry on every recomposition triggered by
                // isConnectFail.
                CommonRedButton(
                    onClick = {
                        onConnectClick?.invoke()
                    },
                    text = if (isConnectFail) getString(R.string.retry) else getString(R.string.connect),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    override fun onStart() {
        super.onStart()
        // Both the dialog and its window are asserted non-null here, because the layout changes
        // require the window. onStart is the point where a DialogFragment's dialog has been
        // created.
        dialog!!.window!!.apply {
            // The attributes are copied, edited, then assigned back, because the window only
            // applies the new layout params on assignment.
            val wlp = attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = wlp
            // A transparent window background lets the Compose column's rounded top corners show.
            // Otherwise the corners would be drawn over the default dialog background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }
}
