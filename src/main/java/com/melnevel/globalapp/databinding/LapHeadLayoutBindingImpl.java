/*
 * Fills the view fields of LapHeadLayoutBinding by walking an inflated tree, and tracks whether a
 * rebind is pending. The public constructor runs mapBindings with the ID-to-slot table. The
 * private constructor then casts each array slot to its field, tags the root and marks the binding
 * dirty. With no variables and no observed fields, executeBindings only clears the dirty flag.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class LapHeadLayoutBindingImpl extends LapHeadLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array. Slot 0 holds the root, so the nine IDs use
     * slots 1 to 9 and the array needs 10 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLap, 1);
        sViewsWithIds.put(R.id.h_scrollView, 2);
        sViewsWithIds.put(R.id.tvDstUnit, 3);
        sViewsWithIds.put(R.id.tvSpdUnit, 4);
        sViewsWithIds.put(R.id.tvHrUnit, 5);
        sViewsWithIds.put(R.id.tvCadUnit, 6);
        sViewsWithIds.put(R.id.tvPwrUnit, 7);
        sViewsWithIds.put(R.id.tvClimbUnit, 8);
        sViewsWithIds.put(R.id.tvVamUnit, 9);
    }

    public LapHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LapHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slots follow the table above, not field order: tvLap was
        // put at 1, so bindings[1] becomes tvLap, and the root RelativeLayout in bindings[0]
        // becomes head.
        super(bindingComponent, root, 0
            , (com.melnevel.globalapp.uic.CustomHScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root view's tag before setRootTag records this binding on root.
        this.head.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks a rebind as pending. requestRebind runs outside the lock and
                // asks the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with every bit set, so this reports true even before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the id and value are ignored and true is returned for every
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
