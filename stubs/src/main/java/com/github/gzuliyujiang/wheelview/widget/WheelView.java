// Stand-in for the gzu-liyujiang AndroidPicker WheelView 4.1.x, written for this project: a vertical wheel of
// items, the selected one in the middle between two indicator lines; dragging turns it, and on release it
// settles on the nearest item and reports it. Drawing is plain.
package com.github.gzuliyujiang.wheelview.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    /**
     * Fixed at five rows; this count, the text size and the row height set in the constructor are
     * not read from XML attributes as the library reads them.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private final float itemHeight;
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private float scrollOffset;
    private float lastY;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(Color.LTGRAY);
        indicatorPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = 40 * getResources().getDisplayMetrics().density;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentPosition = Math.max(0, Math.min(currentPosition, this.data.size() - 1));
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    /** Selects the item equal to value, if the data holds it. */
    public void setDefaultValue(Object value) {
        int position = data.indexOf(value);
        if (position >= 0) {
            currentPosition = position;
            invalidate();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private String format(Object item) {
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, textPaint.measureText(String.valueOf(format(item))));
        int width = resolveSize((int) (widest + itemHeight), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, indicatorPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, indicatorPaint);
        int shift = Math.round(scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = currentPosition - shift + i;
            if (position < 0 || position >= data.size()) continue;
            textPaint.setColor(i == 0 ? selectedTextColor : textColor);
            float baseline = centerY + i * itemHeight + rest - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(String.valueOf(format(data.get(position))), getWidth() / 2f, baseline, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                if (listener != null) listener.onWheelScrolled(this, (int) scrollOffset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release jumps straight to the nearest item with no fling or settling animation,
                // unlike the library, which keeps scrolling with the finger's speed before it
                // settles.
                int target = currentPosition - Math.round(scrollOffset / itemHeight);
                currentPosition = Math.max(0, Math.min(target, data.size() - 1));
                scrollOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    // onWheelLoopFinished is never called by this stub, which has no cyclic mode.
                    listener.onWheelSelected(this, currentPosition);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
