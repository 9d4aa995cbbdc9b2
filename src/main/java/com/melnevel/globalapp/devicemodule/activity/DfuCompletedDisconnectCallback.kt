/*
 * Callback that ignores its Boolean result, closes the loading dialog if it is showing, then
 * finishes the activity.
 */
package com.melnevel.globalapp.devicemodule.activity

class DfuCompletedDisconnectCallback(private val activity: FirmwareDetectionActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (activity.mLoadingDialog?.isShowing==true){
            activity.mLoadingDialog?.dismiss()
        }
        activity.finish()
    }
}
