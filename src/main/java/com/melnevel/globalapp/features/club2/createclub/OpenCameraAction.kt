/*
 * Invokable action that opens the camera without size arguments and stores the captured result as
 * the club avatar.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.launch

class OpenCameraAction(private val activity: CreateClubActivity) : () -> Unit {

    override fun invoke() {
        LogUtils.d("拍照")
        activity.openCamera {
            // Runs setClubAvatar in a coroutine scoped to the activity's lifecycle.
            activity.lifecycleScope.launch {
                activity.viewModel.setClubAvatar(CreateClubViewModel.ClubImgBean(true, it))
            }
        }
    }
}
