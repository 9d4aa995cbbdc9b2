/*
 * Shows a notice screen for one earned medal. The caller passes a medal id as an intent extra, and
 * onCreate asks the view model to load that medal's details. The Compose UI then observes the view
 * model's medalDetails state to fill the header, title and image. Tapping the content opens a
 * badge detail dialog built from the same loaded item.
 */
package com.melnevel.globalapp.notice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.notice.NoticeDetailScaffold
import com.melnevel.globalapp.notice.viewmodel.NewMedalNoticeViewModel
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.userlevel.BadgeDetailFragment
import kotlinx.coroutines.launch

class NewMedalNoticeActivity : BaseActivity<NewMedalNoticeViewModel>() {

    /**
     * 勋章id
     */
    private lateinit var medalId: String

    override fun initViewModel(): NewMedalNoticeViewModel =
        viewModels<NewMedalNoticeViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty id, which is still passed on to getMedalDetails.
        medalId = intent.getStringExtra(MEDAL_ID) ?: ""

        // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            viewModel.getMedalDetails(medalId)
        }

        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray))
            ) {
                IGSTitleBar(stringResource(id = R.string.get_medal)) { onBackPressed() }
                IGSDivider()

                // The UI recomposes whenever medalDetails emits, and while item is null every text
                // below falls back to empty.
                val item by viewModel.medalDetails.collectAsState()

                // The NAME placeholder in medal_notice is replaced by the medal name, so a
                // template containing NAME with the name Gold shows Gold in that spot. In onClick,
                // badgeFragment is declared before it is assigned so the dialog's own callback can
                // dismiss that same instance.
                NoticeDetailScaffold(
                    header = getString(R.string.medal_notice).replace(
                        "NAME", item?.name ?: ""
                    ),
                    title = item?.name ?: "",
                    image = item?.image,
                    onClick = {
                        var badgeFragment: BadgeDetailFragment? = null
                        badgeFragment = BadgeDetailFragment.newInstance(
                            item?.image ?: "",
                            item?.name ?: "",
                            item?.createTime ?: "",
                            isReceived = true,
                            onClick = {
                                badgeFragment?.dismiss()
                            }
                        )
                        badgeFragment.show(supportFragmentManager, "detail")
                    }
                )
            }
        }
    }

    /**
     * 是否退出页面 如果为true当前页面因为蓝牙断开导致的异常
     */
    override fun isFinishOnBluetoothError(): Boolean {
        // Returning false keeps this screen open when Bluetooth disconnects.
        return false
    }

    companion object {

        /**
         * onCreate reads the id back under this key after jump stores it.
         */
        private const val MEDAL_ID = "MEDAL_ID"

        /**
         * 打开页面
         */
        @JvmStatic
        fun jump(packageContext: Context, medalId: String) {
            val intent = Intent(packageContext, NewMedalNoticeActivity::class.java)
            intent.putExtra(MEDAL_ID, medalId)
            packageContext.startActivity(intent)
        }
    }
}
