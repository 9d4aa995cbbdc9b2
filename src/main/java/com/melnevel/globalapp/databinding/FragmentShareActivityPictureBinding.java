/*
 * Holds typed references to the views of the fragment_share_activity_picture layout and provides
 * static inflate and bind entry points that create or wrap those views. Every factory passes the
 * same layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the constructor
 * fills the fields once and they stay final for the life of the binding. The included share layout
 * is kept as its own nested binding object, not as a plain view. The constructor registers it as
 * contained, so refresh and lifecycle calls made on this binding also reach it.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fields and factories only. FragmentShareActivityPictureBindingImpl supplies the
 * rebinding logic, so callers can work with this type alone.
 */
public abstract class FragmentShareActivityPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chartBitmap;

  @NonNull
  public final LinearLayout chooseLongPictureType;

  @NonNull
  public final RelativeLayout cnSharedBottom;

  /**
   * Typed as a nested binding rather than a View because its views come from an included layout.
   * Reach those views through the nested binding's own fields.
   */
  @NonNull
  public final CommonShareLayoutBinding commonShareLayout;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView equipmentBitmap;

  @NonNull
  public final FrameLayout flSummary;

  @NonNull
  public final RelativeLayout gloSharedBottom;

  @NonNull
  public final View headDivider;

  @NonNull
  public final ImageView ivCnLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView mapBitmap;

  @NonNull
  public final ImageView qrIcon;

  @NonNull
  public final ImageView skinHeadBg;

  @NonNull
  public final ImageView stageDataBitmap;

  @NonNull
  public final ImageView summaryBitmap;

  @NonNull
  public final TextView tvChartData;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStageData;

  @NonNull
  public final View viewMapMask;

  /**
   * The subclass passes every view argument already cast from its array of mapped views.
   * _localFieldCount sizes the table of objects that the base class observes for changes.
   */
  protected FragmentShareActivityPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chartBitmap, LinearLayout chooseLongPictureType,
      RelativeLayout cnSharedBottom, CommonShareLayoutBinding commonShareLayout,
      CircleImageView cvAvatar, View divider, ImageView equipmentBitmap, FrameLayout flSummary,
      RelativeLayout gloSharedBottom, View headDivider, ImageView ivCnLogo, LinearLayout llContent,
      LinearLayout llTitle, ImageView mapBitmap, ImageView qrIcon, ImageView skinHeadBg,
      ImageView stageDataBitmap, ImageView summaryBitmap, TextView tvChartData,
      TextView tvDeviceModel, TextView tvEquipment, TextView tvNickname, TextView tvStageData,
      View viewMapMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBitmap = chartBitmap;
    this.chooseLongPictureType = chooseLongPictureType;
    this.cnSharedBottom = cnSharedBottom;
    this.commonShareLayout = commonShareLayout;
    // Must come after the assignment above. Calling it first would pass the field while it is
    // still null instead of the included binding that this binding has to drive.
    setContainedBinding(this.commonShareLayout);
    this.cvAvatar = cvAvatar;
    this.divider = divider;
    this.equipmentBitmap = equipmentBitmap;
    this.flSummary = flSummary;
    this.gloSharedBottom = gloSharedBottom;
    this.headDivider = headDivider;
    this.ivCnLogo = ivCnLogo;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.mapBitmap = mapBitmap;
    this.qrIcon = qrIcon;
    this.skinHeadBg = skinHeadBg;
    this.stageDataBitmap = stageDataBitmap;
    this.summaryBitmap = summaryBitmap;
    this.tvChartData = tvChartData;
    this.tvDeviceModel = tvDeviceModel;
    this.tvEquipment = tvEquipment;
    this.tvNickname = tvNickname;
    this.tvStageData = tvStageData;
    this.viewMapMask = viewMapMask;
  }

  /**
   * Uses the default binding component, no parent and no attaching. The XML layout params of the
   * returned root are therefore not applied until a caller adds it to a container.
   */
  @NonNull
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that supply their own binding component. The layout id decides
   * which XML is inflated.
   */
  @NonNull
  @Deprecated
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareActivityPictureBinding>inflateInternal(inflater, R.layout.fragment_share_activity_picture, null, false, component);
  }

  /**
   * Follows LayoutInflater rules. With attachToRoot true the new tree is added to root; with
   * false, root only supplies layout params and may be null.
   */
  @NonNull
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareActivityPictureBinding>inflateInternal(inflater, R.layout.fragment_share_activity_picture, root, attachToRoot, component);
  }

  /**
   * Wraps views that were already inflated. The cast assumes the view came from
   * fragment_share_activity_picture.
   */
  @NonNull
  @Deprecated
  public static FragmentShareActivityPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShareActivityPictureBinding)bind(component, view, R.layout.fragment_share_activity_picture);
  }

  /**
   * Wraps an existing view tree using the default component. Use this instead of the deprecated
   * overload.
   */
  @NonNull
  public static FragmentShareActivityPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
