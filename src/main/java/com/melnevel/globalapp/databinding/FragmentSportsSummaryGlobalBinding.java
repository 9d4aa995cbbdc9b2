/*
 * Declares typed references for the global sports summary layout, including two nested bindings
 * for included layouts, and the static factories that inflate it or bind an existing view. The
 * short overloads add DataBindingUtil.getDefaultComponent() and defer to the deprecated ones.
 * Those pass R.layout.fragment_sports_summary_global to inflateInternal or ViewDataBinding.bind.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.AMapContainer;

public abstract class FragmentSportsSummaryGlobalBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding object for an included layout rather than a view; that layout's own views are reached
   * through this field's members.
   */
  @NonNull
  public final LayoutContentInSummaryFragmentBinding includeContentLayout;

  @NonNull
  public final LayoutMapInSummaryFragmentBinding includeMapOperateLayout;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AMapContainer mapContainer;

  @NonNull
  public final NestedScrollView scvBottomSheetBehavior;

  /**
   * Receives views and nested bindings already resolved by a concrete subclass and stores each in
   * its final field.
   */
  protected FragmentSportsSummaryGlobalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      LayoutContentInSummaryFragmentBinding includeContentLayout,
      LayoutMapInSummaryFragmentBinding includeMapOperateLayout, LinearLayout llRoot,
      AMapContainer mapContainer, NestedScrollView scvBottomSheetBehavior) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.includeContentLayout = includeContentLayout;
    this.includeMapOperateLayout = includeMapOperateLayout;
    this.llRoot = llRoot;
    this.mapContainer = mapContainer;
    this.scvBottomSheetBehavior = scvBottomSheetBehavior;
  }

  /**
   * Inflates into root when attachToRoot is true. Otherwise root only supplies layout parameters,
   * or may be null.
   */
  @NonNull
  public static FragmentSportsSummaryGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the layout with no parent and no attachment.
   */
  @NonNull
  public static FragmentSportsSummaryGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportsSummaryGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSportsSummaryGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each short factory ends here, in the overload below it, or in the deprecated bind, all with
    // the same layout id.
    return ViewDataBinding.<FragmentSportsSummaryGlobalBinding>inflateInternal(inflater, R.layout.fragment_sports_summary_global, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSportsSummaryGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsSummaryGlobalBinding>inflateInternal(inflater, R.layout.fragment_sports_summary_global, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSportsSummaryGlobalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of creating a new one; the
    // layout id passed selects the binding built.
    return (FragmentSportsSummaryGlobalBinding)bind(component, view, R.layout.fragment_sports_summary_global);
  }
}
