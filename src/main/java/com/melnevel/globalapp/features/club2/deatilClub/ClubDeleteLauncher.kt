/*
 * Deletes the current club through the view model when invoked. The request runs in the activity's
 * lifecycle scope so it stops with that scope, and the view model's isRequesting flag is turned on
 * and off around it.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.ktx.toastErrorMessage2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClubDeleteLauncher(
    private val activity: ClubDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel
                .clubActivityDelete(activity.viewModel.clubDetailId)
                .catch { it.toastErrorMessage2() }
                .onStart { activity.viewModel.isRequesting.postValue(true) }
                .onCompletion {
                    // 请求结束
                    activity.viewModel.isRequesting.postValue(false)
                }
                .collectLatest {
                    // Only an explicit true result leaves the screen. A false or null result keeps
                    // the activity open.
                    if (it == true) {
                        activity.onBack(true)
                    }
                }

        }
    }
}
