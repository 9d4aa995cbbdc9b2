/*
 * Exposes the views of the layout_map_in_summary_fragment layout as typed public fields. Those
 * views are map controls such as layer, fullscreen and current-position buttons, a playback row,
 * and prompt panels with an icon and message text. A subclass finds the views and passes them to
 * the protected constructor, which stores each in a final field. Static inflate and bind overloads
 * pass DataBindingUtil's default component to the @Deprecated overloads backed by the
 * ViewDataBinding base class.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class LayoutMapInSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMapLayer;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivRidingAbnormalIcon;

  @NonNull
  public final LinearLayout llDataSyncStravaError;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llRidingAbnormalReminder;

  @NonNull
  public final RelativeLayout rlCurrPosition;

  @NonNull
  public final RelativeLayout rlFullscreen;

  /**
   * Declared as a LinearLayout despite the rl prefix, so it takes LinearLayout parameters and
   * methods.
   */
  @NonNull
  public final LinearLayout rlPlayingDynamicTrack;

  @NonNull
  public final RelativeLayout rlSelectMapStyle;

  @NonNull
  public final TextView tvAbnormalMsg;

  @NonNull
  public final TextView tvStartEndHidden;

  /**
   * Parameters are in alphabetical field order, which the subclass must match. The three
   * ImageViews, three LinearLayouts plus rlPlayingDynamicTrack, and two TextViews could be swapped
   * without a compile error.
   */
  protected LayoutMapInSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMapLayer, ImageView ivFullscreen,
      ImageView ivRidingAbnormalIcon, LinearLayout llDataSyncStravaError, LinearLayout llOperate,
      LinearLayout llRidingAbnormalReminder, RelativeLayout rlCurrPosition,
      RelativeLayout rlFullscreen, LinearLayout rlPlayingDynamicTrack,
      RelativeLayout rlSelectMapStyle, TextView tvAbnormalMsg, TextView tvStartEndHidden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMapLayer = imgMapLayer;
    this.ivFullscreen = ivFullscreen;
    this.ivRidingAbnormalIcon = ivRidingAbnormalIcon;
    this.llDataSyncStravaError = llDataSyncStravaError;
    this.llOperate = llOperate;
    this.llRidingAbnormalReminder = llRidingAbnormalReminder;
    this.rlCurrPosition = rlCurrPosition;
    this.rlFullscreen = rlFullscreen;
    this.rlPlayingDynamicTrack = rlPlayingDynamicTrack;
    this.rlSelectMapStyle = rlSelectMapStyle;
    this.tvAbnormalMsg = tvAbnormalMsg;
    this.tvStartEndHidden = tvStartEndHidden;
  }

  @NonNull
  public static LayoutMapInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the returned root is
    // not yet in any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMapInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMapInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_map_in_summary_fragment, adding it to root only when attachToRoot
    // is true, and returns the binding for the new views.
    return ViewDataBinding.<LayoutMapInSummaryFragmentBinding>inflateInternal(inflater, R.layout.layout_map_in_summary_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMapInSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutMapInSummaryFragmentBinding>inflateInternal(inflater, R.layout.layout_map_in_summary_fragment, null, false, component);
  }

  public static LayoutMapInSummaryFragmentBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMapInSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind creates the binding for this layout id on view, and the cast narrows it to
    // this type.
    return (LayoutMapInSummaryFragmentBinding)bind(component, view, R.layout.layout_map_in_summary_fragment);
  }
}
