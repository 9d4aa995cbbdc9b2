/*
 * Turns the road-book type picked in ChooseRoadBookTypeDialog into an intent for
 * ChooseRoadBookActivity and launches it through the activity's chooseRoadBookResultLauncher, so
 * the result comes back to that launcher's callback.
 */
package com.melnevel.globalapp.features.club2.createactivity

import android.content.Intent

import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog
import com.melnevel.globalapp.features.club.create_activity.ui.ChooseRoadBookActivity

internal class RoadBookTypeChooser(
    private val activity: ClubCreateActivityActivity,
    private val routeInfo: RouteUiState?
) : Function1<ChooseRoadBookTypeDialog.RoadBookType, Unit> {
    override fun invoke(it: ChooseRoadBookTypeDialog.RoadBookType) {
        val launcher = activity.chooseRoadBookResultLauncher
        // A null routeInfo and a null routeId both fall back to an empty string.
        val intent: Intent = ChooseRoadBookActivity.getIntent(
            activity,
            routeInfo?.routeId ?: "",
            it
        )
        launcher.launch(intent)
    }
}
