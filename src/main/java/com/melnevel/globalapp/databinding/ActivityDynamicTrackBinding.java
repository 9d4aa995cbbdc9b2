/*
 * Holds typed, final references to the views of the activity_dynamic_track layout, so callers
 * reach the charts, map container, header, stats text and share rows without searching the tree by
 * id. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_dynamic_track. Every bind overload ends in ViewDataBinding.bind with the same
 * layout id, and the data binding library uses that id to pick the concrete subclass. The fields
 * are set once, in the constructor, from views the subclass has already located. They are only
 * meaningful after one of the factories has returned a binding.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.DINMediumTextView;
import com.melnevel.globalapp.uic.InterceptTouchFrameLayout;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityDynamicTrackBinding extends ViewDataBinding {
  @NonNull
  public final LineChart altChart;

  @NonNull
  public final LinearLayout altitudeTip;

  @NonNull
  public final DINMediumTextView altitudeTipTv;

  @NonNull
  public final TextView ascentTitle;

  @NonNull
  public final LineChart bgaltChart;

  @NonNull
  public final FrameLayout frChart;

  @NonNull
  public final LinearLayout heartTip;

  @NonNull
  public final DINMediumTextView heartTipTv;

  @NonNull
  public final CircleImageView ifvAvatar;

  @NonNull
  public final ImageView imAltitude;

  @NonNull
  public final ImageView imHeart;

  @NonNull
  public final ImageView imSpeed;

  @NonNull
  public final FrameLayout ivPlay;

  @NonNull
  public final FrameLayout ivReplay;

  @NonNull
  public final LinearLayout llAscent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final FrameLayout llCnShare;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWeChatFriends;

  @NonNull
  public final InterceptTouchFrameLayout mapContainer;

  @NonNull
  public final LinearLayout rePoint;

  @NonNull
  public final LinearLayout speedTip;

  @NonNull
  public final DINMediumTextView speedTipTv;

  @NonNull
  public final TextView speedTitle;

  @NonNull
  public final TextView tvAscentUnit;

  @NonNull
  public final TextView tvAvgSpd;

  @NonNull
  public final MediumBoldTextView tvChartTip;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMovingTime;

  @NonNull
  public final MediumBoldTextView tvNickname;

  @NonNull
  public final TextView tvRidingTime;

  @NonNull
  public final TextView tvSpdUnit;

  @NonNull
  public final TextView tvTotalAscent;

  /**
   * Receives each view already resolved from the inflated tree, together with the binding
   * component, root view and local field count. The parameters are positional and many share a
   * type (TextView, LinearLayout), so a caller that swaps two arguments still compiles but points
   * a field at the wrong view. The order must stay exactly the order of the fields.
   */
  protected ActivityDynamicTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart altChart, LinearLayout altitudeTip, DINMediumTextView altitudeTipTv,
      TextView ascentTitle, LineChart bgaltChart, FrameLayout frChart, LinearLayout heartTip,
      DINMediumTextView heartTipTv, CircleImageView ifvAvatar, ImageView imAltitude,
      ImageView imHeart, ImageView imSpeed, FrameLayout ivPlay, FrameLayout ivReplay,
      LinearLayout llAscent, LinearLayout llBack, LinearLayout llBottom,
      LinearLayout llBottomContent, FrameLayout llCnShare, LinearLayout llDownload,
      LinearLayout llHeader, LinearLayout llMoments, LinearLayout llPlay, LinearLayout llReplay,
      LinearLayout llSave, LinearLayout llTitle, LinearLayout llWeChatFriends,
      InterceptTouchFrameLayout mapContainer, LinearLayout rePoint, LinearLayout speedTip,
      DINMediumTextView speedTipTv, TextView speedTitle, TextView tvAscentUnit, TextView tvAvgSpd,
      MediumBoldTextView tvChartTip, TextView tvCity, TextView tvDistUnit, TextView tvDistance,
      TextView tvMovingTime, MediumBoldTextView tvNickname, TextView tvRidingTime,
      TextView tvSpdUnit, TextView tvTotalAscent) {
    // _localFieldCount tells the base class how many observable fields it tracks. The concrete
    // class passes 0, because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.altChart = altChart;
    this.altitudeTip = altitudeTip;
    this.altitudeTipTv = altitudeTipTv;
    this.ascentTitle = ascentTitle;
    this.bgaltChart = bgaltChart;
    this.frChart = frChart;
    this.heartTip = heartTip;
    this.heartTipTv = heartTipTv;
    this.ifvAvatar = ifvAvatar;
    this.imAltitude = imAltitude;
    this.imHeart = imHeart;
    this.imSpeed = imSpeed;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.llAscent = llAscent;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llBottomContent = llBottomContent;
    this.llCnShare = llCnShare;
    this.llDownload = llDownload;
    this.llHeader = llHeader;
    this.llMoments = llMoments;
    this.llPlay = llPlay;
    this.llReplay = llReplay;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.llWeChatFriends = llWeChatFriends;
    this.mapContainer = mapContainer;
    this.rePoint = rePoint;
    this.speedTip = speedTip;
    this.speedTipTv = speedTipTv;
    this.speedTitle = speedTitle;
    this.tvAscentUnit = tvAscentUnit;
    this.tvAvgSpd = tvAvgSpd;
    this.tvChartTip = tvChartTip;
    this.tvCity = tvCity;
    this.tvDistUnit = tvDistUnit;
    this.tvDistance = tvDistance;
    this.tvMovingTime = tvMovingTime;
    this.tvNickname = tvNickname;
    this.tvRidingTime = tvRidingTime;
    this.tvSpdUnit = tvSpdUnit;
    this.tvTotalAscent = tvTotalAscent;
  }

  /**
   * Uses the default component from DataBindingUtil. The chain ends with root null and
   * attachToRoot false, so the returned tree has no parent and the caller must set it as content
   * or add it somewhere.
   */
  @NonNull
  public static ActivityDynamicTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated tree. When attachToRoot is true, the tree is
   * also added to root; when false, it only takes root's params.
   */
  @NonNull
  public static ActivityDynamicTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the one below are the only ones that name the layout resource. The
   * non-deprecated overloads forward to them with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDynamicTrackBinding>inflateInternal(inflater, R.layout.activity_dynamic_track, root, attachToRoot, bindingComponent);
  }

  /**
   * This is the detached case: root is passed as null and attachToRoot as false, so the new tree
   * has no parent and no parent-derived layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDynamicTrackBinding>inflateInternal(inflater, R.layout.activity_dynamic_track, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. view is expected to be
   * the root of a tree built from activity_dynamic_track, because that layout id is what selects
   * the binding class.
   */
  public static ActivityDynamicTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicTrackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base call returns a general ViewDataBinding, and the cast narrows it to this type. For
    // this layout, that result is the concrete subclass.
    return (ActivityDynamicTrackBinding)bind(bindingComponent, view, R.layout.activity_dynamic_track);
  }
}
