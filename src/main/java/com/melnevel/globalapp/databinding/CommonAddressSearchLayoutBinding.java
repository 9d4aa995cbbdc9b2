/*
 * Holds typed references to the six views of common_address_search_layout, the root container and
 * five views with ids, and offers static factories that inflate that layout or bind to one already
 * inflated. Fields are final and set once by the constructor, which the implementation calls after
 * finding the views; the overloads without a component fetch DataBindingUtil's default one and
 * forward to the deprecated overloads that do the work.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class CommonAddressSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llClose;

  /**
   * The layout's root view; the implementation fills it from bindings[0], so unlike the other
   * fields it has no entry in the id table.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters are sorted by field name, so the root llContainer comes fourth; the implementation
   * passes 0 for _localFieldCount.
   */
  protected CommonAddressSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ImageView ivSearch, LinearLayout llClose,
      LinearLayout llContainer, RelativeLayout rlSearch, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivSearch = ivSearch;
    this.llClose = llClose;
    this.llContainer = llContainer;
    this.rlSearch = rlSearch;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static CommonAddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonAddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<CommonAddressSearchLayoutBinding>inflateInternal(inflater, R.layout.common_address_search_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonAddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent.
    return ViewDataBinding.<CommonAddressSearchLayoutBinding>inflateInternal(inflater, R.layout.common_address_search_layout, null, false, component);
  }

  public static CommonAddressSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAddressSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a ViewDataBinding, so the result is cast to this type.
    return (CommonAddressSearchLayoutBinding)bind(component, view, R.layout.common_address_search_layout);
  }
}
