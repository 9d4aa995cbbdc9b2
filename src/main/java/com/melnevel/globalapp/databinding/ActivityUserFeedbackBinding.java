/*
 * Declares typed handles for the user-feedback screen's views, the nested title-bar binding and a
 * bindable UserFeedbackViewModel slot, plus the factories that create the binding. The inflate
 * overloads call ViewDataBinding.inflateInternal with the activity_user_feedback layout, using the
 * default component when none is given, and bind wraps a view that is already inflated. The
 * concrete subclass supplies the views through the protected constructor and implements
 * setViewModel. The getter only reads the stored model.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityUserFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final RelativeLayout global;

  @NonNull
  public final TextView mail;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tip;

  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final MediumBoldTextView tvSelectProblemType;

  /**
   * The model is stored here but written only by the subclass's setViewModel; it stays null until
   * that is called.
   */
  @Bindable
  protected UserFeedbackViewModel mViewModel;

  /**
   * The arguments must keep this order, because the two RelativeLayouts and the two TextViews have
   * the same types.
   */
  protected ActivityUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ImageView copy, EditText etProblem, RelativeLayout global, TextView mail,
      RelativeLayout reBottom, RecyclerView rvImage, TextView tip, CommonTitleBarBinding titleBar,
      MediumBoldTextView tvSelectProblemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.copy = copy;
    this.etProblem = etProblem;
    this.global = global;
    this.mail = mail;
    this.reBottom = reBottom;
    this.rvImage = rvImage;
    this.tip = tip;
    this.titleBar = titleBar;
    this.tvSelectProblemType = tvSelectProblemType;
  }

  /**
   * The implementation must store the model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable UserFeedbackViewModel viewModel);

  @Nullable
  public UserFeedbackViewModel getViewModel() {
    // This returns null before setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument may be null; attachToRoot then has no parent to attach to.
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root comes back unattached, for the caller to add.
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, null, false, component);
  }

  public static ActivityUserFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_user_feedback, because the base bind picks
    // the binding by that layout id.
    return (ActivityUserFeedbackBinding)bind(component, view, R.layout.activity_user_feedback);
  }
}
