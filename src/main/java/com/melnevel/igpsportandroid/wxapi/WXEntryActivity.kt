package com.melnevel.igpsportandroid.wxapi

import android.app.Activity
import android.os.Bundle

/**
 * WeChat's callback screen (CN builds): WeChat opens it with the link of the message the user
 * tapped; the link goes to the listener the main screen sets, then the screen closes.
 */
class WXEntryActivity : Activity() {

    companion object {
        private var onJumpListener: ((Activity, String) -> Unit)? = null

        fun setOnJumpListener(listener: ((wxActivity: Activity, dataString: String) -> Unit)?) {
            onJumpListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.dataString?.let { onJumpListener?.invoke(this, it) }
        finish()
    }
}
