/*
 * Shares the dialog's rendered report picture through the system share sheet.
 */
package com.melnevel.globalapp.features.yearreport

import com.melnevel.globalapp.util.ShareUtil

internal class SharePictureAction(
    private val dialog: YearReport2024ShareDialog,
) : Function0<Unit> {
    override operator fun invoke() {
        // Nothing happens without a view, and a failure building the path starts no share.
        val layout = dialog.androidView ?: return
        runCatching {
            dialog.getFinalPicturePath(layout)
        }.onSuccess {
            ShareUtil.callSystemShareIntent(dialog.requireContext(), it)
        }
    }
}
