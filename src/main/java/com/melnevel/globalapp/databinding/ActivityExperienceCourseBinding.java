/*
 * Gives typed access to the activity_experience_course layout: two ComposeView hosts for a dialog
 * and a network error, a content LinearLayout, a ProgressBar, a VpSwipeRefreshLayout, two
 * RecyclerViews, and the binding of an included title bar. Every inflate and bind overload
 * resolves the layout by R.layout.activity_experience_course through ViewDataBinding, using
 * DataBindingUtil's default component unless a component is passed. The fields are final and are
 * set once by a subclass constructor that receives the views already located.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout;

public abstract class ActivityExperienceCourseBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ComposeView networkErrorComposeView;

  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseType;

  @NonNull
  public final RecyclerView rvWorkoutList;

  /**
   * This is a nested binding, not a view, so the title bar's views are reached through it rather
   * than directly.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * The parameters are positional. rvCourseType and rvWorkoutList share a type, as do the two
   * ComposeView fields, so swapped arguments would compile while pointing each field at the other
   * view.
   */
  protected ActivityExperienceCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView dialogComposeView, LinearLayout llContent,
      ProgressBar loadingView, ComposeView networkErrorComposeView,
      VpSwipeRefreshLayout refreshLayout, RecyclerView rvCourseType, RecyclerView rvWorkoutList,
      CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogComposeView = dialogComposeView;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.networkErrorComposeView = networkErrorComposeView;
    this.refreshLayout = refreshLayout;
    this.rvCourseType = rvCourseType;
    this.rvWorkoutList = rvWorkoutList;
    this.titleBar = titleBar;
  }

  /**
   * Uses the default component. The tree is inflated with root null and attachToRoot false, so the
   * caller must attach it.
   */
  @NonNull
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated tree, and attachToRoot decides whether the
   * tree is also added to root.
   */
  @NonNull
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityExperienceCourseBinding>inflateInternal(inflater, R.layout.activity_experience_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityExperienceCourseBinding>inflateInternal(inflater, R.layout.activity_experience_course, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated; it is expected to be the root of an
   * activity_experience_course tree, because that layout id selects the binding class.
   */
  public static ActivityExperienceCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperienceCourseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityExperienceCourseBinding)bind(bindingComponent, view, R.layout.activity_experience_course);
  }
}
