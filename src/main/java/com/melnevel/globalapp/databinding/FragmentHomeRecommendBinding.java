/*
 * Declares typed handles to the five views of the fragment_home_recommend layout: a Banner, two
 * LinearLayouts and two RecyclerViews. The protected constructor stores each view once. The
 * inflate overloads funnel into inflateInternal with this layout's resource, and the bind
 * overloads into ViewDataBinding.bind, filling in DataBindingUtil's default component when none is
 * given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.youth.banner.Banner;

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llMoreRoadBook;

  @NonNull
  public final LinearLayout llMoreStage;

  @NonNull
  public final RecyclerView rvRecommendedRoadBook;

  @NonNull
  public final RecyclerView rvRecommendedStage;

  /**
   * Views must be passed in field order. The two LinearLayouts and the two RecyclerViews share a
   * type, so a swapped pair would still compile.
   */
  protected FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llMoreRoadBook, LinearLayout llMoreStage,
      RecyclerView rvRecommendedRoadBook, RecyclerView rvRecommendedStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llMoreRoadBook = llMoreRoadBook;
    this.llMoreStage = llMoreStage;
    this.rvRecommendedRoadBook = rvRecommendedRoadBook;
    this.rvRecommendedStage = rvRecommendedStage;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and when attachToRoot is true it also becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating paths reach inflateInternal with R.layout.fragment_home_recommend, which
    // returns the binding built for that layout.
    return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, component);
  }

  public static FragmentHomeRecommendBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which should be the root of a fragment_home_recommend
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id, and the cast narrows the result to this
    // class.
    return (FragmentHomeRecommendBinding)bind(component, view, R.layout.fragment_home_recommend);
  }
}
