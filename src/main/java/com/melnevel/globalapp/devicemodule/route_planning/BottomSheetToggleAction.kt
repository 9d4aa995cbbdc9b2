/*
 * Toggles the route-planning bottom sheet as a no-argument callback: it expands the sheet when
 * collapsed and collapses it in any other state.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetToggleAction(
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        val behavior = activity.bottomSheetBehavior
        // A null behavior gives a null state, so it falls through to collapsing.
        if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.expandedBottomSheet()
        } else {
            activity.collapsedBottomSheet()
        }
    }
}
