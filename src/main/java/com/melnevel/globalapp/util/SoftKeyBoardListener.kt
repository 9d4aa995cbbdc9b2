/*
 * Detects the soft keyboard opening or closing by checking the window's visible display height on
 * every global layout pass. The first pass only records a baseline height. On each later pass, a
 * shrink or growth of more than 200 pixels goes to the registered listener with the difference,
 * and the new height becomes the baseline.
 */
package com.melnevel.globalapp.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

class SoftKeyBoardListener(activity: Activity) {
    private val rootView: View

    /**
     * Zero means no baseline yet. The field is public, so setting it to zero makes the next layout
     * pass record a new baseline without notifying the listener.
     */
    var rootViewVisibleHeight //纪录根视图的显示高度
            = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    private fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    /**
     * 设置键盘监听事件
     */
    fun setListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
    }

    /**
     * 定义监听接口
     */
    interface OnSoftKeyBoardChangeListener {
        /**
         * 键盘显示
         */
        fun keyBoardShow(height: Int)

        /**
         * 键盘隐藏
         */
        fun keyBoardHide(height: Int)
    }

    init {
        //获取Activity的根视图
        val window = activity.window
        val decorView = window.decorView
        rootView = decorView
        //注册布局变化监听
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度没有变化，可以不用通知键盘状态
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            // Changes of 200 or less, such as 1920 to 1800, leave the baseline as it is, so later
            // heights are still measured against the older value.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                // The baseline updates even when no listener is set, so a listener added later is
                // not told the current keyboard state.
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }
}
