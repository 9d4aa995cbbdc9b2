/*
 * Exposes the third party road book list screen as ten public final view fields. It has no
 * included layout. The views include a custom title bar built from LinearLayouts, ImageViews and a
 * MediumBoldTextView, a ComposeView, a SmartRefreshLayout with a RecyclerView, and an import
 * Button. The static factories inflate or bind R.layout.activity_third_party_road_book_list. The
 * short overloads supply DataBindingUtil's default component and delegate to the overloads that
 * take a component. Those overloads call ViewDataBinding.inflateInternal or bind. A subclass
 * resolves the views and calls the constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityThirdPartyRoadBookListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImport;

  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCheckStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MediumBoldTextView tvTitle;

  protected ActivityThirdPartyRoadBookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnImport, ComposeView flNoData, ImageView ivBack,
      ImageView ivCheckStatus, LinearLayout llBack, LinearLayout llCheckStatus,
      SmartRefreshLayout refreshLayout, LinearLayout rlTitleBar, RecyclerView rvList,
      MediumBoldTextView tvTitle) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.flNoData = flNoData;
    this.ivBack = ivBack;
    this.ivCheckStatus = ivCheckStatus;
    this.llBack = llBack;
    this.llCheckStatus = llCheckStatus;
    this.refreshLayout = refreshLayout;
    this.rlTitleBar = rlTitleBar;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true. Otherwise root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its registered binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityThirdPartyRoadBookListBinding>inflateInternal(inflater, R.layout.activity_third_party_road_book_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached tree.
    return ViewDataBinding.<ActivityThirdPartyRoadBookListBinding>inflateInternal(inflater, R.layout.activity_third_party_road_book_list, null, false, component);
  }

  public static ActivityThirdPartyRoadBookListBinding bind(@NonNull View view) {
    // Uses the default component, which the deprecated overload passes on to ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyRoadBookListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the view's layout is tied to a different binding
    // class.
    return (ActivityThirdPartyRoadBookListBinding)bind(component, view, R.layout.activity_third_party_road_book_list);
  }
}
