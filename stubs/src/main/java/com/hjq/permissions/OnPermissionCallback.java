// Stand-in for XXPermissions 18.x, written for this project: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; allGranted: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: at least one of them can only be granted in the settings page. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
