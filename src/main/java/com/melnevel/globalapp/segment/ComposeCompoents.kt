/*
 * Builds the Compose views of the segment detail sheet and the leaderboard group tabs, plus two
 * pure helpers that turn a track of Location points into an altitude profile and an average
 * gradient. SegmentSheetContent takes figures from the SegmentDetailBean when it has them and
 * otherwise computes them from the locations. It draws the altitude entries in an MPAndroidChart
 * LineChart hosted through AndroidView and hands every user action back through the lambdas it
 * receives. Its only own state is the collect flag, which is seeded from the bean and keyed on the
 * segment id.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.DigitalDisplayUtil

/*
 * Compose pieces of the segment screens whose source file (ComposeCompoents.kt) the tree lacks;
 * only its singleton lambdas survived (`ComposableSingletons$ComposeCompoentsKt`). Rebuilt from
 * their callers: the detail sheet (ObserveLiveDataContent) and the leaderboard group buttons
 * (SegmentRankActivity).
 */

/** The sheet's navigation button: opens a map app at the segment's start point. */
internal class SegmentSheetAction1(private val activity: SegmentDetailActivity) : () -> Unit {
    /**
     * Because the class implements () -> Unit, an instance can be passed wherever a plain click
     * lambda is expected, and each call delegates to the activity it was built with.
     */
    override fun invoke() {
        activity.navigateToSegmentStart()
    }
}

/**
 * The altitude profile of a segment: one entry per track point, x the distance from the start in
 * metres, y the altitude in metres; points without an altitude are left out.
 */
fun segmentAltitudeEntries(locations: List<Location>): List<Entry> =
    locations.mapNotNull { location ->
        val altitude = location.altitude ?: return@mapNotNull null
        // A point without an accumulated distance is placed at x = 0. The entries are then sorted
        // by x with MPAndroidChart's EntryXComparator, so points at 30 m and 10 m come out as 10,
        // 30 and the line runs left to right.
        Entry((location.accumulatedDistance ?: 0.0).toFloat(), altitude.toFloat())
    }.sortedWith(EntryXComparator())

/** Average gradient in percent: climb over distance (both metres); 0 for a flat or empty track. */
fun segmentAverageSlope(locations: List<Location>): Double {
    // Distance is the last point's accumulated distance, not its difference to the first point's.
    // Only the first and last altitudes are used, so climbs and dips in between do not count.
    val distance = locations.lastOrNull()?.accumulatedDistance ?: 0.0
    val first = locations.firstOrNull()?.altitude
    val last = locations.lastOrNull()?.altitude
    // An empty list, a zero or negative distance, or a missing altitude at either end all give 0.0
    // instead of dividing by zero or by null.
    if (distance <= 0.0 || first == null || last == null) return 0.0
    // For example, 100 m rising to 130 m over 1500 m gives 30 / 1500 * 100 = 2.0 percent; an end
    // lower than the start gives a negative value.
    return (last - first) / distance * 100
}

/**
 * Stacks one figure as a bold value with its unit bottom-aligned beside it and the title in
 * smaller text beneath; the caller's modifier lets three figures share a row by weight.
 */
@Composable
private fun SheetFigure(title: String, value: String, unit: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(text = value, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF242328))
            Text(text = unit, fontSize = 12.sp, color = Color(0xFF242328), modifier = Modifier.padding(start = 2.dp, bottom = 2.dp))
        }
        Text(text = title, fontSize = 12.sp, color = Color(0x73000000))
    }
}

/**
 * Background is set before clickable and padding after it, so the rounded background and the tap
 * area both include the padded space around the label.
 */
@Composable
private fun SheetButton(text: String, tag: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = 14.sp,
        color = Color(0xFF242328),
        modifier = Modifier
            .testTag(tag)
            .background(Color(0x0F000000), RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    )
}

/**
 * The body below the map on the segment detail: title, figures (distance, climb, average slope),
 * altitude profile, best and own results, the entry to all its activities, and the actions
 * (leaderboard, collect, share, navigation; ranking appeal and suspicion report for results
 * reached from a ride).
 */
@Composable
fun SegmentSheetContent(
    segmentDetailBean: SegmentDetailBean?,
    locations: List<Location>,
    unitTypeLength: UnitType,
    isActivityEnter: Boolean,
    isMyActivityEnter: Boolean,
    nickName: String,
    rankingInfo: Int,
    navogationAction: () -> Unit,
    leaderboardAction: () -> Unit,
    collectAction: (Boolean) -> Unit,
    rankingManagementAction: () -> Unit,
    markedAsSuspectedAction: () -> Unit,
    shareAction: () -> Unit,
    goToSegment: (Context, Int) -> Unit,
    allActivitiesAction: () -> Unit,
) {
    // Taken here because goToSegment needs a Context when the personal best row is tapped.
    val context = LocalContext.current
    // The flag is re-seeded from isCollect == 1 only when the segment id changes, including the
    // change from null to the first loaded id. A new bean with the same id keeps the locally
    // toggled value.
    var isCollect by remember(segmentDetailBean?.id) { mutableStateOf(segmentDetailBean?.isCollect == 1) }
    // Padding comes after verticalScroll, so the 16 dp inset scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // With no bean the title is an empty Text rather than a missing row, so the layout below
        // keeps its place.
        Text(
            text = segmentDetailBean?.title ?: "",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF242328),
            modifier = Modifier.testTag("segmentTitle")
        )
        // Both a null and an empty description hide this line.
        segmentDetailBean?.description?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, fontSize = 12.sp, color = Color(0x73000000), modifier = Modifier.padding(top = 4.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The bean's showDistance wins; without it the last track point's accumulated distance is
        // used, then 0.0.
        val distance = segmentDetailBean?.showDistance
            ?: (locations.lastOrNull()?.accumulatedDistance ?: 0.0)
        // Left nullable so that a missing bean or ascent shows "--" below instead of a zero.
        val ascent = segmentDetailBean?.totalAscent
        // The backend's avgSlope is a fraction (as the segment lists read it); the sheet shows a percent.
        val slope = segmentDetailBean?.avgSlope?.times(100) ?: segmentAverageSlope(locations)
        // Each of the three figures gets weight 1, so each takes a third of the row's width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            SheetFigure(
                stringResource(R.string.distance),
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance, unitTypeLength),
                ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength),
                Modifier.weight(1f).testTag("segmentDistance")
            )
            // Ascent is converted to the chosen length unit as a whole number; null prints "--".
            SheetFigure(
                stringResource(R.string.total_ascent),
                ascent?.let { ValueUnitConverter.getAltitudeInteger(it.toDouble(), unitTypeLength).toString() } ?: "--",
                ValueUnitConverter.getUnitAltitude(0.0, unitTypeLength),
                Modifier.weight(1f)
            )
            // Locale.ENGLISH pins the decimal point to '.', so 2.36 shows as "2.4" on any device.
            // The value is already a percent here, from either avgSlope * 100 or
            // segmentAverageSlope.
            SheetFigure(
                stringResource(R.string.avg_slope),
                String.format(java.util.Locale.ENGLISH, "%.1f", slope),
                "%",
                Modifier.weight(1f)
            )
        }
        // Entries are rebuilt only when the locations list changes by equality, not on every
        // recomposition.
        val entries = remember(locations) { segmentAltitudeEntries(locations) }
        // A line needs at least two points, so with zero or one entry the chart is left out
        // entirely.
        if (entries.size > 1) {
            // factory creates the LineChart once. update runs after creation and on later
            // recompositions, each time replacing the whole data set with the current entries and
            // unit formatter.
            AndroidView(
                factory = { LineChart(it) },
                update = { chart ->
                    val set = LineDataSet(entries, "").apply {
                        // Circles and per-point values are off and the area under the line is
                        // filled. Together with the empty label and the disabled legend and
                        // description, only the curve and its axes remain.
                        setDrawCircles(false)
                        setDrawValues(false)
                        setDrawFilled(true)
                        setColor(AndroidColor.parseColor("#FF3C1F"))
                    }
                    chart.data = LineData(set)
                    chart.description.isEnabled = false
                    chart.legend.isEnabled = false
                    chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                    chart.xAxis.valueFormatter = DistanceAxisFormatter(unitTypeLength)
                    chart.axisRight.isEnabled = false
                    chart.invalidate()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .padding(top = 12.dp)
            )
        }
        // Shown only when the bean carries segmentsBestScore; a missing nickname prints empty and
        // a missing time "--".
        segmentDetailBean?.segmentsBestScore?.let { best ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.segment_best_score), fontSize = 14.sp, modifier = Modifier.weight(1f))
                Text(text = best.nickName ?: "", fontSize = 14.sp, modifier = Modifier.padding(end = 8.dp))
                Text(text = best.rideTotalTime?.let { DigitalDisplayUtil.secondToTime(it) } ?: "--", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
        // These rows appear only when the sheet was opened from an activity; the name shown is the
        // caller's nickName, not one taken from the score.
        if (isActivityEnter) {
            segmentDetailBean?.currentActivityScore?.let { current ->
                Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "${stringResource(R.string.this_activity)} · $nickName", fontSize = 14.sp, modifier = Modifier.weight(1f))
                    Text(text = current.rideTotalTime?.let { DigitalDisplayUtil.secondToTime(it) } ?: "--", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
            // Only a positive rank is shown, so 0 hides it and 3 prints "#3" after the label.
            if (rankingInfo > 0) {
                Text(text = "${stringResource(R.string.my_ranking)} #$rankingInfo", fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
            }
        }
        // The whole row is clickable, but a tap does something only when rideId is present; it
        // then passes the context and that id to goToSegment.
        segmentDetailBean?.personalBestScore?.let { pb ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .clickable { pb.rideId?.let { goToSegment(context, it) } },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.personal_best), fontSize = 14.sp, modifier = Modifier.weight(1f))
                Text(text = pb.rideTotalTime?.let { DigitalDisplayUtil.secondToTime(it) } ?: "--", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
        // clickable comes before the padding, so the top padding is part of the tap area.
        Text(
            text = stringResource(R.string.all_activities),
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("allActivities")
                .clickable(onClick = allActivitiesAction)
                .padding(top = 8.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SheetButton(stringResource(R.string.leaderboard), "leaderboard", leaderboardAction)
            // The tap flips the local flag first, so the label changes at once, and collectAction
            // receives the new value, e.g. true when going from not collected to collected.
            SheetButton(
                stringResource(if (isCollect) R.string.collected else R.string.segment_collect),
                "collect"
            ) {
                isCollect = !isCollect
                collectAction(isCollect)
            }
            SheetButton(stringResource(R.string.share), "share", shareAction)
            SheetButton(stringResource(R.string.navigate), "navigate", navogationAction)
        }
        // The appeal and suspicion actions depend on isMyActivityEnter alone, independent of
        // isActivityEnter above.
        if (isMyActivityEnter) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                SheetButton(stringResource(R.string.ranking_management), "rankingManagement", rankingManagementAction)
                SheetButton(stringResource(R.string.marked_as_suspected), "markedAsSuspected", markedAsSuspectedAction)
            }
        }
    }
}

/** A leaderboard group tab (overall, women, men): filled when selected. */
@Composable
fun SegmentGroupButton(isSelected: Boolean, text: String, onClick: () -> Unit) {
    // Selection swaps weight, text colour and background. fillMaxHeight makes the tab as tall as
    // the row holding it, and clickable before padding makes the padded area tappable.
    Text(
        text = text,
        fontSize = 12.sp,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        color = if (isSelected) Color.White else Color(0xFF242328),
        modifier = Modifier
            .fillMaxHeight()
            .background(if (isSelected) Color(0xFF242328) else Color.White, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 2.dp)
    )
}

