/*
 * Declares the binding type for common_tab_layout, holding the TabLayout and the LinearLayout it
 * is constructed with. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload passes R.layout.common_tab_layout to ViewDataBinding, which selects the concrete
 * binding for that layout.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.melnevel.globalapp.R;

public abstract class CommonTabLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabView;

  /**
   * A subclass decides which inflated view becomes each field. The superclass receives only the
   * root and the local field count.
   */
  protected CommonTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, LinearLayout tabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabView = tabView;
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root is returned detached from
    // any container.
    return ViewDataBinding.<CommonTabLayoutBinding>inflateInternal(inflater, R.layout.common_tab_layout, null, false, component);
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters for the returned view.
    return ViewDataBinding.<CommonTabLayoutBinding>inflateInternal(inflater, R.layout.common_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_tab_layout, because the layout ID
    // decides which binding is created or reused for the view.
    return (CommonTabLayoutBinding)bind(component, view, R.layout.common_tab_layout);
  }
}
