package com.melnevel.globalapp.segment

import com.melnevel.globalapp.dialog.SelectMapModeDialog

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.runBlocking

class SelectMapModeDialogProvider(private val activity: SegmentActivity) : Lambda(0),
    Function0<SelectMapModeDialog> {

    override fun invoke(): SelectMapModeDialog {
        // Blocks the calling thread until the style list is returned.
        val allMapStyle = runBlocking {
            StyleListLoader(activity).load()
        }
        // Only the first style whose name matches the local style is marked selected; with no
        // match, none is.
        allMapStyle.firstOrNull { it.styleName == activity.localMapStyle.styleName }
            ?.let { it.selected = true }

        val dialog =
            SelectMapModeDialog.newInstance(ArrayList(allMapStyle), false)
        return dialog
    }
}
