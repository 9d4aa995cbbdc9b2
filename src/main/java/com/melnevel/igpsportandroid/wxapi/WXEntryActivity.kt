package com.melnevel.igpsportandroid.wxapi

import android.app.Activity
import android.os.Bundle

/**
<<<<<<< HEAD
 * WeChat's callback screen (CN builds): WeChat opens it with the link of the message the user
 * tapped; the link goes to the listener the main screen sets, then the screen closes.
 */
class WXEntryActivity : Activity() {

    companion object {
=======
 * The screen WeChat opens when a user follows an app link shared there (CN build): the link it carries is handed to
 * the listener the main screen sets, then this screen closes.
 */
class WXEntryActivity : Activity() {
    companion object {
        /** The link WeChat passes (the shared message's extInfo). */
        const val EXTRA_EXT_INFO = "_wxappextendobject_extInfo"

>>>>>>> 9bffcae5dc487b9754918d0f77263a304ad81cef
        private var onJumpListener: ((Activity, String) -> Unit)? = null

        fun setOnJumpListener(listener: ((wxActivity: Activity, dataString: String) -> Unit)?) {
            onJumpListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
<<<<<<< HEAD
        intent?.dataString?.let { onJumpListener?.invoke(this, it) }
=======
        (intent.getStringExtra(EXTRA_EXT_INFO) ?: intent.dataString)?.let { onJumpListener?.invoke(this, it) }
>>>>>>> 9bffcae5dc487b9754918d0f77263a304ad81cef
        finish()
    }
}
