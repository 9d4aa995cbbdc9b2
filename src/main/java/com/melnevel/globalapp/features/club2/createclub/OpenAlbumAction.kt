/*
 * Invokable action that opens the album picker and stores the picked result as the club avatar.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.launch

class OpenAlbumAction(private val activity: CreateClubActivity) : () -> Unit {

    override fun invoke() {
        LogUtils.d("相册")
        activity.openAlbum {
            // The picker callback is a plain lambda, so setClubAvatar runs in a coroutine tied to
            // the activity's lifecycle.
            activity.lifecycleScope.launch {
                activity.viewModel.setClubAvatar(CreateClubViewModel.ClubImgBean(true, it))
            }
        }
    }
}
