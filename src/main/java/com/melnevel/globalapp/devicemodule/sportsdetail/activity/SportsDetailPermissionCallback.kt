/*
 * Handles a permission request made before sharing: when every requested permission is granted it
 * opens the share dialog, otherwise it asks the user to enable permissions.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ToastUtil

class SportsDetailPermissionCallback(private val activity: SportsDetailActivity) :
    OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            // Outdoor sports are shared only once the summary fragment's map has finished loading;
            // until then a toast asks the user to wait and nothing opens.
            if (activity.viewModel.isOutdoorSport()) {
                if (activity.sportsSummaryFragment.mapHelper.isMapLoadingCompleted) {
                } else {
                    ToastUtil.show(activity, R.string.please_wait_until_the_map_is_loaded_before_sharing)
                    return
                }
            }
            if (activity.viewModel.rideActivitySummary.value != null) {
                activity.showShareBottomDialog()
            }
        } else {
            Toast.makeText(activity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        Toast.makeText(activity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
    }
}
