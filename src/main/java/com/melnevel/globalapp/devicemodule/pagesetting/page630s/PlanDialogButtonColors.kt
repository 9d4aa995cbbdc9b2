/*
 * Colors a plan dialog's action buttons when invoked with a MaterialDialog. The positive button
 * gets color_494A4E and the negative button gets colorPrimary, with both colors resolved against
 * the activity through ContextCompat.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.melnevel.globalapp.R

class PlanDialogButtonColors(
    private val activity: PageSettingFor630sActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.getActionButton(WhichButton.POSITIVE)
            .updateTextColor(ContextCompat.getColor(activity, R.color.color_494A4E))
        dialog.getActionButton(WhichButton.NEGATIVE)
            .updateTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
    }
}
