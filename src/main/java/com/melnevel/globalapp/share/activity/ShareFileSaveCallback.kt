package com.melnevel.globalapp.share.activity

import com.melnevel.globalapp.R
import java.io.FileOutputStream

class ShareFileSaveCallback(
    private val fileOutputStream: FileOutputStream?,
    private val activity: ShareActivityActivity
) : Function1<ByteArray, Unit> {
    /**
     * A null stream means nothing is written, but the flag is still cleared and the saved toast
     * still shows. A failed write shows the failure instead.
     */
    override fun invoke(bytes: ByteArray) {
        val written = runCatching { fileOutputStream?.use { it.write(bytes) } }.isSuccess
        activity.viewModel.isRequesting.postValue(false)
        if (written) activity.toast(activity.getString(R.string.saved)) else activity.showErrorDialog(R.string.fail)
    }
}
