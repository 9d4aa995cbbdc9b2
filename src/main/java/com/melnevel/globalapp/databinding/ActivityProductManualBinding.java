/*
 * Declares the handles for the product manual layout (a loading ProgressBar, a RecyclerView and
 * the binding of an included common title bar) along with static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, keyed
 * by R.layout.activity_product_manual. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivityProductManualBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RecyclerView rvData;
    /**
     * This is the binding of the included title bar layout rather than a view.
     */
    @NonNull
    public final CommonTitleBarBinding titleBar;

    /**
     * Fields are final and assigned once, in this parameter order.
     */
    protected ActivityProductManualBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar loadingView, RecyclerView rvData,
        CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.rvData = rvData;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated component form, which yields a layout with no parent that is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the layout is added to root. A null root
        // leaves it standalone.
        return ViewDataBinding.<ActivityProductManualBinding>inflateInternal(inflater, R.layout.activity_product_manual, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductManualBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of this layout.
        return (ActivityProductManualBinding)bind(component, view, R.layout.activity_product_manual);
    }

    @NonNull
    @Deprecated
    public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityProductManualBinding>inflateInternal(inflater, R.layout.activity_product_manual, null, false, component);
    }
}
