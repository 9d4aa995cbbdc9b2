/*
 * Posts a short toast saying the network is poor and dismisses the loading dialog when it is
 * showing, both on the UI thread.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.widget.Toast
import com.melnevel.globalapp.R

class NetworkErrorToastNested(
    private val activity: FirmwareDetectionActivity
) : () -> Unit {

    override fun invoke() {
        // Wrapping the work in runOnUiThread lets a background download call this, since views may
        // only be touched on the main thread.
        activity.runOnUiThread {
            Toast.makeText(
                activity,
                activity.getString(R.string.the_network_condition_is_not_good),
                Toast.LENGTH_SHORT
            ).show()
            if (activity.mLoadingDialog != null && activity.mLoadingDialog!!.isShowing) {
                activity.mLoadingDialog?.dismiss()
            }
        }
    }

}
