/*
 * Declares typed fields for the single-day event list screen's views and the static ways to create
 * or attach the binding. Subclasses pass the views they located to the protected constructor,
 * which stores each in its public final field. The inflate overloads without a component argument
 * use the default component and end in the deprecated forms. Those call inflateInternal with
 * activity_single_day_event_list and cast the result to this type. The bind overloads do the same
 * for a view that is already inflated.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Holds only views, with no include bindings and no layout variables.
 */
public abstract class ActivitySingleDayEventListBinding extends ViewDataBinding {

    // Integrierte Bindungstypen
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivChoose;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivUndo;
    @NonNull
    public final RelativeLayout rlNoData;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final RecyclerView rvWeek;
    @NonNull
    public final TextView tvLastWeek;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvNextWeek;
    @NonNull
    public final TextView tvYear;

    /**
     * _localFieldCount goes to the base class as the number of observed fields; the eleven views
     * are stored as given, with no null checks.
     */
    protected ActivitySingleDayEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivChoose, ImageView ivDelete, ImageView ivUndo, RelativeLayout rlNoData,
        RecyclerView rvData, RecyclerView rvWeek, TextView tvLastWeek, TextView tvMonth, TextView tvNextWeek,
        TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivChoose = ivChoose;
        this.ivDelete = ivDelete;
        this.ivUndo = ivUndo;
        this.rlNoData = rlNoData;
        this.rvData = rvData;
        this.rvWeek = rvWeek;
        this.tvLastWeek = tvLastWeek;
        this.tvMonth = tvMonth;
        this.tvNextWeek = tvNextWeek;
        this.tvYear = tvYear;
    }

    @NonNull
    public static ActivitySingleDayEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySingleDayEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySingleDayEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on this layout resource yielding this binding class.
        return (ActivitySingleDayEventListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_day_event_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySingleDayEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (ActivitySingleDayEventListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_day_event_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySingleDayEventListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySingleDayEventListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding to build for the view.
        return (ActivitySingleDayEventListBinding)bind(bindingComponent, view, R.layout.activity_single_day_event_list);
    }
}
