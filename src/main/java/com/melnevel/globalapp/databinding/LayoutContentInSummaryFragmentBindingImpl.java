/*
 * Builds a LayoutContentInSummaryFragmentBinding from an inflated tree. It maps 38 view IDs plus
 * the root into an array and casts each slot into the parent's fields. The root FrameLayout has no
 * field in the parent, so it is kept privately here. After the views are mapped the binding is
 * marked dirty. With no variables or observed fields, a rebind only resets the dirty flag.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class LayoutContentInSummaryFragmentBindingImpl extends LayoutContentInSummaryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each ID's number is its slot in the bindings array. Slot 0 is the root, so slots run 1 to
     * 38.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAllDetailInfo, 1);
        sViewsWithIds.put(R.id.llDataSyncStravaErrorIndoor, 2);
        sViewsWithIds.put(R.id.llRidingAbnormalReminderIndoor, 3);
        sViewsWithIds.put(R.id.ivRidingAbnormalIconIndoor, 4);
        sViewsWithIds.put(R.id.tvAbnormalMsgIndoor, 5);
        sViewsWithIds.put(R.id.ll_summary, 6);
        sViewsWithIds.put(R.id.llSummaryInfo, 7);
        sViewsWithIds.put(R.id.ivBar, 8);
        sViewsWithIds.put(R.id.ivSportTypeIcon, 9);
        sViewsWithIds.put(R.id.tvActivityName, 10);
        sViewsWithIds.put(R.id.tvStartTime, 11);
        sViewsWithIds.put(R.id.tvRidingDistance, 12);
        sViewsWithIds.put(R.id.tvDistanceUnit, 13);
        sViewsWithIds.put(R.id.flGradientLine, 14);
        sViewsWithIds.put(R.id.ivGradientLine, 15);
        sViewsWithIds.put(R.id.tvSlow, 16);
        sViewsWithIds.put(R.id.tvFast, 17);
        sViewsWithIds.put(R.id.rvSummary, 18);
        sViewsWithIds.put(R.id.llLongDistanceIcon, 19);
        sViewsWithIds.put(R.id.ivLongDistanceIcon, 20);
        sViewsWithIds.put(R.id.llLongDistancePrompt, 21);
        sViewsWithIds.put(R.id.rvChart, 22);
        sViewsWithIds.put(R.id.llSegment, 23);
        sViewsWithIds.put(R.id.segTitle, 24);
        sViewsWithIds.put(R.id.segNum, 25);
        sViewsWithIds.put(R.id.ivMatchMoreStages, 26);
        sViewsWithIds.put(R.id.tvAllSegment, 27);
        sViewsWithIds.put(R.id.rvSegment, 28);
        sViewsWithIds.put(R.id.llMyEquipment, 29);
        sViewsWithIds.put(R.id.llEquipmentInfo, 30);
        sViewsWithIds.put(R.id.rlChooseEquipment, 31);
        sViewsWithIds.put(R.id.rlEquipment, 32);
        sViewsWithIds.put(R.id.cvImage, 33);
        sViewsWithIds.put(R.id.tvEquipmentName, 34);
        sViewsWithIds.put(R.id.tvDistance, 35);
        sViewsWithIds.put(R.id.llReplace, 36);
        sViewsWithIds.put(R.id.llFeedback, 37);
        sViewsWithIds.put(R.id.llAccurateStageMatching, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutContentInSummaryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 39 is the root slot plus the 38 mapped IDs. Lowering it below the
        // highest index above would leave later views outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private LayoutContentInSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must match the parent constructor's alphabetical order, not table order. For
        // example, R.id.cvImage was put at 33, so bindings[33] goes first as cvImage, and
        // tvStartTime at 11 goes last.
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[33]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[25]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root FrameLayout. It is kept in mboundView0 because the parent class
        // declares no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag first, then setRootTag stores this binding on root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks a pending rebind. requestRebind is called after the lock is
                // released and asks the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with all bits set, so a rebind counts as pending from construction
            // onward until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so every call reports success and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, matching the 0 passed to the parent, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding pass, since no expressions update views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
