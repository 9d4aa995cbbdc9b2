/*
 * Connects an inflated sports data layout to typed view references and keeps dirty-flag state for
 * the data binding rebind cycle. A static table maps view IDs to slots 1 to 83 of an 84-slot
 * array. The public constructor has mapBindings fill that array from the root view, and the
 * private constructor hands each slot, cast to its widget type, to the superclass. No variables or
 * observable fields are bound, so executeBindings only clears mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all share that long field, and each reads or writes it
 * while holding the lock on this.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Supplies the mapping and rebind logic for the view fields declared in FragmentSportsDataBinding,
 * whose constructor receives the views in its own parameter order.
 */
public class FragmentSportsDataBindingImpl extends FragmentSportsDataBinding  {

    /**
     * Always null: the layout maps no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from R.id values to slot indexes in the bindings array. mapBindings stores each view
     * whose ID appears here at the matching slot, and views without an entry are not captured.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root LinearLayout. The root has no entry here
        // and is found by tag rather than by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewStatusBarAndTitleBar, 1);
        sViewsWithIds.put(R.id.sv_data_rideactivity_detail_fragment, 2);
        sViewsWithIds.put(R.id.llRidingData, 3);
        sViewsWithIds.put(R.id.rlRidID, 4);
        sViewsWithIds.put(R.id.tv_ride_id, 5);
        sViewsWithIds.put(R.id.liner_distance_activity_detail_data_fragment, 6);
        sViewsWithIds.put(R.id.tv_ride_distance_activity_detail_data_fragment, 7);
        sViewsWithIds.put(R.id.rlUphillDistance, 8);
        sViewsWithIds.put(R.id.tv_postive_distance_activity_detail_data_fragment, 9);
        sViewsWithIds.put(R.id.rlDownhillDistance, 10);
        sViewsWithIds.put(R.id.tv_negative_distance_activity_detail_data_fragment, 11);
        sViewsWithIds.put(R.id.liner_speed_activity_detail_data_fragment, 12);
        sViewsWithIds.put(R.id.tv_avg_speed_activity_detail_data_fragment, 13);
        sViewsWithIds.put(R.id.tv_max_speed_activity_detail_data_fragment, 14);
        sViewsWithIds.put(R.id.liner_time_activity_detail_data_fragment, 15);
        sViewsWithIds.put(R.id.tv_total_time_activity_detail_data_fragment, 16);
        sViewsWithIds.put(R.id.tv_moving_time_activity_detail_data_fragment, 17);
        sViewsWithIds.put(R.id.tvStartTime, 18);
        sViewsWithIds.put(R.id.rlEndTime, 19);
        sViewsWithIds.put(R.id.tvEndTime, 20);
        sViewsWithIds.put(R.id.liner_hrm_activity_detail_data_fragment, 21);
        sViewsWithIds.put(R.id.tv_avg_hrm_activity_detail_data_fragment, 22);
        sViewsWithIds.put(R.id.tv_max_hrm_activity_detail_data_fragment, 23);
        sViewsWithIds.put(R.id.liner_cad_activity_detail_data_fragment, 24);
        sViewsWithIds.put(R.id.tv_avg_cad_activity_detail_data_fragment, 25);
        sViewsWithIds.put(R.id.tv_max_cad_activity_detail_data_fragment, 26);
        sViewsWithIds.put(R.id.liner_power_activity_detail_data_fragment, 27);
        sViewsWithIds.put(R.id.tv_avg_power_activity_detail_data_fragment, 28);
        sViewsWithIds.put(R.id.tv_max_power_activity_detail_data_fragment, 29);
        sViewsWithIds.put(R.id.rlLeftAndRightBalance, 30);
        sViewsWithIds.put(R.id.tvLeftAndRightBalance, 31);
        sViewsWithIds.put(R.id.rlTorqueBenefits, 32);
        sViewsWithIds.put(R.id.tvTorqueBenefits, 33);
        sViewsWithIds.put(R.id.rlPedalingSmoothness, 34);
        sViewsWithIds.put(R.id.tvPedalingSmoothness, 35);
        sViewsWithIds.put(R.id.tvStandardizedPower, 36);
        sViewsWithIds.put(R.id.tvIntensityFactor, 37);
        sViewsWithIds.put(R.id.tvTrainingStressScore, 38);
        sViewsWithIds.put(R.id.llPeakPowerState, 39);
        sViewsWithIds.put(R.id.rvPeakPowerState, 40);
        sViewsWithIds.put(R.id.llRidingDynamics, 41);
        sViewsWithIds.put(R.id.rlPowerPhaseStart, 42);
        sViewsWithIds.put(R.id.tvPowerPhaseStart, 43);
        sViewsWithIds.put(R.id.rlPowerPhaseEnd, 44);
        sViewsWithIds.put(R.id.tvPowerPhaseEnd, 45);
        sViewsWithIds.put(R.id.rlPeakPowerPhaseStart, 46);
        sViewsWithIds.put(R.id.tvPeakPowerPhaseStart, 47);
        sViewsWithIds.put(R.id.rlPeakPowerPhaseEnd, 48);
        sViewsWithIds.put(R.id.tvPeakPowerPhaseEnd, 49);
        sViewsWithIds.put(R.id.rlCenterOffsetOfLeftPedal, 50);
        sViewsWithIds.put(R.id.tvCenterOffsetOfLeftPedal, 51);
        sViewsWithIds.put(R.id.rlCenterOffsetOfRightPedal, 52);
        sViewsWithIds.put(R.id.tvCenterOffsetOfRightPedal, 53);
        sViewsWithIds.put(R.id.liner_grade_activity_detail_data_fragment, 54);
        sViewsWithIds.put(R.id.rlUphillAverage, 55);
        sViewsWithIds.put(R.id.tv_grade_avg_upslope_activity_detail_data_fragment, 56);
        sViewsWithIds.put(R.id.rlUphillMaximum, 57);
        sViewsWithIds.put(R.id.tv_grade_max_upslope_activity_detail_data_fragment, 58);
        sViewsWithIds.put(R.id.rlDowngradeAverage, 59);
        sViewsWithIds.put(R.id.tv_grade_avg_downslope_activity_detail_data_fragment, 60);
        sViewsWithIds.put(R.id.rlDownhillMaximum, 61);
        sViewsWithIds.put(R.id.tv_grade_max_downslope_activity_detail_data_fragment, 62);
        sViewsWithIds.put(R.id.liner_climp_activity_detail_data_fragment, 63);
        sViewsWithIds.put(R.id.rlTotalAscent, 64);
        sViewsWithIds.put(R.id.tv_total_upslope_activity_detail_data_fragment, 65);
        sViewsWithIds.put(R.id.rlTotalDescent, 66);
        sViewsWithIds.put(R.id.tv_total_downslope_activity_detail_data_fragment, 67);
        sViewsWithIds.put(R.id.llVerticalSpd, 68);
        sViewsWithIds.put(R.id.tv_avg_vam_ascent, 69);
        sViewsWithIds.put(R.id.tv_max_vam_ascent, 70);
        sViewsWithIds.put(R.id.tv_avg_vam_descent, 71);
        sViewsWithIds.put(R.id.tv_max_vam_descent, 72);
        sViewsWithIds.put(R.id.liner_altitude_activity_detail_data_fragment, 73);
        sViewsWithIds.put(R.id.tv_min_altitude_activity_detail_data_fragment, 74);
        sViewsWithIds.put(R.id.tv_avg_altitude_activity_detail_data_fragment, 75);
        sViewsWithIds.put(R.id.tv_max_altitude_activity_detail_data_fragment, 76);
        sViewsWithIds.put(R.id.liner_temp_activity_detail_data_fragment, 77);
        sViewsWithIds.put(R.id.tv_avg_temperature_activity_detail_data_fragment, 78);
        sViewsWithIds.put(R.id.tv_max_temperature_activity_detail_data_fragment, 79);
        // Slots 80 and 83 hold ComposeView instances. The private constructor casts them to
        // ComposeView, so another widget type under these IDs would fail there with a
        // ClassCastException.
        sViewsWithIds.put(R.id.rideComposeView, 80);
        sViewsWithIds.put(R.id.llOther, 81);
        sViewsWithIds.put(R.id.tvCalories, 82);
        sViewsWithIds.put(R.id.composeView, 83);
    }
    /**
     * Root LinearLayout taken from slot 0; it is held only here and is not passed to the parent
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point when inflating or binding: it builds the bindings array and delegates to the
     * private constructor.
     */
    public FragmentSportsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 84 is the array length, covering slots 0 to 83 (the root plus the 83 IDs in
        // sViewsWithIds). It must stay one more than the largest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. A slot whose ID is absent from the inflated layout is still null
     * here and is passed on as null.
     */
    private FragmentSportsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange handling none.
        // Arguments follow the parent constructor's parameter order, not slot order: the first is
        // slot 83, a ComposeView, and the last is slot 1, a plain View. Each cast must match the
        // widget type in the layout.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[83]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[68]
            , (androidx.compose.ui.platform.ComposeView) bindings[80]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view, so it does not stay on the view
        // after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of the binding from that view find
        // this instance.
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer, which ran right after the super call
        // returned. This overwrites it with 1 and requests the first rebind, so a new binding
        // reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and asks the framework to schedule a rebind, which ends in
     * executeBindings clearing the flag.
     */
    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class holds the lock on this, so this write and the
        // clear in executeBindings cannot interleave.
        synchronized(this) {
                // Only bit 0 is ever set here; with no variables there are no other flag bits to
                // mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll. No included bindings need checking as well, since sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value, including null; this class holds no
     * variables to receive it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a local field count of 0, no observable fields are registered, so no
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables and no bound expressions, a rebind only resets the dirty flags to 0, after
     * which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
