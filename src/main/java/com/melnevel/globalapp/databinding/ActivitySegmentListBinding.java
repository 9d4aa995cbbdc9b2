/*
 * Declares typed references to the views of the activity_segment_list layout, including a nested
 * binding for the search bar, together with the static inflate and bind entry points. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id. Each bind overload ends
 * in ViewDataBinding.bind. DataBindingUtil's default component is supplied when none is passed.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class ActivitySegmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  /**
   * The search bar is exposed as its own binding object, not as a view, so its views are reached
   * through this field.
   */
  @NonNull
  public final CommonSearchLayoutPreviewBinding searchBar;

  /**
   * Views are passed in alphabetical field order. ivAdd and ivBack share a type, so swapping them
   * still compiles but attaches each field to the other view.
   */
  protected ActivitySegmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivAdd, ImageView ivBack, LinearLayout llBack,
      CommonSearchLayoutPreviewBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.searchBar = searchBar;
  }

  @NonNull
  public static ActivitySegmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySegmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated root takes layout parameters from root but is not
    // added to it. Passing true adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySegmentListBinding>inflateInternal(inflater, R.layout.activity_segment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySegmentListBinding>inflateInternal(inflater, R.layout.activity_segment_list, null, false, component);
  }

  public static ActivitySegmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySegmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when the view is the root of an inflated
    // activity_segment_list layout.
    return (ActivitySegmentListBinding)bind(component, view, R.layout.activity_segment_list);
  }
}
