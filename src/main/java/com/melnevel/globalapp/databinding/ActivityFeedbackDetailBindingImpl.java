/*
 * Binds the feedback-detail layout. A static table places the included title bar in slot 1 and
 * four id-tagged views in slots 2 to 5. mapBindings fills a six-entry array from the inflated
 * root, and the private constructor hands those slots to the parent's typed fields. The binding
 * holds no variables, and its only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears while holding this object's lock. Every rebind is forwarded to the
 * contained title-bar binding, and that binding's whole-object changes come back in through
 * onFieldChange as local field 0.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;

public class ActivityFeedbackDetailBindingImpl extends ActivityFeedbackDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Six slots: the root (0), the title-bar include (1) and the four id-mapped views (2 to
        // 5). This size must match the 6 passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The common_title_bar include lives inside the view at slot 0 and its binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        // Each listed id is placed at its slot so the constructor can cast it. For example,
        // tvContent lands in bindings[4] and is passed as the parent's TextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvSubTitle, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTime, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvContent, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btnToSee, 5);
    }

    public ActivityFeedbackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the included title bar. Arguments
        // follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the title bar as a child binding so it is rebound together with this one.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 include flag is replaced by 0x2,
                // which is the only other flag in the mapping below.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so both are pending when the rebind runs.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the lock; the child is asked afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar, the single field declared by the constructor's count
            // of 1.
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding include, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and reports true. Any specific
        // property id returns false and triggers nothing.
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
            // The flags are cleared first. Nothing in this layout reads them, so the only
            // remaining work is rebinding the child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
