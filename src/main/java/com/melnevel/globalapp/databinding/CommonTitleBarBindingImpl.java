/*
 * Binds the title bar's ten views to fields without binding any data. mapBindings scans the
 * inflated tree into a ten-slot array, putting the root in slot 0 and the nine ID-mapped views in
 * slots 1 to 9. The private constructor then casts the slots in the superclass's parameter order.
 * No variables or observables are tracked, so mDirtyFlags alone records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public class CommonTitleBarBindingImpl extends CommonTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID maps to one array slot. For example, R.id.tv_title maps to 3, so bindings[3] is
        // cast to MediumBoldTextView and becomes tvTitle.
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_title_base, 4);
        sViewsWithIds.put(R.id.flRightImg, 5);
        sViewsWithIds.put(R.id.ivRightImg2, 6);
        sViewsWithIds.put(R.id.rl_function, 7);
        sViewsWithIds.put(R.id.ivRightImg, 8);
        sViewsWithIds.put(R.id.tvFuncName, 9);
    }

    public CommonTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommonTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. flRightImg comes
        // first, so slot 5 is passed first, and the root in slot 0 goes seventh, into rlTitleBar.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[9]
            , (MediumBoldTextView) bindings[3]
            , (MediumBoldTextView) bindings[4]
            );
        // Clears the root's tag so that setRootTag can attach this binding to it.
        this.rlTitleBar.setTag(null);
        setRootTag(root);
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
        // Reports every variable ID as accepted, but keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
