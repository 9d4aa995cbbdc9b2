/*
 * Binds the password-change screen's views to the typed fields of its abstract parent and manages
 * refreshes of the included title bar. Static tables place the title bar's binding in slot 1 and
 * 11 id-bearing views in slots 2 to 12, and mapBindings fills a 13-slot array from them. The
 * constructor casts each slot, registers the title bar as a contained binding and calls
 * invalidateAll, which schedules the first pass. A single long of dirty flags, locked on the
 * instance, records pending work: it is set by invalidation and by title-bar change events, and
 * cleared by executeBindings, which only runs the title bar's bindings.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityUpdatePasswordV3BindingImpl extends ActivityUpdatePasswordV3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 equals the slot count below; the title bar is included in the root view
        // (slot 0), and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Slots 2 to 12 follow the views' ids; changing one means changing the matching cast in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llOldPwd, 2);
        sViewsWithIds.put(R.id.rl_old_password, 3);
        sViewsWithIds.put(R.id.edt_pwd_old_update_password, 4);
        sViewsWithIds.put(R.id.ivOldPasswordVisibility, 5);
        sViewsWithIds.put(R.id.rl_new_password, 6);
        sViewsWithIds.put(R.id.edt_pwd_new_update_password, 7);
        sViewsWithIds.put(R.id.ivNewPasswordVisibility, 8);
        sViewsWithIds.put(R.id.rl_confirm_password, 9);
        sViewsWithIds.put(R.id.edt_pwd_new2_update_password, 10);
        sViewsWithIds.put(R.id.ivConfirmPasswordVisibility, 11);
        sViewsWithIds.put(R.id.btn_pwd_update_password, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdatePasswordV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and puts each view or included binding at the index that
        // these tables give.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the include, with id 0. The three ClearableEditText
        // slots 10, 7 and 4 map to the confirm, new and old password fields in the parent's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[10]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[7]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[4]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has no id, so it is the only view kept here, and its mapping tag is
        // cleared.
        this.mboundView0.setTag(null);
        setContainedBinding(this.include);
        setRootTag(root);
        // This must come after setContainedBinding, so the include's invalidation reaches a
        // binding that is already linked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 1 (0x2), which stands for no variable, so the binding is
                // dirty without any real field.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so that its views are rebound in the same
        // pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending state is checked outside the lock, after this binding's own flags.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The class has no variables to set, so every id is accepted and ignored.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included binding's observers on the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local id 0 exists; any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the include, field id 0, ORs in 0x1, so the bit is kept
            // alongside any flag already set.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before the include runs, so concurrent
            // invalidations mark a new pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings, if it has any.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
