// Stand-in for XXPermissions 18.x, written for this project: a view-less fragment that asks Android for
// permissions (or opens a settings page) on behalf of an activity and receives the answer.
package com.hjq.permissions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_SPECIAL = 1;
    private static final int REQUEST_RUNTIME = 2;
    private static final int REQUEST_SETTINGS = 3;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean started;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static void openSettings(FragmentActivity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.pageCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Re-created by the system without its request: nothing to answer.
            detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started || permissions == null) return;
        started = true;
        if (pageCallback != null) {
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), permissions), REQUEST_SETTINGS);
        } else if (!XXPermissions.isGranted(requireContext(), Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                && permissions.contains(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            List<String> special = new ArrayList<>();
            special.add(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), special), REQUEST_SPECIAL);
        } else {
            requestRuntime();
        }
    }

    private void requestRuntime() {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)
                    && !XXPermissions.isGranted(requireContext(), permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            finish(false);
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL) {
            requestRuntime();
        } else if (requestCode == REQUEST_SETTINGS) {
            OnPermissionPageCallback pageCallback = this.pageCallback;
            boolean granted = XXPermissions.isGranted(requireContext(), permissions);
            detach();
            if (granted) pageCallback.onGranted();
            else pageCallback.onDenied();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        if (requestCode != REQUEST_RUNTIME) return;
        boolean doNotAskAgain = false;
        for (String name : names) {
            // Denied and no rationale to show: Android will not ask again, only the settings page can grant it.
            if (!XXPermissions.isGranted(requireContext(), name) && !shouldShowRequestPermissionRationale(name)) {
                doNotAskAgain = true;
            }
        }
        finish(doNotAskAgain);
    }

    private void finish(boolean doNotAskAgain) {
        FragmentActivity activity = requireActivity();
        detach();
        XXPermissions.report(activity, permissions, callback, doNotAskAgain);
    }

    private void detach() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
