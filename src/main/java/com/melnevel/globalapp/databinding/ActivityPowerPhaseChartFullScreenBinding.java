/*
 * Declares typed handles for the views of the full-screen power phase scatter chart layout, along
 * with static factories that inflate or bind that layout. The inflate overloads converge on
 * ViewDataBinding.inflateInternal and the bind overloads on ViewDataBinding.bind. Both are keyed
 * by R.layout.activity_power_phase_chart_full_screen, so the concrete subclass returned depends on
 * that layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.melnevel.globalapp.R;

public abstract class ActivityPowerPhaseChartFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flChart;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llPop;
    @NonNull
    public final LinearLayout llSelectBox;
    @NonNull
    public final LinearLayout llSelectType;
    @NonNull
    public final ScatterChart scatterChart;
    @NonNull
    public final TextView tvChartTitle;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvPeak;
    @NonNull
    public final TextView tvSelectType;

    /**
     * The ten view fields are final and set only here. The subclass must pass its cast bindings in
     * exactly this parameter order.
     */
    protected ActivityPowerPhaseChartFullScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flChart, ImageView ivBack, LinearLayout llPop,
        LinearLayout llSelectBox, LinearLayout llSelectType, ScatterChart scatterChart,
        TextView tvChartTitle, TextView tvNormal, TextView tvPeak, TextView tvSelectType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flChart = flChart;
        this.ivBack = ivBack;
        this.llPop = llPop;
        this.llSelectBox = llSelectBox;
        this.llSelectType = llSelectType;
        this.scatterChart = scatterChart;
        this.tvChartTitle = tvChartTitle;
        this.tvNormal = tvNormal;
        this.tvPeak = tvPeak;
        this.tvSelectType = tvSelectType;
    }

    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, so the result has no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only has effect when root is non-null. With a null root, the layout is
        // returned standing alone.
        return ViewDataBinding.<ActivityPowerPhaseChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_phase_chart_full_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding bind(@NonNull View view) {
        // Looks up or creates the binding for an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPowerPhaseChartFullScreenBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout for the cast to hold.
        return (ActivityPowerPhaseChartFullScreenBinding)bind(component, view, R.layout.activity_power_phase_chart_full_screen);
    }

    @NonNull
    @Deprecated
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityPowerPhaseChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_phase_chart_full_screen, null, false, component);
    }
}
