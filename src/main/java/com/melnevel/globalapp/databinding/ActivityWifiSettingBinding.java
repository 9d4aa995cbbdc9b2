/*
 * Holds typed references to the views of the activity_wifi_setting layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * public field is final and is set once in the constructor, which the implementation subclass
 * calls after the Data Binding library has found each view. The inflate and bind overloads without
 * a component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which do the work through ViewDataBinding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivityWifiSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConnectSuccess;

  @NonNull
  public final ImageView ivEncryption;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llWifiList;

  @NonNull
  public final RelativeLayout rlCurrentConnectedWifi;

  @NonNull
  public final RelativeLayout rlWifiAutomaticUpload;

  @NonNull
  public final RelativeLayout rlWifiSwitch;

  @NonNull
  public final RecyclerView rvWifiList;

  @NonNull
  public final SwitchCompat sbWifiAutomaticUpload;

  @NonNull
  public final SwitchCompat sbWifiSwitch;

  /**
   * Binding object of the included common_title_bar layout rather than a plain view; the title
   * bar's own views are reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvConnectedWifiSsid;

  /**
   * Parameters are sorted by field name, not by layout order. _localFieldCount tells the base
   * class how many observable slots to track; the implementation passes 1, used for the title bar.
   */
  protected ActivityWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConnectSuccess, ImageView ivEncryption, ImageView ivSignal,
      LinearLayout llWifiList, RelativeLayout rlCurrentConnectedWifi,
      RelativeLayout rlWifiAutomaticUpload, RelativeLayout rlWifiSwitch, RecyclerView rvWifiList,
      SwitchCompat sbWifiAutomaticUpload, SwitchCompat sbWifiSwitch,
      CommonTitleBarBinding titleBar, TextView tvConnectedWifiSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConnectSuccess = ivConnectSuccess;
    this.ivEncryption = ivEncryption;
    this.ivSignal = ivSignal;
    this.llWifiList = llWifiList;
    this.rlCurrentConnectedWifi = rlCurrentConnectedWifi;
    this.rlWifiAutomaticUpload = rlWifiAutomaticUpload;
    this.rlWifiSwitch = rlWifiSwitch;
    this.rvWifiList = rvWifiList;
    this.sbWifiAutomaticUpload = sbWifiAutomaticUpload;
    this.sbWifiSwitch = sbWifiSwitch;
    this.titleBar = titleBar;
    this.tvConnectedWifiSsid = tvConnectedWifiSsid;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_wifi_setting and returns its binding; with attachToRoot false, root only
    // supplies layout parameters and the caller adds the view itself.
    return ViewDataBinding.<ActivityWifiSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and its own layout_
    // attributes are not resolved against any container.
    return ViewDataBinding.<ActivityWifiSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_setting, null, false, component);
  }

  public static ActivityWifiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a ViewDataBinding, so the result is cast to this type; the view is
    // expected to come from activity_wifi_setting.
    return (ActivityWifiSettingBinding)bind(component, view, R.layout.activity_wifi_setting);
  }
}
