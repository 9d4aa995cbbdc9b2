/*
 * Fills the search binding from an inflated view tree and keeps its included search bar binding in
 * step. Slot 0 is the root FrameLayout, slot 1 is a LinearLayout that holds the include, slot 2 is
 * the search bar binding, and slots 3 to 11 are the views with ids, 12 in all. The private
 * constructor hands the slots to the superclass, clears the tags, links the search bar, tags the
 * root and calls invalidateAll. invalidateAll and onChangeSearchBar set the dirty flags under this
 * object's lock. executeBindings clears them and only runs the search bar's pending bindings.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySegmentSearchBindingImpl extends ActivitySegmentSearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) places one route_list_search_bar include inside slot 1, the inner
        // LinearLayout, and stores its binding in slot 2. 12 is the total slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"route_list_search_bar"},
            new int[] {2},
            new int[] {com.melnevel.globalapp.R.layout.route_list_search_bar});
        // Maps ids to slots 3 through 11, for example R.id.rvData to slot 3 and
        // R.id.dialogComposeView to slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvData, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.noDataLayout, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvHotSearchKeyword, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.flNetworkError, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llSearchHistory, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llSearchHistoryTitle, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivDeleteAllHistory, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvSearchHistory, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.dialogComposeView, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The LinearLayout with no entry in sViewsWithIds that contains the search bar include. It is
     * kept here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySegmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySegmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, stands for the search bar. The casts follow the
        // superclass parameter order, which is why slot 11 comes first.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.melnevel.globalapp.databinding.RouteListSearchBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings read to place the root and slot 1, freeing them for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the search bar binding to this one as its container. The searchBar field is only
        // set once the super call has returned.
        setContainedBinding(searchBar);
        setRootTag(root);
        // Leaves flag 1 set and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any 0x1 from onChangeSearchBar. The value stays nonzero, so a rebind
                // is still pending.
                mDirtyFlags = 0x2L;
        }
        // The search bar keeps its own dirty state, so it is invalidated along with this binding.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar counts as pending here because executeBindings flushes
        // it.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the search bar binding uses it too.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the search bar, is the only one tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((com.melnevel.globalapp.databinding.RouteListSearchBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed. Only that case sets flag 0x1 and returns true.
     */
    private boolean onChangeSearchBar(com.melnevel.globalapp.databinding.RouteListSearchBarBinding SearchBar, int fieldId) {
        // 0 is the id for a change of all properties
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
            // Cleared first, so a search bar change raised during the flush below marks the flags
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBar
        flag 1 (0x2L): null
    flag mapping end*/
}
