/*
 * Holds typed, non-null references to the views of the activity_segment_rank_share layout plus a
 * nested title bar binding, and offers the static entry points that inflate or bind that layout.
 * All inflate overloads funnel into ViewDataBinding.inflateInternal with this layout's id, and
 * both bind overloads into ViewDataBinding.bind. DataBindingUtil's default component fills in when
 * none is given. The protected constructor stores each reference once, so callers read views from
 * these final fields instead of searching the tree.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.DINMediumTextView;
import com.melnevel.globalapp.uic.MediumBoldTextView;

/**
 * Abstract, so a subclass supplies the located views through the protected constructor.
 */
public abstract class ActivitySegmentRankShareBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Named include, this is a nested CommonTitleBarBinding for an included layout, the same type
   * the detail screen exposes as titleBar. Its own views are reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivCollectStatus;

  @NonNull
  public final ImageView ivKingIcon;

  /**
   * ImageFilterView is a ConstraintLayout subclass of ImageView, so any ImageView call works on
   * it.
   */
  @NonNull
  public final ImageFilterView ivRouteImg;

  @NonNull
  public final LinearLayout llAvgPower;

  @NonNull
  public final LinearLayout llCnShare;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llGlobalMore;

  @NonNull
  public final LinearLayout llGlobalSave;

  @NonNull
  public final LinearLayout llGlobalShare;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWeChatFriends;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvAppHope;

  @NonNull
  public final MediumBoldTextView tvAppTheme;

  @NonNull
  public final MediumBoldTextView tvAppTitle;

  /**
   * Measured values use DINMediumTextView, while their units (tvAvgPowerUnit, tvDistanceUnit,
   * tvSpeedUnit) are plain TextView fields. A value and its unit must therefore be set through
   * separate fields.
   */
  @NonNull
  public final DINMediumTextView tvAvgPower;

  @NonNull
  public final TextView tvAvgPowerUnit;

  @NonNull
  public final DINMediumTextView tvComplete;

  @NonNull
  public final DINMediumTextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final DINMediumTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvKing;

  @NonNull
  public final DINMediumTextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final DINMediumTextView tvTime;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Parameters follow the fields in alphabetical order: 35 views and bindings after the three base
   * arguments. Many share a type, including fourteen LinearLayout and six DINMediumTextView. A
   * subclass that shifts one position among them still compiles but attaches fields to the wrong
   * views.
   */
  protected ActivitySegmentRankShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CommonTitleBarBinding include,
      ImageView ivCollectStatus, ImageView ivKingIcon, ImageFilterView ivRouteImg,
      LinearLayout llAvgPower, LinearLayout llCnShare, LinearLayout llDistance, LinearLayout llEnd,
      LinearLayout llGlobalMore, LinearLayout llGlobalSave, LinearLayout llGlobalShare,
      LinearLayout llMoments, LinearLayout llMore, LinearLayout llSave, LinearLayout llSpeed,
      LinearLayout llTime, LinearLayout llTop, LinearLayout llWeChatFriends,
      RelativeLayout rlCenter, TextView tvAppHope, MediumBoldTextView tvAppTheme,
      MediumBoldTextView tvAppTitle, DINMediumTextView tvAvgPower, TextView tvAvgPowerUnit,
      DINMediumTextView tvComplete, DINMediumTextView tvDate, TextView tvDevice,
      DINMediumTextView tvDistance, TextView tvDistanceUnit, TextView tvKing,
      DINMediumTextView tvSpeed, TextView tvSpeedUnit, DINMediumTextView tvTime,
      MediumBoldTextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed slots, one per field a subclass
    // listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.include = include;
    this.ivCollectStatus = ivCollectStatus;
    this.ivKingIcon = ivKingIcon;
    this.ivRouteImg = ivRouteImg;
    this.llAvgPower = llAvgPower;
    this.llCnShare = llCnShare;
    this.llDistance = llDistance;
    this.llEnd = llEnd;
    this.llGlobalMore = llGlobalMore;
    this.llGlobalSave = llGlobalSave;
    this.llGlobalShare = llGlobalShare;
    this.llMoments = llMoments;
    this.llMore = llMore;
    this.llSave = llSave;
    this.llSpeed = llSpeed;
    this.llTime = llTime;
    this.llTop = llTop;
    this.llWeChatFriends = llWeChatFriends;
    this.rlCenter = rlCenter;
    this.tvAppHope = tvAppHope;
    this.tvAppTheme = tvAppTheme;
    this.tvAppTitle = tvAppTitle;
    this.tvAvgPower = tvAvgPower;
    this.tvAvgPowerUnit = tvAvgPowerUnit;
    this.tvComplete = tvComplete;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvKing = tvKing;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySegmentRankShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySegmentRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form with a parent ViewGroup. With attachToRoot true, the inflated root is added to
    // root; with false, it only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySegmentRankShareBinding>inflateInternal(inflater, R.layout.activity_segment_rank_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // parameters until it is added to one.
    return ViewDataBinding.<ActivitySegmentRankShareBinding>inflateInternal(inflater, R.layout.activity_segment_rank_share, null, false, component);
  }

  public static ActivitySegmentRankShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySegmentRankShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_segment_rank_share
    // layout.
    return (ActivitySegmentRankShareBinding)bind(component, view, R.layout.activity_segment_rank_share);
  }
}
