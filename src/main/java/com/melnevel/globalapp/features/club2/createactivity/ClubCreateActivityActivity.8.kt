package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme

class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {

    override fun initViewModel(): ClubCreateActivityViewModel {
        val vm: ClubCreateActivityViewModel by viewModels()
        return vm
    }

    override val isFinishOnBluetoothError: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the extra is absent, and intents built by getIntent never set it.
        viewModel.clubId = intent.getLongExtra("club_id", -1L)

        // 获取编辑模式的活动详情
        val editInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed lookup. Older versions read it untyped and cast, so an
            // extra of another type yields null.
            intent.getParcelableExtra("activity_detail", UpdateClubActivityRequestBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("activity_detail") as? UpdateClubActivityRequestBean
        }
        // Without a bean the screen stays in create mode.
        if (editInfo != null) {
            viewModel.edit = true
            viewModel.editActivityInfo = editInfo
        }

        setContent {
            QiWuTheme {
                ClubCreateActivityContent(viewModel)
            }
        }
    }

    companion object {
        fun start(activity: Activity, clubId: Long) {
            activity.startActivity(
                Intent(activity, ClubCreateActivityActivity::class.java)
                    .putExtra("club_id", clubId)
            )
        }

        /**
         * A null editActivityInfo opens create mode, and no club id is attached.
         */
        fun getIntent(activity: Activity, editActivityInfo: UpdateClubActivityRequestBean? = null): Intent {
            return Intent(activity, ClubCreateActivityActivity::class.java)
                .putExtra("activity_detail", editActivityInfo)
        }
    }
}
