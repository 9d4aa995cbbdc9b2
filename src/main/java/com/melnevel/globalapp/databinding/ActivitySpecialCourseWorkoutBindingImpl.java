/*
 * Binds the special-course workout screen. The constructor maps the inflated view tree into an
 * index-ordered array, passes the named views and the included title-bar binding to the parent,
 * and marks everything dirty. Rebinding is driven by one dirty-flag word: invalidateAll or a
 * change reported by the title bar sets a bit, requestRebind schedules executeBindings, and
 * executeBindings clears the bits and pushes pending work into the title bar. The title bar's
 * state is also checked in hasPendingBindings and updated in setLifecycleOwner, so parent and
 * child stay in step.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpecialCourseWorkoutBindingImpl extends ActivitySpecialCourseWorkoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 7 matches the mapBindings call below: slot 0 is the root frame, slot 1 the content
        // layout, slot 2 the included title bar, and slots 3 to 6 the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The title bar is included inside the view in slot 1, and its binding is stored in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.networkErrorComposeView, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvWorkoutList, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.dialogComposeView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivitySpecialCourseWorkoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialCourseWorkoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the title bar is the only one and takes
        // local field id 0.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.melnevel.globalapp.personal.VpSwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the title bar as local field 0, so changes it reports reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. Assigning it, rather than OR-ing it in, drops any
                // pending title-bar bit, because a full rebind covers that too.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, pending work in the included title bar
        // counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 marks a change to the whole observed object and sets bit 0x1. Any other field
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before binding runs. A change that arrives
            // during the rebind sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Flushes the title bar's pending bindings now instead of waiting for its own scheduled
        // rebind.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
