/*
 * Holds the views of the splash-ad layout and provides static methods that inflate that layout or
 * attach to a view that is already inflated. Each inflate or bind overload without a component
 * argument fills in the default component from DataBindingUtil and delegates to a deprecated
 * sibling that takes one. That sibling does the work through ViewDataBinding. The fields are
 * assigned once, in the constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.melnevel.globalapp.R;

public abstract class ActivitySplashAdsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final LinearLayout llJumpToDetail;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvSkip;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks. This class
   * only stores the four views it is given.
   */
  protected ActivitySplashAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, LinearLayout llJumpToDetail, PlayerView playerView, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.llJumpToDetail = llJumpToDetail;
    this.playerView = playerView;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivitySplashAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its layout params apply to the inflated root; with attachToRoot true,
    // the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_splash_ads and returns the binding created for that layout
    // id.
    return ViewDataBinding.<ActivitySplashAdsBinding>inflateInternal(inflater, R.layout.activity_splash_ads, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashAdsBinding>inflateInternal(inflater, R.layout.activity_splash_ads, null, false, component);
  }

  public static ActivitySplashAdsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_splash_ads inflation for the lookup by that layout
    // id to produce this type.
    return (ActivitySplashAdsBinding)bind(component, view, R.layout.activity_splash_ads);
  }
}
