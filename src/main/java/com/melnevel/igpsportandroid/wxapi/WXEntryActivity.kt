package com.melnevel.igpsportandroid.wxapi

import android.app.Activity
import android.os.Bundle

/**
 * The screen WeChat opens when a user follows an app link shared there (CN build): the link it carries is handed to
 * the listener the main screen sets, then this screen closes.
 */
class WXEntryActivity : Activity() {
    companion object {
        /** The link WeChat passes (the shared message's extInfo). */
        const val EXTRA_EXT_INFO = "_wxappextendobject_extInfo"

        private var onJumpListener: ((Activity, String) -> Unit)? = null

        fun setOnJumpListener(listener: ((wxActivity: Activity, dataString: String) -> Unit)?) {
            onJumpListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getStringExtra(EXTRA_EXT_INFO) ?: intent.dataString)?.let { onJumpListener?.invoke(this, it) }
        finish()
    }
}
