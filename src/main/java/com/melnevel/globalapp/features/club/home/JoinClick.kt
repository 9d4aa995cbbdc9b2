/*
 * Joins the club from the home screen, first asking for a password of up to 18 characters when the
 * club needs one.
 */
package com.melnevel.globalapp.features.club.home

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.launch

class JoinClick(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.isNeedPassword) {
            activity.showInputNumberDialog(title = activity.getString(R.string.please_input_password), maxLength = 18) { text, dialog, view ->
                activity.lifecycleScope.launch {
                    // The dialog is dismissed and the keyboard hidden only after join returns,
                    // since all three run in order in one coroutine.
                    activity.join(text)
                    dialog.dismiss()
                    SoftKeyboardUtil.hideSoftKeyboard(activity, view)
                }
            }
        } else {
            activity.lifecycleScope.launch {
                activity.join()
            }

        }

    }

}
