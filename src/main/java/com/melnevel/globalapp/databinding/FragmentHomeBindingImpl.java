/*
 * Links the views of the home-fragment layout to a FragmentHomeBinding instance, with no binding
 * expressions or variables. The static id table tells mapBindings which array slot each view with
 * an id fills. The private constructor passes those slots, cast to their view types, to the
 * parent. One dirty-flag word, guarded by synchronizing on the instance, tracks whether a rebind
 * is pending: invalidateAll raises it and schedules a pass, and executeBindings clears it.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves only the ids
     * listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Slot 0 is kept for the root, so
        // the 28 ids use indexes 1 to 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vStatusBar, 1);
        sViewsWithIds.put(R.id.progressSync, 2);
        sViewsWithIds.put(R.id.ivDeviceImg, 3);
        sViewsWithIds.put(R.id.tvConnectStatus, 4);
        sViewsWithIds.put(R.id.ivSync, 5);
        sViewsWithIds.put(R.id.tvNicknameOrDescribe, 6);
        sViewsWithIds.put(R.id.ivMsgNotification, 7);
        sViewsWithIds.put(R.id.tvMsgNum, 8);
        sViewsWithIds.put(R.id.ivAddFriend, 9);
        sViewsWithIds.put(R.id.viewAddFriendReaDot, 10);
        sViewsWithIds.put(R.id.networkStatusView, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.llMonthlyCyclingTarget, 13);
        sViewsWithIds.put(R.id.tvMonthlyCyclingGoals, 14);
        sViewsWithIds.put(R.id.tvProgress, 15);
        sViewsWithIds.put(R.id.progressLayout, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.tvActivityTitle, 19);
        sViewsWithIds.put(R.id.toMoreActivity, 20);
        sViewsWithIds.put(R.id.rl_no_activity, 21);
        sViewsWithIds.put(R.id.recentActivitiesList, 22);
        sViewsWithIds.put(R.id.llWorkout, 23);
        sViewsWithIds.put(R.id.toMoreWorkout, 24);
        sViewsWithIds.put(R.id.workoutList, 25);
        sViewsWithIds.put(R.id.toMoreRoute, 26);
        sViewsWithIds.put(R.id.rvRecommendedRoadBook, 27);
        sViewsWithIds.put(R.id.fl_no_data, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns a 29-slot array: one slot for the root
     * plus the 28 ids in sViewsWithIds. An id mapped to index 29 or higher would need this size
     * raised.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent constructor by position, not by slot number. For example, the
        // first argument, a Banner, comes from slot 18 because R.id.banner maps to 18. A cast that
        // does not fit the view actually found throws ClassCastException here. The leading 0 is
        // the number of observed local fields.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.melnevel.globalapp.personal.VpSwipeRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[19]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            );
        // Slot 0 is the root LinearLayout, and its plain tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass before the constructor
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending. Only bit 0x1 is used because there
                // are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later call to executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the field starts
            // as all ones and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only clears the flag. hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
