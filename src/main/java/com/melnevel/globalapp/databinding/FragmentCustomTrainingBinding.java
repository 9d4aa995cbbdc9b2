/*
 * Holds final references to the three views of the fragment_custom_training layout: a ComposeView,
 * a RecyclerView and a VpSwipeRefreshLayout. The bind methods wrap an existing tree and the
 * inflate methods build one from the layout id. Short overloads add DataBindingUtil's default
 * component and forward to the long ones, which cast ViewDataBinding's result to this type.
 * FragmentCustomTrainingBindingImpl supplies the views through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Generated class for fragment_custom_training.xml layout
 */
public abstract class FragmentCustomTrainingBinding extends ViewDataBinding {

    // Views with data binding
    public final androidx.compose.ui.platform.ComposeView flNoData;
    /**
     * Field order matches the constructor parameters, so the Impl must pass the RecyclerView
     * second even though it sits at slot 3 in its id table.
     */
    public final androidx.recyclerview.widget.RecyclerView rlData;
    public final com.melnevel.globalapp.personal.VpSwipeRefreshLayout swipeRefreshLayout;

    protected FragmentCustomTrainingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.compose.ui.platform.ComposeView flNoData,
            androidx.recyclerview.widget.RecyclerView rlData,
            com.melnevel.globalapp.personal.VpSwipeRefreshLayout swipeRefreshLayout
    ) {
        // The Impl passes a local field count of zero, so ViewDataBinding tracks no observable
        // fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.flNoData = flNoData;
        this.rlData = rlData;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentCustomTrainingBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomTrainingBinding bind(View root, Object bindingComponent) {
        return (FragmentCustomTrainingBinding)bind(bindingComponent, root, com.melnevel.globalapp.R.layout.fragment_custom_training);
    }

    public static FragmentCustomTrainingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the new tree joins root or only takes layout parameters from
     * it.
     */
    public static FragmentCustomTrainingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomTrainingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCustomTrainingBinding)ViewDataBinding.<FragmentCustomTrainingBinding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_custom_training, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentCustomTrainingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false returns a detached tree that the caller must add to a hierarchy
        // itself.
        return (FragmentCustomTrainingBinding)ViewDataBinding.<FragmentCustomTrainingBinding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_custom_training, null, false, bindingComponent);
    }
}
