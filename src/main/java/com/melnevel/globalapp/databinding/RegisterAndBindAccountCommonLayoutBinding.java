/*
 * Gives typed access to twenty-four views of the register_and_bind_account_common_layout layout,
 * including five ClearableEditText inputs, an IGPTimerButton and the binding of an included title
 * bar. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads end in the base bind with the same id. The fields are final and set once by
 * the protected constructor, which a concrete subclass fills from the view slots it maps. There is
 * no rebinding logic here.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.commonui.IGPTimerButton;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.ClearableEditText;

public abstract class RegisterAndBindAccountCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IGPTimerButton btnGetVerificationCode;

  @NonNull
  public final ClearableEditText etConfirmPassword;

  @NonNull
  public final ClearableEditText etEmail;

  @NonNull
  public final ClearableEditText etPassword;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ClearableEditText etVerificationCode;

  /**
   * Holds the binding of the included title bar rather than a View; its own fields reach the title
   * bar's views.
   */
  @NonNull
  public final CommonTitleBarBinding include2;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivConfirmPassword;

  @NonNull
  public final ImageView ivConfirmPasswordVisibility;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final RelativeLayout rlCnPhone;

  @NonNull
  public final RelativeLayout rlConfirmPassword;

  @NonNull
  public final RelativeLayout rlGlobalEmail;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvConfirmPwdError;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvTelError;

  @NonNull
  public final TextView tvVCodeError;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. The subclass's casts, such as slot 13 for btnGetVerificationCode and slot 22 for
   * etConfirmPassword, must follow this same order.
   */
  protected RegisterAndBindAccountCommonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IGPTimerButton btnGetVerificationCode,
      ClearableEditText etConfirmPassword, ClearableEditText etEmail, ClearableEditText etPassword,
      ClearableEditText etPhone, ClearableEditText etVerificationCode,
      CommonTitleBarBinding include2, ImageView ivCode, ImageView ivConfirmPassword,
      ImageView ivConfirmPasswordVisibility, ImageView ivEmail, ImageView ivPassword,
      ImageView ivPasswordVisibility, ImageView ivTel, LinearLayout llVerificationCode,
      RelativeLayout rlCnPhone, RelativeLayout rlConfirmPassword, RelativeLayout rlGlobalEmail,
      RelativeLayout rlPassword, TextView tvConfirmPwdError, TextView tvEmailError,
      TextView tvPwdError, TextView tvTelError, TextView tvVCodeError) {
    // The subclass passes 1 here: the single observed slot, used for include2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.include2 = include2;
    this.ivCode = ivCode;
    this.ivConfirmPassword = ivConfirmPassword;
    this.ivConfirmPasswordVisibility = ivConfirmPasswordVisibility;
    this.ivEmail = ivEmail;
    this.ivPassword = ivPassword;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.ivTel = ivTel;
    this.llVerificationCode = llVerificationCode;
    this.rlCnPhone = rlCnPhone;
    this.rlConfirmPassword = rlConfirmPassword;
    this.rlGlobalEmail = rlGlobalEmail;
    this.rlPassword = rlPassword;
    this.tvConfirmPwdError = tvConfirmPwdError;
    this.tvEmailError = tvEmailError;
    this.tvPwdError = tvPwdError;
    this.tvTelError = tvTelError;
    this.tvVCodeError = tvVCodeError;
  }

  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterAndBindAccountCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and builds its binding in one step. The component argument is handed
    // through unchanged.
    return ViewDataBinding.<RegisterAndBindAccountCommonLayoutBinding>inflateInternal(inflater, R.layout.register_and_bind_account_common_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegisterAndBindAccountCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<RegisterAndBindAccountCommonLayoutBinding>inflateInternal(inflater, R.layout.register_and_bind_account_common_layout, null, false, component);
  }

  public static RegisterAndBindAccountCommonLayoutBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterAndBindAccountCommonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout; the base result is cast to this type.
    return (RegisterAndBindAccountCommonLayoutBinding)bind(component, view, R.layout.register_and_bind_account_common_layout);
  }
}
