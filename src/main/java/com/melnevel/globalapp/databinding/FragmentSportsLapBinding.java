/*
 * Declares the typed view references for the lap layout and the static factories that create or
 * attach a binding for it. The constructor stores each view passed by a concrete subclass into a
 * final field. The short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and
 * defer to the deprecated overloads. Those call inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_sports_lap.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class FragmentSportsLapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLap;

  @NonNull
  public final LinearLayout llLapTitle;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final RecyclerView rvLap;

  @NonNull
  public final TextView tvAvgSpeedTitle;

  @NonNull
  public final TextView tvDstUnit;

  @NonNull
  public final TextView tvSpdUnit;

  @NonNull
  public final View viewStatusBarAndTitleBar;

  /**
   * Called by the concrete subclass with views already pulled from the layout; _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentSportsLapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRotate, LinearLayout llContent, LinearLayout llLap, LinearLayout llLapTitle,
      LinearLayout llRotate, RecyclerView rvLap, TextView tvAvgSpeedTitle, TextView tvDstUnit,
      TextView tvSpdUnit, View viewStatusBarAndTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRotate = ivRotate;
    this.llContent = llContent;
    this.llLap = llLap;
    this.llLapTitle = llLapTitle;
    this.llRotate = llRotate;
    this.rvLap = rvLap;
    this.tvAvgSpeedTitle = tvAvgSpeedTitle;
    this.tvDstUnit = tvDstUnit;
    this.tvSpdUnit = tvSpdUnit;
    this.viewStatusBarAndTitleBar = viewStatusBarAndTitleBar;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Root may be null, in which case
   * the view is created without a parent.
   */
  @NonNull
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false.
   */
  @NonNull
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentSportsLapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsLapBinding>inflateInternal(inflater, R.layout.fragment_sports_lap, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsLapBinding>inflateInternal(inflater, R.layout.fragment_sports_lap, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSportsLapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built for view.
    return (FragmentSportsLapBinding)bind(component, view, R.layout.fragment_sports_lap);
  }
}
