/*
 * Shows one message-center notice as a Compose screen: a title bar, a divider, then the notice's
 * description with a button that opens LaboratoryActivity. Callers start it through jump, which
 * stores the MsgCenterBean in the intent under MESSAGE_INFO. onCreate reads that extra back before
 * building the UI, so the screen depends on being launched through jump.
 */
package com.melnevel.globalapp.notice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.laboratory.LaboratoryActivity
import com.melnevel.globalapp.notice.NoticeDetailScaffold
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class LabJoinedNoticeActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in onCreate from the intent extra; being lateinit, any read before that throws.
     */
    private lateinit var messageInfo: MsgCenterBean

    override fun initViewModel(): BaseViewModel {
        // Supplies the BaseViewModel that BaseActivity requires, built through
        // BaseViewModelFactory.
        return ViewModelProvider(this, BaseViewModelFactory()).get(BaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is absent or not a MsgCenterBean, which is why launching
        // must go through jump.
        messageInfo = intent.getSerializableExtra(MESSAGE_INFO) as MsgCenterBean
        // Resolves to the Activity.setContent extension in this package, which wraps the UI in
        // QiWuTheme.
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                IGSTitleBar(
                    title = stringResource(id = R.string.join_lab),
                    backOnClick = {
                        onBackPressed()
                    }
                )
                IGSDivider()
                // When descr is null, only the title bar and divider are shown, with no button.
                messageInfo.descr?.let {
                    NoticeDetailScaffold(
                        content = it,
                        btnText = stringResource(id = R.string.enter_laboratory),
                        transformResource = R.drawable.icon_brain,
                        onBtnClick = {
                            val intent = Intent(this@LabJoinedNoticeActivity, LaboratoryActivity::class.java)
                            startActivity(intent)
                        },
                    )
                }
            }
        }
    }

    companion object {
        private const val MESSAGE_INFO = "MESSAGE_INFO"

        /**
         * JvmStatic lets Java callers write LabJoinedNoticeActivity.jump without going through
         * Companion.
         */
        @JvmStatic
        fun jump(packageContext: Context, message: MsgCenterBean) {
            val intent = Intent(packageContext, LabJoinedNoticeActivity::class.java)
            // Uses the same key that onCreate reads with getSerializableExtra.
            intent.putExtra(MESSAGE_INFO, message)
            packageContext.startActivity(intent)
        }
    }
}
