/*
 * Shows caller-supplied Compose content as a full-width dialog pinned to the bottom of the screen.
 * The content composable receives a dismiss callback. show() builds the fragment and shows it
 * under a fixed tag. onCreateView hosts the content in a ComposeView and wires the callback to
 * dismiss(). onStart then styles the window: bottom gravity, wrap-content height, a transparent
 * background, the library's animation style, and a transparent navigation bar whose button colour
 * follows night mode. The content lives only in a constructor field, so a re-created instance
 * falls back to the default, which closes itself.
 */
package com.melnevel.ui.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevel.ui.R

class CommonBottomDialog(
    // The default gives the no-argument constructor the fragment manager uses when it re-creates
    // the dialog (rotation, restored process); the content is gone then, so it closes itself.
    private val content: @Composable (() -> Unit) -> Unit = { LaunchedEffect(Unit) { it() } }
) : DialogFragment() {
    companion object {
        /**
         *
         * @param content 需要外部对按钮点击能力的，可以调用外部返回的回调
         */
        fun show(
            fragmentManager: FragmentManager,
            content: @Composable (dismiss: () -> Unit) -> Unit,
        ) {
            // The fixed tag lets the fragment manager find this dialog later with
            // findFragmentByTag.
            CommonBottomDialog(content).show(fragmentManager, "CommonBottomDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // Each click the content routes through the callback closes this fragment.
            this@CommonBottomDialog.content {
                dismiss()
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, which has happened by onStart,
        // so the layout is applied here and again on every start.
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back is what makes the window apply the edited gravity and
            // size.
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(R.style.CommonBottomDialog_Animation)
            transparentNavigationBar(it)
        }
    }

    // Masks out the night bits of uiMode, so for example a UI_MODE_NIGHT_NO configuration returns
    // false.
    private fun isNightMode(context: Context): Boolean {
        val isNightMode =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return isNightMode
    }

    private fun setNavigationBarBtnColor(window: Window, isLightMode: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR only takes effect from API 26, so older versions
        // keep their default buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var systemUiFlags = window.decorView.systemUiVisibility
            systemUiFlags = if (isLightMode) {
                // Clears just the light-bar bit with the inverted mask and keeps every other
                // visibility flag.
                systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            window.decorView.systemUiVisibility = systemUiFlags
        }
    }

    private fun transparentNavigationBar(window: Window) {
        // 设置 Window 的导航栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 this stops the system drawing a contrast scrim behind the now
            // transparent bar.
            window.isNavigationBarContrastEnforced = false
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets the dialog's content lay out behind the navigation bar as well as showing through
        // it.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.navigationBarColor = Color.TRANSPARENT
        // 夜间模式下清除浅色导航栏标志，导航栏按钮显示为浅色
        setNavigationBarBtnColor(window, isNightMode(window.context))
    }
}
