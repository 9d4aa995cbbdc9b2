/*
 * Shows caller-supplied Compose content in a full-width dialog centred on screen. Unlike the
 * bottom dialog, it also takes a flag that controls whether back or an outside touch can cancel
 * it. newInstance only builds the fragment, and show builds and shows it under a fixed tag.
 * onCreate applies the flag, onCreateView hosts the content with a dismiss callback, and onStart
 * sizes the window and clears its background so the composable draws its own shape.
 */
package com.melnevel.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 *
 * @param isCancelableDialog 点击返回或者dialog以外的区域的 取消能力
 */
class CommonCenterDialog(
    // The defaults give the no-argument constructor the fragment manager uses when it re-creates
    // the dialog (rotation, restored process); the content is gone then, so it closes itself.
    private val isCancelableDialog: Boolean = true,
    private val content: @Composable (() -> Unit) -> Unit = { LaunchedEffect(Unit) { it() } },
) : DialogFragment() {

    companion object {
        /**
         * @param isCancelable 点击返回或者dialog以外的区域的 取消能力
         * @param content 需要外部对按钮点击能力的，可以调用外部返回的回调
         */
        fun newInstance(
            isCancelable: Boolean = true,
            content: @Composable (dismiss: () -> Unit) -> Unit,
        ): CommonCenterDialog {
            // Returned unshown, so the caller chooses the fragment manager, tag and timing.
            return CommonCenterDialog(isCancelable, content)
        }


        fun show(
            fragmentManager: FragmentManager,
            isCancelable: Boolean = true,
            content: @Composable (dismiss: () -> Unit) -> Unit,
        ) {
            CommonCenterDialog(isCancelable, content).show(fragmentManager, "CommonCenterDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set during onCreate so DialogFragment applies it before it builds the dialog; a
        // re-created instance gets the default true.
        isCancelable = isCancelableDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // The content gets a lambda that closes this fragment, for its own buttons.
            this@CommonCenterDialog.content {
                dismiss()
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Width matches the parent and height wraps the content, so the composable's own padding
        // sets the visible margins.
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
