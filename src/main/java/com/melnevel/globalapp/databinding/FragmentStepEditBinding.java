/*
 * Declares typed handles for the views of the fragment_step_edit layout and static entry points
 * that inflate or bind that layout. Callers get an instance only through inflate or bind. These
 * overloads converge on ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_step_edit, filling in the default component when none is given. The instance
 * they return is a concrete subclass that supplies every view through the protected constructor.
 * The fields are final and set once there, so they stay fixed for the binding's lifetime.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.ClearableEditText;

public abstract class FragmentStepEditBinding extends ViewDataBinding {
  /**
   * A ClearableEditText for the name, paired with the length counters tvCurrentNameLength and
   * tvNameMaxLength below.
   */
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ClearableEditText etNote;

  /**
   * ivEnter1 to ivEnter5 are five separate ImageViews, each assigned from its own constructor
   * argument.
   */
  @NonNull
  public final ImageView ivEnter1;

  @NonNull
  public final ImageView ivEnter2;

  @NonNull
  public final ImageView ivEnter3;

  @NonNull
  public final ImageView ivEnter4;

  @NonNull
  public final ImageView ivEnter5;

  /**
   * Five RelativeLayout rows for duration type, duration value, intensity type, target type and
   * target value.
   */
  @NonNull
  public final RelativeLayout rlDurationType;

  @NonNull
  public final RelativeLayout rlDurationValue;

  @NonNull
  public final RelativeLayout rlIntensityType;

  @NonNull
  public final RelativeLayout rlTargetType;

  @NonNull
  public final RelativeLayout rlTargetValue;

  /**
   * An included binding rather than a view; its views are reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCurrentNameLength;

  @NonNull
  public final TextView tvCurrentNoteLength;

  @NonNull
  public final TextView tvDurationType;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvDurationValueUnit;

  @NonNull
  public final TextView tvIntensityType;

  @NonNull
  public final TextView tvNameMaxLength;

  @NonNull
  public final TextView tvNoteMaxLength;

  @NonNull
  public final TextView tvSlash;

  @NonNull
  public final TextView tvSlash1;

  @NonNull
  public final TextView tvTargetType;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTargetValueUnit;

  /**
   * Arguments arrive in field order and are stored as given. _localFieldCount tells
   * ViewDataBinding how many observed fields the subclass tracks.
   */
  protected FragmentStepEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etName, ClearableEditText etNote, ImageView ivEnter1, ImageView ivEnter2,
      ImageView ivEnter3, ImageView ivEnter4, ImageView ivEnter5, RelativeLayout rlDurationType,
      RelativeLayout rlDurationValue, RelativeLayout rlIntensityType, RelativeLayout rlTargetType,
      RelativeLayout rlTargetValue, CommonTitleBarBinding titleBar, TextView tvCurrentNameLength,
      TextView tvCurrentNoteLength, TextView tvDurationType, TextView tvDurationValue,
      TextView tvDurationValueUnit, TextView tvIntensityType, TextView tvNameMaxLength,
      TextView tvNoteMaxLength, TextView tvSlash, TextView tvSlash1, TextView tvTargetType,
      TextView tvTargetValue, TextView tvTargetValueUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etNote = etNote;
    this.ivEnter1 = ivEnter1;
    this.ivEnter2 = ivEnter2;
    this.ivEnter3 = ivEnter3;
    this.ivEnter4 = ivEnter4;
    this.ivEnter5 = ivEnter5;
    this.rlDurationType = rlDurationType;
    this.rlDurationValue = rlDurationValue;
    this.rlIntensityType = rlIntensityType;
    this.rlTargetType = rlTargetType;
    this.rlTargetValue = rlTargetValue;
    this.titleBar = titleBar;
    this.tvCurrentNameLength = tvCurrentNameLength;
    this.tvCurrentNoteLength = tvCurrentNoteLength;
    this.tvDurationType = tvDurationType;
    this.tvDurationValue = tvDurationValue;
    this.tvDurationValueUnit = tvDurationValueUnit;
    this.tvIntensityType = tvIntensityType;
    this.tvNameMaxLength = tvNameMaxLength;
    this.tvNoteMaxLength = tvNoteMaxLength;
    this.tvSlash = tvSlash;
    this.tvSlash1 = tvSlash1;
    this.tvTargetType = tvTargetType;
    this.tvTargetValue = tvTargetValue;
    this.tvTargetValueUnit = tvTargetValueUnit;
  }

  @NonNull
  public static FragmentStepEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The chain ends at the deprecated overload below, which inflates
    // with a null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the new
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_step_edit and returns its binding typed as this class.
    return ViewDataBinding.<FragmentStepEditBinding>inflateInternal(inflater, R.layout.fragment_step_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's top-level layout params are not resolved against any parent.
    return ViewDataBinding.<FragmentStepEditBinding>inflateInternal(inflater, R.layout.fragment_step_edit, null, false, component);
  }

  public static FragmentStepEditBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.fragment_step_edit, and its result is cast to this type.
    return (FragmentStepEditBinding)bind(component, view, R.layout.fragment_step_edit);
  }
}
