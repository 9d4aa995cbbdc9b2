/*
 * Shows a bottom-anchored dialog with a rounded white card of caller-supplied option strings and a
 * separate cancel row beneath it, all drawn with Compose inside a ComposeView. The option texts
 * travel in the fragment arguments through newInstance. The action for each option comes from
 * setOnClickMap and is looked up by the tapped string's exact text. Every accepted tap dismisses
 * the dialog. onStart then pins the window to the bottom at full width, with a transparent
 * background and custom enter and exit animations.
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import java.util.ArrayList

/**
 * <pre>
 *     desc   : 摄像头或相册选择器.
 * </pre>
 */
class SelectPhotoBottomDialog : DialogFragment() {

    /**
     * Read lazily on first access, so the arguments must be in place before the content is
     * composed; when no list was stored, the card is empty and only the cancel row is usable.
     */
    private val strList by lazy {
        arguments?.getStringArrayList(ARGUMENTS_STRING_LIST) ?: emptyList()
    }
    /**
     * Keys must equal the displayed strings exactly; a string with no entry only dismisses the
     * dialog. The map lives in this instance alone, not in the arguments bundle, so a recreated
     * fragment starts with it empty.
     */
    private val onClickMap = mutableMapOf<String, () -> Unit>()

    /**
     * Replaces rather than merges: earlier entries are dropped before the new ones are copied in.
     */
    fun setOnClickMap(map: Map<String, () -> Unit>) {
        onClickMap.clear()
        onClickMap.putAll(map)
    }

    /**
     * Ignores taps that come within 800 ms of the last accepted one. For example, with the last
     * accepted tap at 500, a tap at 1000 gives 1000 - 800 = 200, which is below 500, so it is
     * dropped. lastClickTime is remembered per row, so each row throttles on its own, and the
     * initial 0 lets the first tap through.
     */
    @Composable
    private fun ItemView(s: String, onClick: (String) -> Unit = {}) {
        // 上次点击记录
        var lastClickTime by remember { mutableStateOf(0L) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },// 去除点击波纹
                    indication = null,// 去除点击波纹
                    onClick = {
                        val nowTIme = System.currentTimeMillis()
                        if (nowTIme - 800 >= lastClickTime) {
                            onClick(s)
                            lastClickTime = nowTIme
                        }
                    }),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = s, color = Color.Black,
                fontSize = 16.sp, fontWeight = FontWeight.Medium
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also { it ->
            it.setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(8.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,) {
                        strList.forEach {
                            // Requests the dismiss before running the mapped action, so the action
                            // runs while the dialog is already closing.
                            ItemView(it, onClick = {
                                dismiss()
                                LogUtils.d("SelectPhotoBottomDialog-> onClick: $it")
                                onClickMap[it]?.invoke()
                            })
                            // Compares by value, so with duplicate strings every copy equal to the
                            // last one also loses its divider; for ["A","B","A"] neither "A" row
                            // gets one. Duplicates also share one map action.
                            if (it != strList.last())
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(0.5.dp),
                                    color = colorResource(R.color.ps_color_f2)
                                )
                        }
                    }
                    // 间隔
                    Spacer(modifier = Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.TopStart) {
                        // Cancel only dismisses and never consults onClickMap.
                        ItemView(stringResource(id = R.string.cancel), onClick = { dismiss() })
                    }
                }
            }
        }
    }

    /**
     * The dialog's window exists by onStart, so its layout is adjusted here rather than in
     * onCreateView.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // 控制宽高
            it.attributes = it.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // 透明背景
            it.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
            )
            // 设置出现消失动画
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    companion object {
        private const val ARGUMENTS_STRING_LIST = "arguments_string_list"
        /**
         * Copies the list into an ArrayList because putStringArrayList accepts only that type.
         */
        fun newInstance(stringList: List<String>): SelectPhotoBottomDialog {
            val fragment = SelectPhotoBottomDialog()
            val arguments = Bundle()
            arguments.putStringArrayList(ARGUMENTS_STRING_LIST, ArrayList(stringList))
            fragment.arguments = arguments
            return fragment
        }
    }
}
