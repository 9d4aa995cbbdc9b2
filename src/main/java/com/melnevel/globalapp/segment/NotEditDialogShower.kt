/*
 * Shows a notice that the segment can't be edited, then closes the activity once the user
 * confirms.
 */
package com.melnevel.globalapp.segment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R

class NotEditDialogShower(
    private val activity: SegmentActivity
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // Any non-null message shows the dialog, but its text is always the fixed resource string,
        // not the message.
        if (message != null) {
            MaterialDialog(activity)
                .message(text = activity.getString(R.string.segment_not_edit_for_activity_del))
                .cancelOnTouchOutside(false)
                .apply {
                    cornerRadius(literalDp = 5f)
                    // Touching outside does not close the dialog, and the yes button dismisses it
                    // before finishing the activity.
                    positiveButton(R.string.yes) { dialog ->
                        dialog.dismiss()
                        activity.finish()
                    }
                }
                .show()
        }
    }
}
