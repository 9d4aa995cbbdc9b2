/*
 * Declares typed, non-null references to the views of the activity_segment_detail layout, along
 * with the static entry points that create them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Each bind overload ends in
 * ViewDataBinding.bind. When no component is given, both fall back to DataBindingUtil's default
 * component. The protected constructor sets the fields once, and a concrete subclass calls it with
 * views it has already located.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class ActivitySegmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button downUpdateSegment;

  @NonNull
  public final RelativeLayout fileDelete;

  @NonNull
  public final RelativeLayout fileNoView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNoView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ComposeView segmentMap;

  @NonNull
  public final ComposeView segmentSheetContent;

  /**
   * The title bar is a nested binding for an included layout, not a plain view, so its own views
   * are reached through this field.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoView;

  /**
   * Parameters come in the same alphabetical order as the fields. A caller that swaps two of the
   * same type, such as ivDelete and ivNoView or tvDelete and tvNoView, still compiles but points
   * each field at the other view.
   */
  protected ActivitySegmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button downUpdateSegment, RelativeLayout fileDelete, RelativeLayout fileNoView,
      ImageView ivDelete, ImageView ivNoView, LinearLayout llContent, ComposeView segmentMap,
      ComposeView segmentSheetContent, CommonTitleBarBinding titleBar, TextView tvDelete,
      TextView tvNoView) {
    // _localFieldCount sizes the base class's table of observed slots. The subclass in this
    // package passes 1, the slot it uses for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.downUpdateSegment = downUpdateSegment;
    this.fileDelete = fileDelete;
    this.fileNoView = fileNoView;
    this.ivDelete = ivDelete;
    this.ivNoView = ivNoView;
    this.llContent = llContent;
    this.segmentMap = segmentMap;
    this.segmentSheetContent = segmentSheetContent;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvNoView = tvNoView;
  }

  @NonNull
  public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySegmentDetailBinding>inflateInternal(inflater, R.layout.activity_segment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree. The caller must add the
    // root to a window or container itself, for example through setContentView.
    return ViewDataBinding.<ActivitySegmentDetailBinding>inflateInternal(inflater, R.layout.activity_segment_detail, null, false, component);
  }

  public static ActivitySegmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySegmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The view should be
    // the root of an inflated activity_segment_detail layout so the result is this binding.
    return (ActivitySegmentDetailBinding)bind(component, view, R.layout.activity_segment_detail);
  }
}
