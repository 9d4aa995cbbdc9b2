/*
 * Binds the sports-detail screen, whose layout has no variables and no included layouts. The
 * constructor maps the root and fifteen id-tagged views into a sixteen-slot array, casts each slot
 * to its field type for the parent, and marks the binding dirty. The single flag bit is cleared by
 * executeBindings, which writes nothing to the views.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySportsDetailBindingImpl extends ActivitySportsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 15 in the order the ids are registered here; slot 0 is left for
        // the root.
        sViewsWithIds.put(com.melnevel.globalapp.R.id.flContainer, 1);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.container, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llTitle, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llBack, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivBack, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ifvAvatar, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.skinHeadBg, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvNickname, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivActivityStatus, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDeviceModel, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llRightActionButton, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivShare, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivMenu, 13);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.navView, 14);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.viewMask, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivitySportsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySportsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, which is alphabetical by field name, so
        // the slot numbers look shuffled; for example, container takes slot 2 and flContainer slot
        // 1. If a slot and a type are mismatched, the cast throws when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[10]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[8]
            , (android.view.View) bindings[15]
            );
        // The root in slot 0 has no id, so it is kept in a private field.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the whole-layout bit.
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
