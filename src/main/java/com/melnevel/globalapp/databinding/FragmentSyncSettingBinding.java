/*
 * Declares handles for two Buttons and one included title bar in the fragment_sync_setting layout,
 * along with the static inflate and bind entry points for that layout. Overloads without a
 * component delegate with DataBindingUtil's default component. The deprecated overloads call
 * inflateInternal or bind with R.layout.fragment_sync_setting. A concrete subclass fills all three
 * final fields through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class FragmentSyncSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button goEditButton;

  /**
   * A nested binding for the common_title_bar_in_user_config layout, not a plain view.
   */
  @NonNull
  public final CommonTitleBarInUserConfigBinding include1;

  /**
   * Fields are assigned in the order given, with no checks.
   */
  protected FragmentSyncSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button goEditButton, CommonTitleBarInUserConfigBinding include1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.goEditButton = goEditButton;
    this.include1 = include1;
  }

  @NonNull
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the null-root, non-attaching overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentSyncSettingBinding>inflateInternal(inflater, R.layout.fragment_sync_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the top-level layout params unresolved.
    return ViewDataBinding.<FragmentSyncSettingBinding>inflateInternal(inflater, R.layout.fragment_sync_setting, null, false, component);
  }

  public static FragmentSyncSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyncSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by layout id and casts it to this type.
    return (FragmentSyncSettingBinding)bind(component, view, R.layout.fragment_sync_setting);
  }
}
