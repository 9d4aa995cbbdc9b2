/*
 * Gives typed access to the views of the item_training_effect_chart layout: two PieChart widgets,
 * two pointer ImageViews, two centre Views, a LinearLayout and several text views. Callers get an
 * instance through the static inflate and bind methods. The overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated component-taking
 * versions, which hand R.layout.item_training_effect_chart to the ViewDataBinding base class. The
 * base class creates the concrete subclass, which finds each view and passes it to the protected
 * constructor, so every field is set once and never reassigned.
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

import com.github.mikephil.charting.charts.PieChart;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.DINMediumTextView;

public abstract class ItemTrainingEffectChartBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chartAerobicEffect;

  @NonNull
  public final PieChart chartAnaerobicEffect;

  @NonNull
  public final ImageView ivPointerArrow;

  @NonNull
  public final ImageView ivPointerArrow2;

  /**
   * Root of the layout. ItemTrainingEffectChartBindingImpl fills it from slot 0 of its bindings
   * array, the slot reserved for the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvAerobicEffect;

  @NonNull
  public final DINMediumTextView tvAerobicEffectCenterValue;

  @NonNull
  public final DINMediumTextView tvAerobicEffectCenterValue2;

  @NonNull
  public final DINMediumTextView tvAerobicEffectValue;

  @NonNull
  public final TextView tvAnaerobicEffect;

  @NonNull
  public final DINMediumTextView tvAnaerobicEffectValue;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenter2;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the base class tracks, and ItemTrainingEffectChartBindingImpl passes 0.
   */
  protected ItemTrainingEffectChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chartAerobicEffect, PieChart chartAnaerobicEffect, ImageView ivPointerArrow,
      ImageView ivPointerArrow2, LinearLayout llChart, TextView tvAerobicEffect,
      DINMediumTextView tvAerobicEffectCenterValue, DINMediumTextView tvAerobicEffectCenterValue2,
      DINMediumTextView tvAerobicEffectValue, TextView tvAnaerobicEffect,
      DINMediumTextView tvAnaerobicEffectValue, TextView tvDataType, View viewCenter,
      View viewCenter2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartAerobicEffect = chartAerobicEffect;
    this.chartAnaerobicEffect = chartAnaerobicEffect;
    this.ivPointerArrow = ivPointerArrow;
    this.ivPointerArrow2 = ivPointerArrow2;
    this.llChart = llChart;
    this.tvAerobicEffect = tvAerobicEffect;
    this.tvAerobicEffectCenterValue = tvAerobicEffectCenterValue;
    this.tvAerobicEffectCenterValue2 = tvAerobicEffectCenterValue2;
    this.tvAerobicEffectValue = tvAerobicEffectValue;
    this.tvAnaerobicEffect = tvAnaerobicEffect;
    this.tvAnaerobicEffectValue = tvAnaerobicEffectValue;
    this.tvDataType = tvDataType;
    this.viewCenter = viewCenter;
    this.viewCenter2 = viewCenter2;
  }

  @NonNull
  public static ItemTrainingEffectChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTrainingEffectChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainingEffectChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params for the inflated root, and with attachToParent true
    // the root is also added to that parent.
    return ViewDataBinding.<ItemTrainingEffectChartBinding>inflateInternal(inflater, R.layout.item_training_effect_chart, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemTrainingEffectChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the root detached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<ItemTrainingEffectChartBinding>inflateInternal(inflater, R.layout.item_training_effect_chart, null, false, component);
  }

  public static ItemTrainingEffectChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainingEffectChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view by layout id; the cast presumes
    // the view was inflated from item_training_effect_chart.
    return (ItemTrainingEffectChartBinding)bind(component, view, R.layout.item_training_effect_chart);
  }
}
