/*
 * Connects the third party app layout to ActivityThirdPartyAppBinding. The layout has a
 * LinearLayout root, an included title bar, a loading ProgressBar, a content LinearLayout and two
 * RecyclerViews. mapBindings fills six slots from the static tables, and the private constructor
 * casts each slot to its field type. As in the other bindings, invalidateAll sets the dirty bits,
 * onChangeInclude adds bit 0x1 when the title bar changes, and executeBindings clears them and
 * rebinds the title bar, all under the instance lock.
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

public class ActivityThirdPartyAppBindingImpl extends ActivityThirdPartyAppBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, 1 is the title bar and 2 to 5 are the four id views below. This
    // equals the 6 given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide the casts in the constructor. loadingView sits in slot 2 and
    // llContent in slot 3, so they are read in reverse of the parameter order.
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.llContent, 3);
    sViewsWithIds.put(R.id.rvDataAssociation, 4);
    sViewsWithIds.put(R.id.rvDataAuthorization, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ActivityThirdPartyAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityThirdPartyAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 leaves field id 0 for the included title bar.
    super(bindingComponent, root, 1
        , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Registers the title bar so that its property changes call onFieldChange with id 0.
    setContainedBinding(include);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2. The title bar bit 0x1 stays clear until the title bar itself reports a
      // change.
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
    // Reports pending work whenever the title bar has unbound changes, even if this binding's bits
    // are zero.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Shares the lifecycle owner with the title bar.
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
          // Marks bit 0x1 and returns true so that a rebind is scheduled. Other field ids return
          // false.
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
      // Clears the bits before binding the title bar, so a change during that bind is kept for the
      // next pass.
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
