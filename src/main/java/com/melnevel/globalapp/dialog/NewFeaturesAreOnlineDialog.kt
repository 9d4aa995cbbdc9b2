/*
 * Shows a centred card announcing a new feature, with a banner image, a title, a caller-supplied
 * message and one or two buttons. `newInstance` packs the feature type, the jump flag and the
 * message into the fragment arguments. `onCreate` copies them into fields before any view exists.
 * `onCreateView` fires a one-off record request and builds the Compose tree from those fields.
 * `onStart` then stretches the dialog window to full width with a transparent background, so only
 * the white card is visible.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.PopupOperationRecordRequestBean
import com.melnevel.globalapp.segment.list.SegmentListActivity
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.CommonWhiteButton
import kotlinx.coroutines.launch

class NewFeaturesAreOnlineDialog : DialogFragment() {

    /**
     * Null only when the fragment has no arguments at all. `Bundle.getInt` yields 0 for a missing
     * key, and 0 is the value that triggers the jump in `TwoButton`.
     */
    private var functionType: Int? = null
    private var jumpType: Boolean = false
    private var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        functionType = arguments?.getInt(ARGUMENTS_FUNCTION_TYPE)
        // Both a missing bundle and a missing key fall back to false, so the single-button layout
        // is the default.
        jumpType = arguments?.getBoolean(ARGUMENTS_JUMP_TYPE, false) ?: false
        // An empty string is rendered as an empty text line rather than hiding the message row.
        content = arguments?.getString(ARGUMENTS_CONTENT) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 记录弹窗已展示，失败忽略
        lifecycleScope.launch {
            // Failures of the record call are swallowed and never reach the UI. Because it sits in
            // `onCreateView` and not `onCreate`, it runs again whenever the view is recreated, for
            // example after a configuration change. `lifecycleScope` cancels it if the fragment is
            // destroyed first.
            runCatching {
                // The request is sent with fixed constructor arguments; nothing from the
                // fragment's fields goes into it.
                NewApiService.instance.popupOperationRecord(
                    PopupOperationRecordRequestBean(0, 1)
                )
            }
        }

        // The Compose tree reads `jumpType`, `content` and `functionType` directly from fields set
        // in `onCreate`, so those must be assigned before this view is built.
        return ComposeView(requireContext()).apply {
            setContent {
                // The window is stretched to full width in `onStart`. This box fills it and
                // centres the fixed-width card, keeping the card in the middle on any screen
                // width.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The card keeps a fixed width of 281dp regardless of the window size. The
                    // white rounded background replaces the window background that `onStart` makes
                    // transparent.
                    Column(
                        modifier = Modifier
                            .width(281.dp)
                            .background(Color.White, RoundedCornerShape(8.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // `FillWidth` scales the banner to the card width and derives its height
                        // from the image's aspect ratio. No fixed height is needed.
                        Image(
                            painter = painterResource(id = R.mipmap.ic_new_feature_release),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Centres the title, message and buttons horizontally inside 16dp side
                        // padding, so the buttons span 281 − 32 = 249dp.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // 1、标题
                            Text(
                                text = getString(R.string.new_features_live),
                                color = colorResource(R.color.color_242328),
                                fontWeight = FontWeight.Bold,
                                fontSize = 20.sp
                            )

                            Spacer(modifier = Modifier.height(2.dp))

                            // 2、内容
                            Text(
                                text = content,
                                color = colorResource(R.color.color_494A4E),
                                fontWeight = FontWeight.Medium,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp
                            )

                            Spacer(modifier = Modifier.height(24.dp))

                            // 是否跳转
                            if (jumpType) {
                                // Two buttons: one to dismiss, one to jump to the feature.
                                TwoButton()
                            } else {
                                // A single acknowledge button that only dismisses.
                                OneButton()
                            }

                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog window exists by this point, so its layout params can be changed here; this block
     * reapplies them on every start.
     */
    override fun onStart() {
        super.onStart()
        // 强制设置 Dialog 宽高，确保宽度铺满屏，高度根据内容自适应
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.CENTER            // 居中显示
            params.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度铺满屏
            params.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度适应内容
            window.attributes = params
            // Removes the default dialog frame so the rounded card's own background is the only
            // visible surface.
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        dialog?.setCanceledOnTouchOutside(true)  // 点击外部关闭
        dialog?.setCancelable(true)              // 允许返回键关闭
    }

    /**
     * Its only action is `dismiss()`; it never reads `functionType`.
     */
    @Composable
    private fun OneButton() {
        CommonRedButton(
            onClick = {
                dismiss()
            },
            text = stringResource(R.string.i_know),
            textStyle = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
        )
    }

    @Composable
    private fun TwoButton() {
        // Both buttons carry `weight(1f)`, so they split the width left after the 16dp spacer
        // equally. With 249dp available, each gets (249 − 16) / 2 = 116.5dp.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            CommonWhiteButton(
                onClick = {
                    dismiss()
                },
                text = stringResource(R.string.not_view),
                textStyle = TextStyle(
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp)
                    .weight(1f)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Navigation happens before `dismiss()`, so `requireContext()` is called while the
            // fragment is still attached.
            CommonRedButton(
                onClick = {
                    // 0：分段 -> 跳转到分段列表
                    when (functionType) {
                        // Only `functionType` 0 opens the segment list. Any other value, or null,
                        // falls through the `when` and the button simply dismisses.
                        0 -> {
                            SegmentListActivity.start(requireContext())
                        }
                    }
                    dismiss()
                },
                text = stringResource(R.string.view_now),
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp)
                    .weight(1f)
            )
        }
    }

    /**
     * The argument keys are private, so `newInstance` is the only place in this code that fills
     * them.
     */
    companion object {

        private const val ARGUMENTS_FUNCTION_TYPE: String = "arguments_function_type"
        private const val ARGUMENTS_JUMP_TYPE: String = "arguments_jump_type"
        private const val ARGUMENTS_CONTENT: String = "arguments_content"

        /**
         * Arguments must be attached before the fragment is shown so that `onCreate` finds them.
         * Because they live in the fragment's arguments bundle, the same values are read back when
         * the system recreates the dialog.
         */
        fun newInstance(
            functionType: Int,
            jumpType: Boolean,
            content: String
        ): NewFeaturesAreOnlineDialog {
            val fragment = NewFeaturesAreOnlineDialog()
            val bundle = Bundle().apply {
                putInt(ARGUMENTS_FUNCTION_TYPE, functionType)
                putBoolean(ARGUMENTS_JUMP_TYPE, jumpType)
                putString(ARGUMENTS_CONTENT, content)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


}
