/*
 * Holds the views of the synchronized-sensor layout: the binding of an included title-bar layout
 * and a RecyclerView. The static inflate and bind methods create or attach the binding for
 * activity_synchronized_sensor. Overloads without a component fill in DataBindingUtil's default
 * component and delegate to deprecated overloads that take one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivitySynchronizedSensorBinding extends ViewDataBinding {
  /**
   * Holds the CommonTitleBarBinding of the included layout, not a view; the title bar's views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks.
   */
  protected ActivitySynchronizedSensorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding include, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySynchronizedSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySynchronizedSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params apply to the root; attachToRoot also adds the root to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySynchronizedSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_synchronized_sensor and returns the binding for that
    // layout id.
    return ViewDataBinding.<ActivitySynchronizedSensorBinding>inflateInternal(inflater, R.layout.activity_synchronized_sensor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySynchronizedSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<ActivitySynchronizedSensorBinding>inflateInternal(inflater, R.layout.activity_synchronized_sensor, null, false, component);
  }

  public static ActivitySynchronizedSensorBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySynchronizedSensorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_synchronized_sensor inflation for the layout-id
    // lookup to give this type.
    return (ActivitySynchronizedSensorBinding)bind(component, view, R.layout.activity_synchronized_sensor);
  }
}
