/*
 * Fills the share activity binding from its inflated view tree. The layout has no includes and no
 * value is bound to any view. Slot 0 is the root LinearLayout and slots 1 to 13 are the views with
 * ids, 14 in all. The constructor casts the slots, clears the root tag, stores this binding on the
 * root and marks it dirty. A later rebind does nothing more than clear the dirty flags.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShareActivityBindingImpl extends ActivityShareActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for the includes.
        sIncludes = null;
        // Maps ids to slots 1 through 13, for example R.id.divider to slot 1 and R.id.container to
        // slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.divider, 1);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llBack, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.scrollView, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llShortPicture, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvShortPicture, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.indicator1, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llCard, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvCard, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.indicator2, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llLongPicture, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvLongPicture, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.indicator3, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityShareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases. The casts follow
        // the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root, freeing it for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Sets flag 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. With no variables or includes, it just records that a rebind was
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no include to ask, so the answer depends only on this binding's flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
