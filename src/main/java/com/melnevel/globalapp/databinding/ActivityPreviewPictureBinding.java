/*
 * Declares the handles for the picture preview layout: a ViewPager2 and the binding of an included
 * common title bar, plus static factories. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind, both keyed by
 * R.layout.activity_preview_picture. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevel.globalapp.R;

public abstract class ActivityPreviewPictureBinding extends ViewDataBinding {
    /**
     * This is the binding of the included title bar layout, not a plain view; its own views are
     * reached through it.
     */
    @NonNull
    public final CommonTitleBarBinding titleBar;
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Both fields are final and set once. titleBar arrives already built for the included layout.
     */
    protected ActivityPreviewPictureBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CommonTitleBarBinding titleBar, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the layout is added to root.
        return ViewDataBinding.<ActivityPreviewPictureBinding>inflateInternal(inflater, R.layout.activity_preview_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewPictureBinding bind(@NonNull View view) {
        // Returns the binding for an existing root view of this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPreviewPictureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of this layout.
        return (ActivityPreviewPictureBinding)bind(component, view, R.layout.activity_preview_picture);
    }

    @NonNull
    @Deprecated
    public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityPreviewPictureBinding>inflateInternal(inflater, R.layout.activity_preview_picture, null, false, component);
    }
}
