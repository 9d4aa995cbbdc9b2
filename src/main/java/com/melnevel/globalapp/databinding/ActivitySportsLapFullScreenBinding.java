/*
 * Holds the views of the full-screen lap list: a back button, a title text, a RecyclerView for the
 * laps, and the binding of an included lap-header layout. The static inflate and bind methods
 * create or attach the binding for activity_sports_lap_full_screen. Overloads without a component
 * use DataBindingUtil's default component and delegate to deprecated overloads that accept one.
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
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivitySportsLapFullScreenBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included lap_head_layout, not a view; that layout's views
   * are reached through its own fields.
   */
  @NonNull
  public final LapHeadLayoutBinding headLayout;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvLap;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The subclass passes 1 for _localFieldCount because it observes headLayout.
   */
  protected ActivitySportsLapFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LapHeadLayoutBinding headLayout, LinearLayout llBack,
      RecyclerView rvLap, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.llBack = llBack;
    this.rvLap = rvLap;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params apply to the root; attachToRoot also adds the root to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_sports_lap_full_screen and returns the binding for that
    // layout id.
    return ViewDataBinding.<ActivitySportsLapFullScreenBinding>inflateInternal(inflater, R.layout.activity_sports_lap_full_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivitySportsLapFullScreenBinding>inflateInternal(inflater, R.layout.activity_sports_lap_full_screen, null, false, component);
  }

  public static ActivitySportsLapFullScreenBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportsLapFullScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_sports_lap_full_screen inflation for the layout-id
    // lookup to give this type.
    return (ActivitySportsLapFullScreenBinding)bind(component, view, R.layout.activity_sports_lap_full_screen);
  }
}
