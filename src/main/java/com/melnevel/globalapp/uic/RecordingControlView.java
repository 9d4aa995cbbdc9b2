/*
 * Draws two filled buttons side by side, stop over the left third and continue over the rest,
 * split by a slanted gap. Each button can carry a centered label, and the view reports which
 * button a press lands on. The constructor reads colors, texts, sizes and geometry from styled
 * attributes, and init turns them into paints. onDraw derives the shapes from the current size and
 * sets width1, which onTouchEvent uses to classify presses. Before the first draw, width1 is 0.
 */
package com.melnevel.globalapp.uic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnevel.globalapp.R;

public class RecordingControlView extends AppCompatTextView {

    /**
     * 停止按钮圆角半径
     */
    private float[] rids1 = {10, 10, 0, 0, 0, 0, 10, 10};
    /**
     * 继续按钮圆角半径
     */
    private float[] rids2 = {0, 0, 10, 10, 10, 10, 0, 0};

    private Paint textPaint;

    // 画笔1
    private Paint mPaint1;
    // 画笔2
    private Paint mPaint2;

    // path1背景
    private Path mPath1;
    // path3斜线
    private Path mPath3;
    // path2背景
    private Path mPath2;
    // path4斜线
    private Path mPath4;

    private RectF rectF1;
    private RectF rectF2;

    private int width1;

    /**
     * No attributes are read here, so texts stay null and colors, sizes, padding and offset stay
     * 0.
     */
    public RecordingControlView(Context context) {
        super(context);
        init();
    }

    public RecordingControlView(Context context, AttributeSet attrs) {
        // AppCompatTextView's own two-argument constructor passes the same default style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RecordingControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 按 R.styleable.RecordingControlView 中的属性下标读取
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordingControlView, defStyleAttr, 0);
        textLeft = a.getString(6);
        textRight = a.getString(7);
        textSize = a.getFloat(8, -1f);
        textColorLeft = a.getColor(4, -1);
        textColorRight = a.getColor(5, -1);
        padding = a.getInteger(2, -1);
        offset = a.getInteger(1, -1);
        stopBtnColor = a.getColor(0, -1);
        continueBtnColor = a.getColor(3, -1);
        a.recycle();

        init();
    }

    private void init(){
        textPaint = new Paint();
        textPaint.setColor(textColorLeft);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint1.setStrokeWidth(20);
        mPaint2.setStrokeWidth(20);
        mPaint1.setColor(stopBtnColor);
        mPaint2.setColor(continueBtnColor);

        mPath1 = new Path();
        mPath3 = new Path();
        mPath2 = new Path();
        mPath4 = new Path();
    }

    // 斜线水平偏移
    private int offset;
    // padding
    private int padding;
    // 停止按钮背景色
    private int stopBtnColor;
    // 继续按钮背景色
    private int continueBtnColor;

    // 文本
    private String textLeft;
    private String textRight;
    // 文本大小
    private float textSize;
    // 文本颜色
    private int textColorLeft;
    private int textColorRight;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For a 300 by 100 view with padding 5 and offset 20, width1 is 100 and the left rectangle
        // spans x 5 to 100. The triangle through (100,5), (100,95), (80,95) is cut from it. Its
        // right edge then slants from x 100 at the top to 80 at the bottom.
        width1 = getWidth() / 3;
        rectF1 = new RectF(padding, padding, width1, getHeight() - padding);
        mPath1.addRoundRect(rectF1, rids1, Path.Direction.CCW);
        mPath3.moveTo(width1, padding);
        mPath3.lineTo(width1, getHeight() - padding);
        mPath3.lineTo(width1 - offset, getHeight() - padding);

        // The right rectangle starts offset minus padding left of width1, at x 85 in the example.
        // Cutting the triangle (85,95), (105,5), (85,5) makes its left edge run from 105 at the
        // top to 85 at the bottom, parallel to the other edge and padding apart.
        rectF2 = new RectF(width1 - (offset - padding), padding, getWidth() - padding, getHeight() - padding);
        mPath2.addRoundRect(rectF2, rids2, Path.Direction.CCW);
        mPath4.moveTo(width1 - (offset - padding), getHeight() - padding);
        mPath4.lineTo(width1 + padding, padding);
        mPath4.lineTo(width1 - (offset - padding), padding);

        mPath1.op(mPath3, Path.Op.DIFFERENCE);
        mPath2.op(mPath4, Path.Op.DIFFERENCE);

        canvas.drawPath(mPath1, mPaint1);
        canvas.drawPath(mPath2, mPaint2);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;

        // Font top is negative and bottom positive, so subtracting their average centers the glyph
        // box vertically; with top -40, bottom 10 and center 50 the baseline is 65.
        int baseLineLeft = (int) (rectF1.centerY() - top / 2 - bottom / 2);
        int baseLineRight = (int) (rectF2.centerY() - top / 2 - bottom / 2);

        if (textLeft != null) {
            // One paint serves both labels, so its color is switched before each draw.
            textPaint.setColor(textColorLeft);
            canvas.drawText(textLeft, rectF1.centerX(), baseLineLeft, textPaint);
        }
        if (textRight != null) {
            textPaint.setColor(textColorRight);
            canvas.drawText(textRight, rectF2.centerX(), baseLineRight, textPaint);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    private OnItemSelectListener listener;

    private int position = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection is reported on press, not release; returning true claims the gesture so the
        // matching ACTION_UP arrives and resets position.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float touchX = event.getX();
                int left = getLeft();
                Log.e("RecordingControlView", "leftMargin = " + left);
                // A press in the left third selects 0 and one further right selects 1, both
                // measured in view-local coordinates; a press exactly on a boundary selects nothing.
                if (touchX > 0 && touchX < width1) {
                    position = 0;
                } else if (touchX > width1 && touchX < getWidth()) {
                    position = 1;
                } else {
                    position = -1;
                }
                if (listener != null && position >= 0) {
                    listener.onItemSelect(position);
                }
                return true;
            case MotionEvent.ACTION_UP:
                position = -1;
                return true;
        }

        return super.onTouchEvent(event);
    }

    public void setOnItemSelectListener(OnItemSelectListener l) {
        listener = l;
    }

}
