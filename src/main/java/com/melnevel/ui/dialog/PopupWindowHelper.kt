/*
 * Wraps one PopupWindow that exists only after setContentView builds it. Until then, show,
 * dismiss, showAtLocation and every setter do nothing through the null-safe calls, and isShowing
 * returns false. Each setContentView call builds a new wrap-content window with focus, outside
 * touch and a background turned on, so the setters take effect only when called after it.
 */
package com.melnevel.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

class PopupWindowHelper(private val context: Context) {

    private var popupWindow: PopupWindow? = null
    private var contentView: View? = null

    fun show(anchor: View, offsetX: Int = 0, offsetY: Int = 0, gravity: Int = Gravity.NO_GRAVITY) {
        popupWindow?.let {
            // Below API 23 the gravity argument is dropped and the three-argument drop-down
            // placement is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.showAsDropDown(anchor, offsetX, offsetY, gravity) // API 23+ 支持 gravity
            } else {
                it.showAsDropDown(anchor, offsetX, offsetY) // 兼容低版本
            }
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }

    fun setContentView(view: View) {
        contentView = view
        popupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        popupWindow?.isFocusable = true
        // The empty ColorDrawable background goes with outside-touchable so that taps outside
        // dismiss the popup on older platform versions too.
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.isOutsideTouchable = true
    }
    /**
     * 设置 PopupWindow 是否可获取焦点（默认true）
     */
    fun setFocusable(focusable: Boolean) {
        popupWindow?.isFocusable = focusable
    }

    /**
     * 设置点击外部是否隐藏（默认true）
     */
    fun setOutsideTouchable(touchable: Boolean) {
        popupWindow?.isOutsideTouchable = touchable
    }

    /**
     * 设置 PopupWindow 的尺寸（单位：像素），可选调用
     */
    fun setSize(width: Int, height: Int) {
        // Sizes are in pixels. On a window that is already showing, the new size applies from the
        // next show.
        popupWindow?.width = width
        popupWindow?.height = height
    }
    fun showAtLocation(
        parent: View,
        gravity: Int,
        x: Int,
        y: Int
    ) {
        popupWindow?.showAtLocation(parent, gravity, x, y)
    }
}
