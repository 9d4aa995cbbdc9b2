/*
 * Opens a bottom dialog whose themed content is the privacy chooser, built from the activity and
 * the dialog's own dismiss callback.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.ui.dialog.CommonBottomDialog
import com.melnevel.ui.theme.AppTheme

internal class ShowPushDialogAction(
    private val activity: CommunityPushActivity,
) : () -> Unit {
    override fun invoke() {
        CommonBottomDialog.show(activity.supportFragmentManager) { dismiss ->
            AppTheme {
                CommunityPushPrivacyContent(activity, dismiss)()
            }
        }
    }
}
