/*
 * Exposes every view of the layout_content_in_summary_fragment layout as a typed public field.
 * Those views cover the summary header, distance and speed labels, three lists, a segment section,
 * equipment rows and several prompt panels. A subclass locates the views and hands them to the
 * protected constructor, which stores each one once. Static inflate overloads create a fresh
 * hierarchy, and the bind overloads attach to an existing one. Both kinds forward
 * DataBindingUtil's default component to the @Deprecated variants that call the ViewDataBinding
 * base class.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class LayoutContentInSummaryFragmentBinding extends ViewDataBinding {
  /**
   * cvImage is an ImageFilterView from ConstraintLayout, so that widget's methods are available
   * here, not just those of ImageView.
   */
  @NonNull
  public final ImageFilterView cvImage;

  @NonNull
  public final FrameLayout flGradientLine;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivGradientLine;

  @NonNull
  public final ImageView ivLongDistanceIcon;

  /**
   * The field is a MediumBoldTextView, not an ImageView, despite its iv prefix. Text calls apply
   * to it and image calls do not.
   */
  @NonNull
  public final MediumBoldTextView ivMatchMoreStages;

  @NonNull
  public final ImageView ivRidingAbnormalIconIndoor;

  @NonNull
  public final ImageView ivSportTypeIcon;

  @NonNull
  public final LinearLayout llAccurateStageMatching;

  @NonNull
  public final LinearLayout llAllDetailInfo;

  @NonNull
  public final LinearLayout llDataSyncStravaErrorIndoor;

  @NonNull
  public final LinearLayout llEquipmentInfo;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLongDistanceIcon;

  @NonNull
  public final LinearLayout llLongDistancePrompt;

  @NonNull
  public final LinearLayout llMyEquipment;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final LinearLayout llRidingAbnormalReminderIndoor;

  @NonNull
  public final LinearLayout llSegment;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llSummaryInfo;

  @NonNull
  public final RelativeLayout rlChooseEquipment;

  @NonNull
  public final RelativeLayout rlEquipment;

  /**
   * Nothing in this class sets an adapter on rvChart, rvSegment or rvSummary, so they show no rows
   * until calling code assigns one.
   */
  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvSegment;

  @NonNull
  public final RecyclerView rvSummary;

  /**
   * segNum, segTitle, tvFast and tvSlow are MediumBoldTextView. The other text fields are plain
   * TextView.
   */
  @NonNull
  public final MediumBoldTextView segNum;

  @NonNull
  public final MediumBoldTextView segTitle;

  @NonNull
  public final TextView tvAbnormalMsgIndoor;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvAllSegment;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvEquipmentName;

  @NonNull
  public final MediumBoldTextView tvFast;

  @NonNull
  public final TextView tvRidingDistance;

  @NonNull
  public final MediumBoldTextView tvSlow;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass arguments in exactly
   * this order. Same-typed views, such as the thirteen LinearLayouts, would compile even if
   * swapped, so a misordered argument only shows up at runtime as the wrong view in a field.
   */
  protected LayoutContentInSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView cvImage, FrameLayout flGradientLine, ImageView ivBar,
      ImageView ivGradientLine, ImageView ivLongDistanceIcon, MediumBoldTextView ivMatchMoreStages,
      ImageView ivRidingAbnormalIconIndoor, ImageView ivSportTypeIcon,
      LinearLayout llAccurateStageMatching, LinearLayout llAllDetailInfo,
      LinearLayout llDataSyncStravaErrorIndoor, LinearLayout llEquipmentInfo,
      LinearLayout llFeedback, LinearLayout llLongDistanceIcon, LinearLayout llLongDistancePrompt,
      LinearLayout llMyEquipment, LinearLayout llReplace, LinearLayout llRidingAbnormalReminderIndoor,
      LinearLayout llSegment, LinearLayout llSummary, LinearLayout llSummaryInfo,
      RelativeLayout rlChooseEquipment, RelativeLayout rlEquipment, RecyclerView rvChart,
      RecyclerView rvSegment, RecyclerView rvSummary, MediumBoldTextView segNum,
      MediumBoldTextView segTitle, TextView tvAbnormalMsgIndoor, TextView tvActivityName,
      TextView tvAllSegment, TextView tvDistance, TextView tvDistanceUnit, TextView tvEquipmentName,
      MediumBoldTextView tvFast, TextView tvRidingDistance, MediumBoldTextView tvSlow,
      TextView tvStartTime) {
    // The base constructor runs first, then each view is stored in its matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.flGradientLine = flGradientLine;
    this.ivBar = ivBar;
    this.ivGradientLine = ivGradientLine;
    this.ivLongDistanceIcon = ivLongDistanceIcon;
    this.ivMatchMoreStages = ivMatchMoreStages;
    this.ivRidingAbnormalIconIndoor = ivRidingAbnormalIconIndoor;
    this.ivSportTypeIcon = ivSportTypeIcon;
    this.llAccurateStageMatching = llAccurateStageMatching;
    this.llAllDetailInfo = llAllDetailInfo;
    this.llDataSyncStravaErrorIndoor = llDataSyncStravaErrorIndoor;
    this.llEquipmentInfo = llEquipmentInfo;
    this.llFeedback = llFeedback;
    this.llLongDistanceIcon = llLongDistanceIcon;
    this.llLongDistancePrompt = llLongDistancePrompt;
    this.llMyEquipment = llMyEquipment;
    this.llReplace = llReplace;
    this.llRidingAbnormalReminderIndoor = llRidingAbnormalReminderIndoor;
    this.llSegment = llSegment;
    this.llSummary = llSummary;
    this.llSummaryInfo = llSummaryInfo;
    this.rlChooseEquipment = rlChooseEquipment;
    this.rlEquipment = rlEquipment;
    this.rvChart = rvChart;
    this.rvSegment = rvSegment;
    this.rvSummary = rvSummary;
    this.segNum = segNum;
    this.segTitle = segTitle;
    this.tvAbnormalMsgIndoor = tvAbnormalMsgIndoor;
    this.tvActivityName = tvActivityName;
    this.tvAllSegment = tvAllSegment;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvEquipmentName = tvEquipmentName;
    this.tvFast = tvFast;
    this.tvRidingDistance = tvRidingDistance;
    this.tvSlow = tvSlow;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static LayoutContentInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the component overload, which passes a null parent and attachToRoot false, so the
    // caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutContentInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_content_in_summary_fragment into root when
    // attachToRoot is true, and returns the binding tied to the new views.
    return ViewDataBinding.<LayoutContentInSummaryFragmentBinding>inflateInternal(inflater, R.layout.layout_content_in_summary_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutContentInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutContentInSummaryFragmentBinding>inflateInternal(inflater, R.layout.layout_content_in_summary_fragment, null, false, component);
  }

  public static LayoutContentInSummaryFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentInSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding for this layout id on view, and the cast narrows the result
    // to this type.
    return (LayoutContentInSummaryFragmentBinding)bind(component, view, R.layout.layout_content_in_summary_fragment);
  }
}
