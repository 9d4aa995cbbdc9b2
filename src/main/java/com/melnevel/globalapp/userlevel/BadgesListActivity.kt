/*
 * Hosts the badge list screen, with a view model built by BaseViewModelFactory and the selection
 * state held in activity fields. jump starts the activity with a badge id extra. onCreate copies
 * that id into intentBadgeId before setting the themed Compose content, and onResume asks the view
 * model to reload every badge.
 */
package com.melnevel.globalapp.userlevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.core.BadgeBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userlevel.mylevel.UserLevelViewModel

class BadgesListActivity : BaseActivity<UserLevelViewModel>() {
    /**
     * Kept here so that the dismiss action and the disposable effect can reach the detail fragment
     * on screen.
     */
    var badgeFragment: BadgeDetailFragment? = null
    internal var clickBadge by mutableStateOf<BadgeBean?>(null)
    var intentBadgeId by mutableStateOf<String?>(null)

    override fun initViewModel(): UserLevelViewModel =
        ViewModelProvider(this, BaseViewModelFactory())[UserLevelViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentBadgeId = intent.getStringExtra(BADGE_ID)
        setContent {
            QiWuTheme {
                BadgesListActivityOnCreateContent(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than only the first, so the list reloads each time the
        // screen returns to the front.
        viewModel.getAllBadgeList_2()
    }

    companion object {
        private const val BADGE_ID = "BADGE_ID"

        fun jump(context: Context, badgeId: String) {
            context.startActivity(
                Intent(context, BadgesListActivity::class.java).apply {
                    putExtra(BADGE_ID, badgeId)
                }
            )
        }
    }
}
