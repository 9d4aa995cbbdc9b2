/*
 * Connects the share-statistics layout's views to typed fields and drives the two layouts it
 * includes, a title bar and a share panel. The static tables tell mapBindings which of ten slots
 * each view and each included binding fills. The private constructor then casts those slots into
 * the base class fields. A long of dirty bits, guarded by this object's lock, records pending
 * work: invalidateAll and the include callbacks set bits, and executeBindings clears them before
 * rebinding both includes.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShareDataStatisticsBindingImpl extends ActivityShareDataStatisticsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 and 3 the included bindings,
        // and 4 to 9 the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The title bar sits inside the view in slot 0 and its binding goes to slot 2; the share
        // layout below sits inside slot 1 and goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"common_share_layout"},
            new int[] {3},
            new int[] {com.melnevel.globalapp.R.layout.common_share_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llContent, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_title, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_nick_name, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.cv_avatar, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.statisticsBitmap, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_shared_app_name, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Walks the view tree once through mapBindings to fill the ten-slot array, then hands that
     * array to the private constructor.
     */
    public ActivityShareDataStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShareDataStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1 in onFieldChange. Each cast
        // takes the slot the tables assigned, so bindings[7] is the view with id cv_avatar and
        // bindings[2] is the title bar.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[9]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[5]
            );
        setContainedBinding(this.include);
        setContainedBinding(this.includeShare);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 alone stands for a full rebind; executeBindings
                // runs both includes whatever bits are set.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the read of this binding's own bits; the includes are asked
            // afterwards, outside it.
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
     * The layout declares no variables, so any id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the share panel and 1 is the title bar; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeShare((com.melnevel.globalapp.databinding.CommonShareLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 counts as a change, and it sets bit 0x2. If the share panel has also reported,
     * the flags read 0x3.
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
        // Bits are cleared before the includes rebind, so a change reported during that pass sets
        // a fresh bit instead of being wiped.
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
