/*
 * Composable content for the segment bottom sheet. It reads the route lists, the start and end
 * indices with their allowed ranges, and the distance and ascent figures from the view model. It
 * passes them to BottomSheet along with callbacks that each wrap the activity.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.UnitType

internal class SegmentBottomSheetContent(
    private val model: SegmentViewModel,
    private val activity: SegmentActivity,
) : @Composable () -> Unit  {
    @Composable
    override fun invoke() {
        val preLocationList = model.preLocationList
        val locationList = model.locationList
        val affixLocationList = model.affixLocationList
        val startIndex = model.startIndex
        // These ranges include both ends, so a low of 0 and a high of 5 allow indices 0 through 5.
        val startRange = IntRange(model.startRangeIndexLow, model.startRangeIndexHigh)
        val endIndex = model.endIndex
        val endRange = IntRange(model.endRangeIndexLow, model.endRangeIndexHigh)
        // The list range runs from 0 to maxListIndex inclusive.
        val listRange = IntRange(0, model.maxListIndex)
        val distance = model.distance
        val ascent = model.ascent
        val ascentPercentage = model.ascentPercentage
        val lengthUnit = model.lengthUnit()
        val unitType = model.mUnitTypeLength
        // Save dialog visibility is read through activity.viewModel, not through the model
        // parameter.
        val showSaveDialog = activity.viewModel.isShowSave

        // Start and end index changes go to Job2 and Job3, and other slider actions go to
        // SliderActionHandler. Saving opens the dialog through ShowSaveDialogAction, and
        // dismissing it goes through HideSaveDialogAction.
        BottomSheet(
            preLocationList = preLocationList,
            locationList = locationList,
            affixLocationList = affixLocationList,
            startIndex = startIndex,
            startIndexRange = startRange,
            endIndex = endIndex,
            endIndexRange = endRange,
            listIndexRange = listRange,
            distance = distance,
            ascent = ascent,
            ascentPercentage = ascentPercentage,
            lengthUnit = lengthUnit,
            unitType = unitType,
            onStartIndexChange = Job2(activity),
            onEndIndexChange = Job3(activity),
            onDoAction = SliderActionHandler(activity),
            showSaveDialog = showSaveDialog,
            onCreateOrEdit = ShowSaveDialogAction(activity),
            hideSaveDialog = HideSaveDialogAction(activity)
        )
    }
}
