/*
 * Builds the concrete binding that coordinates a parent layout with two included layouts.
 * sIncludes tells mapBindings to build child bindings at slots 1 and 2 inside the root. The
 * private constructor passes them and the RecyclerView at slot 3 to the parent, and
 * setContainedBinding links each child. The dirty flags use bit 0 for include1, bit 1 for include2
 * and bit 2 for a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then forward to both children.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentDeviceLanguagePackConfigBindingImpl extends FragmentDeviceLanguagePackConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 means both includes sit directly under the root view. The layout names, slots
        // and layout ids are matched by position across the three arrays.
        sIncludes.setIncludes(0
            , new String[] {"common_title_bar_in_user_config", "common_next_step_layout"}
            , new int[] {1, 2}
            , new int[] {R.layout.common_title_bar_in_user_config, R.layout.common_next_step_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_language_pack, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceLanguagePackConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceLanguagePackConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, ids 0 and 1, one per included binding. onFieldChange uses
        // those same ids.
        super(bindingComponent, root, 2
            , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[1]
            , (com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Links each child to this binding so its rebinds run as part of this binding's pass.
        setContainedBinding(this.include1);
        setContainedBinding(this.include2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is set instead of bit 0, because bits 0 and 1 are taken by the two
                // includes.
                mDirtyFlags = 0x4L;
        }
        include1.invalidateAll();
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, but a child with pending work also counts, so the result is
        // true if any of the three bindings is dirty.
        if (include1.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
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
        include1.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 fall through to false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) object, fieldId);
            case 1 :
                return onChangeInclude2((com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude1(com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding Include1, int fieldId) {
        // Only BR._all marks the flag. A change to any single property of the child returns false
        // here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps the other pending bits. For example, 0x4 after invalidateAll
                    // becomes 0x5 when include1 reports a change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2(com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding Include2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run after this binding's flags are cleared, include1 before include2.
        executeBindingsOn(include1);
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
        flag 1 (0x2L): include2
        flag 2 (0x4L): null
    flag mapping end*/
}
