/*
 * Concrete binding for activity_device_unit_setting that finds all views in one pass and otherwise
 * only keeps the included title bar binding in step, since it binds no expressions itself.
 * mapBindings walks the tree into a 22-slot array using the include and id tables below. The
 * private constructor then hands those slots to the base class in its field order. A synchronized
 * long of dirty bits tracks pending work. invalidateAll and title bar changes set bits,
 * hasPendingBindings reads them together with the child, and executeBindings clears them before
 * rebinding the child.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnevel.globalapp.R;

public class ActivityDeviceUnitSettingBindingImpl extends ActivityDeviceUnitSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 22 slots: 0 is the root, 1 holds the common_title_bar include, and the id table
    // fills 2 to 21.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(0, 
        new String[] {"common_title_bar"},
        new int[] {1},
        new int[] {R.layout.common_title_bar});
    sViewsWithIds = new SparseIntArray();
    // For example, rl_metric goes to slot 2, so bindings[2] is passed as rlMetric, and iv_enter10
    // at slot 9 becomes ivEnter10.
    sViewsWithIds.put(R.id.rl_metric, 2);
    sViewsWithIds.put(R.id.rl_customize, 3);
    sViewsWithIds.put(R.id.rl_imperial, 4);
    sViewsWithIds.put(R.id.ll_customize_controller, 5);
    sViewsWithIds.put(R.id.rl_distance_unit, 6);
    sViewsWithIds.put(R.id.tv_distance_display, 7);
    sViewsWithIds.put(R.id.tv_distance_unit, 8);
    sViewsWithIds.put(R.id.iv_enter10, 9);
    sViewsWithIds.put(R.id.rl_altitude_unit, 10);
    sViewsWithIds.put(R.id.tv_altitude_display, 11);
    sViewsWithIds.put(R.id.tv_altitude_unit, 12);
    sViewsWithIds.put(R.id.iv_enter11, 13);
    sViewsWithIds.put(R.id.rl_weight_unit, 14);
    sViewsWithIds.put(R.id.tv_weight_display, 15);
    sViewsWithIds.put(R.id.tv_weight_unit, 16);
    sViewsWithIds.put(R.id.iv_enter12, 17);
    sViewsWithIds.put(R.id.rl_temperature_unit, 18);
    sViewsWithIds.put(R.id.tv_temperature_display, 19);
    sViewsWithIds.put(R.id.tv_temperature_unit, 20);
    sViewsWithIds.put(R.id.iv_enter13, 21);
  }

  /**
   * All ones at first, so a fresh binding reports pending work; 0x1 flags a title bar change and
   * 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ActivityDeviceUnitSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 22 here must equal the size given to sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceUnitSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is passed as rlContainer, so no separate root field is kept. The 1
    // reserves local field 0 for the title bar, and every cast index must match the id table.
    super(bindingComponent, root, 1
      , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[10]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.RelativeLayout) bindings[18]
      , (android.widget.RelativeLayout) bindings[14]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      );
    // Makes the title bar a child binding of this one.
    setContainedBinding(this.include);
    // Clears the layout tag left on the root once it has been mapped.
    this.rlContainer.setTag(null);
    // Records this binding on root so a later bind call on that view returns it.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1 bit; 0x2 alone is enough to count as pending.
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
    // Pending work in the child also counts, so callers see the state of the whole tree.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; every id is accepted and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the child on the same lifecycle as this binding.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only local field 0, the title bar, is observed; other ids report false.
      case 0 :
        return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(CommonTitleBarBinding include, int fieldId) {
    switch (fieldId) {
      // Field 0 sets bit 0x1, turning 0x0 into 0x1; returning true makes the base class schedule a
      // rebind.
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
      // Reset before rebinding the child so changes raised during the pass set bits anew.
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
}
