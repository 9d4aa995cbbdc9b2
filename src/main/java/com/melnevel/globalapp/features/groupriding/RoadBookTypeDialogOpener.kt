/*
 * Click handler that shows ChooseRoadBookTypeDialog on the activity's fragment manager. It wires
 * the dialog's selection callback to RoadBookTypeSelectedListener and passes that listener the
 * same info state.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.runtime.State
import com.melnevel.globalapp.core.GroupRidingInfoResponse
import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog

internal class RoadBookTypeDialogOpener(private val activity: GroupRidingPreviewActivity, private val groupRidingInfoState: State<GroupRidingInfoResponse?>) : () -> Unit {
    override fun invoke() {
        val dialog = ChooseRoadBookTypeDialog.newInstance()
        dialog.onSelectItemClickListener = RoadBookTypeSelectedListener(
            activity,
            groupRidingInfoState
        )
        dialog.show(activity.supportFragmentManager, "")
    }

}
