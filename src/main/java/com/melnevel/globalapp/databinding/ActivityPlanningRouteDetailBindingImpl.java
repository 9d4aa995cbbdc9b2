/*
 * Connects the views of the planning route detail layout to typed fields. The public constructor
 * has mapBindings walk the inflated tree once, collecting the root and 23 id-tagged views into an
 * array. The private constructor casts each slot and hands it to the superclass. No variables or
 * observables are bound, so a single dirty-flag word is the only state: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings clears
 * it without touching any view.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityPlanningRouteDetailBindingImpl extends ActivityPlanningRouteDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 23 are fixed here and
        // slot 0 is left for the root, which is why the array size passed below is 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleCompose, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.fl_no_data, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.nsContainer, 5);
        sViewsWithIds.put(R.id.llBottomSheet, 6);
        sViewsWithIds.put(R.id.composeMapView, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.composeViewDetailInfo, 9);
        sViewsWithIds.put(R.id.altChartViewLayout, 10);
        sViewsWithIds.put(R.id.tvHighlyInfoDescription, 11);
        sViewsWithIds.put(R.id.altChartView, 12);
        sViewsWithIds.put(R.id.altMask, 13);
        sViewsWithIds.put(R.id.composeViewDetailDescription, 14);
        sViewsWithIds.put(R.id.selfDetail, 15);
        sViewsWithIds.put(R.id.llRidingAssistancePointText, 16);
        sViewsWithIds.put(R.id.rvRidingAssistancePoint, 17);
        sViewsWithIds.put(R.id.llFeedback, 18);
        sViewsWithIds.put(R.id.llButton, 19);
        sViewsWithIds.put(R.id.tvUseLine, 20);
        sViewsWithIds.put(R.id.tvSendLineFile, 21);
        sViewsWithIds.put(R.id.dialogComposeView, 22);
        sViewsWithIds.put(R.id.viewMask, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityPlanningRouteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-element array in one walk of root. A slot whose id is absent from
        // the tree stays null, and a cast of null still succeeds in Java, so the matching field
        // would be null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPlanningRouteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Arguments follow the superclass parameter
        // order, not slot order. For example, altChartView is slot 12 in the table, so
        // bindings[12] is cast to LineChart and passed first.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[11]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[21]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[20]
            , (android.view.View) bindings[23]
            );
        // Slot 0 is the root view. It is kept here because no public field holds it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings already read from the root. setRootTag then
        // stores this binding on the root so later lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Any earlier value, including the all-ones starting
                // value, is replaced by 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as invalidateAll and executeBindings, so the read sees their
        // latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Ignores both arguments and returns true for any id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
