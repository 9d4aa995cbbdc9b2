/*
 * Declares the typed binding for the activity_weather_test layout. It exposes seven view
 * references, covering text views, a back image, a send button, a SwipeRefreshLayout and a
 * ListView. Its static inflate and bind methods create or attach the binding for that layout,
 * using the default DataBindingComponent unless one is given.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevel.globalapp.R;

public abstract class ActivityWeatherTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTempTextView;

  @NonNull
  public final TextView currentTimeAndRainProperTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView latLngTextView;

  @NonNull
  public final Button sendToDeviceButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ListView weatherListView;

  /**
   * The view references are assigned once here and cannot change afterwards.
   */
  protected ActivityWeatherTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTempTextView, TextView currentTimeAndRainProperTextView, ImageView ivBack,
      TextView latLngTextView, Button sendToDeviceButton, SwipeRefreshLayout swipeRefreshLayout,
      ListView weatherListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTempTextView = currentTempTextView;
    this.currentTimeAndRainProperTextView = currentTimeAndRainProperTextView;
    this.ivBack = ivBack;
    this.latLngTextView = latLngTextView;
    this.sendToDeviceButton = sendToDeviceButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.weatherListView = weatherListView;
  }

  @NonNull
  public static ActivityWeatherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_weather_test and returns the binding type chosen
    // for it.
    return ViewDataBinding.<ActivityWeatherTestBinding>inflateInternal(inflater, R.layout.activity_weather_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityWeatherTestBinding>inflateInternal(inflater, R.layout.activity_weather_test, null, false, component);
  }

  public static ActivityWeatherTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_weather_test.
    return (ActivityWeatherTestBinding)bind(component, view, R.layout.activity_weather_test);
  }
}
