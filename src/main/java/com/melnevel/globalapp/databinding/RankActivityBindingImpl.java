/*
 * Concrete binding for rank_activity: it locates the layout's views once, hands them to the
 * abstract parent, and keeps the two included bindings, title bar and tab layout, in step with
 * itself. Its only state is mDirtyFlags, with one bit per included binding plus a full-refresh
 * bit, read and written while synchronized on the instance. invalidateAll and the onChange helpers
 * set bits, and hasPendingBindings reads them before asking both children. executeBindings clears
 * them and runs the children. No expressions are bound, so the bits only decide whether the
 * children get executed.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class RankActivityBindingImpl extends RankActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 and 1 are the two LinearLayouts kept privately, 2 and 3 the included
        // layouts, and 4 to 9 the views found by id. setIncludes(0, ...) nests the title bar (slot
        // 2) in slot 0, and setIncludes(1, ...) nests the tab layout (slot 3) in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {R.layout.common_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"common_tab_layout"},
            new int[] {3},
            new int[] {R.layout.common_tab_layout});
        // Maps each view id to its slot. For example, tv_month_avg_spd goes to 7, which the
        // private constructor casts into the tvMonthAvgSpd parameter; an id and its cast must name
        // the same slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month_avg_ride_distance, 4);
        sViewsWithIds.put(R.id.tv_month_avg_ride_distance_unit, 5);
        sViewsWithIds.put(R.id.tv_month_avg_ride_duration, 6);
        sViewsWithIds.put(R.id.tv_month_avg_spd, 7);
        sViewsWithIds.put(R.id.tv_month_avg_spd_unit, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RankActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RankActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is tab and slot 1 is include,
        // matching the cases in onFieldChange. The casts must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonTabLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // These two layouts have no public field. Their tag, which was read while mapping slots,
        // is cleared once the reference is held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each child means its rebind requests are routed through this binding.
        setContainedBinding(this.include);
        setContainedBinding(this.tab);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Assigning it replaces any bits set earlier, which
                // changes nothing here because executeBindings treats every bit alike.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so the full refresh reaches them when executeBindingsOn
        // runs.
        include.invalidateAll();
        tab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first. A child's pending work also counts, because executeBindings
        // is what runs it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (tab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        tab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change from tab arrives with localFieldId 0 and sets bit 0x1, while include
        // arrives as 1 and sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeTab((com.melnevel.globalapp.databinding.CommonTabLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTab(com.melnevel.globalapp.databinding.CommonTabLayoutBinding Tab, int fieldId) {
        // Only field id 0 counts as a change. Any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // during execution sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(tab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): include
        flag 2 (0x4L): null
    flag mapping end*/
}
