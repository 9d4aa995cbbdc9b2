/*
 * Gives typed access to the join_team_management layout: a SmartRefreshLayout, a RecyclerView and
 * an included title bar exposed as its own CommonTitleBarBinding. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * versions, which pass R.layout.join_team_management to the ViewDataBinding base class. That base
 * builds the concrete subclass, which hands the views and the included binding to the protected
 * constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class JoinTeamManagementBinding extends ViewDataBinding {
  /**
   * This field holds a binding rather than a view, so the title bar's own fields are reached
   * through it. JoinTeamManagementBindingImpl registers it as a contained binding.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * JoinTeamManagementBindingImpl passes 1 for _localFieldCount; the one tracked field is the
   * included binding.
   */
  protected JoinTeamManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding include, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static JoinTeamManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoinTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JoinTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<JoinTeamManagementBinding>inflateInternal(inflater, R.layout.join_team_management, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static JoinTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to add.
    return ViewDataBinding.<JoinTeamManagementBinding>inflateInternal(inflater, R.layout.join_team_management, null, false, component);
  }

  public static JoinTeamManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinTeamManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (JoinTeamManagementBinding)bind(component, view, R.layout.join_team_management);
  }
}
