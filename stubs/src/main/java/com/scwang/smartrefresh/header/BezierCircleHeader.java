// Stand-in for SmartRefreshLayout's header module 1.1.x, written for this project: a header that draws a
// circle which pulses while the layout refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's BezierCircleHeader draws a wave that follows the pull and then its own refresh and
 * finish animation; this stub only draws a circle that pulses while refreshing.
 */
public class BezierCircleHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean refreshing;
    private int frame;

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x33, 0xAA, 0xFF));
        paint.setColor(Color.WHITE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        refreshing = newState == RefreshState.Refreshing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 6f * (refreshing ? 1 + (frame % 20) / 40f : 1);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        if (refreshing) {
            frame++;
            postInvalidateOnAnimation();
        }
    }
}
