/*
 * A clickable privacy-policy link: a tap asks the login activity to open the policy URL under the
 * policy title, and drawing recolors the text.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants

/**
 * 隐私政策
 */
class PolicyLinkSpan(private val view: View, private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.openWebPage(activity.getString(R.string.policy), Constants.PRIVACY_POLICY_URL)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = view.resources.getColor( R.drawable.bg_common_red_textview)
        // Clears the underline the superclass applied, so only the color sets the link apart.
        ds.isUnderlineText = false
    }
}
