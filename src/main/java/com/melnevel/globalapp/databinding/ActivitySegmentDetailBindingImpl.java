/*
 * Concrete binding for the segment detail layout: it locates each view once in the constructor and
 * keeps a dirty-flag word recording when its nested title bar binding must run again. This layout
 * binds no variables or expressions of its own, so every rebind only clears the flags and forwards
 * execution to the title bar binding. The constructor calls setContainedBinding, then setRootTag,
 * then invalidateAll. This links the title bar to this binding, lets the binding be found from the
 * root view, and schedules the first pass.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;

public class ActivitySegmentDetailBindingImpl extends ActivitySegmentDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 12 matches the size of the bindings array requested in the constructor. Index 0
        // is the root, 1 is the included title bar, and 2 to 11 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The title bar include sits directly under the view at index 0. Its binding is stored at
        // index 1, which the constructor casts to CommonTitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        // Each id maps to the slot where mapBindings stores that view. These numbers must agree
        // with the bindings[...] indices cast in the private constructor, or the casts fail or
        // attach the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llContent, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.segment_map, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.segment_sheetContent, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.down_update_segment, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.file_no_view, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivNoView, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvNoView, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.file_delete, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivDelete, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDelete, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySegmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 12 slots, filled according to sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySegmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker used while mapping, so it is cleared once the view
        // has been captured.
        this.mboundView0.setTag(null);
        // Makes the title bar binding report to this one, so its rebind requests are forwarded
        // here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last so the flags move from their all-ones start value to 0x2 and a first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces every earlier bit. For example, 0xffffffffffffffff becomes
                // 0x2, and a later title bar notification ORs in 0x1 to give 0x3.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here even when this binding's own flags
        // are 0.
        if (titleBar.hasPendingBindings()) {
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
        // The same owner is handed to the title bar so lifecycle-aware bindings inside it follow
        // the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 passed to the base
        // constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0x1. A single-property change returns
        // false and leaves the flags as they are.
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
            // Flags are cleared under the lock before the title bar runs, so a change arriving
            // during that pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // No view of this layout has bound expressions, so a rebind consists only of running the
        // title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
