/*
 * Recolours the back-press dialog's action buttons: the positive button's text gets color_494A4E
 * and the negative button's text gets colorPrimary.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.melnevel.globalapp.R

internal fun styleBackPressedDialog(activity: Bg1PageSettingActivity, dialog: MaterialDialog) {
        // Only the text colour changes; the button labels and click actions stay as the caller set
        // them.
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(ContextCompat.getColor(activity,R.color.color_494A4E))
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(ContextCompat.getColor(activity,
            R.color.colorPrimary))
    }
