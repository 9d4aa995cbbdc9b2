package com.melnevel.globalapp.share.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import java.io.FileOutputStream

class ShareFileSaveCallback(
    private val fileOutputStream: FileOutputStream?,
    private val activity: ShareActivityActivity
) : Function1<ByteArray, Unit> {
    /**
     * A null stream means nothing is written, but the flag is still cleared and the saved toast
     * still shows.
     */
    override fun invoke(bytes: ByteArray) {
        fileOutputStream?.use { it.write(bytes) }
        (activity.viewModel as ShareActivityViewModel).isRequesting.postValue(false)
        activity.toast(activity.getString(R.string.saved))
    }
}
