/*
 * Holds typed references to the views of the activity_device_setting_v3 layout, plus the binding
 * of its included title bar, and supplies the static factories that create or attach such a
 * binding. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload passes this class's
 * layout id to the ViewDataBinding helpers. The constructor only copies the looked-up views into
 * final public fields, so callers reach them directly and the field set never changes after
 * creation.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract so that view lookup and change tracking stay in the subclass; only the public field set
 * is fixed here.
 */
public abstract class ActivityDeviceSettingV3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveToDevice;

  /**
   * This is a binding object, not a View; the subclass passes invalidation, pending-binding checks
   * and the lifecycle owner on to it.
   */
  @NonNull
  public final CommonTitleBarBinding includeTitleBar;

  @NonNull
  public final LinearLayout llDataSource;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RelativeLayout rlBikeWeight;

  @NonNull
  public final RelativeLayout rlDateOfBirth;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlTimeZone;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final RelativeLayout rlWheelDiameter;

  @NonNull
  public final TextView tvBikeWeight;

  @NonNull
  public final TextView tvDataSources;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWheelDiameter;

  /**
   * _localFieldCount reserves observed slots in the base class, and the subclass passes 1 for the
   * title bar. All views arrive by position and several share a type, so the subclass's super call
   * must keep exactly this order.
   */
  protected ActivityDeviceSettingV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveToDevice, CommonTitleBarBinding includeTitleBar, LinearLayout llDataSource,
      AVLoadingIndicatorView loadingView, RelativeLayout rlBikeWeight, RelativeLayout rlDateOfBirth,
      RelativeLayout rlGender, RelativeLayout rlHeight, RelativeLayout rlTimeZone, RelativeLayout rlWeight,
      RelativeLayout rlWheelDiameter, TextView tvBikeWeight, TextView tvDataSources, TextView tvDateOfBirth,
      TextView tvGender, TextView tvHeight, TextView tvTimeZone, TextView tvWeight, TextView tvWheelDiameter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveToDevice = btnSaveToDevice;
    this.includeTitleBar = includeTitleBar;
    this.llDataSource = llDataSource;
    this.loadingView = loadingView;
    this.rlBikeWeight = rlBikeWeight;
    this.rlDateOfBirth = rlDateOfBirth;
    this.rlGender = rlGender;
    this.rlHeight = rlHeight;
    this.rlTimeZone = rlTimeZone;
    this.rlWeight = rlWeight;
    this.rlWheelDiameter = rlWheelDiameter;
    this.tvBikeWeight = tvBikeWeight;
    this.tvDataSources = tvDataSources;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvTimeZone = tvTimeZone;
    this.tvWeight = tvWeight;
    this.tvWheelDiameter = tvWheelDiameter;
  }

  @NonNull
  public static ActivityDeviceSettingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_device_setting_v3 and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<ActivityDeviceSettingV3Binding>inflateInternal(inflater, R.layout.activity_device_setting_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSettingV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached tree, with no parent layout params applied to
    // its root.
    return ViewDataBinding.<ActivityDeviceSettingV3Binding>inflateInternal(inflater, R.layout.activity_device_setting_v3, null, false, component);
  }

  public static ActivityDeviceSettingV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view that is already inflated; the cast assumes view is the root of
    // this layout.
    return (ActivityDeviceSettingV3Binding)bind(component, view, R.layout.activity_device_setting_v3);
  }
}
