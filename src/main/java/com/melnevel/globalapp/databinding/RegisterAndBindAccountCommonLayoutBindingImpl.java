/*
 * Concrete binding for register_and_bind_account_common_layout: it maps the layout's views into
 * twenty-five slots once, passes them to the abstract parent, and keeps the included title bar
 * binding in step with itself. mDirtyFlags holds one bit for the title bar and one for a full
 * refresh, read and written while synchronized on the instance. invalidateAll and onChangeInclude2
 * set bits, and hasPendingBindings reads them and then asks the title bar. executeBindings clears
 * them and runs the title bar's bindings. No expressions are bound here, so the bits only decide
 * whether the child is executed.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class RegisterAndBindAccountCommonLayoutBindingImpl extends RegisterAndBindAccountCommonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-five slots: 0 is the root LinearLayout, 1 is the included title bar
        // (setIncludes(0, ...) nests it inside slot 0), and 2 to 24 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Each id maps to the slot the constructor reads for it. For example,
        // btn_get_verification_code goes to 13 and becomes btnGetVerificationCode, so a changed
        // slot number must change in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_global_email, 2);
        sViewsWithIds.put(R.id.iv_email, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.tvEmailError, 5);
        sViewsWithIds.put(R.id.rl_cn_phone, 6);
        sViewsWithIds.put(R.id.ivTel, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.tvTelError, 9);
        sViewsWithIds.put(R.id.ll_verification_code, 10);
        sViewsWithIds.put(R.id.ivCode, 11);
        sViewsWithIds.put(R.id.et_verification_code, 12);
        sViewsWithIds.put(R.id.btn_get_verification_code, 13);
        sViewsWithIds.put(R.id.tvVCodeError, 14);
        sViewsWithIds.put(R.id.rl_password, 15);
        sViewsWithIds.put(R.id.iv_password, 16);
        sViewsWithIds.put(R.id.et_password, 17);
        sViewsWithIds.put(R.id.ivPasswordVisibility, 18);
        sViewsWithIds.put(R.id.tvPwdError, 19);
        sViewsWithIds.put(R.id.rl_confirm_password, 20);
        sViewsWithIds.put(R.id.iv_confirm_password, 21);
        sViewsWithIds.put(R.id.et_confirm_password, 22);
        sViewsWithIds.put(R.id.ivConfirmPasswordVisibility, 23);
        sViewsWithIds.put(R.id.tvConfirmPwdError, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root once and fills an array of 25 entries using the include and id
     * tables above.
     */
    public RegisterAndBindAccountCommonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RegisterAndBindAccountCommonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is include2, matching onFieldChange.
        // Casts are listed in the parent's parameter order, so slot numbers jump around.
        super(bindingComponent, root, 1
            , (com.melnevel.commonui.IGPTimerButton) bindings[13]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[22]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[4]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[17]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[8]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[12]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // The root layout has no public field. Its tag, read while mapping slots, is cleared once
        // the reference is held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(this.include2);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning rather than OR-ing drops an earlier 0x1,
                // which changes nothing because executeBindings ignores which bit was set.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so its full refresh runs when executeBindingsOn
        // reaches it.
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then the child's, since executeBindings is what runs the
        // child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar observes with the same lifecycle.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other localFieldId returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include2, int fieldId) {
        // Only field id 0 counts as a change, and it sets bit 0x1; other ids leave the flags
        // untouched.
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
            // Flags are cleared under the lock before the child runs, so a change arriving
            // meanwhile sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): null
    flag mapping end*/
}
