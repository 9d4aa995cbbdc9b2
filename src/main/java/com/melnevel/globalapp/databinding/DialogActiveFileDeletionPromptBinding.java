/*
 * Declares the binding type for dialog_active_file_deletion_prompt, exposing three
 * MediumBoldTextView fields. The constructor stores whichever views the subclass passes, in
 * parameter order. The static inflate and bind overloads without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand R.layout.dialog_active_file_deletion_prompt to ViewDataBinding to create or reuse the
 * concrete binding. The root view is not exposed as a field.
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
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class DialogActiveFileDeletionPromptBinding extends ViewDataBinding {

  @NonNull
  public final MediumBoldTextView tvAutoDelete;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvDeleteItYourself;

  /**
   * Views are matched by position. The implementation passes slot 2, then slot 1, then slot 3, so
   * each field depends on that order staying in step with this parameter list.
   */
  protected DialogActiveFileDeletionPromptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView tvAutoDelete, MediumBoldTextView tvContent,
      MediumBoldTextView tvDeleteItYourself) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAutoDelete = tvAutoDelete;
    this.tvContent = tvContent;
    this.tvDeleteItYourself = tvDeleteItYourself;
  }

  @NonNull
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the returned root is not placed in
    // any container.
    return ViewDataBinding.<DialogActiveFileDeletionPromptBinding>inflateInternal(inflater, R.layout.dialog_active_file_deletion_prompt, null, false, component);
  }

  @NonNull
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. Otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<DialogActiveFileDeletionPromptBinding>inflateInternal(inflater, R.layout.dialog_active_file_deletion_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActiveFileDeletionPromptBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActiveFileDeletionPromptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID decides which binding class is created for the view, so the cast holds only
    // for a view inflated from this dialog layout.
    return (DialogActiveFileDeletionPromptBinding)bind(component, view, R.layout.dialog_active_file_deletion_prompt);
  }
}
