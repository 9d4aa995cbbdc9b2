/*
 * Connects the item_activity_club_child layout to ItemActivityClubChildBinding. mapBindings walks
 * the root LinearLayout and fills an 11-slot array with the root and ten views with IDs. The
 * private constructor passes them to the superclass in its own parameter order. After
 * construction, invalidateAll marks the binding dirty and requests a rebind. executeBindings then
 * only clears the flag, since no data is bound.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ItemActivityClubChildBindingImpl extends ItemActivityClubChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten IDs occupy slots 1 to 10 and the root slot 0, so the highest slot, 10, plus one
        // gives the size 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRideMap, 1);
        sViewsWithIds.put(R.id.tvJoined, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvStartTime, 4);
        sViewsWithIds.put(R.id.tvLocation, 5);
        sViewsWithIds.put(R.id.tvRideDistance, 6);
        sViewsWithIds.put(R.id.tvDistanceUnit, 7);
        sViewsWithIds.put(R.id.tvTotalAscent, 8);
        sViewsWithIds.put(R.id.totalAscentUnit, 9);
        sViewsWithIds.put(R.id.ivActivityState, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemActivityClubChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemActivityClubChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields run ivActivityState, ivRideMap, totalAscentUnit and onward, so the
        // first three arguments are slots 10, 1 and 9. A slot put in the wrong position would
        // assign a view to the wrong field, or fail on the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[10]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[5]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[6]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[4]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[3]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag before setRootTag leaves only this binding attached to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock, and requestRebind is called after
                // the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads the flag under the same lock that invalidateAll and executeBindings use for
        // their writes.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
