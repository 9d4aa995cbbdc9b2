/*
 * Turns a road-book type chosen in the dialog into a launch of ChooseRoadBookActivity through the
 * activity's result launcher. The launch carries the chosen type and the current road book id.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.runtime.State
import com.melnevel.globalapp.core.GroupRidingInfoResponse
import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog
import com.melnevel.globalapp.features.club.create_activity.ui.ChooseRoadBookActivity

internal class RoadBookTypeSelectedListener(private val activity: GroupRidingPreviewActivity, private val groupRidingInfoState: State<GroupRidingInfoResponse?>) : (ChooseRoadBookTypeDialog.RoadBookType) -> Unit {
    override fun invoke(type: ChooseRoadBookTypeDialog.RoadBookType) {
        // The state is read when a type is picked, not at construction. A null response or
        // roadBookId sends an empty string, and an id of 42 is sent as "42".
        activity.chooseRoadBookResultLauncher.launch(ChooseRoadBookActivity.getIntent(
            activity,
            groupRidingInfoState.value?.roadBookId?.toString() ?: "",
            type
        ))
    }

}
