/*
 * Holds typed references to the views of the activity_device_unit_setting layout and the binding
 * of its included title bar, and provides the static inflate and bind entry points. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the ones that take
 * it. Those pass this layout's id to the ViewDataBinding helpers, which return the concrete
 * binding. The constructor only copies looked-up views into final public fields, so the field set
 * is fixed for the binding's life.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Abstract so that view lookup and dirty tracking stay in the subclass; only the fields are
 * defined here.
 */
public abstract class ActivityDeviceUnitSettingBinding extends ViewDataBinding {
  /**
   * This is a binding object rather than a View; the subclass passes invalidation and the
   * lifecycle owner on to it.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivEnter10;

  @NonNull
  public final ImageView ivEnter11;

  @NonNull
  public final ImageView ivEnter12;

  @NonNull
  public final ImageView ivEnter13;

  @NonNull
  public final LinearLayout llCustomizeController;

  @NonNull
  public final RelativeLayout rlAltitudeUnit;

  /**
   * The subclass fills this from slot 0, the layout's root view, so it is the same view the
   * binding was built on.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * This is a TextView, as are rlImperial and rlMetric, so only TextView methods are available on
   * them without a cast.
   */
  @NonNull
  public final TextView rlCustomize;

  @NonNull
  public final RelativeLayout rlDistanceUnit;

  @NonNull
  public final TextView rlImperial;

  @NonNull
  public final TextView rlMetric;

  @NonNull
  public final RelativeLayout rlTemperatureUnit;

  @NonNull
  public final RelativeLayout rlWeightUnit;

  @NonNull
  public final TextView tvAltitudeDisplay;

  @NonNull
  public final TextView tvAltitudeUnit;

  @NonNull
  public final TextView tvDistanceDisplay;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTemperatureDisplay;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvWeightDisplay;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * The 22 view parameters arrive by position and several share a type, so the subclass's super
   * call must keep exactly this order. _localFieldCount reserves observed slots, and it is 1 here
   * for the title bar.
   */
  protected ActivityDeviceUnitSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding include, ImageView ivEnter10, ImageView ivEnter11,
      ImageView ivEnter12, ImageView ivEnter13, LinearLayout llCustomizeController,
      RelativeLayout rlAltitudeUnit, RelativeLayout rlContainer, TextView rlCustomize,
      RelativeLayout rlDistanceUnit, TextView rlImperial, TextView rlMetric,
      RelativeLayout rlTemperatureUnit, RelativeLayout rlWeightUnit, TextView tvAltitudeDisplay,
      TextView tvAltitudeUnit, TextView tvDistanceDisplay, TextView tvDistanceUnit,
      TextView tvTemperatureDisplay, TextView tvTemperatureUnit, TextView tvWeightDisplay,
      TextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivEnter10 = ivEnter10;
    this.ivEnter11 = ivEnter11;
    this.ivEnter12 = ivEnter12;
    this.ivEnter13 = ivEnter13;
    this.llCustomizeController = llCustomizeController;
    this.rlAltitudeUnit = rlAltitudeUnit;
    this.rlContainer = rlContainer;
    this.rlCustomize = rlCustomize;
    this.rlDistanceUnit = rlDistanceUnit;
    this.rlImperial = rlImperial;
    this.rlMetric = rlMetric;
    this.rlTemperatureUnit = rlTemperatureUnit;
    this.rlWeightUnit = rlWeightUnit;
    this.tvAltitudeDisplay = tvAltitudeDisplay;
    this.tvAltitudeUnit = tvAltitudeUnit;
    this.tvDistanceDisplay = tvDistanceDisplay;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTemperatureDisplay = tvTemperatureDisplay;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvWeightDisplay = tvWeightDisplay;
    this.tvWeightUnit = tvWeightUnit;
  }

  @NonNull
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, or whether root only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_device_unit_setting and returns the binding made for it, cast to
    // this type.
    return ViewDataBinding.<ActivityDeviceUnitSettingBinding>inflateInternal(inflater, R.layout.activity_device_unit_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached tree, with no parent layout params applied to
    // its root.
    return ViewDataBinding.<ActivityDeviceUnitSettingBinding>inflateInternal(inflater, R.layout.activity_device_unit_setting, null, false, component);
  }

  public static ActivityDeviceUnitSettingBinding bind(@NonNull View view) {
    // Used for a view that is already inflated; the default component is fetched here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUnitSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityDeviceUnitSettingBinding)bind(component, view, R.layout.activity_device_unit_setting);
  }
}
