/*
 * Concrete binding for fragment_step_edit. Its root is a LinearLayout holding one included title
 * bar and twenty-five views found by id. The constructor maps the tree into a 27-slot array and
 * casts each slot to the matching superclass constructor parameter. It then links the title bar
 * include and calls invalidateAll. Dirty tracking uses a single long guarded by
 * synchronized(this): bit 0x1 is set when the title bar reports a change, and invalidateAll sets
 * 0x2. executeBindings clears the flags and then runs the title bar's pending bindings.
 */
package com.melnevel.globalapp.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class FragmentStepEditBindingImpl extends FragmentStepEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 is the root, 1 is the title bar include, and 2 to 26 are the id-mapped views
        // registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The include lives directly in the root view (index 0), and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Slot numbers follow the order of the ids in the layout, and the constructor must cast
        // each slot to its matching parameter type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_name_length, 2);
        sViewsWithIds.put(R.id.tv_slash1, 3);
        sViewsWithIds.put(R.id.tv_name_max_length, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.rl_intensity_type, 6);
        sViewsWithIds.put(R.id.tv_intensity_type, 7);
        sViewsWithIds.put(R.id.iv_enter1, 8);
        sViewsWithIds.put(R.id.rl_duration_type, 9);
        sViewsWithIds.put(R.id.tv_duration_type, 10);
        sViewsWithIds.put(R.id.iv_enter2, 11);
        sViewsWithIds.put(R.id.rl_duration_value, 12);
        sViewsWithIds.put(R.id.tv_duration_value, 13);
        sViewsWithIds.put(R.id.tv_duration_value_unit, 14);
        sViewsWithIds.put(R.id.iv_enter3, 15);
        sViewsWithIds.put(R.id.rl_target_type, 16);
        sViewsWithIds.put(R.id.tv_target_type, 17);
        sViewsWithIds.put(R.id.iv_enter4, 18);
        sViewsWithIds.put(R.id.rl_target_value, 19);
        sViewsWithIds.put(R.id.tv_target_value, 20);
        sViewsWithIds.put(R.id.tv_target_value_unit, 21);
        sViewsWithIds.put(R.id.iv_enter5, 22);
        sViewsWithIds.put(R.id.tv_current_note_length, 23);
        sViewsWithIds.put(R.id.tv_slash, 24);
        sViewsWithIds.put(R.id.tv_note_max_length, 25);
        sViewsWithIds.put(R.id.et_note, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStepEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 passed here must equal the size used when the IncludedLayouts table was created,
        // since both describe the same slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentStepEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in parameter order, not slot order. For example, R.id.et_name maps
        // to slot 5, which is passed first as etName, while et_note at slot 26 comes second. A
        // wrong slot here gives a ClassCastException or wires the wrong view.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[5]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root carried for mapping.
        this.mboundView0.setTag(null);
        // Makes the title bar route its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Comes last, because invalidateAll calls titleBar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 from an earlier title bar change is
                // replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules a pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is checked only when this binding has no flags of its own.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressLint("lint_suppress")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; other field ids return false.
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
        // The owner is forwarded so the included title bar observes under the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a title bar change during executeBindingsOn sets a new bit that
            // is not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
