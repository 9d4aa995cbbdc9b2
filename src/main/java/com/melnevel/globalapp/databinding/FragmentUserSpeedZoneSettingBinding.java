/*
 * Holds typed, non-null references to the views of the fragment_user_speed_zone_setting layout: a
 * reset button, an included CommonTitleBarBinding, and low and high labels for five speed zones.
 * The constructor only stores the views it is given. The static inflate and bind overloads go
 * through ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class FragmentUserSpeedZoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final CommonTitleBarBinding include;

  /**
   * Zone 1 has only a high label and zone 5 only a low label with its row; zones 2 to 4 each have
   * a low label, a high label and a row layout.
   */
  @NonNull
  public final TextView zone1High;

  @NonNull
  public final TextView zone2High;

  @NonNull
  public final RelativeLayout zone2Layout;

  @NonNull
  public final TextView zone2Low;

  @NonNull
  public final TextView zone3High;

  @NonNull
  public final RelativeLayout zone3Layout;

  @NonNull
  public final TextView zone3Low;

  @NonNull
  public final TextView zone4High;

  @NonNull
  public final RelativeLayout zone4Layout;

  @NonNull
  public final TextView zone4Low;

  @NonNull
  public final RelativeLayout zone5Layout;

  @NonNull
  public final TextView zone5Low;

  /**
   * Assignment is by position; the parameters are mostly TextViews, so a reorder that a caller
   * does not mirror compiles but swaps labels.
   */
  protected FragmentUserSpeedZoneSettingBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, Button btnReset, CommonTitleBarBinding include,
      TextView zone1High, TextView zone2High, RelativeLayout zone2Layout, TextView zone2Low,
      TextView zone3High, RelativeLayout zone3Layout, TextView zone3Low, TextView zone4High,
      RelativeLayout zone4Layout, TextView zone4Low, RelativeLayout zone5Layout,
      TextView zone5Low) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.include = include;
    this.zone1High = zone1High;
    this.zone2High = zone2High;
    this.zone2Layout = zone2Layout;
    this.zone2Low = zone2Low;
    this.zone3High = zone3High;
    this.zone3Layout = zone3Layout;
    this.zone3Low = zone3Low;
    this.zone4High = zone4High;
    this.zone4Layout = zone4Layout;
    this.zone4Low = zone4Low;
    this.zone5Layout = zone5Layout;
    this.zone5Low = zone5Low;
  }

  /**
   * The parent is optional; attachToRoot decides whether the inflated root is added to it or the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserSpeedZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_speed_zone_setting, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, through the component overload.
   */
  @NonNull
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserSpeedZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_speed_zone_setting, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout; the cast in the next overload relies on the
   * layout resolving to this class.
   */
  public static FragmentUserSpeedZoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSpeedZoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserSpeedZoneSettingBinding)bind(component, view, R.layout.fragment_user_speed_zone_setting);
  }
}
