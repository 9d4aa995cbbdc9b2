/*
 * Holds typed references to the views of the activity_share_activity layout and offers static
 * inflate and bind entry points. A subclass finds the views and passes them to the protected
 * constructor, which stores each in a final field. The views include LinearLayout, TextView and
 * indicator View fields named for short picture, card and long picture, plus a
 * HorizontalScrollView, a divider and a FrameLayout container. The overloads without a component
 * supply DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.activity_share_activity.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class ActivityShareActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, like the three indicators, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llLongPicture;

  @NonNull
  public final LinearLayout llShortPicture;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvLongPicture;

  @NonNull
  public final TextView tvShortPicture;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. Every view argument is stored as given in
   * its final field.
   */
  protected ActivityShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, View indicator1, View indicator2, View indicator3,
      LinearLayout llBack, LinearLayout llCard, LinearLayout llLongPicture,
      LinearLayout llShortPicture, HorizontalScrollView scrollView, TextView tvCard,
      TextView tvLongPicture, TextView tvShortPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.llBack = llBack;
    this.llCard = llCard;
    this.llLongPicture = llLongPicture;
    this.llShortPicture = llShortPicture;
    this.scrollView = scrollView;
    this.tvCard = tvCard;
    this.tvLongPicture = tvLongPicture;
    this.tvShortPicture = tvShortPicture;
  }

  @NonNull
  @Deprecated
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added under root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityShareActivityBinding>inflateInternal(inflater, R.layout.activity_share_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityShareActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the result has no parent and is not attached.
    return ActivityShareActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityShareActivityBinding>inflateInternal(inflater, R.layout.activity_share_activity, null, false, component);
  }

  public static ActivityShareActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return ActivityShareActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the base bind and casts the result to this type.
    return (ActivityShareActivityBinding)bind(component, view, R.layout.activity_share_activity);
  }
}
