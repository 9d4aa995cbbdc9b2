/*
 * Binds the full-screen lap screen and keeps its included lap-header binding in step with it. The
 * constructor maps the root, the include and three id-tagged views into a five-slot array,
 * registers the header as local field 0, and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the same action on to the
 * header binding. A change reported by the header sets bit 0x1, so a rebind is scheduled.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySportsLapFullScreenBindingImpl extends ActivitySportsLapFullScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5: slot 0 is the root, slot 1 the header binding, slot 2 ll_back, slot 3 tv_title
        // and slot 4 rvLap.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The header is included directly under the root in slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"lap_head_layout"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.lap_head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids here are snake_case; the matching fields in the parent are llBack and tvTitle.
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ll_back, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_title, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvLap, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySportsLapFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySportsLapFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: headLayout, with local field id 0.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.LapHeadLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[3]
            );
        // Registers the header binding as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.headLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. Assigning it replaces any pending header bit, since
                // a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so both rebind fully.
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If the header has unflushed changes, that counts as pending here even when this
        // binding's own flags are clear.
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner, so both bindings follow one lifecycle.
        headLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadLayout((com.melnevel.globalapp.databinding.LapHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadLayout(com.melnevel.globalapp.databinding.LapHeadLayoutBinding HeadLayout, int fieldId) {
        // Field id 0 marks a change to the whole header binding; other ids are ignored.
        if (fieldId == 0) {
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
            // Flags are cleared before binding, so a change that arrives mid-rebind sets a new bit
            // and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings right away instead of on its own schedule.
        executeBindingsOn(headLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
