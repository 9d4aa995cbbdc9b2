/*
 * Builds the map-mode selection dialog. It loads all map styles, marks the one whose name matches
 * the activity's local style as selected, and passes the dialog a new list holding those styles.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.dialog.SelectMapModeDialog


import kotlinx.coroutines.runBlocking

class SelectMapModeDialogProvider(private val activity: SegmentActivity) : Function0<SelectMapModeDialog> {

    override fun invoke(): SelectMapModeDialog {
        // runBlocking holds the calling thread until the list is returned.
        val allMapStyle = runBlocking {
            StyleListLoader(activity).load()
        }
        // Only the first name match is flagged, and when nothing matches no style is selected.
        allMapStyle.firstOrNull { it.styleName == activity.localMapStyle.styleName }
            ?.let { it.isSelected = true }

        val dialog =
            SelectMapModeDialog.newInstance(ArrayList(allMapStyle), false)
        return dialog
    }
}
