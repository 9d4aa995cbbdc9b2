/*
 * Connects the road book list layout to ActivityThirdPartyRoadBookListBinding. The root
 * LinearLayout and ten views with ids are read from an eleven-slot array built by mapBindings.
 * Because there is no included layout, sIncludes is null, the local field count is 0 and no child
 * binding is registered. The state is a single dirty bit: invalidateAll sets it and
 * executeBindings clears it, with no view updates in between.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityThirdPartyRoadBookListBindingImpl extends ActivityThirdPartyRoadBookListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No include table, so mapBindings places views using sViewsWithIds alone.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 follow the order of the views listed here, and the constructor reads each cast
    // from that slot. For example, btnImport comes from bindings[10] and tvTitle from bindings[4].
    sViewsWithIds.put(R.id.rlTitleBar, 1);
    sViewsWithIds.put(R.id.ll_back, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.llCheckStatus, 5);
    sViewsWithIds.put(R.id.ivCheckStatus, 6);
    sViewsWithIds.put(R.id.flNoData, 7);
    sViewsWithIds.put(R.id.refreshLayout, 8);
    sViewsWithIds.put(R.id.rvList, 9);
    sViewsWithIds.put(R.id.btnImport, 10);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ActivityThirdPartyRoadBookListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root in slot 0 plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityThirdPartyRoadBookListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no fields are observed, so onFieldChange has no ids to
    // handle.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (androidx.compose.ui.platform.ComposeView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only dirty bit in this binding.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only binding step is clearing the bit, so hasPendingBindings turns false after a bind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
