/*
 * Gives typed access to the views of the item_two_point_scatter_chart_info layout: a ScatterChart
 * inside a FrameLayout, plus the LinearLayouts and text views around it. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated versions. Those pass R.layout.item_two_point_scatter_chart_info to the
 * ViewDataBinding base class. That base creates the concrete subclass, which hands each found view
 * to the protected constructor, where the final fields are set once.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.melnevel.globalapp.R;

public abstract class ItemTwoPointScatterChartInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final LinearLayout llSelectBox;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final TextView tvSelectType;

  /**
   * The root LinearLayout has no public field here; ItemTwoPointScatterChartInfoBindingImpl keeps
   * it privately and passes 0 as _localFieldCount.
   */
  protected ItemTwoPointScatterChartInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flChart, LinearLayout llSelectBox,
      LinearLayout llSelectType, ScatterChart scatterChart, TextView tvDataType,
      TextView tvNormal, TextView tvPeak, TextView tvSelectType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChart = flChart;
    this.llSelectBox = llSelectBox;
    this.llSelectType = llSelectType;
    this.scatterChart = scatterChart;
    this.tvDataType = tvDataType;
    this.tvNormal = tvNormal;
    this.tvPeak = tvPeak;
    this.tvSelectType = tvSelectType;
  }

  @NonNull
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies the root's layout params and, with attachToParent true, also
    // receives the inflated root.
    return ViewDataBinding.<ItemTwoPointScatterChartInfoBinding>inflateInternal(inflater, R.layout.item_two_point_scatter_chart_info, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached for the caller to place.
    return ViewDataBinding.<ItemTwoPointScatterChartInfoBinding>inflateInternal(inflater, R.layout.item_two_point_scatter_chart_info, null, false, component);
  }

  public static ItemTwoPointScatterChartInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwoPointScatterChartInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for an already inflated view by layout id and casts it to this
    // type.
    return (ItemTwoPointScatterChartInfoBinding)bind(component, view, R.layout.item_two_point_scatter_chart_info);
  }
}
