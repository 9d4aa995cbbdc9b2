/*
 * A ViewPager whose swiping can be switched off. While the flag is set, both touch handlers return
 * false, so the pager neither claims nor handles drags and touches stay with its children.
 * setCurrentItem still changes pages.
 */
package com.melnevel.globalapp.uic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean noScroll = false;


    /**
     * 是否禁止横向滑动。
     * 默认false
     * true - 不可以滑动
     * false - 可以滑动
     * @param nos
     */
    public void setNoScroll(boolean nos){
        noScroll = nos;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep the gesture instead of the pager taking it for a
        // page drag.
        if (noScroll) {
            return false;
        }
        else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll){
            return false;
        }else {
            return super.onTouchEvent(ev);
        }
    }

}
