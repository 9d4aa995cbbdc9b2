/*
 * Exposes the views of the route_list_search_bar layout as typed final fields: a
 * ClearableEditText, three ImageViews, three LinearLayouts and a RelativeLayout. It also offers
 * static factories that inflate the layout or wrap a root that is already inflated. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.route_list_search_bar, and the
 * bind overloads end in the base bind with the same id. A concrete subclass supplies the field
 * values through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.ClearableEditText;

public abstract class RouteListSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Parameters are in alphabetical order of the field names; the subclass's casts follow it, for
   * example slot 5 for etContent.
   */
  protected RouteListSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etContent, ImageView ivBack, ImageView ivFilter, ImageView ivSearch,
      LinearLayout llBack, LinearLayout llContainer, LinearLayout llFilter,
      RelativeLayout rlSearch) {
    // The subclass passes 0 here, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.llBack = llBack;
    this.llContainer = llContainer;
    this.llFilter = llFilter;
    this.rlSearch = rlSearch;
  }

  @NonNull
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and builds the binding in one step, handing the component argument through
    // unchanged.
    return ViewDataBinding.<RouteListSearchBarBinding>inflateInternal(inflater, R.layout.route_list_search_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouteListSearchBarBinding>inflateInternal(inflater, R.layout.route_list_search_bar, null, false, component);
  }

  public static RouteListSearchBarBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteListSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the base result is cast to this type.
    return (RouteListSearchBarBinding)bind(component, view, R.layout.route_list_search_bar);
  }
}
