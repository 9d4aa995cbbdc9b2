/*
 * Declares typed handles for the activity_firmware_detection layout's views and the static ways to
 * obtain them. The title bar is exposed as a nested CommonTitleBarBinding, while the rest are
 * plain widgets for the device image, the download progress bar with its status texts, and the
 * new-version panel. Overloads without a component delegate to the deprecated ones with
 * DataBindingUtil's default component. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_firmware_detection and cast the result to this type. A subclass fills every
 * final field once, through the protected constructor.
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

public abstract class ActivityFirmwareDetectionBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a View: its own views are reached through its fields, and the
     * subclass forwards rebinds and lifecycle changes to it.
     */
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

    /**
     * Plain framework ProgressBar; nothing in this binding sets its progress.
     */
    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final RelativeLayout rlDiscoverNewVersion;

    /**
     * Custom MediumBoldTextView from the app's uic package.
     */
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

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the views are then stored in the
     * parameter order shown.
     */
    protected ActivityFirmwareDetectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CommonTitleBarBinding includeTitleBar, ImageView ivDetecting,
            ImageView ivDevice, LinearLayout llDownload, LinearLayout llWarn,
            ProgressBar pbDownload, RelativeLayout rlDiscoverNewVersion,
            MediumBoldTextView tvDiscoverNewVersion, TextView tvDownloadStatus, TextView tvProgress,
            TextView tvStatus, TextView tvUpdateLog, TextView tvVersion) {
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

    /**
     * root supplies the layout parameters, and attachToRoot decides whether the inflated view is
     * added to it.
     */
    @NonNull
    public static ActivityFirmwareDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static ActivityFirmwareDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmwareDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding mapper returns this type for
        // R.layout.activity_firmware_detection.
        return (ActivityFirmwareDetectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_firmware_detection, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFirmwareDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument overload with a null root and attachToRoot false.
        return (ActivityFirmwareDetectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_firmware_detection, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout.
     */
    public static ActivityFirmwareDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirmwareDetectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id decides which binding is created, so the view must come from
        // activity_firmware_detection.
        return (ActivityFirmwareDetectionBinding)bind(component, view, R.layout.activity_firmware_detection);
    }
}
