/*
 * LinearLayout that claims every touch event for itself. Child views receive no touches, and all
 * gestures go to this layout's own onTouchEvent.
 */
package com.melnevel.globalapp.uic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 返回true会拦截子控件的事件，自身的onTouchEvent会接收子控件的事件。
 */
public class InterceptScrollLinearLayout extends LinearLayout {

    public InterceptScrollLinearLayout(Context context) {
        super(context);
    }

    public InterceptScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ACTION_DOWN is intercepted too, so no child ever starts handling a gesture inside this
     * layout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
