/*
 * Connects the personal-record share layout's views to typed fields and drives its two included
 * layouts, a title bar and a share panel. mapBindings fills twelve slots using the static include
 * and id tables, and the private constructor casts each slot into the matching base class field.
 * Rebind state is one long of bits under this object's lock. The include callbacks and
 * invalidateAll set bits, hasPendingBindings reads them together with the includes' own state, and
 * executeBindings clears them and then rebinds both includes.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySharePersonalRecordBindingImpl extends ActivitySharePersonalRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 and 3 the included
        // bindings, and 4 to 11 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The title bar is included inside slot 0's view and its binding fills slot 2; the share
        // layout is inside slot 1's view and fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"common_share_layout"},
            new int[] {3},
            new int[] {com.melnevel.globalapp.R.layout.common_share_layout});
        // gloSharedBottom takes slot 11, the highest index, which is why mapBindings is asked for
        // 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.cardView, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_title, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.cv_avatar, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_nick_name, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.personalRecordBitmap, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.cnSharedBottom, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAppName, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.gloSharedBottom, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySharePersonalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tree walk fills the twelve slots before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySharePersonalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, the second
        // argument, cnSharedBottom, is read from slot 9, and tvAppName from slot 10.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[7]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[5]
            );
        // Links each included binding to this one, so its rebinds are driven from this binding's
        // executeBindings.
        setContainedBinding(this.include);
        setContainedBinding(this.includeShare);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the include bits, since 0x4 means everything
                // is redone.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set, otherwise if either include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist for this layout, so every id is accepted and ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Both includes get the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the local field count of 2 passed to the base constructor; anything
        // else is not a change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeShare((com.melnevel.globalapp.databinding.CommonShareLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets bit 0x2. With the share panel's bit 0x1 also set, the flags read 0x3 until
     * executeBindings clears them.
     */
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeShare(com.melnevel.globalapp.databinding.CommonShareLayoutBinding IncludeShare, int fieldId) {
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
        // Clearing first means a change that arrives while the includes rebind leaves a new bit
        // behind for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(includeShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeShare
        flag 1 (0x2L): include
        flag 2 (0x4L): null
    flag mapping end*/
}
