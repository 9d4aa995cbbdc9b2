/*
 * Concrete binding for item_two_point_scatter_chart_info that only finds views; there are no
 * variables or observed fields to bind. mapBindings walks the root into a 9-slot array using the
 * id-to-slot table, with slot 0 being the root LinearLayout kept in mboundView0. The constructor
 * casts the other slots into the base class fields. mDirtyFlags tracks a pending pass that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ItemTwoPointScatterChartInfoBindingImpl extends ItemTwoPointScatterChartInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 plus the root make the 9 entries passed to mapBindings; scatterChart at
        // slot 5 comes back out as bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDataType, 1);
        sViewsWithIds.put(R.id.llSelectType, 2);
        sViewsWithIds.put(R.id.tvSelectType, 3);
        sViewsWithIds.put(R.id.flChart, 4);
        sViewsWithIds.put(R.id.scatterChart, 5);
        sViewsWithIds.put(R.id.llSelectBox, 6);
        sViewsWithIds.put(R.id.tvNormal, 7);
        sViewsWithIds.put(R.id.tvPeak, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything needs binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTwoPointScatterChartInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTwoPointScatterChartInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The root is held here so its tag can be cleared; setRootTag then stores this binding on
        // the root for later lookup by bind.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pending pass; on the constructor's call it replaces the all-ones
                // initial value.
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
        // There are no cases because a local field count of 0 means nothing is observed, so false
        // is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
