/*
 * Holds the views of the team management screen as public final fields: an included title bar
 * binding, a LeftWipeRecyclerView and a SmartRefreshLayout. It also offers static factories that
 * inflate or bind R.layout.activity_team_management. Each short overload fills in
 * DataBindingUtil's default component and forwards to an overload that takes a component. Those
 * overloads call ViewDataBinding.inflateInternal or bind with the layout id. A subclass supplies
 * the view arguments to the constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.features.club.team_management.LeftWipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTeamManagementBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final LeftWipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityTeamManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding include, LeftWipeRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The local field count tells ViewDataBinding how many observed fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding registered for it, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityTeamManagementBinding>inflateInternal(inflater, R.layout.activity_team_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that has no parent layout
    // params.
    return ViewDataBinding.<ActivityTeamManagementBinding>inflateInternal(inflater, R.layout.activity_team_management, null, false, component);
  }

  public static ActivityTeamManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from activity_team_management. If the view's layout maps to
    // another binding class, the cast throws ClassCastException.
    return (ActivityTeamManagementBinding)bind(component, view, R.layout.activity_team_management);
  }
}
