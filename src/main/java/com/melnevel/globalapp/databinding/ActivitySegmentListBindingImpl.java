/*
 * Concrete binding for the segment list layout: the constructor finds each view once through
 * mapBindings, and one dirty-flag word tracks when the nested search bar binding needs to run
 * again. With no variables or expressions of its own, every rebind clears the flags and runs the
 * search bar binding's pending work. The constructor calls setContainedBinding, then setRootTag,
 * then invalidateAll. This links the search bar to this binding and schedules the first pass.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;

public class ActivitySegmentListBindingImpl extends ActivitySegmentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 7 matches the bindings array. Index 0 is the root FrameLayout, 1 is the
        // LinearLayout holding the include, 2 is the search bar binding, and 3 to 6 are the views
        // with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Unlike the detail screen, the include lives under the view at index 1, not the root, so
        // its binding lands at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"common_search_layout_preview"},
            new int[] {2},
            new int[] {com.melnevel.globalapp.R.layout.common_search_layout_preview});
        // These indices must match the bindings[...] positions cast in the private constructor, or
        // a cast fails or the wrong view is attached.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ll_back, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivBack, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.container, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivAdd, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Kept because it is the parent of the included search bar; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySegmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySegmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.melnevel.globalapp.databinding.CommonSearchLayoutPreviewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both unnamed containers have their mapping marker tags cleared once captured, leaving
        // their tags null.
        this.mboundView1.setTag(null);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces every bit. For example, the start value 0xffffffffffffffff
                // becomes 0x2, and a later search bar notification ORs in 0x1 for 0x3.
                mDirtyFlags = 0x2L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar also counts, so this can return true while mDirtyFlags is
        // 0.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the only observed field given the count of 1 passed to the base, is the search
        // bar. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((com.melnevel.globalapp.databinding.CommonSearchLayoutPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(com.melnevel.globalapp.databinding.CommonSearchLayoutPreviewBinding SearchBar, int fieldId) {
        // Only BR._all marks the binding dirty. A single-property change returns false and leaves
        // the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before the search bar runs, so a change during
            // that pass sets a new bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBar
        flag 1 (0x2L): null
    flag mapping end*/
}
