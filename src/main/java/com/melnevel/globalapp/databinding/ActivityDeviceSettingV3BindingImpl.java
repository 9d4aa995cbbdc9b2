/*
 * Concrete binding for activity_device_setting_v3 that locates every view once and then only keeps
 * the included title bar in step, since it binds no expressions of its own. A static include table
 * and id table map views to slots in a 20-element array. mapBindings fills that array by walking
 * the tree, and the private constructor hands the slots to the base class. A long of dirty bits,
 * guarded by synchronizing on the instance, records pending work. invalidateAll and title bar
 * changes set bits, hasPendingBindings reads them together with the child's state, and
 * executeBindings clears them before rebinding the child.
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

import com.melnevel.globalapp.R;

public class ActivityDeviceSettingV3BindingImpl extends ActivityDeviceSettingV3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, and its include list puts the common_title_bar layout in slot 1, so the
    // title bar arrives as a binding object rather than a view.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
        new String[] {"common_title_bar"},
        new int[] {1},
        new int[] {R.layout.common_title_bar});
    // Each id gets a fixed slot, starting at 2 because 0 and 1 are taken; for example,
    // R.id.btn_save_to_device maps to 19, so bindings[19] becomes btnSaveToDevice.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llDataSource, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
    sViewsWithIds.put(R.id.tv_data_sources, 4);
    sViewsWithIds.put(R.id.rl_gender, 5);
    sViewsWithIds.put(R.id.tv_gender, 6);
    sViewsWithIds.put(R.id.rl_weight, 7);
    sViewsWithIds.put(R.id.tv_weight, 8);
    sViewsWithIds.put(R.id.rl_date_of_birth, 9);
    sViewsWithIds.put(R.id.tv_date_of_birth, 10);
    sViewsWithIds.put(R.id.rl_height, 11);
    sViewsWithIds.put(R.id.tv_height, 12);
    sViewsWithIds.put(R.id.rl_wheel_diameter, 13);
    sViewsWithIds.put(R.id.tv_wheel_diameter, 14);
    sViewsWithIds.put(R.id.rl_bike_weight, 15);
    sViewsWithIds.put(R.id.tv_bike_weight, 16);
    sViewsWithIds.put(R.id.rl_time_zone, 17);
    sViewsWithIds.put(R.id.tv_time_zone, 18);
    sViewsWithIds.put(R.id.btn_save_to_device, 19);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts as all ones so a new binding counts as pending; bit 0x1 marks a title bar change and
   * 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ActivityDeviceSettingV3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 20 must match the highest slot in the tables above plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceSettingV3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves local field 0 for the title bar. The casts pick slots out of order to fit the
    // parent's parameter order, so each index must stay aligned with the id table.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[19]
      , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
      , (android.widget.RelativeLayout) bindings[15]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.RelativeLayout) bindings[17]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[13]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[14]
      );
    // Registers the title bar as a child binding of this one.
    setContainedBinding(this.includeTitleBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout placed on the root now that the view has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on root so a later bind call on that view returns it.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone still reads as
        // pending.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, because executeBindings here only rebinds it and sets no views
    // of its own.
    includeTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this binding's own bits are clear, so pending work in the child still
    // counts.
    if (includeTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; any id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the title bar observes the same lifecycle.
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the title bar; any other id reports no change.
      case 0 :
        return onChangeIncludeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitleBar(CommonTitleBarBinding IncludeTitleBar, int fieldId) {
    switch (fieldId) {
      // Field id 0 from the child sets bit 0x1, so flags of 0x2 become 0x3. Returning true makes
      // the base class schedule a rebind.
      case 0 :
        {
          synchronized(this) {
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
      // Clearing before rebinding the child means a change raised during that pass sets bits again
      // instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitleBar);
  }
}
