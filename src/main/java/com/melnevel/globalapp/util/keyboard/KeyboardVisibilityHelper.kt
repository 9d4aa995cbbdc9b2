package com.melnevel.globalapp.util.keyboard

import android.graphics.Rect
import android.view.View

/**
 * 键盘可见性帮助类
 * 用于监听软键盘的弹出和收起
 * 
 * 使用 ViewTreeObserver.addOnPreDrawListener 监听布局变化，
 * 通过计算可视区域高度变化来判断键盘状态
 * 
 * @param rootView 根视图（Activity 的 contentView）
 * @param callback 键盘状态变化回调，true 表示键盘可见，false 表示键盘隐藏
 */
class KeyboardVisibilityHelper(
    private val rootView: View,
    private val callback: (Boolean) -> Unit
) {
    
    /** 键盘当前是否可见 */
    private var isKeyboardVisible = false
    
    /** 可视区域矩形 */
    private val rect = Rect()
    
    init {
        // Runs before every frame. The 200 threshold is raw pixels: a 2000px root with a 1200px
        // visible frame gives 800, which counts as visible.
        rootView.viewTreeObserver.addOnPreDrawListener {
            // 计算矩形区域
            rootView.getWindowVisibleDisplayFrame(rect)
            // 计算键盘高度
            val keyboardHeight = rootView.height - (rect.bottom - rect.top)
            // 如果高度差大于 200 则判定为键盘已经弹出
            val isVisible = keyboardHeight > 200
            
            // 状态发生变化才回调
            if (isKeyboardVisible != isVisible) {
                // The state starts hidden, so nothing fires until the keyboard first opens.
                isKeyboardVisible = isVisible
                callback(isKeyboardVisible)
            }
            // Returning true lets the frame draw.
            true
        }
    }
}
