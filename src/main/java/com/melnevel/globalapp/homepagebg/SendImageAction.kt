/*
 * Loads the current theme's image bytes, either from a locally chosen splash image or by
 * downloading it using the theme's image ID, then sends them to the device and shows a success or
 * failure toast. The view model's isRequesting flag covers the load, and progressDialogState
 * covers the send. Everything runs in the activity's lifecycleScope.
 */
package com.melnevel.globalapp.homepagebg

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain no-argument callback is
 * expected.
 */
internal class SendImageAction(val activity: HomePageBgImageActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            var binByteArray: ByteArray? = null
            activity.viewModel.isRequesting.postValue(true)
            try {
                // A non-empty local path for currentThemeIndex takes priority over the remote
                // image. Both lists are indexed by the same currentThemeIndex.
                binByteArray = if (activity.viewModel.chooseSplashImagePathList[activity.viewModel.currentThemeIndex].isNotEmpty()) {
                    activity.viewModel.getLocalImageBin(activity.applicationContext)
                } else {
                    // A null imageUrl is passed on as an empty string.
                    activity.viewModel.getImageBinFileByOssId(activity.viewModel.themeBgList[activity.viewModel.currentThemeIndex].imageUrl ?: "")
                }
            } catch (e: Exception) {
                // A failed load is only logged. binByteArray then stays null, so nothing is sent.
                LogUtils.e("获取字节流 ===  exception = $e")
            } finally {
                // The flag is cleared whether loading succeeded or threw.
                activity.viewModel.isRequesting.postValue(false)
            }
            binByteArray?.let {
                activity.viewModel.sendImageToDevice(it)
                    .onStart { activity.viewModel.progressDialogState = true }
                    .catch {
                        LogUtils.d(" sendImageToDevice  error ")
                        activity.viewModel.progressDialogState = false
                    }
                    .onCompletion {
                        // This runs after catch as well, so the dialog flag is cleared on success,
                        // error or cancellation.
                        activity.viewModel.progressDialogState = false
                        LogUtils.d(" sendImageToDevice  onCompletion ")
                    }
                    .collectLatest {
                        LogUtils.d(" sendImageToDevice  result $it ")
                        // Any result other than true shows the failure toast.
                        if (it == true) {
                            Toast.makeText(activity, activity.getString(R.string.sent_success), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.sent_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
            }
        }
    }
}
