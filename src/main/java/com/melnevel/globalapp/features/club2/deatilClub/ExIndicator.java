/*
 * Draws a banner page indicator as one row: the current page is a wide rounded bar and the other
 * pages are small dots, laid out left to right. The banner config supplies the page count and the
 * current position, and onMeasure sizes the view to fit that row exactly. With one page or none,
 * neither method draws or resizes anything beyond the base class.
 */
package com.melnevel.globalapp.features.club2.deatilClub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class ExIndicator extends BaseIndicator {

    public static final int CHECK_COLOR = 0xffffffff;
    public static final int UN_CHECK_COLOR = 0x99FFFFFF;

    private int mUnCheckColor;

    /**
     * Sizes are converted from dp to pixels once at construction; the radius is half the 4dp dot
     * width, so a dot's diameter equals mNormalWidth.
     */
    private int mNormalRadius = BannerUtils.dp2px(4) / 2;
    private int mNormalWidth = BannerUtils.dp2px(4);
    private int mSelectedWidth = BannerUtils.dp2px(11);
    private int mSelectedHeight = BannerUtils.dp2px(4);
    private int mIndicatorSpace = BannerUtils.dp2px(5);

    private RectF mRectF = new RectF();

    public ExIndicator(Context context) {
        this(context, null);
    }

    public ExIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        float total = 0;
        for (int index = 0; index < count; index++) {
            mPaint.setColor(config.getCurrentPosition() == index ? CHECK_COLOR : UN_CHECK_COLOR);
            int width = config.getCurrentPosition() == index ? mSelectedWidth : mNormalWidth;

            // 圆点的半径
            int radius = mNormalRadius;

            // 绘制动效
            if (config.getCurrentPosition() == index) {
                mRectF.set(total, 0, total + mSelectedWidth, mSelectedHeight);
                canvas.drawRoundRect(mRectF, mSelectedHeight, mSelectedHeight, mPaint);
            } else {
                canvas.drawCircle(total + radius, radius, radius, mPaint);
            }

            // The x offset moves on by the width just drawn plus the gap, so the wider bar pushes
            // later dots further right.
            total += width + mIndicatorSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        // The width is one bar plus count-1 dots and count-1 gaps; with 3 pages that is 11 + 2*4 +
        // 2*5 = 29dp, in pixels.
        setMeasuredDimension(mSelectedWidth + mIndicatorSpace * (count - 1) + mNormalWidth * (count - 1),
                mSelectedHeight);
    }
}
