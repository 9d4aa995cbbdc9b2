/*
 * Gives typed access to the activity_enter_wifi_password layout: a connect button, a clearable
 * password field, a password-visibility image, a RelativeLayout, and the binding of an included
 * title bar. Every static inflate and bind overload resolves the layout by
 * R.layout.activity_enter_wifi_password through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed. All fields are final and are filled once by the subclass
 * constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.ClearableEditText;

public abstract class ActivityEnterWifiPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ClearableEditText etPassword;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final RelativeLayout rlOldPassword;

  /**
   * This is a nested binding, not a view, so the title bar's own views are reached through it. The
   * concrete class forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * _localFieldCount counts the fields this binding observes. The concrete class passes 1, the
   * included titleBar binding.
   */
  protected ActivityEnterWifiPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConnect, ClearableEditText etPassword,
      ImageView ivPasswordVisibility, RelativeLayout rlOldPassword,
      CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.etPassword = etPassword;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.rlOldPassword = rlOldPassword;
    this.titleBar = titleBar;
  }

  /**
   * Uses the default binding component. The result is inflated with root null and attachToRoot
   * false, so it has no parent.
   */
  @NonNull
  public static ActivityEnterWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated tree, and attachToRoot decides whether the
   * tree is also added to root.
   */
  @NonNull
  public static ActivityEnterWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEnterWifiPasswordBinding>inflateInternal(inflater, R.layout.activity_enter_wifi_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityEnterWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEnterWifiPasswordBinding>inflateInternal(inflater, R.layout.activity_enter_wifi_password, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated; it is expected to be the root of an
   * activity_enter_wifi_password tree.
   */
  public static ActivityEnterWifiPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterWifiPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityEnterWifiPasswordBinding)bind(bindingComponent, view, R.layout.activity_enter_wifi_password);
  }
}
