/*
 * Binds the deletion prompt's three text views to fields without binding any data. mapBindings
 * fills a four-slot array with the root LinearLayout in slot 0 and the three ID-mapped text views
 * in slots 1 to 3. The text views are cast and passed to the superclass, and the root is kept
 * privately in mboundView0. The rebind cycle only toggles mDirtyFlags: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public class DialogActiveFileDeletionPromptBindingImpl extends DialogActiveFileDeletionPromptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID gets a slot after the root's slot 0. For example, R.id.tvAutoDelete maps to 2,
        // so bindings[2] becomes tvAutoDelete.
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.tvAutoDelete, 2);
        sViewsWithIds.put(R.id.tvDeleteItYourself, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogActiveFileDeletionPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 4 covers the root and the three listed IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogActiveFileDeletionPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order: slot 2 for
        // tvAutoDelete, slot 1 for tvContent, slot 3 for tvDeleteItYourself.
        super(bindingComponent, root, 0
            , (MediumBoldTextView) bindings[2]
            , (MediumBoldTextView) bindings[1]
            , (MediumBoldTextView) bindings[3]
            );
        // The root must be a LinearLayout, or this cast throws during construction.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any ID while keeping nothing, so setting a variable has no visible
        // effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
