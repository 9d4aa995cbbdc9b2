/*
 * Supplies the segment editor's Compose parts: the bottom sheet with figures and two index
 * sliders, the start and end callbacks that clamp a dragged index to the view model's ranges, the
 * name and type dialog shared by saving and editing, and the list of existing segments that
 * already cover the stretch. The sheet draws only from the indexes, ranges and figures passed in
 * and sends every change out through its lambdas. The dialogs keep edits in remembered state until
 * save or confirm hands them on.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * The segment editor's bottom sheet: the stretch's figures, a slider with - and + for its start and one for its end
 * (over the whole track, held to the ranges the view model allows), and the save button.
 */
@Composable
internal fun BottomSheet(
    preLocationList: List<Location>,
    locationList: List<Location>,
    affixLocationList: List<Location>,
    startIndex: Int,
    startIndexRange: IntRange,
    endIndex: Int,
    endIndexRange: IntRange,
    listIndexRange: IntRange,
    distance: Double,
    ascent: Double,
    ascentPercentage: Double,
    lengthUnit: String,
    unitType: UnitType,
    onStartIndexChange: (Int) -> Unit,
    onEndIndexChange: (Int) -> Unit,
    onDoAction: (String, String) -> Unit,
    showSaveDialog: Boolean,
    onCreateOrEdit: () -> Unit,
    hideSaveDialog: () -> Unit,
) {
    // Only the top corners are rounded, and the background comes before the padding, so the white
    // area includes the inset.
    Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The distance unit is the caller's lengthUnit string, while the altitude unit comes
            // from the converter for the given unitType.
            Text("${ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance, unitType)} $lengthUnit", Modifier.testTag("segmentDistance"))
            Text("${ValueUnitConverter.getAltitudeInteger(ascent, unitType)} ${ValueUnitConverter.getUnitAltitude(ascent, unitType)}")
            // ascentPercentage arrives as a fraction, so 0.034 prints as "3.4%". Without a locale
            // argument, String.format uses the device's default separator.
            Text(String.format("%.1f%%", ascentPercentage * 100))
        }
        // Both sliders run over the whole listIndexRange, so a drag can reach any track index;
        // keeping it within the allowed start or end range is up to onStartIndexChange and
        // onEndIndexChange.
        IndexSlider("start", startIndex, startIndexRange, listIndexRange, onStartIndexChange, onDoAction)
        IndexSlider("end", endIndex, endIndexRange, listIndexRange, onEndIndexChange, onDoAction)
        // The save button exists only while showSaveDialog is true, and a tap calls
        // onCreateOrEdit.
        if (showSaveDialog) {
            Button(onClick = onCreateOrEdit, modifier = Modifier.fillMaxWidth().testTag("segmentSave")) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

/** One handle: - and + move it a point ("cut"/"add"), the slider drags it along the whole track. */
@Composable
private fun IndexSlider(
    location: String,
    index: Int,
    allowed: IntRange,
    listIndexRange: IntRange,
    onIndexChange: (Int) -> Unit,
    onDoAction: (String, String) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The handle name ("start" or "end") and the action ("cut" for minus, "add" for plus) are
        // sent together through onDoAction.
        TextButton(onClick = { onDoAction(location, "cut") }) { Text("-") }
        // maxOf keeps the slider range at least one index wide, so 0..0 becomes 0f..1f. toInt
        // truncates the dragged float, so 12.7 reports index 12.
        Slider(
            value = index.toFloat(),
            onValueChange = { onIndexChange(it.toInt()) },
            valueRange = listIndexRange.first.toFloat()..maxOf(listIndexRange.first + 1, listIndexRange.last).toFloat(),
            modifier = Modifier.weight(1f).testTag("${location}Slider"),
        )
        TextButton(onClick = { onDoAction(location, "add") }) { Text("+") }
    }
}

/** The start slider: the index is held to the start's allowed range, with the distance-limit toast when it is. */
internal class Job2(private val activity: SegmentActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val model = activity.viewModel
        // The start handle is reported to SliderClickHandler before any clamping takes place.
        SliderClickHandler(activity)("start")
        // Clamps into startRangeIndexLow..startRangeIndexHigh: with 10..50, a drag to 60 becomes
        // 50 and a drag to 4 becomes 10. Because coerceAtLeast runs last, the low bound wins if
        // the two bounds cross.
        val start = index.coerceAtMost(model.startRangeIndexHigh).coerceAtLeast(model.startRangeIndexLow)
        // The toast flag is raised only when clamping changed the index. "long" means the drag
        // went below the low bound, lengthening the stretch; anything else clamped, such as 60
        // above, gives "short".
        ToastFlagHandler(activity)(start != index, if (index < model.startRangeIndexLow) "long" else "short")
        // The new range pairs the clamped start with the model's current end index.
        ValueChangeHandler(activity)(start.toFloat()..model.endIndex.toFloat())
    }
}

/** The end slider, as [Job2] for the end. */
internal class Job3(private val activity: SegmentActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val model = activity.viewModel
        SliderClickHandler(activity)("end")
        // Here the high bound is applied last, so it wins if the bounds cross; with 60..120, a
        // drag to 130 becomes 120.
        val end = index.coerceAtLeast(model.endRangeIndexLow).coerceAtMost(model.endRangeIndexHigh)
        // Mirror of the start case: overshooting the high end bound lengthens the stretch and
        // flags "long", while a clamp at the low bound flags "short".
        ToastFlagHandler(activity)(end != index, if (index > model.endRangeIndexHigh) "long" else "short")
        ValueChangeHandler(activity)(model.startIndex.toFloat()..end.toFloat())
    }
}

/** Name, description, type and privacy of a new segment; saving hands them to [success]. */
@Composable
internal fun SaveSegmentDialog(
    segment: RideActivitySegmentBean,
    cancel: () -> Unit,
    success: (String, String, Int, Int, Int) -> Unit,
) = SegmentInfoDialog(R.string.save, segment, cancel, success)

/** As [SaveSegmentDialog], for a segment being edited. */
@Composable
internal fun EditSegmentDialog(
    segment: RideActivitySegmentBean,
    cancel: () -> Unit,
    success: (String, String, Int, Int, Int) -> Unit,
) = SegmentInfoDialog(R.string.segment_edit, segment, cancel, success)

@Composable
private fun SegmentInfoDialog(
    titleRes: Int,
    segment: RideActivitySegmentBean,
    cancel: () -> Unit,
    success: (String, String, Int, Int, Int) -> Unit,
) {
    val context = LocalContext.current
    // These states are remembered without a key, so they are seeded from segment only on first
    // composition; a different segment passed to a dialog still on screen keeps the earlier edits.
    val title = remember { mutableStateOf(segment.name) }
    val desc = remember { mutableStateOf(segment.description) }
    val segmentType = remember { mutableStateOf(segment.type) }
    val roadSurfaceType = remember { mutableStateOf(segment.roadSurfaceType) }
    val segmentsStatus = remember { mutableStateOf(segment.stagePrivacyStatus) }
    // Dismissing by back or by tapping outside goes through the same cancel handler as the cancel
    // button.
    Dialog(onDismissRequest = SaveDialogCancelClick(cancel)) {
        Column(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp)) {
            Text(stringResource(titleRes))
            TextField(value = title.value, onValueChange = TitleInputHandler(title), modifier = Modifier.testTag("segmentTitle"))
            TextField(value = desc.value, onValueChange = DescriptionInputHandler(desc), modifier = Modifier.testTag("segmentDesc"))
            // Type values run 0 to 3 in the order listed; only the downhill choice's handler gets
            // the context.
            Choice(R.string.sprint, segmentType, 0, SetSegmentTypeZero(segmentType))
            Choice(R.string.climb, segmentType, 1, SetSegmentTypeOne(segmentType))
            Choice(R.string.downhill, segmentType, 2, SetSegmentTypeTwoWithWarning(context, segmentType))
            Choice(R.string.other, segmentType, 3, SetSegmentTypeThree(segmentType))
            // Privacy is 0 for private and 1 for public, held in its own state apart from the
            // type.
            Choice(R.string.segment_private, segmentsStatus, 0, SetSegmentsStatusZero(segmentsStatus))
            Choice(R.string.segment_public, segmentsStatus, 1, SetSegmentsStatusOne(segmentsStatus))
            Row {
                TextButton(onClick = SaveDialogCancelClick(cancel)) { Text(stringResource(R.string.cancel)) }
                // roadSurfaceType has no choice in this dialog, so the value the segment came with
                // is handed to the save action unchanged.
                Button(
                    onClick = SaveButtonAction(success, title, desc, segmentType, roadSurfaceType, segmentsStatus),
                    modifier = Modifier.testTag("segmentDialogSave"),
                ) { Text(stringResource(R.string.save)) }
            }
        }
    }
}

@Composable
private fun Choice(label: Int, state: MutableState<Int>, value: Int, onClick: () -> Unit) {
    // The row and its radio share one onClick, so a tap on the label selects just like a tap on
    // the button. selected compares the state's current value with this choice's value.
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = state.value == value, onClick = onClick)
        Text(stringResource(label))
    }
}

/** The segments that already cover this stretch: one can be picked and opened, or the list closed. */
@Composable
internal fun RepetitionSegments(
    repetitionSegments: List<RepetitionSegmentBean>,
    goToCheck: (String) -> Unit,
    cancel: () -> Unit,
) {
    // The first listed segment is preselected. The state is remembered without a key, so a changed
    // list keeps the earlier pick, and with an empty list no row matches.
    val checkedId = remember { mutableStateOf(repetitionSegments.firstOrNull()?.id ?: "") }
    Dialog(onDismissRequest = RepeatSegmentCancelAction(cancel)) {
        Column(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp)) {
            Text(stringResource(R.string.segment_repetition))
            LazyColumn {
                items(repetitionSegments) { bean ->
                    Row(Modifier.clickable(onClick = RepeatSegmentSelectFromListAction(bean, checkedId)), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = checkedId.value == bean.id, onClick = RepeatSegmentSelectAction(bean, checkedId))
                        // The distance is divided by 1000 with a fixed km suffix, so 2340.0 shows
                        // "2.34 km".
                        Text("${bean.title.orEmpty()}  ${String.format("%.2f", bean.distance / 1000)} km")
                    }
                }
            }
            Row {
                TextButton(onClick = RepeatSegmentCancelFromListAction(cancel)) { Text(stringResource(R.string.cancel)) }
                // The confirm action gets the state holding the picked id together with goToCheck.
                Button(onClick = RepeatSegmentConfirmAction(goToCheck, checkedId)) { Text(stringResource(R.string.check)) }
            }
        }
    }
}
