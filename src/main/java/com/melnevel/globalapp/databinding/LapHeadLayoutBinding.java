/*
 * Holds typed references to the views of the lap_head_layout layout and offers static factories
 * that inflate or bind that layout. A subclass finds each view and passes it to the protected
 * constructor, which stores it in a final public field, so callers read fields instead of
 * searching the tree by ID. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads marked @Deprecated. Those overloads do the
 * work through the ViewDataBinding base class.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.CustomHScrollView;

public abstract class LapHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomHScrollView hScrollView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView tvCadUnit;

  @NonNull
  public final TextView tvClimbUnit;

  @NonNull
  public final TextView tvDstUnit;

  @NonNull
  public final TextView tvHrUnit;

  @NonNull
  public final TextView tvLap;

  @NonNull
  public final TextView tvPwrUnit;

  @NonNull
  public final TextView tvSpdUnit;

  @NonNull
  public final TextView tvVamUnit;

  /**
   * Keeps views the subclass has already located. The base constructor receives the binding
   * component, the root view and the number of observed local fields.
   */
  protected LapHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHScrollView hScrollView, RelativeLayout head, TextView tvCadUnit,
      TextView tvClimbUnit, TextView tvDstUnit, TextView tvHrUnit, TextView tvLap,
      TextView tvPwrUnit, TextView tvSpdUnit, TextView tvVamUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hScrollView = hScrollView;
    this.head = head;
    this.tvCadUnit = tvCadUnit;
    this.tvClimbUnit = tvClimbUnit;
    this.tvDstUnit = tvDstUnit;
    this.tvHrUnit = tvHrUnit;
    this.tvLap = tvLap;
    this.tvPwrUnit = tvPwrUnit;
    this.tvSpdUnit = tvSpdUnit;
    this.tvVamUnit = tvVamUnit;
  }

  @NonNull
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with a null parent and attachToRoot false,
    // so the new hierarchy is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.lap_head_layout and returns its binding object. With
    // attachToRoot true the inflated views are also added to root.
    return ViewDataBinding.<LapHeadLayoutBinding>inflateInternal(inflater, R.layout.lap_head_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LapHeadLayoutBinding>inflateInternal(inflater, R.layout.lap_head_layout, null, false, component);
  }

  public static LapHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LapHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind produces the binding for view using this layout id, and the cast narrows it to
    // this type.
    return (LapHeadLayoutBinding)bind(component, view, R.layout.lap_head_layout);
  }
}
