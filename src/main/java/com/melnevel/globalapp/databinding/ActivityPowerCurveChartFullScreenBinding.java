/*
 * Declares typed view handles for the full-screen power curve chart layout and the static entry
 * points that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_power_curve_chart_full_screen. Every bind overload ends in
 * ViewDataBinding.bind with the same layout, so the library picks the concrete subclass from that
 * layout id. Overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevel.globalapp.R;

public abstract class ActivityPowerCurveChartFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final LineChart chartFullscreen;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIllustrate;
    @NonNull
    public final LinearLayout llContent;

    /**
     * The four view fields are final and assigned once here. The subclass passes views already
     * cast from its bindings array, and it must follow this parameter order.
     */
    protected ActivityPowerCurveChartFullScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LineChart chartFullscreen, ImageView ivBack, ImageView ivIllustrate,
        LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartFullscreen = chartFullscreen;
        this.ivBack = ivBack;
        this.ivIllustrate = ivIllustrate;
        this.llContent = llContent;
    }

    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated component overload, which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the inflated layout is added to root.
        // With a null root, attachToRoot has no effect.
        return ViewDataBinding.<ActivityPowerCurveChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_curve_chart_full_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding bind(@NonNull View view) {
        // Returns the binding for an existing view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPowerCurveChartFullScreenBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of this layout, since bind resolves the binding from
        // the layout id given here.
        return (ActivityPowerCurveChartFullScreenBinding)bind(component, view, R.layout.activity_power_curve_chart_full_screen);
    }

    @NonNull
    @Deprecated
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityPowerCurveChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_curve_chart_full_screen, null, false, component);
    }
}
