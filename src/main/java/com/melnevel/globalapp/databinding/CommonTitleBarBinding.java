/*
 * Declares the binding type for common_title_bar. It exposes ten views: one FrameLayout, three
 * ImageViews, two LinearLayouts, one RelativeLayout, one TextView and two MediumBoldTextViews. The
 * constructor only stores the views it is given, and the subclass chooses which inflated view
 * fills each field. The inflate and bind overloads without a component argument add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * give R.layout.common_title_bar to ViewDataBinding so that it picks the concrete binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class CommonTitleBarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRightImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final ImageView ivRightImg2;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlFunction;

  /**
   * Receives the layout's root view, because the implementation passes bindings[0] in this
   * parameter's position.
   */
  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTitleBase;

  /**
   * Arguments are matched by position. The implementation casts its slots in exactly this
   * parameter order, so reordering the parameters here without changing those casts would put
   * views in the wrong fields or fail a cast.
   */
  protected CommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRightImg, ImageView ivBack, ImageView ivRightImg, ImageView ivRightImg2,
      LinearLayout llBack, RelativeLayout rlFunction, LinearLayout rlTitleBar, TextView tvFuncName,
      MediumBoldTextView tvTitle, MediumBoldTextView tvTitleBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRightImg = flRightImg;
    this.ivBack = ivBack;
    this.ivRightImg = ivRightImg;
    this.ivRightImg2 = ivRightImg2;
    this.llBack = llBack;
    this.rlFunction = rlFunction;
    this.rlTitleBar = rlTitleBar;
    this.tvFuncName = tvFuncName;
    this.tvTitle = tvTitle;
    this.tvTitleBase = tvTitleBase;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, null, false, component);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and receives it as a child only when
    // attachToRoot is true.
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the binding class, so the cast holds only for a view inflated from
    // common_title_bar.
    return (CommonTitleBarBinding)bind(component, view, R.layout.common_title_bar);
  }
}
