/*
 * Holds typed references to the views of the fragment_share_activity_short_picture layout,
 * including a nested binding for the included share layout. Static inflate and bind methods all
 * resolve to the same layout id, and the non-deprecated ones supply the default binding component.
 * The constructor fills the final fields once and registers the nested binding as contained, so
 * that work on this binding also reaches the included views.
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
 * Declares only the fields and factories. FragmentShareActivityShortPictureBindingImpl provides
 * the rebinding and change tracking.
 */
public abstract class FragmentShareActivityShortPictureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cnSharedBottom;

  /**
   * Holds a binding object, not a view, because these views belong to an included layout. Its own
   * fields expose them.
   */
  @NonNull
  public final CommonShareLayoutBinding commonShareLayout;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final FrameLayout flAvatarInner;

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
  public final ImageView summaryBitmap;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewMapMask;

  /**
   * The subclass passes the views after casting them from the slot array. _localFieldCount tells
   * the base class how many observed objects to track.
   */
  protected FragmentShareActivityShortPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cnSharedBottom,
      CommonShareLayoutBinding commonShareLayout, CircleImageView cvAvatar,
      FrameLayout flAvatarInner, FrameLayout flSummary, RelativeLayout gloSharedBottom,
      View headDivider, ImageView ivCnLogo, LinearLayout llContent, LinearLayout llTitle,
      ImageView mapBitmap, ImageView qrIcon, ImageView skinHeadBg, ImageView summaryBitmap,
      TextView tvDeviceModel, TextView tvNickname, View viewMapMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnSharedBottom = cnSharedBottom;
    this.commonShareLayout = commonShareLayout;
    // Placed after the field assignment, so the included binding, not null, is linked as a child
    // whose pending work this binding runs.
    setContainedBinding(this.commonShareLayout);
    this.cvAvatar = cvAvatar;
    this.flAvatarInner = flAvatarInner;
    this.flSummary = flSummary;
    this.gloSharedBottom = gloSharedBottom;
    this.headDivider = headDivider;
    this.ivCnLogo = ivCnLogo;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.mapBitmap = mapBitmap;
    this.qrIcon = qrIcon;
    this.skinHeadBg = skinHeadBg;
    this.summaryBitmap = summaryBitmap;
    this.tvDeviceModel = tvDeviceModel;
    this.tvNickname = tvNickname;
    this.viewMapMask = viewMapMask;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root to a
   * container, and its XML layout params only apply then.
   */
  @NonNull
  public static FragmentShareActivityShortPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path for passing a specific binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentShareActivityShortPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareActivityShortPictureBinding>inflateInternal(inflater, R.layout.fragment_share_activity_short_picture, null, false, component);
  }

  /**
   * When attachToRoot is true, root must be non-null and receives the new tree. When it is false,
   * root only provides layout params.
   */
  @NonNull
  public static FragmentShareActivityShortPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareActivityShortPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareActivityShortPictureBinding>inflateInternal(inflater, R.layout.fragment_share_activity_short_picture, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated. The cast expects the tree to come from
   * fragment_share_activity_short_picture.
   */
  @NonNull
  @Deprecated
  public static FragmentShareActivityShortPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShareActivityShortPictureBinding)bind(component, view, R.layout.fragment_share_activity_short_picture);
  }

  /**
   * Uses the default component when wrapping an existing view.
   */
  @NonNull
  public static FragmentShareActivityShortPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
