/*
 * Declares typed handles for the password-change screen's views, including the nested title-bar
 * binding, along with the static factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_update_password_v3 layout and uses
 * DataBindingUtil's default component when none is given. bind wraps a view that is already
 * inflated and casts the base-class result to this type. The concrete subclass supplies each view
 * through the protected constructor, and because the fields are final, they are fixed from then
 * on.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.ClearableEditText;

public abstract class ActivityUpdatePasswordV3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnPwdUpdatePassword;

  @NonNull
  public final ClearableEditText edtPwdNew2UpdatePassword;

  @NonNull
  public final ClearableEditText edtPwdNewUpdatePassword;

  @NonNull
  public final ClearableEditText edtPwdOldUpdatePassword;

  /**
   * This holds the binding object of the included title bar, not a view; the subclass registers it
   * as a contained binding so that its rebinds are coordinated.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivConfirmPasswordVisibility;

  @NonNull
  public final ImageView ivNewPasswordVisibility;

  @NonNull
  public final ImageView ivOldPasswordVisibility;

  @NonNull
  public final LinearLayout llOldPwd;

  @NonNull
  public final RelativeLayout rlConfirmPassword;

  @NonNull
  public final RelativeLayout rlNewPassword;

  @NonNull
  public final RelativeLayout rlOldPassword;

  /**
   * The local field count is the number of observed fields that the subclass tracks, and it is
   * passed unchanged to the base class. Callers must pass the views in exactly this parameter
   * order, because several have the same type and a swap would compile.
   */
  protected ActivityUpdatePasswordV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPwdUpdatePassword, ClearableEditText edtPwdNew2UpdatePassword,
      ClearableEditText edtPwdNewUpdatePassword, ClearableEditText edtPwdOldUpdatePassword,
      CommonTitleBarBinding include, ImageView ivConfirmPasswordVisibility,
      ImageView ivNewPasswordVisibility, ImageView ivOldPasswordVisibility, LinearLayout llOldPwd,
      RelativeLayout rlConfirmPassword, RelativeLayout rlNewPassword, RelativeLayout rlOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdUpdatePassword = btnPwdUpdatePassword;
    this.edtPwdNew2UpdatePassword = edtPwdNew2UpdatePassword;
    this.edtPwdNewUpdatePassword = edtPwdNewUpdatePassword;
    this.edtPwdOldUpdatePassword = edtPwdOldUpdatePassword;
    this.include = include;
    this.ivConfirmPasswordVisibility = ivConfirmPasswordVisibility;
    this.ivNewPasswordVisibility = ivNewPasswordVisibility;
    this.ivOldPasswordVisibility = ivOldPasswordVisibility;
    this.llOldPwd = llOldPwd;
    this.rlConfirmPassword = rlConfirmPassword;
    this.rlNewPassword = rlNewPassword;
    this.rlOldPassword = rlOldPassword;
  }

  @NonNull
  public static ActivityUpdatePasswordV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePasswordV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; the type argument only fixes the
    // return type, so the layout id must be the one this class describes.
    return ViewDataBinding.<ActivityUpdatePasswordV3Binding>inflateInternal(inflater, R.layout.activity_update_password_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePasswordV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePasswordV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so no parent layout params apply and the
    // caller must attach the returned root itself.
    return ViewDataBinding.<ActivityUpdatePasswordV3Binding>inflateInternal(inflater, R.layout.activity_update_password_v3, null, false, component);
  }

  public static ActivityUpdatePasswordV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_update_password_v3; the base bind looks
    // up the binding by that layout id.
    return (ActivityUpdatePasswordV3Binding)bind(component, view, R.layout.activity_update_password_v3);
  }
}
