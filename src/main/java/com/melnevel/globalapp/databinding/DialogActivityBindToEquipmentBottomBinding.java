/*
 * Declares the binding type for dialog_activity_bind_to_equipment_bottom, exposing a Button, a
 * RecyclerView, a RelativeLayout and two TextViews. The constructor stores the views a subclass
 * passes, matched by position. Every inflate and bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards to its deprecated counterpart. That
 * counterpart passes R.layout.dialog_activity_bind_to_equipment_bottom to ViewDataBinding, which
 * creates or reuses the concrete binding for the layout. The root view is not one of the fields.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class DialogActivityBindToEquipmentBottomBinding extends ViewDataBinding {

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final RelativeLayout llAbnormal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTopEndBtn;

  /**
   * The five views arrive in a fixed order (btnBottom, equipmentList, llAbnormal, tvCancel,
   * tvTopEndBtn). A subclass must cast its slots in the same order, or a view lands in the wrong
   * field or a cast fails.
   */
  protected DialogActivityBindToEquipmentBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBottom, RecyclerView equipmentList,
      RelativeLayout llAbnormal, TextView tvCancel, TextView tvTopEndBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.equipmentList = equipmentList;
    this.llAbnormal = llAbnormal;
    this.tvCancel = tvCancel;
    this.tvTopEndBtn = tvTopEndBtn;
  }

  @NonNull
  public static DialogActivityBindToEquipmentBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityBindToEquipmentBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root to place
    // itself, for example as dialog content.
    return ViewDataBinding.<DialogActivityBindToEquipmentBottomBinding>inflateInternal(inflater, R.layout.dialog_activity_bind_to_equipment_bottom, null, false, component);
  }

  @NonNull
  public static DialogActivityBindToEquipmentBottomBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers the parent handling to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityBindToEquipmentBottomBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout becomes a child of root. With false, root only
    // contributes layout parameters.
    return ViewDataBinding.<DialogActivityBindToEquipmentBottomBinding>inflateInternal(inflater, R.layout.dialog_activity_bind_to_equipment_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivityBindToEquipmentBottomBinding bind(@NonNull View view) {
    // Binds a view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivityBindToEquipmentBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID picks the binding class, so the cast is valid only for a view inflated from
    // dialog_activity_bind_to_equipment_bottom.
    return (DialogActivityBindToEquipmentBottomBinding)bind(component, view, R.layout.dialog_activity_bind_to_equipment_bottom);
  }
}
