// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

/**
 * Holds the phases (0..1) the renderers draw with: phaseX reveals the data left to right, phaseY grows it
 * from the axis. The animate calls run them from 0 to 1 and redraw the chart on each step.
 */
public class ChartAnimator {
    private final AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate("phaseY", durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate("phaseX", durationMillisX, Easing.Linear);
        animate("phaseY", durationMillisY, Easing.Linear);
    }

    private void animate(String phase, int durationMillis, Easing.EasingFunction easing) {
        if (durationMillis <= 0) {
            if (phase.equals("phaseX")) setPhaseX(1f);
            else setPhaseY(1f);
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, phase, 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        if (mListener != null) animator.addUpdateListener(mListener);
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.min(Math.max(phase, 0f), 1f);
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.min(Math.max(phase, 0f), 1f);
    }
}
