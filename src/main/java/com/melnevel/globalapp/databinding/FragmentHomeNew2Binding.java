/*
 * Declares typed handles to the views of the fragment_home_new2 layout and the static ways to
 * obtain them. The protected constructor sets each public final field once, from views a subclass
 * found by id. After that the fields only point to views and hold no data. Every inflate overload
 * ends in inflateInternal with the same layout resource, and every bind overload ends in
 * ViewDataBinding.bind, so both paths return a binding tied to that one layout. The overloads
 * without a component argument fill in DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract: callers get an instance from inflate or bind, which return a subclass built for this
 * layout, such as FragmentHomeNew2BindingImpl.
 */
public abstract class FragmentHomeNew2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardViewPostUpdates;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout deviceBg;

  @NonNull
  public final FrameLayout flAvatarInner;

  @NonNull
  public final ImageView ivAddFriend;

  /**
   * The fields ending in Inner are separate views from their namesakes. For example, ivAddFriend
   * and ivAddFriendInner come from slots 41 and 26 in the Impl, so changing one leaves the other
   * as it was.
   */
  @NonNull
  public final ImageView ivAddFriendInner;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarInner;

  @NonNull
  public final ImageView ivDeviceImgCard;

  @NonNull
  public final ImageView ivDeviceImgTitle;

  @NonNull
  public final ImageView ivMsgNotification;

  @NonNull
  public final ImageView ivMsgNotificationInner;

  @NonNull
  public final ImageView ivPostUpdates;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * This is a ComposeView, so what it shows is set through Compose content rather than by this
   * layout or binding.
   */
  @NonNull
  public final ComposeView networkStatusView;

  /**
   * progressMonthlyRidingCard and progressMonthlyRidingTitle are two DonutProgress views from
   * different ids (slots 14 and 36). Setting progress on one does not change the other.
   */
  @NonNull
  public final DonutProgress progressMonthlyRidingCard;

  @NonNull
  public final DonutProgress progressMonthlyRidingTitle;

  /**
   * progressSyncCard and progressSyncTitle are likewise separate views, taken from slots 8 and 34.
   */
  @NonNull
  public final DonutProgress progressSyncCard;

  @NonNull
  public final DonutProgress progressSyncTitle;

  /**
   * This is the SmartRefreshLayout found at slot 1, the first view under the root in the Impl's id
   * table.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlDevice;

  @NonNull
  public final RelativeLayout rlMonthlyCyclingTarget;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final LinearLayout rlTitleBarInner;

  @NonNull
  public final ImageView skinBg;

  @NonNull
  public final ImageView skinHeadBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarInner;

  @NonNull
  public final MediumBoldTextView tvConnectStatus;

  @NonNull
  public final MediumBoldTextView tvCurMonthRiding;

  @NonNull
  public final AppCompatTextView tvMonthRidingPercentCard;

  @NonNull
  public final AppCompatTextView tvMonthRidingPercentTitle;

  @NonNull
  public final AppCompatTextView tvMonthTarget;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvMsgNumInner;

  @NonNull
  public final MediumBoldTextView tvNickNameInner;

  @NonNull
  public final MediumBoldTextView tvNicknameOrDescribe;

  @NonNull
  public final View vTitleBarForNickname;

  @NonNull
  public final View viewAddFriendReaDot;

  @NonNull
  public final View viewAddFriendReaDotInner;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the order of the field declarations. A subclass must pass views in exactly
   * this order, because same-typed neighbours such as the four DonutProgress or the two Toolbar
   * arguments cannot be told apart by type. _localFieldCount tells the base class how many
   * observable fields to track, and the Impl passes 0.
   */
  protected FragmentHomeNew2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView cardViewPostUpdates,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      FrameLayout deviceBg, FrameLayout flAvatarInner, ImageView ivAddFriend,
      ImageView ivAddFriendInner, CircleImageView ivAvatar, CircleImageView ivAvatarInner,
      ImageView ivDeviceImgCard, ImageView ivDeviceImgTitle, ImageView ivMsgNotification,
      ImageView ivMsgNotificationInner, ImageView ivPostUpdates, ImageView ivSync,
      LinearLayout llHeader, ComposeView networkStatusView,
      DonutProgress progressMonthlyRidingCard, DonutProgress progressMonthlyRidingTitle,
      DonutProgress progressSyncCard, DonutProgress progressSyncTitle,
      SmartRefreshLayout refreshLayout, LinearLayout rlDevice,
      RelativeLayout rlMonthlyCyclingTarget, LinearLayout rlTitleBar,
      LinearLayout rlTitleBarInner, ImageView skinBg, ImageView skinHeadBg, TabLayout tabLayout,
      Toolbar toolbar, Toolbar toolbarInner, MediumBoldTextView tvConnectStatus,
      MediumBoldTextView tvCurMonthRiding, AppCompatTextView tvMonthRidingPercentCard,
      AppCompatTextView tvMonthRidingPercentTitle, AppCompatTextView tvMonthTarget, TextView tvMsgNum,
      TextView tvMsgNumInner, MediumBoldTextView tvNickNameInner,
      MediumBoldTextView tvNicknameOrDescribe, View vTitleBarForNickname,
      View viewAddFriendReaDot, View viewAddFriendReaDotInner, ViewPager2 viewPager) {
    // The base constructor runs first and receives the component, the root and the field count.
    // Only after it returns are the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardViewPostUpdates = cardViewPostUpdates;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.deviceBg = deviceBg;
    this.flAvatarInner = flAvatarInner;
    this.ivAddFriend = ivAddFriend;
    this.ivAddFriendInner = ivAddFriendInner;
    this.ivAvatar = ivAvatar;
    this.ivAvatarInner = ivAvatarInner;
    this.ivDeviceImgCard = ivDeviceImgCard;
    this.ivDeviceImgTitle = ivDeviceImgTitle;
    this.ivMsgNotification = ivMsgNotification;
    this.ivMsgNotificationInner = ivMsgNotificationInner;
    this.ivPostUpdates = ivPostUpdates;
    this.ivSync = ivSync;
    this.llHeader = llHeader;
    this.networkStatusView = networkStatusView;
    this.progressMonthlyRidingCard = progressMonthlyRidingCard;
    this.progressMonthlyRidingTitle = progressMonthlyRidingTitle;
    this.progressSyncCard = progressSyncCard;
    this.progressSyncTitle = progressSyncTitle;
    this.refreshLayout = refreshLayout;
    this.rlDevice = rlDevice;
    this.rlMonthlyCyclingTarget = rlMonthlyCyclingTarget;
    this.rlTitleBar = rlTitleBar;
    this.rlTitleBarInner = rlTitleBarInner;
    this.skinBg = skinBg;
    this.skinHeadBg = skinHeadBg;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarInner = toolbarInner;
    this.tvConnectStatus = tvConnectStatus;
    this.tvCurMonthRiding = tvCurMonthRiding;
    this.tvMonthRidingPercentCard = tvMonthRidingPercentCard;
    this.tvMonthRidingPercentTitle = tvMonthRidingPercentTitle;
    this.tvMonthTarget = tvMonthTarget;
    this.tvMsgNum = tvMsgNum;
    this.tvMsgNumInner = tvMsgNumInner;
    this.tvNickNameInner = tvNickNameInner;
    this.tvNicknameOrDescribe = tvNicknameOrDescribe;
    this.vTitleBarForNickname = vTitleBarForNickname;
    this.viewAddFriendReaDot = viewAddFriendReaDot;
    this.viewAddFriendReaDotInner = viewAddFriendReaDotInner;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. root supplies layout params for the inflated view, and when
   * attachToRoot is true root also becomes its parent.
   */
  @NonNull
  public static FragmentHomeNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the new view is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static FragmentHomeNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating paths end here or in the next overload: inflateInternal inflates
    // R.layout.fragment_home_new2 and returns the binding built for it, cast to this type.
    return ViewDataBinding.<FragmentHomeNew2Binding>inflateInternal(inflater, R.layout.fragment_home_new2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, matching the single-argument
    // inflate.
    return ViewDataBinding.<FragmentHomeNew2Binding>inflateInternal(inflater, R.layout.fragment_home_new2, null, false, component);
  }

  public static FragmentHomeNew2Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component. The view should be the
    // root of a fragment_home_new2 hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNew2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for the given layout id, and this cast narrows the result
    // to FragmentHomeNew2Binding.
    return (FragmentHomeNew2Binding)bind(component, view, R.layout.fragment_home_new2);
  }
}
