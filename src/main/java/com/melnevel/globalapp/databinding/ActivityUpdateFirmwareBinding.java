/*
 * Exposes the firmware update screen's views as thirteen public final fields. These are an
 * included title bar binding and views for the device image, detection icon, version and update
 * log text, the new-version banner, the download row with its ProgressBar and status texts, and a
 * warning row. Static factories inflate or bind R.layout.activity_update_firmware. The short
 * overloads use DataBindingUtil's default component and forward to the overloads that take a
 * component. Those overloads call ViewDataBinding.inflateInternal or bind with the layout id. A
 * subclass supplies the resolved views to the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityUpdateFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivDetecting;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final RelativeLayout rlDiscoverNewVersion;

  @NonNull
  public final MediumBoldTextView tvDiscoverNewVersion;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdateLog;

  @NonNull
  public final TextView tvVersion;

  protected ActivityUpdateFirmwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding includeTitleBar, ImageView ivDetecting,
      ImageView ivDevice, LinearLayout llDownload, LinearLayout llWarn, ProgressBar pbDownload,
      RelativeLayout rlDiscoverNewVersion, MediumBoldTextView tvDiscoverNewVersion,
      TextView tvDownloadStatus, TextView tvProgress, TextView tvStatus, TextView tvUpdateLog,
      TextView tvVersion) {
    // The local field count lets ViewDataBinding track that many observed fields, such as an
    // included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.ivDetecting = ivDetecting;
    this.ivDevice = ivDevice;
    this.llDownload = llDownload;
    this.llWarn = llWarn;
    this.pbDownload = pbDownload;
    this.rlDiscoverNewVersion = rlDiscoverNewVersion;
    this.tvDiscoverNewVersion = tvDiscoverNewVersion;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvUpdateLog = tvUpdateLog;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true. Otherwise root just supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout params come from no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its id, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached tree.
    return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, null, false, component);
  }

  public static ActivityUpdateFirmwareBinding bind(@NonNull View view) {
    // Passes the default component into the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's layout maps to a different binding class
    // than this one.
    return (ActivityUpdateFirmwareBinding)bind(component, view, R.layout.activity_update_firmware);
  }
}
