/*
 * Connects the team management layout to ActivityTeamManagementBinding: a LinearLayout root, an
 * included title bar, a SmartRefreshLayout and a LeftWipeRecyclerView. mapBindings sorts the
 * inflated views into four slots using the static include and id tables, and the private
 * constructor passes them to the parent. The dirty-bit long follows the same cycle as the other
 * bindings. invalidateAll sets it, a change in the title bar adds bit 0x1 through onChangeInclude,
 * and executeBindings clears it and rebinds the title bar. All flag access holds the instance
 * lock.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class ActivityTeamManagementBindingImpl extends ActivityTeamManagementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 is the title bar include, 2 is refreshLayout and 3 is
    // recyclerView. This matches the 4 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here fix the casts below. The list is read from bindings[3] and the refresh
    // layout from bindings[2], even though the parent constructor takes the list first.
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ActivityTeamManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityTeamManagementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives the title bar field id 0, the case that onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
        , (com.melnevel.globalapp.features.club.team_management.LeftWipeRecyclerView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
    // Without this registration, title bar changes would never reach onFieldChange.
    setContainedBinding(include);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set here. The title bar's own invalidateAll on the next line covers its
      // side.
      mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts as pending for this binding too.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Keeps no variable and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar gets the same lifecycle owner, so its observers follow the same lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeInclude(CommonTitleBarBinding Include, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // Bit 0x1 records a title bar change. Other field ids fall through and return false.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing happens before executeBindingsOn, so a change that arrives during the title bar
      // bind leaves a new bit set.
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
  flag mapping end*/
}
