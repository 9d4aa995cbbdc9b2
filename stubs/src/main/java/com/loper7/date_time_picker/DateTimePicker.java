// Stand-in for loper7 DateTimePicker, written for this project from its callers: a date and time picker built of
// NumberPicker wheels (year, month, day, hour, minute), bounded by a minimum and a maximum time.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends FrameLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final List<NumberPicker> wheels = new ArrayList<>();
    private final Calendar calendar = Calendar.getInstance();
    private long minMillisecond = Long.MIN_VALUE;
    private long maxMillisecond = Long.MAX_VALUE;
    private boolean wrapSelectorWheel = true;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) row.addView(new NumberPicker(context), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setContent(row);
    }

    /**
     * Shows the wheels of [layoutId] instead: its NumberPickers, in layout order, are year, month, day, hour and
     * minute (a layout may hold only the first ones).
     */
    public void setLayout(int layoutId) {
        setContent(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    private void setContent(View content) {
        removeAllViews();
        addView(content);
        wheels.clear();
        collectWheels(content);
        for (NumberPicker wheel : wheels) {
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                int index = wheels.indexOf(picker);
                calendar.set(FIELDS[index], FIELDS[index] == Calendar.MONTH ? newValue - 1 : newValue);
                clamp();
                refresh();
            });
        }
        refresh();
    }

    private void collectWheels(View view) {
        if (view instanceof NumberPicker) {
            if (wheels.size() < FIELDS.length) wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i));
        }
    }

    private void clamp() {
        long time = calendar.getTimeInMillis();
        if (time < minMillisecond) calendar.setTimeInMillis(minMillisecond);
        if (time > maxMillisecond) calendar.setTimeInMillis(maxMillisecond);
    }

    private void refresh() {
        for (int i = 0; i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            wheel.setMinValue(field == Calendar.YEAR ? 1900 : calendar.getActualMinimum(field) + offset);
            wheel.setMaxValue(field == Calendar.YEAR ? 2100 : calendar.getActualMaximum(field) + offset);
            wheel.setValue(calendar.get(field) + offset);
            wheel.setWrapSelectorWheel(wrapSelectorWheel);
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        clamp();
        refresh();
    }

    public void setMinMillisecond(long millisecond) {
        minMillisecond = millisecond;
        clamp();
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        // 0 leaves the time unbounded above.
        maxMillisecond = millisecond > 0 ? millisecond : Long.MAX_VALUE;
        clamp();
        refresh();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        refresh();
    }
}
