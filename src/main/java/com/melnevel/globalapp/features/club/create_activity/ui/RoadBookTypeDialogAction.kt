/*
 * Shows the road book type dialog; picking a type hands control to RoadBookTypeSelectedAction,
 * which opens the road book chooser for it.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog

internal class RoadBookTypeDialogAction(
    private val activity: CreateActivityActivity
) : () -> Unit {
    override fun invoke() {
        val dialog = ChooseRoadBookTypeDialog.newInstance()
        dialog.onSelectItemClickListener = RoadBookTypeSelectedAction(activity)
        dialog.show(activity.supportFragmentManager, "")
    }
}
