/*
 * Concrete binding for the share picture layout. It finds every view in one pass, hands them to
 * the parent constructor, and afterwards only forwards refresh work to the included share layout,
 * because this layout binds no expressions of its own. A 64-bit dirty mask, read and written under
 * the instance lock, records pending work. invalidateAll and a whole-object change of the included
 * binding set bits, requestRebind schedules a pass, and executeBindings clears the mask before
 * running the child. Pending state counts as the mask or the child's pending state.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class FragmentShareActivityPictureBindingImpl extends FragmentShareActivityPictureBinding {

    /**
     * Describes the include. Slot 1, the FrameLayout, hosts common_share_layout, and its binding
     * goes into slot 4, so mapBindings creates a nested binding there instead of storing a bare
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the number of view slots in this layout. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"common_share_layout"},
            new int[] {4},
            new int[] {com.melnevel.globalapp.R.layout.common_share_layout});
        // Maps view ids to slots. Its 22 ids cover slot 3 and slots 5 to 25. Slots 0, 1 and 2 are
        // found through layout tags, and slot 4 through the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headDivider, 3);
        sViewsWithIds.put(R.id.choose_long_picture_type, 5);
        sViewsWithIds.put(R.id.tv_stage_data, 6);
        sViewsWithIds.put(R.id.tvEquipment, 7);
        sViewsWithIds.put(R.id.tv_chart_data, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.llContent, 10);
        sViewsWithIds.put(R.id.mapBitmap, 11);
        sViewsWithIds.put(R.id.viewMapMask, 12);
        sViewsWithIds.put(R.id.cvAvatar, 13);
        sViewsWithIds.put(R.id.skinHeadBg, 14);
        sViewsWithIds.put(R.id.tvNickname, 15);
        sViewsWithIds.put(R.id.tvDeviceModel, 16);
        sViewsWithIds.put(R.id.flSummary, 17);
        sViewsWithIds.put(R.id.summaryBitmap, 18);
        sViewsWithIds.put(R.id.equipmentBitmap, 19);
        sViewsWithIds.put(R.id.stageDataBitmap, 20);
        sViewsWithIds.put(R.id.chartBitmap, 21);
        sViewsWithIds.put(R.id.cnSharedBottom, 22);
        sViewsWithIds.put(R.id.ivCnLogo, 23);
        sViewsWithIds.put(R.id.qrIcon, 24);
        sViewsWithIds.put(R.id.gloSharedBottom, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentShareActivityPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 26-entry array indexed by the slot numbers
        // above. The private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentShareActivityPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which matches case 0 in
        // onFieldChange. The argument order must follow the parent's parameter list: for example,
        // bindings[21] becomes chartBitmap and bindings[2] becomes llTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            );
        // These three views were located through their layout tags rather than ids. The tags are
        // cleared once the lookup has finished.
        this.llTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so later lookups from the root view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the initial binding happens
        // without any call from outside.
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
        // Field id 0 is the library's id for a change of the whole object. In that case bit 0x1 is
        // set and true tells the base class to schedule a pass. Other ids return false.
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
