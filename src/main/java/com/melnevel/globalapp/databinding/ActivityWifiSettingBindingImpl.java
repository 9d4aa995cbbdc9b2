/*
 * Concrete binding for activity_wifi_setting: it gathers the layout's views into one indexed
 * array, hands them to the abstract parent and keeps the included title bar binding in step with
 * its own state. Static tables fix the slots: 0 is the root layout, 1 the title bar include and 2
 * to 12 the views with ids. A long of dirty flags, guarded by synchronizing on this, records
 * pending work; invalidateAll and onFieldChange set bits, and executeBindings clears them and then
 * runs the title bar's pending bindings. The layout has no variables, so nothing of its own is
 * bound.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityWifiSettingBindingImpl extends ActivityWifiSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, the same count later passed to mapBindings; setIncludes records that the
        // root at index 0 holds the common_title_bar include, whose binding goes to index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an array index; for example rl_wifi_automatic_upload lands in
        // bindings[2], which the private constructor casts to RelativeLayout and passes as
        // rlWifiAutomaticUpload.
        sViewsWithIds.put(R.id.rl_wifi_automatic_upload, 2);
        sViewsWithIds.put(R.id.sb_wifi_automatic_upload, 3);
        sViewsWithIds.put(R.id.rl_wifi_switch, 4);
        sViewsWithIds.put(R.id.sb_wifi_switch, 5);
        sViewsWithIds.put(R.id.rl_current_connected_wifi, 6);
        sViewsWithIds.put(R.id.iv_connect_success, 7);
        sViewsWithIds.put(R.id.tv_connected_wifi_ssid, 8);
        sViewsWithIds.put(R.id.iv_encryption, 9);
        sViewsWithIds.put(R.id.iv_signal, 10);
        sViewsWithIds.put(R.id.ll_wifi_list, 11);
        sViewsWithIds.put(R.id.rv_wifi_list, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWifiSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWifiSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the title bar, which is the slot
        // handled by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is only needed while mapBindings finds the views, so it is reset to null
        // once the array is filled.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests are routed through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty at once so the first pass binds the whole tree.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the bit with no variable behind it; the title bar is invalidated
                // by its own call below, not through flag 0.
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
        // Pending work in the included title bar counts as pending here too, so a caller checking
        // this binding sees the whole tree.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; every id is answered with true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so both observe under the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets flag 0x1 and reports true; any other id returns false and requests
        // no rebind.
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
            // Flags are cleared under the lock before binding runs, so a change that arrives
            // meanwhile sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; this layout has no expressions of its own to
        // evaluate.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
