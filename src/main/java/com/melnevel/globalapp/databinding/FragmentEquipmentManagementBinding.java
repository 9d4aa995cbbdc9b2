/*
 * Holds final references to the nineteen views of the fragment_equipment_management layout,
 * including an EditText, a SwitchCompat, a RecyclerView and several TextViews, so callers can read
 * and update them without id lookups. bind wraps a tree that is already inflated, while inflate
 * creates one from the layout id. The short overloads add DataBindingUtil's default component and
 * forward to longer ones that call into ViewDataBinding and cast the result. A subclass must pass
 * all views through the protected constructor, which stores them after the parent is set up.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Generated class for fragment_equipment_management.xml layout
 */
public abstract class FragmentEquipmentManagementBinding extends ViewDataBinding {

    // Views with data binding
    public final android.widget.EditText etNickname;
    /**
     * Fields are in alphabetical order, and the constructor parameters follow the same order. Many
     * fields share a type, so a subclass passing two TextViews in swapped positions would still
     * compile but point the fields at the wrong views.
     */
    public final android.widget.FrameLayout flNickname;
    public final android.widget.ImageView ivConnectTips;
    public final android.widget.ImageView ivDeviceImage;
    public final android.widget.LinearLayout llAddDevice;
    public final android.widget.LinearLayout llAutoSync;
    public final android.widget.LinearLayout llDeviceInfo;
    public final android.widget.LinearLayout llDeviceInfoAfter620;
    public final android.widget.LinearLayout llEnter;
    public final android.widget.LinearLayout llFirstGenerationDeviceInfo;
    /**
     * The RecyclerView shows no items until the caller sets a layout manager and an adapter.
     */
    public final androidx.recyclerview.widget.RecyclerView rvEquipmentFunction;
    public final androidx.appcompat.widget.SwitchCompat switchAutoSync;
    public final android.widget.TextView tvConnectDevice;
    public final android.widget.TextView tvConnectStatus;
    public final android.widget.TextView tvConnectStatusAfter620;
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvDeviceNameAfter620;
    public final android.widget.TextView tvFirmwareVerAfter620;
    public final android.widget.TextView tvNickname;

    protected FragmentEquipmentManagementBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.EditText etNickname,
            android.widget.FrameLayout flNickname,
            android.widget.ImageView ivConnectTips,
            android.widget.ImageView ivDeviceImage,
            android.widget.LinearLayout llAddDevice,
            android.widget.LinearLayout llAutoSync,
            android.widget.LinearLayout llDeviceInfo,
            android.widget.LinearLayout llDeviceInfoAfter620,
            android.widget.LinearLayout llEnter,
            android.widget.LinearLayout llFirstGenerationDeviceInfo,
            androidx.recyclerview.widget.RecyclerView rvEquipmentFunction,
            androidx.appcompat.widget.SwitchCompat switchAutoSync,
            android.widget.TextView tvConnectDevice,
            android.widget.TextView tvConnectStatus,
            android.widget.TextView tvConnectStatusAfter620,
            android.widget.TextView tvDeviceName,
            android.widget.TextView tvDeviceNameAfter620,
            android.widget.TextView tvFirmwareVerAfter620,
            android.widget.TextView tvNickname
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        // The parent is set up before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
        this.flNickname = flNickname;
        this.ivConnectTips = ivConnectTips;
        this.ivDeviceImage = ivDeviceImage;
        this.llAddDevice = llAddDevice;
        this.llAutoSync = llAutoSync;
        this.llDeviceInfo = llDeviceInfo;
        this.llDeviceInfoAfter620 = llDeviceInfoAfter620;
        this.llEnter = llEnter;
        this.llFirstGenerationDeviceInfo = llFirstGenerationDeviceInfo;
        this.rvEquipmentFunction = rvEquipmentFunction;
        this.switchAutoSync = switchAutoSync;
        this.tvConnectDevice = tvConnectDevice;
        this.tvConnectStatus = tvConnectStatus;
        this.tvConnectStatusAfter620 = tvConnectStatusAfter620;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNameAfter620 = tvDeviceNameAfter620;
        this.tvFirmwareVerAfter620 = tvFirmwareVerAfter620;
        this.tvNickname = tvNickname;
    }

    /**
     * Use this when the view tree already exists; the default component is taken from
     * DataBindingUtil.
     */
    public static FragmentEquipmentManagementBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEquipmentManagementBinding bind(View root, Object bindingComponent) {
        // bind checks the root against this layout id before returning, and the cast narrows the
        // ViewDataBinding result to this type.
        return (FragmentEquipmentManagementBinding)bind(bindingComponent, root, com.melnevel.globalapp.R.layout.fragment_equipment_management);
    }

    public static FragmentEquipmentManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    public static FragmentEquipmentManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEquipmentManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates through DataBindingUtil with the layout id, so the returned
        // object is the binding class tied to this layout.
        return (FragmentEquipmentManagementBinding)ViewDataBinding.<FragmentEquipmentManagementBinding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_equipment_management, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentEquipmentManagementBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent yields a detached tree whose root layout attributes are not resolved
        // against a parent.
        return (FragmentEquipmentManagementBinding)ViewDataBinding.<FragmentEquipmentManagementBinding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_equipment_management, null, false, bindingComponent);
    }
}
