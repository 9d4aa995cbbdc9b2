/*
 * Fetches the navigation voice list, shows a picker dialog and applies the user's choice. Any
 * choice except the close entry downloads its voice package first. The requesting flag covers only
 * the list fetch. The download runs in a new coroutine on the activity's lifecycleScope, so it
 * stops when that lifecycle ends.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.downfile.NaviAudioManager
import kotlinx.coroutines.launch

internal class SettingsPageVoiceLoader(private val activity: SettingsActivity) {
    suspend fun load() {
        // postValue lets the flag be set from any thread.
        activity.viewModel.isRequesting.postValue(true)
        val voiceList = NaviAudioManager.getNaviAudioUrlList(activity)
        activity.viewModel.isRequesting.postValue(false)
        // An empty list ends without showing a dialog.
        if (voiceList.isEmpty()) {
            return
        }

        activity.showVoiceNavigationDialog(voiceList) { item ->
            if (item.localFileName == "close") {
                NaviAudioManager.saveSelectedNaviAudioToSp(item)
                activity.viewModel.selectedNavigationVoice = item.displayName ?: ""
                return@showVoiceNavigationDialog
            }

            // A choice missing its URL or file name is dropped silently.
            val url = item.downloadUrl ?: return@showVoiceNavigationDialog
            val fileName = item.localFileName ?: return@showVoiceNavigationDialog
            val version = item.version ?: 1

            activity.lifecycleScope.launch {
                val downloaded = NaviAudioManager.checkAndDownloadVoicePackage(
                    activity,
                    url,
                    fileName,
                    version,
                )
                if (downloaded) {
                    NaviAudioManager.saveSelectedNaviAudioToSp(item)
                    activity.viewModel.selectedNavigationVoice = item.displayName ?: ""
                } else {
                    // On failure the earlier selection stays as it was.
                    ToastUtil.show(activity, R.string.fail)
                }
            }
        }
    }
}
