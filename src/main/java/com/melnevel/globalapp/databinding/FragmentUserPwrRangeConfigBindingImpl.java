/*
 * Resolves the views of the power-range config layout into a FragmentUserPwrRangeConfigBinding and
 * keeps the included title bar in step with it. Static tables give the include and each view with
 * an id a slot in a 25-entry array, and mapBindings fills that array from the root. The private
 * constructor then casts each slot into the parent's fields. The title-bar binding is the only
 * observed child, as local field 0: a full change in it sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings clears the bits and runs the child's pending bindings.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentUserPwrRangeConfigBindingImpl extends FragmentUserPwrRangeConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout; setIncludes records that it holds the
        // common_title_bar_in_user_config include, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_in_user_config"},
            new int[] {1},
            new int[] {R.layout.common_title_bar_in_user_config});
        // Slots 2 to 24 follow, and each number must match the bindings index the private
        // constructor casts for that view. For example, R.id.btnNext is slot 24, which is passed
        // as the first Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ftpLayout, 2);
        sViewsWithIds.put(R.id.ftpText, 3);
        sViewsWithIds.put(R.id.iv_enter1, 4);
        sViewsWithIds.put(R.id.powerZone1High, 5);
        sViewsWithIds.put(R.id.powerZone2Layout, 6);
        sViewsWithIds.put(R.id.powerZone2Low, 7);
        sViewsWithIds.put(R.id.powerZone2High, 8);
        sViewsWithIds.put(R.id.powerZone3Layout, 9);
        sViewsWithIds.put(R.id.powerZone3Low, 10);
        sViewsWithIds.put(R.id.powerZone3High, 11);
        sViewsWithIds.put(R.id.powerZone4Layout, 12);
        sViewsWithIds.put(R.id.powerZone4Low, 13);
        sViewsWithIds.put(R.id.powerZone4High, 14);
        sViewsWithIds.put(R.id.powerZone5Layout, 15);
        sViewsWithIds.put(R.id.powerZone5Low, 16);
        sViewsWithIds.put(R.id.powerZone5High, 17);
        sViewsWithIds.put(R.id.powerZone6Layout, 18);
        sViewsWithIds.put(R.id.powerZone6Low, 19);
        sViewsWithIds.put(R.id.powerZone6High, 20);
        sViewsWithIds.put(R.id.powerZone7Layout, 21);
        sViewsWithIds.put(R.id.powerZone7Low, 22);
        sViewsWithIds.put(R.id.btnReset, 23);
        sViewsWithIds.put(R.id.btnNext, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserPwrRangeConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 must cover the highest slot used, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentUserPwrRangeConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent that one child, the included title bar, is observed; a slot
        // holding the wrong view type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Makes this binding the container of include1, so rebinds that the title bar requests are
        // scheduled through this binding.
        setContainedBinding(this.include1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then stores this binding as the root view's tag so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The field starts with every bit set, and the
                // constructor's call reduces it to 0x2; a pending 0x1 is likewise replaced by 0x2.
                // The child's own flags are reset by the next line.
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
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title bar's bindings observe with the same lifecycle.
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // This layout declares no variables; any id returns true and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude1(com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding Include1, int fieldId) {
        // Only BR._all, a change to the whole child, marks bit 0x1; a change to a single property
        // returns false here.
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
            // Flags are cleared before the child runs, so a title-bar change arriving meanwhile
            // sets a bit again and shows up in hasPendingBindings for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(include1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
        flag 1 (0x2L): null
    flag mapping end*/
}
