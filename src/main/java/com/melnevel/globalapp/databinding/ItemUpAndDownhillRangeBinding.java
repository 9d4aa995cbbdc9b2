/*
 * Gives typed access to the two views of the item_up_and_downhill_range layout, a TextView and a
 * RecyclerView. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated versions, which pass R.layout.item_up_and_downhill_range to the
 * ViewDataBinding base class. That base builds the concrete subclass, which supplies both views to
 * the protected constructor, where they are set once.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ItemUpAndDownhillRangeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final TextView tvDataType;

  /**
   * ItemUpAndDownhillRangeBindingImpl passes 0 for _localFieldCount and keeps the root
   * LinearLayout out of the public fields.
   */
  protected ItemUpAndDownhillRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvChart, TextView tvDataType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChart = rvChart;
    this.tvDataType = tvDataType;
  }

  @NonNull
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A given parent supplies the root's layout params and, if attachToParent is true, receives
    // the root.
    return ViewDataBinding.<ItemUpAndDownhillRangeBinding>inflateInternal(inflater, R.layout.item_up_and_downhill_range, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUpAndDownhillRangeBinding>inflateInternal(inflater, R.layout.item_up_and_downhill_range, null, false, component);
  }

  public static ItemUpAndDownhillRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpAndDownhillRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding of an already inflated view by layout id; the cast presumes the
    // view came from this layout.
    return (ItemUpAndDownhillRangeBinding)bind(component, view, R.layout.item_up_and_downhill_range);
  }
}
