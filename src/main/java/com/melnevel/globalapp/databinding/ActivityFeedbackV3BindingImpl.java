/*
 * Concrete binding for the feedback-v3 layout. It has no includes and no variables, only a table
 * of twelve ids mapped to slots 2 to 13. mapBindings therefore fills a 14-entry array; the
 * constructor passes the twelve mapped slots to the parent and keeps slots 0 and 1 as private
 * LinearLayouts. The dirty-flag cycle is the bare one: invalidateAll sets 0x1 and requests a
 * rebind, hasPendingBindings reports any nonzero flag, and executeBindings only clears the flags,
 * since nothing in the layout is bound to data.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedbackV3BindingImpl extends ActivityFeedbackV3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    static {
        // No includes are registered, so includeReply is captured by its id as a plain View in
        // slot 2, not as a nested binding.
        sIncludes = null;
        // Slots 0 and 1 are the two LinearLayouts the constructor keeps; ids start at slot 2. For
        // example, chat_list maps to slot 12, which becomes the parent's first argument, chatList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.includeReply, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rlTitleBar, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ll_back, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivBack, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.cv_avatar, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_title, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rl_function, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivRightImg, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvFuncName, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.refreshLayout, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.chat_list, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.viewMask, 13);
    }

    public ActivityFeedbackV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = 2 unnamed layouts + 12 id-mapped views; it must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a field to handle. Argument order
        // follows the parent constructor.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[7]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id in the table yet is kept privately, and its tag is cleared like the
        // root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in the mapping below; it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; true is returned for any id and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire bind, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
