/*
 * Concrete binding for item_training_effect_chart that finds its views once and has no data to
 * bind. The static table maps each view id to a slot in a 14-entry array that mapBindings fills
 * from the root, with slot 0 being the root itself, and the constructor casts those slots into the
 * base class fields. mDirtyFlags records pending work: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings clears it, which is what hasPendingBindings
 * reports.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ItemTrainingEffectChartBindingImpl extends ItemTrainingEffectChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the 14 passed to mapBindings. For example,
        // chartAerobicEffect sits at slot 6 and comes back out of bindings[6] as the first
        // PieChart argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_data_type, 1);
        sViewsWithIds.put(R.id.tvAerobicEffect, 2);
        sViewsWithIds.put(R.id.tvAerobicEffectValue, 3);
        sViewsWithIds.put(R.id.tvAnaerobicEffect, 4);
        sViewsWithIds.put(R.id.tvAnaerobicEffectValue, 5);
        sViewsWithIds.put(R.id.chartAerobicEffect, 6);
        sViewsWithIds.put(R.id.viewCenter, 7);
        sViewsWithIds.put(R.id.tvAerobicEffectCenterValue, 8);
        sViewsWithIds.put(R.id.ivPointerArrow, 9);
        sViewsWithIds.put(R.id.chartAnaerobicEffect, 10);
        sViewsWithIds.put(R.id.viewCenter2, 11);
        sViewsWithIds.put(R.id.tvAerobicEffectCenterValue2, 12);
        sViewsWithIds.put(R.id.ivPointerArrow2, 13);
    }
    // all bits set: everything needs binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTrainingEffectChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order, so bindings[0], the root,
     * becomes llChart.
     */
    private ItemTrainingEffectChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[8]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[12]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Once the root is in slot 0 its tag is cleared, then setRootTag records this binding on
        // the root so a later bind on the same view can find it.
        this.llChart.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count is 0, so every change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; hasPendingBindings returns false from
            // here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
