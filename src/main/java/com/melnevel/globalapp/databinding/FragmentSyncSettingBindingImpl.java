/*
 * Concrete binding for fragment_sync_setting. Its root is a FrameLayout wrapping a LinearLayout
 * that hosts one include, plus two buttons found by id. The constructor maps a five-slot array and
 * passes the buttons and include to the superclass. It keeps the two layouts in private fields and
 * then calls invalidateAll. A change reported by the include sets flag 0x1, invalidateAll sets
 * 0x2, and executeBindings clears the flags and forwards the pass to the include.
 */
package com.melnevel.globalapp.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class FragmentSyncSettingBindingImpl extends FragmentSyncSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is rootFrame, 1 is contentLayout, 2 is the include, and 3 and 4 are the
        // buttons.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 1, and its binding is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"common_title_bar_in_user_config"},
            new int[] {2},
            new int[] {R.layout.common_title_bar_in_user_config});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goEditButton, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FragmentSyncSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSyncSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the superclass, so btnNext takes slot 4 and goEditButton takes
        // slot 3, the reverse of their slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[2]
            );
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.include1);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag used to locate each layout during mapping.
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2.
                mDirtyFlags = 0x2L;
        }
        include1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding itself has no dirty bits.
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressLint("lint_suppress")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, keeps nothing, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A single local field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude1(com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding Include1, int fieldId) {
        // Only fieldId 0 marks 0x1. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner as this binding.
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before forwarding, so changes made during the include's pass set a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
        flag 1 (0x2L): null
    flag mapping end*/
}
