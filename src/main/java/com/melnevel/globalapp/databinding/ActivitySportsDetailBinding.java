/*
 * Holds the fifteen views of the sports-detail layout: two frame containers, the header with
 * avatar, nickname and device model, the back and action buttons, a bottom navigation view and a
 * mask view. The static inflate and bind methods create or attach the binding for
 * activity_sports_detail. Overloads without a component argument supply DataBindingUtil's default
 * component and delegate to deprecated overloads that take one. Every field is final and set once
 * in the constructor, so the view references stay fixed for the life of the binding.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySportsDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, not ImageView. If the layout changes
   * this view's class, this type has to change to match.
   */
  @NonNull
  public final CircleImageView ifvAvatar;

  @NonNull
  public final ImageView ivActivityStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRightActionButton;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ImageView skinHeadBg;

  /**
   * Both text fields use the app's MediumBoldTextView class rather than TextView.
   */
  @NonNull
  public final MediumBoldTextView tvDeviceModel;

  @NonNull
  public final MediumBoldTextView tvNickname;

  /**
   * A plain View, the only field typed without a widget subclass.
   */
  @NonNull
  public final View viewMask;

  /**
   * Parameters come in alphabetical order of field name, not layout order. The subclass picks each
   * one from its slot in the mapped array; for example, container comes from slot 2 and
   * flContainer from slot 1.
   */
  protected ActivitySportsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, FrameLayout flContainer,
      CircleImageView ifvAvatar, ImageView ivActivityStatus, ImageView ivBack, ImageView ivMenu,
      ImageView ivShare, LinearLayout llBack, LinearLayout llRightActionButton,
      LinearLayout llTitle, BottomNavigationView navView, ImageView skinHeadBg,
      MediumBoldTextView tvDeviceModel, MediumBoldTextView tvNickname, View viewMask) {
    // _localFieldCount is how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flContainer = flContainer;
    this.ifvAvatar = ifvAvatar;
    this.ivActivityStatus = ivActivityStatus;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.llBack = llBack;
    this.llRightActionButton = llRightActionButton;
    this.llTitle = llTitle;
    this.navView = navView;
    this.skinHeadBg = skinHeadBg;
    this.tvDeviceModel = tvDeviceModel;
    this.tvNickname = tvNickname;
    this.viewMask = viewMask;
  }

  @NonNull
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params apply to the root; attachToRoot also adds the root to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_sports_detail and returns the binding made for that layout
    // id.
    return ViewDataBinding.<ActivitySportsDetailBinding>inflateInternal(inflater, R.layout.activity_sports_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<ActivitySportsDetailBinding>inflateInternal(inflater, R.layout.activity_sports_detail, null, false, component);
  }

  public static ActivitySportsDetailBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_sports_detail inflation for the lookup by that
    // layout id to yield this type.
    return (ActivitySportsDetailBinding)bind(component, view, R.layout.activity_sports_detail);
  }
}
