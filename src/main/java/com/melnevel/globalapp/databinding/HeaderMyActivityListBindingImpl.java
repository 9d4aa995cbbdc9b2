/*
 * Connects the header_my_activity_list layout to HeaderMyActivityListBinding. mapBindings finds
 * the root LinearLayout and seven views with IDs, including the plain View viewFill. The private
 * constructor casts each slot to its declared type and passes them on in the superclass's order.
 * With no variables, the rebind state is a single dirty bit: it is set on construction or
 * invalidateAll and cleared when executeBindings runs.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class HeaderMyActivityListBindingImpl extends HeaderMyActivityListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven IDs use slots 1 to 7 after the root at slot 0, so mapBindings receives the size 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRideDistance, 1);
        sViewsWithIds.put(R.id.tvRideDistance, 2);
        sViewsWithIds.put(R.id.tvDistanceUnit, 3);
        sViewsWithIds.put(R.id.viewFill, 4);
        sViewsWithIds.put(R.id.llRunDistance, 5);
        sViewsWithIds.put(R.id.tvRunDistance, 6);
        sViewsWithIds.put(R.id.tvRunDistanceUnit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HeaderMyActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderMyActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException; for example, slot 2 must be a DINMediumTextView for tvRideDistance.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[2]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag in use; the all-ones initial value of the field is replaced by
        // this call during construction.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
