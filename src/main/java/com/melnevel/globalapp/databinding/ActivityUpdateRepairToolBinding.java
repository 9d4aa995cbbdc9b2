/*
 * Declares typed handles for the repair-tool update screen's title row, warning area, device image
 * and status texts, along with the factories that produce them. The inflate overloads all lead to
 * ViewDataBinding.inflateInternal with the activity_update_repair_tool layout and fill in the
 * default component when the caller gives none. bind turns a view that is already inflated into
 * this type. The concrete subclass passes each view to the protected constructor, which stores
 * them in final fields.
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

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityUpdateRepairToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llWarn;

  /**
   * The field is typed LinearLayout, which must agree with the cast the subclass applies to that
   * slot.
   */
  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvUpgradeProgress;

  /**
   * The subclass passes zero as the local field count, because nothing here is observed. The
   * argument order matters, since three LinearLayouts and two TextViews have the same types.
   */
  protected ActivityUpdateRepairToolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivDevice, LinearLayout llBack,
      LinearLayout llWarn, LinearLayout rlTitleBar, TextView tvStatus, MediumBoldTextView tvTitle,
      TextView tvUpgradeProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.llBack = llBack;
    this.llWarn = llWarn;
    this.rlTitleBar = rlTitleBar;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpgradeProgress = tvUpgradeProgress;
  }

  @NonNull
  public static ActivityUpdateRepairToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateRepairToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses its layout
    // params.
    return ViewDataBinding.<ActivityUpdateRepairToolBinding>inflateInternal(inflater, R.layout.activity_update_repair_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateRepairToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateRepairToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root unattached and without parent-derived layout
    // params.
    return ViewDataBinding.<ActivityUpdateRepairToolBinding>inflateInternal(inflater, R.layout.activity_update_repair_tool, null, false, component);
  }

  public static ActivityUpdateRepairToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateRepairToolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This succeeds only for a view from the activity_update_repair_tool layout, because the cast
    // expects this type.
    return (ActivityUpdateRepairToolBinding)bind(component, view, R.layout.activity_update_repair_tool);
  }
}
