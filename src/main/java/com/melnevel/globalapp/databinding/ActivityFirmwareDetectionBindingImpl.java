/*
 * Concrete binding for the firmware-detection layout. A static include table puts the title bar at
 * slot 3 inside the layout at slot 1, and an id table places twelve views at slots 4 to 15.
 * mapBindings fills a 16-entry array, the constructor passes thirteen slots to the parent, and it
 * keeps a FrameLayout root and two LinearLayouts privately. There are no variables. mDirtyFlags is
 * set by invalidateAll, raised by the title bar's whole-object changes and cleared by
 * executeBindings, all under this object's lock. Each rebind, invalidation and lifecycle-owner
 * change is passed on to the title bar.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;

public class ActivityFirmwareDetectionBindingImpl extends ActivityFirmwareDetectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    static {
        // Sixteen slots: 0 the FrameLayout root, 1 and 2 LinearLayouts, 3 the title-bar include,
        // and 4 to 15 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits inside the view at slot 1, not inside the root, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"common_title_bar"},
            new int[] {3},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        // For example, llWarn maps to slot 4 and becomes the parent's llWarn argument;
        // tvDownloadStatus maps to slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llWarn, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.iv_device, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.pb_download, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_status, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_progress, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rl_discover_new_version, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_discover_new_version, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_version, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_update_log, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llDownload, 13);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivDetecting, 14);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDownloadStatus, 15);
    }

    public ActivityFirmwareDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must match the size given to IncludedLayouts and the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title bar, which onFieldChange handles as local field 0.
        // Arguments follow the parent's order, not slot order; slot 3 comes first.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the title bar as a child so rebinds reach it.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is not in either table, yet it is held privately and its tag cleared like the
        // others.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 title-bar flag with 0x2, the mapping's other
                // flag.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so a single pass covers both.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes with the same lifecycle owner as this binding.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; other ids fall through and return false.
                return onChangeIncludeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding includeTitleBar, int fieldId) {
        // Only BR._all sets flag 0x1 and asks for a rebind; changes to a specific property return
        // false.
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
            // The flags are cleared first, because no view here reads them.
            mDirtyFlags = 0;
        }
        // Rebinding the title bar is the only work done here.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
