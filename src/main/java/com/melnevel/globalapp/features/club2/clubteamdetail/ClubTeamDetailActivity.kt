/*
 * Shows one club's name and profile, plus a share button. start puts the club id in the intent.
 * onCreate composes the screen from the club state, then loads the club from the API and stores
 * it, which redraws the title and text. Share does anything only after that load has succeeded: it
 * fetches a share link and opens ClubTeamDetailFragment with the club's details and the link.
 */
package com.melnevel.globalapp.features.club2.clubteamdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CreateClubRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

/**
 * Club team home opened from Flutter (CLUB_TEAM_HOME_PAGE_ANDROID): the club the server holds and its
 * share poster (ClubTeamDetailFragment, type 1 = QR poster).
 */
class ClubTeamDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ID = "extra_id"

        /**
         * A null activity is ignored, so callers need not check for it.
         */
        fun start(activity: Activity?, id: Long) {
            activity ?: return
            activity.startActivity(Intent(activity, ClubTeamDetailActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }

    /**
     * Compose state: null at first, so the screen shows empty text. Setting it after the load
     * redraws the title and profile.
     */
    private var club by mutableStateOf<CreateClubRequestBean?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, which is still sent to the API as it is.
        val id = intent.getLongExtra(EXTRA_ID, -1L)
        setContent {
            QiWuTheme {
                Column(modifier = Modifier.fillMaxWidth()) {
                    IGSTitleBar(titleText = club?.name ?: "", onClick = { finish() })
                    Text(text = club?.profile ?: "", modifier = Modifier.padding(24.dp))
                    CommonRoundButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                        text = "分享车队",
                        onClick = { showShare(id) },
                    )
                }
            }
        }
        // On failure a toast is shown and club stays null, so the share button keeps doing
        // nothing.
        lifecycleScope.launch {
            runCatching { NewApiService.getInstance().getClubInfo(id).data }
                .onSuccess { club = it }
                .onFailure { it.toastErrorMessage() }
        }
    }

    private fun showShare(id: Long) {
        // Before the club has loaded, a tap returns without making any request.
        val info = club ?: return
        lifecycleScope.launch {
            // A missing body gives a null share. The fragment is still opened, with a null url.
            runCatching { NewApiService.getInstance().getClubRideTeamLink(id).body()?.data }
                .onSuccess { share ->
                    LogUtils.d("club share link = ${share?.linkUrl}")
                    ClubTeamDetailFragment.newInstance().apply {
                        // These keys must match the ones ClubTeamDetailFragment reads from its
                        // arguments. Name, profile and image come from the loaded club, not from a
                        // new request.
                        arguments = bundleOf(
                            "name" to info.name,
                            "description" to info.profile,
                            "headImg" to info.headImg,
                            "url" to share?.linkUrl,
                            "type" to 1,
                        )
                    }.show(supportFragmentManager, "ClubTeamDetailFragment")
                }
                .onFailure { it.toastErrorMessage() }
        }
    }
}
