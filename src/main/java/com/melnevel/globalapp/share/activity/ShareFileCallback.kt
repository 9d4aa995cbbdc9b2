/*
 * Writes the received bytes to the given path on a new background thread, then on the UI thread
 * clears the view model's requesting flag and either shares the written file or shows a failure
 * dialog.
 */
package com.melnevel.globalapp.share.activity

import com.blankj.utilcode.util.FileIOUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ShareUtil
import kotlin.concurrent.thread

class ShareFileCallback(private val filePath: String, private val activity: ShareActivityActivity) : Function1<ByteArray, Unit> {
    override fun invoke(bytes: ByteArray) {
        thread {
            val isSuccess = FileIOUtils.writeFileFromBytesByStream(filePath, bytes)
            activity.runOnUiThread {
                activity.viewModel.isRequesting.postValue(false)
                if (isSuccess) {
                    ShareUtil.shareFile(activity, filePath)
                } else {
                    activity.showErrorDialog(R.string.fail)
                }
            }
        }
    }
}
