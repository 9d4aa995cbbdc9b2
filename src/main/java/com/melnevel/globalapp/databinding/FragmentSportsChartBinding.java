/*
 * Holds typed references to the five views of the fragment_sports_chart layout, among them a
 * RecyclerView, a ProgressBar and a NestedScrollView. It offers static inflate and bind factories
 * that all use that layout id. The constructor stores each view once in a final field, and no
 * included layouts are involved.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Declares fields and factories. FragmentSportsChartBindingImpl holds the dirty tracking.
 */
public abstract class FragmentSportsChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final View viewStatusBarAndTitleBar;

  /**
   * The subclass passes views already cast from its slot array, and _localFieldCount sizes the
   * base class's observer table.
   */
  protected FragmentSportsChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, ProgressBar loadingView, NestedScrollView nestedScrollView,
      RecyclerView rvChart, View viewStatusBarAndTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.rvChart = rvChart;
    this.viewStatusBarAndTitleBar = viewStatusBarAndTitleBar;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container.
   */
  @NonNull
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsChartBinding>inflateInternal(inflater, R.layout.fragment_sports_chart, null, false, component);
  }

  /**
   * If attachToRoot is true, root receives the new tree and must be non-null.
   */
  @NonNull
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsChartBinding>inflateInternal(inflater, R.layout.fragment_sports_chart, root, attachToRoot, component);
  }

  /**
   * The cast expects a view tree inflated from fragment_sports_chart.
   */
  @NonNull
  @Deprecated
  public static FragmentSportsChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSportsChartBinding)bind(component, view, R.layout.fragment_sports_chart);
  }

  /**
   * Wraps existing views with the default component.
   */
  @NonNull
  public static FragmentSportsChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
