/*
 * Invokable action that opens the camera with fixed 375 and 296 arguments and stores the result as
 * the club background.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OpenBackgroundCameraAction(private val activity: CreateClubActivity) : () -> Unit {

    override fun invoke() {
        activity.openCamera(375, 296) {
            // Runs setClubBg in a coroutine scoped to the activity's lifecycle.
            activity.lifecycleScope.launch {
                activity.viewModel.setClubBg(CreateClubViewModel.ClubImgBean(true, it))
            }
        }
    }
}
