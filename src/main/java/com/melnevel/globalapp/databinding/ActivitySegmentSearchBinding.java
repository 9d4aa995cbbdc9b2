/*
 * Declares typed fields for the views of the activity_segment_search layout and static ways to get
 * an instance. A subclass pulls the views and the included search bar binding out of the view tree
 * and passes them to the protected constructor, which stores them. Callers either inflate the
 * layout or bind a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_segment_search.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivitySegmentSearchBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final ComposeView flNetworkError;

  @NonNull
  public final ImageView ivDeleteAllHistory;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llSearchHistoryTitle;

  @NonNull
  public final NestedScrollView noDataLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvHotSearchKeyword;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Holds the binding of an included layout rather than a single view. The search bar's own views
   * are reached through it.
   */
  @NonNull
  public final RouteListSearchBarBinding searchBar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Every other
   * argument is stored unchanged in the final field of the same name.
   */
  protected ActivitySegmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView dialogComposeView, ComposeView flNetworkError, ImageView ivDeleteAllHistory,
      LinearLayout llSearchHistory, LinearLayout llSearchHistoryTitle,
      NestedScrollView noDataLayout, RecyclerView rvData, RecyclerView rvHotSearchKeyword,
      RecyclerView rvSearchHistory, RouteListSearchBarBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogComposeView = dialogComposeView;
    this.flNetworkError = flNetworkError;
    this.ivDeleteAllHistory = ivDeleteAllHistory;
    this.llSearchHistory = llSearchHistory;
    this.llSearchHistoryTitle = llSearchHistoryTitle;
    this.noDataLayout = noDataLayout;
    this.rvData = rvData;
    this.rvHotSearchKeyword = rvHotSearchKeyword;
    this.rvSearchHistory = rvSearchHistory;
    this.searchBar = searchBar;
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added under root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySegmentSearchBinding>inflateInternal(inflater, R.layout.activity_segment_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySegmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivitySegmentSearchBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySegmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return ActivitySegmentSearchBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, whatever component is given.
    return ViewDataBinding.<ActivitySegmentSearchBinding>inflateInternal(inflater, R.layout.activity_segment_search, null, false, component);
  }

  public static ActivitySegmentSearchBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return ActivitySegmentSearchBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySegmentSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to the base bind and casts the result to this type.
    return (ActivitySegmentSearchBinding)bind(component, view, R.layout.activity_segment_search);
  }
}
