/*
 * Exposes the third party app screen's views as public final fields: an included title bar
 * binding, a content LinearLayout, a loading ProgressBar and two RecyclerViews. It also gives
 * static factories for R.layout.activity_third_party_app. The short inflate and bind overloads
 * pass DataBindingUtil's default component to the overloads that take a component. Those overloads
 * call ViewDataBinding.inflateInternal or bind with this layout id. A subclass resolves the view
 * arguments and calls the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivityThirdPartyAppBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvDataAssociation;

  @NonNull
  public final RecyclerView rvDataAuthorization;

  protected ActivityThirdPartyAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding include, LinearLayout llContent,
      ProgressBar loadingView, RecyclerView rvDataAssociation,
      RecyclerView rvDataAuthorization) {
    // The local field count is passed on so that ViewDataBinding can size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.rvDataAssociation = rvDataAssociation;
    this.rvDataAuthorization = rvDataAuthorization;
  }

  @NonNull
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true. Otherwise root only shapes
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its id.
    return ViewDataBinding.<ActivityThirdPartyAppBinding>inflateInternal(inflater, R.layout.activity_third_party_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, matching the single-argument overload.
    return ViewDataBinding.<ActivityThirdPartyAppBinding>inflateInternal(inflater, R.layout.activity_third_party_app, null, false, component);
  }

  public static ActivityThirdPartyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's layout maps to a different binding class.
    return (ActivityThirdPartyAppBinding)bind(component, view, R.layout.activity_third_party_app);
  }
}
