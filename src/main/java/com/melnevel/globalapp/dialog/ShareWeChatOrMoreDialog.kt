/*
 * A bottom-anchored share dialog whose rows (private letter, moments, WeChat friend, more) each
 * forward a tap to a callback set by the host. newInstance stores the private-letter flag in the
 * arguments. The flag is read lazily in onViewCreated, which reveals that row and attaches the
 * click listeners. The lazily inflated binding is returned as the root view. onStart reshapes the
 * window once the dialog exists.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogShareWeChatOrMoreBinding
import com.melnevel.globalapp.util.CommonUtils

class ShareWeChatOrMoreDialog : DialogFragment() {

    private val binding by lazy {
        DialogShareWeChatOrMoreBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to false when the fragment has no arguments, for example when it is built with
     * the constructor instead of newInstance.
     */
    private val isSupportPrivateLetter by lazy {
        arguments?.getBoolean(IS_SUPPORT_PRIVATE_LETTER) ?: false
    }

    /**
     * These callbacks are plain properties, so each stays null, and its tap does nothing, until
     * the host assigns it.
     */
    var onClickPrivateLetter: (() -> Unit)? = null

    var onClickShareToMoments: (() -> Unit)? = null

    var onClickShareToWeChatFriend: (() -> Unit)? = null

    var onClickShareToMore: (() -> Unit)? = null

    companion object {

        private const val IS_SUPPORT_PRIVATE_LETTER = "is_support_private_letter"

        /**
         * 是否支持发送私信
         */
        fun newInstance(isSupportPrivateLetter: Boolean = false) : ShareWeChatOrMoreDialog {
            val bundle = Bundle()
            val dialog = ShareWeChatOrMoreDialog()
            bundle.putBoolean(IS_SUPPORT_PRIVATE_LETTER, isSupportPrivateLetter)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Each row only invokes its callback and does not dismiss the dialog, so any closing is left
     * to the callback.
     */
    private fun initListener() {
        binding.llPrivateLetterToFriends.setOnClickListener {
            onClickPrivateLetter?.invoke()
        }
        binding.llShareToMoments.setOnClickListener {
            onClickShareToMoments?.invoke()
        }
        binding.llShareToWeChatFriend.setOnClickListener {
            onClickShareToWeChatFriend?.invoke()
        }
        binding.llShareToMore.setOnClickListener {
            onClickShareToMore?.invoke()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is adjusted in onStart because the dialog and its window exist by then. The
        // attributes are copied, changed and assigned back so the bottom gravity and full width
        // take effect.
        val dialogWindow = dialog!!.window!!
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        CommonUtils.transparentNavigationBar(dialogWindow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The private-letter row is shown only when the flag is true. Otherwise it keeps the
        // visibility set in the layout.
        if (isSupportPrivateLetter) {
            binding.llPrivateLetterToFriends.visibility = View.VISIBLE
        }
        initListener()
    }
}
