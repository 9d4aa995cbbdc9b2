/*
 * Shows one feedback message that arrives as a serializable MsgCenterBean. The screen has a title
 * bar, a subtitle, the send time reduced to a date, the description and a button that opens sports
 * detail for the linked id. Callers start it through jump, which stores the message under the key
 * that onCreate reads back. The screen stays open on device timeout and on Bluetooth errors.
 */
package com.melnevel.globalapp.notice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.databinding.ActivityFeedbackDetailBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import kotlin.jvm.JvmStatic

class FeedbackDetailActivity : BaseTitleBarActivity<BaseViewModel>() {
    override fun isFinishOnDeviceTimeout() = false

    override fun initViewModel(): BaseViewModel {
        return ViewModelLazy(
            BaseViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value
    }

    private lateinit var binding: ActivityFeedbackDetailBinding

    private var messageInfo: MsgCenterBean? = null

    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_detail)

        // The cast is non-null, so starting this activity without the extra throws here; jump
        // always supplies it.
        messageInfo = intent.getSerializableExtra(MESSAGE_INFO) as MsgCenterBean

        binding.also { bg ->
            initTitle(
                bg.include, null, messageInfo?.title, null,
                null, null, 0)

            messageInfo?.also { info ->
                bg.tvSubTitle.text = info.title
                // The timestamp is first turned into date-time text, then reformatted to keep only
                // the date, with dots instead of dashes.
                bg.tvTime.text = ValueHelper.convertTime(
                    DigitalDisplayUtil.getDisplayTimeByTimestamp(info.sendTime),
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy.MM.dd"
                )
                // Leading spaces act as a first-line indent for the description.
                bg.tvContent.text = "         " + info.descr
                bg.btnToSee.also { button ->
                    button.visibility = if (info.linkId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    button.setOnClickListener {
                        // A non-numeric linkId makes toInt throw inside the click handler.
                        val activityId = (info.linkId ?: "0").toInt()
                        SportsDetailActivity.jump(this, activityId)
                    }
                }
            }
        }
    }

    companion object {
        private const val MESSAGE_INFO = "MESSAGE_INFO"

        @JvmStatic
        fun jump(packageContext: Context, message: MsgCenterBean) {
            packageContext.startActivity(Intent(packageContext, FeedbackDetailActivity::class.java).apply {
                putExtra(MESSAGE_INFO, message)
            })
        }
    }
}
