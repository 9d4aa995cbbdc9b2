/*
 * Wires up the water-mark image screen, which has no variables and no bound expressions. Its only
 * work is mapping views and driving two included bindings, the title bar and the share layout.
 * mDirtyFlags tracks changes in those children and full invalidation. executeBindings clears it
 * and then runs each child's bindings in turn.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class ActivityWaterMarkImgBindingImpl extends ActivityWaterMarkImgBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes common_title_bar at index 2. The FrameLayout in slot 1
        // includes common_share_layout at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {R.layout.common_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"common_share_layout"},
            new int[] {3},
            new int[] {R.layout.common_share_layout});
        // Views with ids but no expressions take binding indices 4 to 7, and the constructor casts
        // them by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.tvReset, 6);
        sViewsWithIds.put(R.id.tvReplaceBg, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public ActivityWaterMarkImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWaterMarkImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 for shareLayout and slot 1 for titleBar, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both includes as child bindings, so that their rebind requests go through this
        // binding.
        setContainedBinding(this.shareLayout);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null flag that marks a full invalidation. Both children are then
                // invalidated as well.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        shareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending when its own mask is non-zero or either child still has
        // bindings waiting.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Every id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        shareLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareLayout((com.melnevel.globalapp.databinding.CommonShareLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0. Since executeBindings tests no bits, the flag only affects
     * hasPendingBindings.
     */
    private boolean onChangeShareLayout(com.melnevel.globalapp.databinding.CommonShareLayoutBinding ShareLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask, because there are no expressions of its own. The children are
        // executed afterwards, title bar first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(shareLayout);
    }
    /* flag mapping
        flag 0 (0x1L): shareLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
