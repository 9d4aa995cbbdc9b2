/*
 * Concrete binding for the short share picture layout. It maps all views in one walk and then
 * tracks pending work with a 64-bit dirty mask guarded by the instance lock. The layout has no
 * expressions of its own, so each pass clears the mask and runs the included share layout's
 * bindings. invalidateAll, a whole-object change of the included binding, and the constructor
 * itself are the ways a pass gets scheduled.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class FragmentShareActivityShortPictureBindingImpl extends FragmentShareActivityShortPictureBinding {

    /**
     * Slot 1 is the FrameLayout that hosts common_share_layout, and slot 5 receives the nested
     * binding built for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots are used, numbered 0 to 19. This count must match the one given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"common_share_layout"},
            new int[] {5},
            new int[] {com.melnevel.globalapp.R.layout.common_share_layout});
        // The 15 ids cover slot 4 and slots 6 to 19. Slots 0 to 3 are reached through layout tags,
        // and slot 5 through the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headDivider, 4);
        sViewsWithIds.put(R.id.llContent, 6);
        sViewsWithIds.put(R.id.mapBitmap, 7);
        sViewsWithIds.put(R.id.viewMapMask, 8);
        sViewsWithIds.put(R.id.flAvatarInner, 9);
        sViewsWithIds.put(R.id.cvAvatar, 10);
        sViewsWithIds.put(R.id.skinHeadBg, 11);
        sViewsWithIds.put(R.id.tvNickname, 12);
        sViewsWithIds.put(R.id.tvDeviceModel, 13);
        sViewsWithIds.put(R.id.flSummary, 14);
        sViewsWithIds.put(R.id.summaryBitmap, 15);
        sViewsWithIds.put(R.id.cnSharedBottom, 16);
        sViewsWithIds.put(R.id.ivCnLogo, 17);
        sViewsWithIds.put(R.id.qrIcon, 18);
        sViewsWithIds.put(R.id.gloSharedBottom, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Slot 3 is a bound view with no id, kept only so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentShareActivityShortPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 20-entry array in slot order. The private constructor casts each
        // entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentShareActivityShortPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by the included binding in onFieldChange. Casts must line up
        // with the parent's parameters: for example, bindings[16] becomes cnSharedBottom and
        // bindings[2] becomes llTitle.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[16]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            );
        // llTitle and slots 0, 1 and 3 were found through their tags. The tags are cleared once
        // the views are held.
        this.llTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root, so later lookups from that view return this instance.
        setRootTag(root);
        // Sets the mask and schedules the first pass without any call from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        commonShareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonShareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonShareLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonShareLayout((com.melnevel.globalapp.databinding.CommonShareLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonShareLayout(com.melnevel.globalapp.databinding.CommonShareLayoutBinding CommonShareLayout, int fieldId) {
        // Only field id 0, the library's whole-object id, sets bit 0x1 and returns true so that a
        // pass is scheduled.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonShareLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonShareLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
