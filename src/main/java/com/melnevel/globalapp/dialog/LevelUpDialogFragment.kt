/*
 * Shows a centered level-up dialog with a transparent window background, whose badge image comes
 * from a URL passed in the fragment arguments. newInstance stores the URL in the argument Bundle,
 * and levelImageUrl reads it lazily on first use. onCreateView inflates the view-binding layout,
 * loads the badge into it and wires its buttons: the check button opens a Flutter page, and both
 * the check and close buttons dismiss the dialog. onStart sizes the dialog window after the window
 * exists. LevelUpDialogContent describes a Compose version of the same card, badge, gradient
 * button and close icon, with its own click-timing state.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.dialog

import android.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.compose.rememberImagePainter
import coil.load
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogFragmentLevelUpBinding
import com.melnevel.globalapp.flutter.IgpPlugin

/**
 * 升级弹窗 DialogFragment
 */
class LevelUpDialogFragment : DialogFragment() {

    /**
     * The value is lazy because newInstance assigns arguments only after the constructor has run,
     * so an eager read would see null. A missing Bundle or key falls back to an empty string.
     */
    private val levelImageUrl: String by lazy {
        arguments?.getString(ARG_LEVEL_IMAGE_URL) ?: ""
    }

    companion object {
        private const val ARG_LEVEL_IMAGE_URL = "level_image_url"

        /**
         * 创建 DialogFragment 实例
         */
        fun newInstance(levelImageUrl: String): LevelUpDialogFragment {
            // The URL travels in arguments rather than a constructor parameter because the
            // framework recreates fragments with the no-argument constructor and restores only the
            // saved argument Bundle.
            return LevelUpDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LEVEL_IMAGE_URL, levelImageUrl)
                }
            }
        }
    }

    /**
     * The card sits in a Column below a 68dp spacer. The 150dp level-up icon is drawn last in the
     * outer Box, so it lies on top of the card and overlaps its upper part. Arrangement.Bottom
     * packs the card's text, badge and button against its lower edge.
     */
    @Composable
    fun LevelUpDialogContent() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // 主内容列，包含主卡片和关闭按钮
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 留出上方空间 68dp
                Spacer(modifier = Modifier.height(68.dp))
                // 主卡片，固定宽高
                Column(
                    modifier = Modifier
                        .width(281.dp)
                        .height(203.dp)
                        .background(Color.White, RoundedCornerShape(24.dp))
                        .padding(horizontal = 26.dp, vertical = 0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // 升级文本，上下各 8dp 间距
                    Text(
                        text = "恭喜您升级成为",
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                    // 等级图片，h=23dp
                    Image(
                        painter = rememberImagePainter(data = levelImageUrl),
                        contentDescription = null,
                        modifier = Modifier.height(23.dp)
                    )
                    // 图片与按钮之间间距21dp
                    Spacer(modifier = Modifier.height(21.dp))
                    // 自定义防抖动的点击监听
                    var lastClickTime by remember { mutableStateOf(0L) }
                    // "去查看"按钮，42dp高，渐变背景，圆角100
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(42.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFFFF4F23),
                                        Color(0xFFFF984B)
                                    )
                                ),
                                shape = RoundedCornerShape(100.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(
                                    color = colorResource(R.color.text_pressed)
                                ),
                                enabled = true,
                                onClick = {
                                    val t = System.currentTimeMillis()
                                    if (t - 800 >= lastClickTime) {
                                        // A click counts only if at least 800ms have passed since
                                        // the last counted one. For example, with lastClickTime at
                                        // 1000, a click at 1500 gives 700 >= 1000, which is false,
                                        // so it is ignored. A click at 1800 gives 1000 >= 1000 and
                                        // is recorded.
                                        lastClickTime = t
                                    }
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "去查看",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // This is the card's bottom padding under the button, needed because
                    // Arrangement.Bottom would otherwise put the button flush with the rounded
                    // lower edge.
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // 主卡片与关闭按钮之间间距36dp
                Spacer(modifier = Modifier.height(36.dp))
                // 关闭按钮，40dp包裹框，图标24dp
                var lastCloseClickTime by remember { mutableStateOf(0L) }
                // The 40dp box is the touch target around the 24dp icon. Its indication is null,
                // so pressing it shows no ripple, unlike the gradient button.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = {
                                val t = System.currentTimeMillis()
                                if (t - 800 >= lastCloseClickTime) {
                                    // The tap is checked against the 800ms window before
                                    // dismissing. For example, a first tap at 5000 with
                                    // lastCloseClickTime at 0 passes (4200 >= 0), dismisses and
                                    // stores 5000. A second tap at 5300 gives 4500 >= 5000, which
                                    // fails, so dismiss is not called again.
                                    dismiss()
                                    lastCloseClickTime = t
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.mipmap.ic_close_new),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            // 顶部居中叠加的升级图标
            Image(
                painter = painterResource(R.mipmap.ic_level_up),
                contentDescription = null,
                modifier = Modifier.width(150.dp)
            )
        }
    }

    /**
     * Builds the dialog's view from the DialogFragmentLevelUpBinding layout. Each click handler
     * captures binding views and the fragment, so any dismissal goes through this fragment's
     * dismiss.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the framework; attaching
        // it here as well would add it to container twice.
        val binding = DialogFragmentLevelUpBinding.inflate(inflater, container, false)
        
        // 加载等级图标
        binding.levelBadge.load(levelImageUrl)

        // 设置按钮点击事件
        binding.goToCheckButton.setOnClickListener {
            // Calls jumpToFlutterPage on the shared IgpPlugin instance with the host activity, the
            // route name "sport_grade_page" and an empty parameter map.
            IgpPlugin.sInstance.jumpToFlutterPage(
                activity,
                "sport_grade_page",
                hashMapOf()
            )
            // The dialog closes only after the navigation call returns, so the activity reference
            // passed above is taken while the fragment is still attached.
            dismiss()
        }

        // 关闭按钮
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * The window is configured here because the dialog and its window already exist at this point.
     * The settings are applied again each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            window?.let { win ->
                val layoutParams = win.attributes
                layoutParams.gravity = Gravity.CENTER // 居中显示
                // With full width and wrap-content height, the layout can span the screen
                // horizontally while its own content decides the height. Gravity centers that
                // block vertically.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning the edited params back through attributes is what applies the new
                // gravity and size to the window.
                win.attributes = layoutParams

                // 设置背景透明
                win.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }
        // Outside taps cannot cancel the dialog, but back still can. The ways to close it are
        // therefore the back key, the close button and the check button's dismiss.
        dialog?.setCanceledOnTouchOutside(false)  // 禁止点击外部区域关闭弹窗
        dialog?.setCancelable(true)  // 允许通过返回键关闭弹窗
    }
}
