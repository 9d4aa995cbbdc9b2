/*
 * Gives typed, final references to the views of the fragment_custom_page_bsc100 layout, so callers
 * use fields instead of repeated id lookups. There are two entry paths: the bind methods attach to
 * a view tree that is already inflated, and the inflate methods build the tree from the layout
 * resource first. Each short overload fills in DataBindingUtil's default component and forwards to
 * a longer one, which passes the layout id to ViewDataBinding and casts the result back to this
 * type. Instances come from FragmentCustomPageBsc100BindingImpl, which supplies every view through
 * the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Generated class for fragment_custom_page_bsc100.xml layout
 */
public abstract class FragmentCustomPageBsc100Binding extends ViewDataBinding {

    // Views with data binding
    public final android.widget.Button btnAdd;
    /**
     * Fields are in alphabetical order, the same order as the constructor parameters. A subclass
     * must pass views in exactly this order, because several share a type and a swap would still
     * compile.
     */
    public final android.widget.Button btnCopy;
    public final android.widget.Button btnRename;
    public final android.widget.Button btnSave;
    public final android.widget.Button btnUse;
    public final android.widget.FrameLayout flPlan;
    public final android.widget.LinearLayout llAdd;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llDelete;
    public final android.widget.LinearLayout llFuncInEdit;
    public final android.widget.LinearLayout llFuncInPreview;
    public final android.widget.LinearLayout llNoData;
    /**
     * The layout id for this list is rv_guide. The Impl links it to this field by slot number, not
     * by name.
     */
    public final androidx.recyclerview.widget.RecyclerView rvGuide;
    public final androidx.recyclerview.widget.RecyclerView rvPlans;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected FragmentCustomPageBsc100Binding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.Button btnAdd,
            android.widget.Button btnCopy,
            android.widget.Button btnRename,
            android.widget.Button btnSave,
            android.widget.Button btnUse,
            android.widget.FrameLayout flPlan,
            android.widget.LinearLayout llAdd,
            android.widget.LinearLayout llContent,
            android.widget.LinearLayout llDelete,
            android.widget.LinearLayout llFuncInEdit,
            android.widget.LinearLayout llFuncInPreview,
            android.widget.LinearLayout llNoData,
            androidx.recyclerview.widget.RecyclerView rvGuide,
            androidx.recyclerview.widget.RecyclerView rvPlans,
            androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The parent is set up before any field is assigned. _localFieldCount tells it how many
        // observable fields the subclass tracks, and the Impl passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnCopy = btnCopy;
        this.btnRename = btnRename;
        this.btnSave = btnSave;
        this.btnUse = btnUse;
        this.flPlan = flPlan;
        this.llAdd = llAdd;
        this.llContent = llContent;
        this.llDelete = llDelete;
        this.llFuncInEdit = llFuncInEdit;
        this.llFuncInPreview = llFuncInPreview;
        this.llNoData = llNoData;
        this.rvGuide = rvGuide;
        this.rvPlans = rvPlans;
        this.viewPager = viewPager;
    }

    public static FragmentCustomPageBsc100Binding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomPageBsc100Binding bind(View root, Object bindingComponent) {
        // The inherited bind checks the root against this layout id and returns a ViewDataBinding,
        // so the cast narrows it to this type.
        return (FragmentCustomPageBsc100Binding)bind(bindingComponent, root, com.melnevel.globalapp.R.layout.fragment_custom_page_bsc100);
    }

    public static FragmentCustomPageBsc100Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new view is added to root. With false, root only supplies layout
     * parameters for it.
     */
    public static FragmentCustomPageBsc100Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomPageBsc100Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCustomPageBsc100Binding)ViewDataBinding.<FragmentCustomPageBsc100Binding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_custom_page_bsc100, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentCustomPageBsc100Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false gives a detached tree whose root layout attributes are not
        // resolved against any parent.
        return (FragmentCustomPageBsc100Binding)ViewDataBinding.<FragmentCustomPageBsc100Binding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_custom_page_bsc100, null, false, bindingComponent);
    }
}
