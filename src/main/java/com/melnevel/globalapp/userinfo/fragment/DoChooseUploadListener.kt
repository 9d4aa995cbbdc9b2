/*
 * Handles the result of an avatar upload. On failure it shows a timeout toast. On success it asks
 * the fragment's view model to set the uploaded object as the avatar. If the server answers with
 * code 0, it stores the returned URL in the shared user info LiveData, broadcasts it on EventBus
 * and shows a success toast. All work runs in the fragment's lifecycleScope, and the UI steps are
 * skipped once the fragment is no longer added.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class DoChooseUploadListener(private val fragment: UserInformationEditFragment) :
    OssUtil.OnUploadListener2 {
    override fun onUploadFailure(
        errorType: OssUtil.ErrorType,
        errorCode: Int,
        errorMsg: String,
        objectName: String
    ) {
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // isAdded guards requireContext, which throws once the fragment is detached.
                if (fragment.isAdded) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.request_time_out),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onUploadSuccess(objectName: String) {
        fragment.lifecycleScope.launch {
            val response: EditAvatarsResponse? =
                fragment.userInformationViewModel.editAvatar(
                    0,
                    objectName
                )

            // A null response and any nonzero code both fall through to the timeout toast.
            if ((response != null) && response.code == 0) {
                if (fragment.isAdded) {
                    val headImgUrl = response.data
                    // Mutates the current bean in place; a null data is stored as an empty string,
                    // while EventBus receives headImgUrl unchanged.
                    fragment.userInformationViewModel.userInfoBean.value?.avatar = headImgUrl.orEmpty()
                    // Re-posting the same object is what notifies observers, since setting the
                    // field alone triggers no LiveData update.
                    fragment.userInformationViewModel.userInfoBean.postValue(fragment.userInformationViewModel.userInfoBean.value)
                    EventBus.getDefault().post(headImgUrl)

                    ToastUtils.showShort(R.string.update_avatar_success)
                }
            } else {
                if (fragment.isAdded) {
                    ToastUtils.showShort(R.string.request_time_out)
                }
            }
        }
    }
}
