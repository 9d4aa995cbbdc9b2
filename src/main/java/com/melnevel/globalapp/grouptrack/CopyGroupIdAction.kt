/*
 * Copies the given group ID to the system clipboard as plain text labelled groupID, then shows a
 * toast confirming the copy.
 */
package com.melnevel.globalapp.grouptrack

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.melnevel.globalapp.R

internal class CopyGroupIdAction(
    private val activity: GroupTrackActivity,
    private val groupID: String
) : () -> Unit {
    override fun invoke() {
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty ID, which the header passes when no team data exists, is still copied as an
        // empty clip.
        cmb.setPrimaryClip(ClipData.newPlainText("groupID", groupID))
        with(activity) { activity.getString(R.string.group_id_copied).toast() }
    }

}
