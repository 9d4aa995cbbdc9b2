/*
 * Declares the binding type for common_title_bar_in_user_config, holding a LinearLayout and a
 * TextView. The root view is not among its fields. Each inflate or bind overload without a
 * component argument adds DataBindingUtil's default component and delegates to its deprecated
 * counterpart. That counterpart passes R.layout.common_title_bar_in_user_config to
 * ViewDataBinding, which creates or reuses the matching concrete binding.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class CommonTitleBarInUserConfigBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvSkip;

  /**
   * The field count and both views come from the subclass, which also decides which inflated view
   * fills each field.
   */
  protected CommonTitleBarInUserConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached.
    return ViewDataBinding.<CommonTitleBarInUserConfigBinding>inflateInternal(inflater, R.layout.common_title_bar_in_user_config, null, false, component);
  }

  @NonNull
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<CommonTitleBarInUserConfigBinding>inflateInternal(inflater, R.layout.common_title_bar_in_user_config, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBarInUserConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBarInUserConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout, since the layout ID selects the
    // binding class.
    return (CommonTitleBarInUserConfigBinding)bind(component, view, R.layout.common_title_bar_in_user_config);
  }
}
