/*
 * Receives the type picked in the road book type dialog and launches the road book chooser for a
 * result, passing the view model's route id and that type.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog

internal class RoadBookTypeSelectedAction(
    private val activity: CreateActivityActivity
) : (ChooseRoadBookTypeDialog.RoadBookType) -> Unit {
    override fun invoke(type: ChooseRoadBookTypeDialog.RoadBookType) {
        activity.chooseRoadBookResultLauncher.launch(
            ChooseRoadBookActivity.getIntent(
                activity,
                activity.viewModel.routeIdState,
                type
            )
        )
    }
}
