/*
 * Binds the user-config title bar's views to fields without binding any data. mapBindings fills a
 * three-slot array from the inflated tree: the root RelativeLayout in slot 0, the view with
 * R.id.ll_back in slot 1 and the view with R.id.tv_skip in slot 2. Slots 1 and 2 go to the
 * superclass fields, and the root is kept in mboundView0 because the superclass has no field for
 * it. mDirtyFlags is the only binding state: invalidateAll sets it and executeBindings resets it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class CommonTitleBarInUserConfigBindingImpl extends CommonTitleBarInUserConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The IDs take slots 1 and 2, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CommonTitleBarInUserConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 3 covers the root plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonTitleBarInUserConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is cast to RelativeLayout, so the layout's root must be one or construction
        // throws a ClassCastException.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit is enough for hasPendingBindings to report true until
                // executeBindings runs.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID without storing it, so no setter call ever changes the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
