/*
 * Progress callback for the upload that logs each progress value and forwards it to the activity's
 * uploadingStates.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils

class UploadProgressListener(private val activity: UpdateFirmwareActivity) : Function1<Int,Unit>{

    override fun invoke(progress: Int) {
        LogUtils.d("progress = $progress")
        activity.uploadingStates(progress)
    }

}
