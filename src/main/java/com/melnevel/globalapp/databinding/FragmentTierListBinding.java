/*
 * Declares handles for a ListView, a SwipeRefreshLayout and an included title bar in the
 * fragment_tier_list layout, along with static inflate and bind entry points for that layout.
 * Overloads without a component pass DataBindingUtil's default component. The deprecated overloads
 * call inflateInternal or bind with R.layout.fragment_tier_list. A subclass supplies all three
 * final fields through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevel.globalapp.R;

public abstract class FragmentTierListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listContainer;

  @NonNull
  public final SwipeRefreshLayout tierListSwipeRefreshLayout;

  /**
   * A nested binding for the title bar, whose own views are reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * Stores each argument as given; _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentTierListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listContainer, SwipeRefreshLayout tierListSwipeRefreshLayout,
      CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.tierListSwipeRefreshLayout = tierListSwipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentTierListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the null-root overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.fragment_tier_list, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentTierListBinding>inflateInternal(inflater, R.layout.fragment_tier_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top-level layout params are not resolved.
    return ViewDataBinding.<FragmentTierListBinding>inflateInternal(inflater, R.layout.fragment_tier_list, null, false, component);
  }

  public static FragmentTierListBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTierListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.fragment_tier_list and casts the result to this type.
    return (FragmentTierListBinding)bind(component, view, R.layout.fragment_tier_list);
  }
}
