/*
 * Sets up a pager whose tab labels gain unread counts from the view model's LiveData, and can open
 * a pushed web page on start. As MessageModuleListener it receives taps and long taps from the
 * list. A tap marks the message read on the server, refreshes the unread count and routes by
 * message type to a detail screen. A long tap deletes through the view model and refreshes the
 * adapter only on success. The companion holds the intent keys and type codes that onCreate and
 * the routing read, and jump builds the entry intent.
 */
package com.melnevel.globalapp.notice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.databinding.ActivityMessageBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.notice.adapter.MessageAdapter
import com.melnevel.globalapp.notice.fragment.MessageFragment
import com.melnevel.globalapp.notice.fragment.NoticeFragment
import com.melnevel.globalapp.notice.viewmodel.MessageViewModel
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * The message center: notices (NoticeFragment) and messages (MessageFragment) in two tabs; a
 * message opens the screen of its type.
 */
class MessageActivity : BaseTitleBarActivity<MessageViewModel>(), MessageModuleListener {

    /**
     * Set in onCreate; showUnread and the tab setup rely on onCreate having run first.
     */
    private lateinit var binding: ActivityMessageBinding

    /**
     * ViewModelProvider returns the same MessageViewModel for this activity across configuration
     * changes.
     */
    override fun initViewModel(): MessageViewModel =
        ViewModelProvider(this, BaseViewModelFactory())[MessageViewModel::class.java]

    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        initTitle(binding.include, null, getString(R.string.message_center))
        // titles drives the page count, the tab labels and the base text of the unread labels, so
        // its order must match createFragment: index 0 is notices, 1 is messages.
        val titles = listOf(getString(R.string.notice), getString(R.string.message))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) NoticeFragment.newInstance() else MessageFragment.newInstance()
        }
        // attach() creates the tabs from the adapter; showUnread later rewrites their text by
        // index.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Tab 0 shows the unread notice count and tab 1 the unread message count.
        viewModel.unreadNotificationNumber.observe(this) { showUnread(0, titles[0], it) }
        viewModel.unreadMessageNumber.observe(this) { showUnread(1, titles[1], it) }

        // A push opened in the app: its page is shown over the message center.
        if (intent.getBooleanExtra(OPEN_WEB, false)) {
            // A missing or empty url opens nothing even when OPEN_WEB is true; a missing title
            // becomes an empty string.
            intent.getStringExtra(URL)?.takeIf { it.isNotEmpty() }?.let { url ->
                val settings = WebFrameSettings()
                settings.url = url
                settings.title = intent.getStringExtra(TITLE) ?: ""
                // The settings travel as a Serializable extra under "settings", the key
                // WebFrameActivitySimple must read.
                startActivity(Intent(this, WebFrameActivitySimple::class.java).putExtra("settings", settings as Serializable))
            }
        }
    }

    private fun showUnread(position: Int, title: String, count: Int?) {
        // A null or zero count restores the plain title; a count of 5 on title T gives "T(5)".
        binding.tabLayout.getTabAt(position)?.text = if ((count ?: 0) > 0) "$title($count)" else title
    }

    override fun onMessageClick(position: Int, item: MsgCenterBean) {
        // The read call and the count refresh run in that order in a lifecycle-bound coroutine,
        // while the navigation below starts at once without waiting for them.
        lifecycleScope.launch {
            viewModel.readMessage(item.type, item.id)
            viewModel.fetchUnreadMessageNumber()
        }
        // Listed codes go to their screens; a new-medal message with a null linkId opens nothing,
        // and any other type falls back to the plain text notice.
        when (item.type) {
            // 7/8 road book bookmarked/liked, 12-14 segment notices
            7, 8, 12, 13, 14 -> GenericNoticeActivity.jump(this, item)
            TYPE_CLUB_JOIN, TYPE_CLUB_ACTIVITY -> ClubNoticeActivity.jump(this, item)
            TYPE_FEEDBACK -> FeedbackDetailActivity.jump(this, item)
            TYPE_LAB_JOINED -> LabJoinedNoticeActivity.jump(this, item)
            TYPE_NEW_MEDAL -> item.linkId?.let { NewMedalNoticeActivity.jump(this, it) }
            else -> NoticeTextActivity.jump(this, item)
        }
    }

    override fun onMessageDelete(position: Int, item: MsgCenterBean, adapter: MessageAdapter) {
        lifecycleScope.launch {
            // Only a result of true refreshes the list and the unread count; false or null leaves
            // the list as it is.
            viewModel.deleteMsg(item.id).observe(this@MessageActivity) { deleted ->
                if (deleted == true) {
                    adapter.refresh()
                    viewModel.fetchUnreadMessageNumber()
                }
            }
        }
    }

    companion object {
        /**
         * These keys are private, so jump is the way to set them from outside this class.
         */
        private const val OPEN_WEB = "openWeb"
        private const val URL = "url"
        private const val TITLE = "title"

        /** Message types of the club, feedback, laboratory and medal notices. */
        const val TYPE_CLUB_JOIN = 9
        const val TYPE_CLUB_ACTIVITY = 10
        const val TYPE_FEEDBACK = 11
        const val TYPE_LAB_JOINED = 15
        const val TYPE_NEW_MEDAL = 16

        /**
         * Opens the message center; with [openWeb] the page at [url] opens over it.
         */
        @JvmStatic
        fun jump(context: Context, openWeb: Boolean, url: String, title: String) {
            // All three extras are always written; when openWeb is false, onCreate ignores url and
            // title.
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra(OPEN_WEB, openWeb)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }
}
