/*
 * Binds a CoordinatorLayout-rooted layout with two included layouts, one hosted in a FrameLayout
 * and one in a LinearLayout, plus three views looked up by id. The constructor maps the inflated
 * tree into an eight-slot array, passes the typed slots to the superclass, links both includes,
 * and then marks everything dirty so a first pass runs. All dirty state lives in one long of flag
 * bits guarded by synchronized(this). Change callbacks from the includes set bits, and
 * executeBindings clears them before pushing the pass down to each include.
 */
package com.melnevel.globalapp.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class FragmentSportsSummaryGlobalBindingImpl extends FragmentSportsSummaryGlobalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 are the include hosts, 3 and 4 are the included
        // bindings, and 5 to 7 are the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include inside the view at slot 1 is stored at slot 3, where the constructor reads
        // it back as the map include binding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_map_in_summary_fragment"},
            new int[] {3},
            new int[] {R.layout.layout_map_in_summary_fragment});
        sIncludes.setIncludes(2, 
            new String[] {"layout_content_in_summary_fragment"},
            new int[] {4},
            new int[] {R.layout.layout_content_in_summary_fragment});
        // Views referenced only by id. Each id maps to the slot the constructor casts; for
        // example, mapContainer goes to slot 6, which is cast to AMapContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 5);
        sViewsWithIds.put(R.id.mapContainer, 6);
        sViewsWithIds.put(R.id.scv_bottom_sheet_behavior, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public FragmentSportsSummaryGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSportsSummaryGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one per include, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.melnevel.globalapp.databinding.LayoutContentInSummaryFragmentBinding) bindings[4]
            , (com.melnevel.globalapp.databinding.LayoutMapInSummaryFragmentBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melnevel.globalapp.uic.AMapContainer) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        // Clears the marker tag that let the mapping step find this view.
        this.coordinatorLayout.setTag(null);
        // Links each include to this binding so that its rebind requests are routed through here.
        setContainedBinding(this.includeContentLayout);
        setContainedBinding(this.includeMapOperateLayout);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier 0x1 or 0x2 bits, leaving only 0x4 set.
                mDirtyFlags = 0x4L;
        }
        includeMapOperateLayout.invalidateAll();
        includeContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no flags of its own; the first pending source found
        // ends the check.
        if (includeMapOperateLayout.hasPendingBindings()) {
            return true;
        }
        if (includeContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressLint("lint_suppress")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId and value, including null.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeContentLayout((com.melnevel.globalapp.databinding.LayoutContentInSummaryFragmentBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMapOperateLayout((com.melnevel.globalapp.databinding.LayoutMapInSummaryFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeContentLayout(com.melnevel.globalapp.databinding.LayoutContentInSummaryFragmentBinding IncludeContentLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty, by setting bit 0x1. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMapOperateLayout(com.melnevel.globalapp.databinding.LayoutMapInSummaryFragmentBinding IncludeMapOperateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeMapOperateLayout.setLifecycleOwner(lifecycleOwner);
        includeContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change that arrives while they
            // execute sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMapOperateLayout);
        executeBindingsOn(includeContentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeContentLayout
        flag 1 (0x2L): includeMapOperateLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
