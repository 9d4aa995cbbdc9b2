/*
 * Exposes the views of the rank_activity layout as typed final fields and offers static factories
 * that either inflate that layout or wrap a root that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.rank_activity, and both bind overloads end
 * in the base bind with the same id. Those three calls are the only places the layout is named.
 * The class holds no rebinding logic; a concrete subclass fills the fields through the protected
 * constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevel.globalapp.R;

public abstract class RankActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final CommonTabLayoutBinding tab;

  @NonNull
  public final TextView tvMonthAvgRideDistance;

  @NonNull
  public final TextView tvMonthAvgRideDistanceUnit;

  @NonNull
  public final TextView tvMonthAvgRideDuration;

  @NonNull
  public final TextView tvMonthAvgSpd;

  @NonNull
  public final TextView tvMonthAvgSpdUnit;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments must arrive in this order. _localFieldCount is the number of observed slots the
   * subclass tracks.
   */
  protected RankActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding include, CommonTabLayoutBinding tab,
      TextView tvMonthAvgRideDistance, TextView tvMonthAvgRideDistanceUnit,
      TextView tvMonthAvgRideDuration, TextView tvMonthAvgSpd, TextView tvMonthAvgSpdUnit,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tab = tab;
    this.tvMonthAvgRideDistance = tvMonthAvgRideDistance;
    this.tvMonthAvgRideDistanceUnit = tvMonthAvgRideDistanceUnit;
    this.tvMonthAvgRideDuration = tvMonthAvgRideDuration;
    this.tvMonthAvgSpd = tvMonthAvgSpd;
    this.tvMonthAvgSpdUnit = tvMonthAvgSpdUnit;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned
    // binding's root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankActivityBinding>inflateInternal(inflater, R.layout.rank_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RankActivityBinding>inflateInternal(inflater, R.layout.rank_activity, null, false, component);
  }

  public static RankActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated rank_activity layout; the base result is
    // cast to this type.
    return (RankActivityBinding)bind(component, view, R.layout.rank_activity);
  }
}
