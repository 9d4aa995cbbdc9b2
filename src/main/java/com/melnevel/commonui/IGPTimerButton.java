/*
 * A button that, once started, disables itself and shows the remaining seconds, then restores its
 * resting text and re-enables when the countdown ends. Duration, tick interval and resting text
 * come from XML attributes. Only the two-argument constructor reads them, so with the other
 * constructors the timer stays null and startCounter does nothing. Detaching from the window
 * cancels a running countdown and puts the button back in its resting state.
 */
package com.melnevel.commonui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * @方法描述 : 定时器按钮
 */

public class IGPTimerButton extends Button
{
    private CountDownTimer timer;

    private String defaultText;

    // 控制时间选择
    private int millisInFuture;

    private int countDownInterval;

    /**
     * Set on the first tick and cleared on finish or detach. Being public lets callers check
     * whether a countdown is running.
     */
    public boolean isInCountdown = false;

    public IGPTimerButton(Context context)
    {
        super(context);
    }

    public IGPTimerButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IGPTimerButton);
        defaultText = array.getString(R.styleable.IGPTimerButton_defaultText);
        millisInFuture = array.getInteger(R.styleable.IGPTimerButton_millisInFuture, 0);
        countDownInterval = array.getInteger(R.styleable.IGPTimerButton_countDownInterval, 0);
        array.recycle();

        // The timer is only created when the interval read from XML is positive.
        if (countDownInterval > 0)
        {
            init();
        }
    }

    public IGPTimerButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private void init()
    {
        timer = new CountDownTimer(millisInFuture, countDownInterval)
        {
            @Override
            public void onFinish()
            {
                setEnabled(true);
                setText(defaultText);
                isInCountdown = false;
            }

            @Override
            public void onTick(long l)
            {
                setEnabled(false);
                // l is the remaining milliseconds, truncated to whole seconds, so 59500 shows
                // "59S".
                setText(l / 1000 + "S");

                if (!isInCountdown)
                {
                    isInCountdown = true;
                }
            }
        };
    }

    public void startCounter()
    {
        if (timer != null)
        {
            timer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (timer != null)
        {
            // After cancel no further callbacks run, onFinish included. That is why the button is
            // re-enabled and its text restored here.
            timer.cancel();
            if (isInCountdown)
            {
                setEnabled(true);
                setText(defaultText);
                isInCountdown = false;
            }
        }
    }
}
