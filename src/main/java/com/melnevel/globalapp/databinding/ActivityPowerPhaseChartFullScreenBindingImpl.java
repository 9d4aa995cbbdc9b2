/*
 * Binds the full-screen power phase chart layout. The public constructor has mapBindings walk the
 * inflated tree once into an 11-slot array: slot 0 holds the root LinearLayout and slots 1 to 10
 * hold the views listed in the id table. The private constructor casts each slot and passes it to
 * the superclass. No variables or observables exist, so the one dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityPowerPhaseChartFullScreenBindingImpl extends ActivityPowerPhaseChartFullScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 11 passed below is one more than the highest slot here, 10, leaving slot
        // 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llPop, 2);
        sViewsWithIds.put(R.id.tvChartTitle, 3);
        sViewsWithIds.put(R.id.llSelectType, 4);
        sViewsWithIds.put(R.id.tvSelectType, 5);
        sViewsWithIds.put(R.id.flChart, 6);
        sViewsWithIds.put(R.id.scatterChart, 7);
        sViewsWithIds.put(R.id.llSelectBox, 8);
        sViewsWithIds.put(R.id.tvNormal, 9);
        sViewsWithIds.put(R.id.tvPeak, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPowerPhaseChartFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPowerPhaseChartFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order. flChart is slot 6 in the table, so
        // bindings[6] is passed first as a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no public field, so it is held here and its layout tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a pending pass, which requestRebind below schedules.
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
            // Returns true for every id; nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the pass does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
