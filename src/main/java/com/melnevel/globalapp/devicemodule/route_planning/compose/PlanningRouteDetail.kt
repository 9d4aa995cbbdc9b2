/*
 * Builds the Compose pieces of a route-planning map screen: bottom panels for setting start and
 * end points, adding waypoints, dragging a point and showing a chosen point, plus distance and
 * elevation rows, map action menus and an address line. Callers pass values and callbacks in, and
 * the panels report taps back through those callbacks. Almost no state lives here: only a
 * remembered marker choice, click timestamps for the like and collect icons, and an address loaded
 * asynchronously. DistanceLabel is the shared formatter that every distance and altitude figure
 * goes through, using CommonUtils to split a value into number and unit.
 */
package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.util.CommonUtils
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.placeholder.material.placeholder
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.util.FontUtil
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.TextUnit
import com.melnevel.globalapp.util.UnitType
import kotlin.math.abs
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ripple
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle










// Bottom panel with the start and end point buttons, the route distance and the address line.
@Composable
fun AddStartOrEndPointBottomView(
    distance: Double? = null,
    onSetStartClick: (() -> Unit)? = null,
    onSetEndClick: (() -> Unit)? = null,
    getAddress: String? = null
) {
    // Only the top corners are rounded. The clickable sits after background and before padding, so
    // its touch area covers the full width, including the 16 dp side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xffffffff),RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            // Empty click handler keeps touches from passing through to the map below
            .clickable(
                onClick = {

                }
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // Both buttons only forward to the optional callbacks, so a null callback makes that
            // button do nothing when tapped.
            CommonRedButton(
                modifier = Modifier
                    .height(32.dp),
                onClick = {
                    onSetStartClick?.invoke()
                },
                text = stringResource(R.string.set_starting_point),
                textStyle = TextStyle(
                    color = Color(0xffffffff),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            Spacer(modifier = Modifier.width(24.dp))
            CommonRedButton(
                modifier = Modifier
                    .height(32.dp),
                onClick = {
                    onSetEndClick?.invoke()
                },
                text = stringResource(R.string.set_end_point),
                textStyle = TextStyle(
                    color = Color(0xffffffff),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A null distance skips the label, but both 16 dp spacers stay, which leaves a 32 dp gap
        // between the buttons and the address row.
        if (distance != null){
            DistanceLabel(
                30.sp,
                12.sp,
                distance,
                Modifier,
                CommonUtils.getUnitType("distance")
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            Image(painterResource(R.mipmap.icon_location), contentDescription = "")
            Spacer(modifier = Modifier.width(5.dp))
            // A null address renders as an empty string here, with no placeholder shimmer, unlike
            // the other panels in this file.
            Text(
                text = getAddress?:"",
                color = Color(0xff000000),
                fontSize = 10.sp
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
    }

}



/**
 * Panel for adding a tapped point as a waypoint or as the destination. The radio choice lives in
 * chooseType, and the title and both radios read that same state, so switching a radio swaps the
 * title between pointName and the destination string at once.
 */
@Composable
fun AddWaypointOrDestinationBottomView(
    pointName: String,
    isEndEnable: Boolean,
    defaultMarkerType: MarkerType = MarkerType.WayPoint,
    getAddress: String? = null,
    onAddClick: (type: MarkerType) -> Unit
) {
    // remember has no key, so defaultMarkerType is read only when this panel first enters
    // composition. A different value passed on a later recomposition does not reset the choice.
    val chooseType = remember { mutableStateOf(defaultMarkerType) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            // Empty click handler swallows taps on the panel
            .clickable { }
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        // chooseType.value is read inside the lambda, so onAddClick receives the choice at the
        // moment of the tap, not the one present when the button was composed.
        CommonRedButton(
            onClicked = { onAddClick(chooseType.value) },
            btnText = stringResource(id = R.string.add),
            btnTextStyle = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.height(32.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 3.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each radio counts as selected when chooseType equals its type. Tapping one
                // writes chooseType, which recomposes the radios and the title below.
                RadioButton(selected = chooseType.value == MarkerType.WayPoint, onClick = {
                    chooseType.value = MarkerType.WayPoint
                },modifier = Modifier.size(14.dp), colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary))
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(id = R.string.waypoint),
                    color = Color(0xFF000000),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(35.dp))
            // When isEndEnable is false, the destination radio and its label are not composed at
            // all, so only the waypoint option is shown.
            if (isEndEnable) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = chooseType.value == MarkerType.EndPoint, onClick = {
                        chooseType.value = MarkerType.EndPoint
                    },modifier = Modifier.size(14.dp), colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary), enabled = isEndEnable)
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(id = R.string.destination),
                        color = Color(0xFF000000),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
        Spacer(modifier = Modifier.height(16.dp))
        // For example, chooseType = EndPoint shows the destination string in 24 sp instead of
        // pointName.
        Text(
            text = if (chooseType.value == MarkerType.WayPoint) pointName else stringResource(id = R.string.destination),
            color = Color(0xFF000000),
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_location),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(5.dp))
            // While getAddress is null, the accompanist placeholder modifier draws a placeholder
            // over the empty text. Once a non-null string is passed, the text shows normally.
            Text(
                text = getAddress ?: "",
                modifier = Modifier.placeholder(visible = getAddress == null),
                color = Color(0xFF000000),
                fontSize = 10.sp
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
    }
}



// Distance, ascend and average slope labels on the left, like and collect icons on the right.
@Composable
fun DistanceAscendDescendAddressView(
    distance: Double,
    ascend: Double?,
    avgSlope: Double?,
    viewModel: PlanningRouteDetailViewModel,
    context: PlanningRouteDetailActivity
) {
    // SpaceBetween pushes the metrics group to the left edge and the like and collect icons to the
    // right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // alignByBaseline on each child puts the distance, ascend and slope numbers on one
            // shared baseline even though their font sizes differ.
            DistanceLabel(
                18.sp,10.sp,distance,
                modifier = Modifier.alignByBaseline(),
                unitType = CommonUtils.getUnitType("distance")
            )

            Spacer(modifier = Modifier.width(12.dp))

            if(ascend!=null){
                // The prefix is only a 2 dp spacer, and DistanceLabel adds another 2 dp after any
                // prefix, so the ascend value is indented 4 dp with no icon. Because distanceType
                // is "altitude", the 18.sp given here is not used for the number; DistanceLabel
                // sizes it from the value's magnitude.
                DistanceLabel(18.sp,10.sp,ascend,
                    modifier = Modifier.alignByBaseline(),
                    unitType = CommonUtils.getUnitType("altitude"),
                    distanceType = "altitude",
                    prefixImage = {
                        Spacer(modifier = Modifier.width(2.dp))
                    })

                Spacer(modifier = Modifier.width(12.dp))
            }

            if(avgSlope!=null){
                // avgSlope is a fraction shown as a percent. For example, 0.034 becomes 3.4 before
                // oneDecimal formats it, and the "%" follows as a separate 10 sp grey label.
                Text(text = (avgSlope*100).oneDecimal(),
                    modifier = Modifier.alignByBaseline(),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 18.sp, fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf")),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(2.dp))

                Text(text = "%",
                    modifier = Modifier.alignByBaseline(),
                    color = Color(0xFF7C7C7E),
                    fontSize = 10.sp
                )
            }

        }


        Row(
            modifier = Modifier
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The heart image is picked from viewModel.isLiked each time this Row composes.
            val icon = painterResource(
                id = if (viewModel.isLiked){
                    R.mipmap.heart_filled
                } else {
                    R.mipmap.heart_outline
                }
            )
            // Clicks within 800 ms of the last handled one are ignored.
            var lastLikeClickTime by remember { mutableStateOf(0L) }

            // Worked example of the 800 ms rule: a handled tap at t=10000 stores 10000. A tap at
            // t=10500 gives 9700, which is below 10000, so it is ignored. A tap at t=10800 gives
            // 10000, so it is handled. The first tap always passes because the stored time starts
            // at 0.
            Image(
                painter = icon,
                contentDescription = "",
                modifier = Modifier.size(18.dp).clickable{
                    val now = System.currentTimeMillis()
                    if (now - 800 >= lastLikeClickTime) {
                        // The timestamp is stored when the coroutine is launched, not when
                        // sendLikeAndUnlike finishes. viewModelScope keeps the call running after
                        // this composable leaves the screen, until the view model is cleared.
                        viewModel.viewModelScope.launch { sendLikeAndUnlike(viewModel, context) }
                        lastLikeClickTime = now
                    }
                })


            Spacer(modifier = Modifier.width(24.dp))

            // The star image follows viewModel.isCollectedState. This icon has its own timestamp,
            // so a like tap never throttles a collect tap.
            val collectIcon = painterResource(id = if (viewModel.isCollectedState){
                R.mipmap.start_filled
            } else {
                R.mipmap.start_outline
            })
            var lastCollectClickTime by remember { mutableStateOf(0L) }

            Image(painter = collectIcon,
                contentDescription = "",
                modifier = Modifier.size(18.dp).clickable{
                    val now = System.currentTimeMillis()
                    // Same 800 ms rule as the like icon: taps at t=5000 and t=5799 lead to only
                    // one sendCollectAndCancelCollection call.
                    if (now - 800 >= lastCollectClickTime) {
                        viewModel.viewModelScope.launch { sendCollectAndCancelCollection(viewModel, context) }
                        lastCollectClickTime = now
                    }
                })
        }

    }
}



// Row showing the total distance, followed by the ascend and descend labels when they are known.
@Composable
fun DistanceAscendDescendView(distance: Double, ascend: Double?, descend: Double?) {
    // The 16 dp horizontal padding is applied to the whole row. The 16 dp spacers are emitted only
    // together with the label before them, so a missing ascend leaves no extra gap.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The total distance always shows, with a 30 sp number and 12 sp unit, since distanceType
        // defaults to "distance".
        DistanceLabel(
            distanceSp = 30.sp, unitSp = 12.sp, distance = distance,
            modifier = Modifier.alignByBaseline(), unitType = CommonUtils.getUnitType("distance")
        )
        Spacer(modifier = Modifier.width(16.dp))
        if (ascend != null) {
            // Because distanceType is "altitude", the 22.sp does not reach the number; its size
            // comes from DistanceLabel's magnitude table. Only the 10 sp unit size takes effect.
            DistanceLabel(
                distanceSp = 22.sp, unitSp = 10.sp, distance = ascend,
                modifier = Modifier.alignByBaseline(),
                unitType = CommonUtils.getUnitType("altitude"),
                distanceType = "altitude",
                prefixImage = {
                    Image(
                        painterResource(id = R.mipmap.ascend),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(bottom = 3.dp)
                    )
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        if (descend != null) {
            // The descend label mirrors ascend with the descend icon. It has no trailing spacer
            // because it is the last item in the row.
            DistanceLabel(
                distanceSp = 22.sp, unitSp = 10.sp, distance = descend,
                modifier = Modifier.alignByBaseline(),
                unitType = CommonUtils.getUnitType("altitude"),
                distanceType = "altitude",
                prefixImage = {
                    Image(
                        painterResource(id = R.mipmap.descend),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(bottom = 3.dp)
                    )
                }
            )
        }
    }
}



// Draws a distance or altitude value with its unit beside it.
@Composable
fun DistanceLabel(
    distanceSp: TextUnit,
    unitSp: TextUnit,
    distance: Double,
    modifier: Modifier = Modifier,
    unitType: UnitType,
    distanceType: String = "distance",
    prefixImage: (@Composable () -> Unit)? = null
) {
    // The caller's modifier goes on this outer Row. A caller's alignByBaseline therefore aligns
    // the whole label inside the caller's Row, while the inner alignByBaseline aligns the number
    // with its unit.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The prefix is optional. When present, it is followed by 2 dp before the number.
        prefixImage?.let {
            it()
            Spacer(modifier = Modifier.width(2.dp))
        }
        // Any distanceType other than exactly "distance" is formatted as an altitude.
        val pair = if (distanceType == "distance") {
            CommonUtils.formatDistance(distance)
        } else {
            CommonUtils.formatAltitude(distance)
        }
        val (number, unit) = pair
        // The DIN-Medium typeface is looked up through FontUtil using the application context from
        // Utils.getApp().
        val fontFamily = FontFamily(FontUtil.getTypeface(Utils.getApp(), "DIN-Medium.otf"))
        // Larger values get a smaller font so they still fit
        val distanceFontSize = if (abs(number.toDouble()) > 999999) {
            // Thresholds are checked from largest down, on the absolute value. For example, 850
            // gives 18.sp, -1523 gives 16.sp, 120000 gives 14.sp and 2000000 gives 12.sp.
            12.sp
        } else if (abs(number.toDouble()) > 99999) {
            14.sp
        } else if (abs(number.toDouble()) > 999) {
            16.sp
        } else {
            18.sp
        }
        // Only altitude values use the magnitude-based size. Distances always use distanceSp,
        // however long the number is.
        Text(
            text = number,
            modifier = Modifier.alignByBaseline(),
            fontSize = if (distanceType == "distance") distanceSp else distanceFontSize,
            fontFamily = fontFamily,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.width(2.dp))
        // The unit always uses the caller's unitSp in grey, whichever type is shown.
        Text(
            text = unit,
            modifier = Modifier.alignByBaseline(),
            color = Color(0xFF7C7C7E),
            fontSize = unitSp,
        )
    }
}



// Route detail screen composables: the map action menu that stacks the location,
// map style and zoom/fullscreen icons, and a single map action icon with an
// optional divider line.

@Composable
fun LineDetailsMapActionMenu(
    isFullScreen: Boolean,
    onSelectMapStyleClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    onFullScreenClick: ((Boolean) -> Unit)? = null,
) {
    // heightIn(144.dp) sets a minimum height of 144 dp. SpaceBetween spreads the three icons and
    // their dividers over any height beyond their own.
    Column(
        modifier = Modifier
            .width(48.dp)
            .heightIn(144.dp)
            .background(
                color = Color.White.copy(alpha = 1f),
                shape = RoundedCornerShape(4.dp)
            )
            // Swallows clicks so they don't reach the map underneath
            .clickable {}
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // From top to bottom: my location, map style, then the fullscreen toggle. The first two
        // keep MapActionIcon's default divider below them.
        MapActionIcon(imgResId = R.mipmap.ic_current_position) { onMoveToMyLocationClick?.invoke() }
        MapActionIcon(imgResId = R.mipmap.ic_select_map_style) { onSelectMapStyleClick?.invoke() }
        // The callback receives the requested new state. With isFullScreen false, the zoom-in
        // image shows and a tap passes true. The icon only changes once the parent passes the new
        // value back in isFullScreen.
        MapActionIcon(
            showLine = false,
            imgResId = if (isFullScreen) R.mipmap.ic_map_zoom_out else R.mipmap.ic_map_zoom_in
        ) { onFullScreenClick?.invoke(!isFullScreen) }
    }
}

/**
 * Emits a 24 dp clickable image and, when showLine is true, a 22 dp grey divider with 6 dp above
 * and below. These nodes are emitted straight into the caller's layout with no wrapper, so they
 * stack vertically only inside a Column, as every caller here does.
 */
@Composable
fun MapActionIcon(
    showLine: Boolean = true,
    imgResId: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The remembered MutableInteractionSource keeps one ripple source across recompositions.
    // enabled = false turns off both the click and the ripple.
    Image(
        painter = painterResource(id = imgResId),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = R.color.text_pressed)),
                enabled = enabled,
                onClick = onClick
            )
    )
    if (showLine) {
        Spacer(modifier = Modifier.height(6.dp))
        // This 0.5 dp tall, 22 dp wide spacer with a background is the divider line itself.
        Spacer(
            modifier =
            Modifier
                .height(0.5.dp)
                .width(22.dp)
                .background(Color(0xFFD9D9D9))
        )

        Spacer(modifier = Modifier.height(6.dp))
    }
}



/**
 * Map controls in a 40 dp column: a route-method button on top, and a white panel of icons below.
 * The show flags decide which optional icons are composed, and the can flags grey out and disable
 * the step icons.
 */
@Composable
fun MapActionMenu(
    currentSelectRouteMethodPainter: Painter,
    onSelectMapRouteMethodChange: () -> Unit,
    onSelectMapStyleClick: (() -> Unit)? = null,
    showMoreIcon: Boolean = false,
    wayType: Boolean,
    changeWayTypeClick: (() -> Unit)? = null,
    showReversalIcon: Boolean = false,
    onReversalClick: (() -> Unit)? = null,
    showStepBackIcon: Boolean = false,
    canStepBack: Boolean = false,
    onStepBackClick: (() -> Unit)? = null,
    showStepForwardIcon: Boolean = false,
    canStepForward: Boolean = false,
    onStepForwardClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    showMoveToCurrentLinePosition: Boolean = false,
    onMoveToCurrentLinePositionClick: (() -> Unit)? = null,
    onSearchClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .width(40.dp)
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping calls onSelectMapRouteMethodChange directly. The image comes from the caller, so
        // the displayed method changes only when a new painter is passed. The tint forces every
        // painter to the same grey.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable { onSelectMapRouteMethodChange() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = currentSelectRouteMethodPainter,
                contentDescription = "change current route method",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color(0xFF414145))
            )
        }

        Spacer(Modifier.height(8.dp))
        // The empty clickable takes taps that land between icons on the panel. Each icon has its
        // own clickable.
        Column(
            modifier = Modifier
                .width(40.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable { }
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every icon here passes showLine = false, so the panel has no dividers. The order is
            // map style, round trip, reversal, step back, step forward, current line position and
            // my location, with any hidden ones skipped.
            MapActionIcon(false, R.mipmap.ic_select_map_style, true) {
                onSelectMapStyleClick?.invoke()
            }

            if (showMoreIcon) {
                val resId = R.mipmap.icon_round_trip
                MapActionIcon(false, resId, true) {
                    changeWayTypeClick?.invoke()
                }
            }

            if (showReversalIcon) {
                val resId = R.mipmap.ic_reversal
                MapActionIcon(false, resId, true) {
                    onReversalClick?.invoke()
                }
            }

            // canStepBack chooses both the grey image and the enabled flag, so look and
            // tappability always agree. For example, canStepBack = false shows ic_step_back_gray
            // and ignores taps.
            if (showStepBackIcon) {
                val resId =
                    if (canStepBack) R.mipmap.ic_step_back else R.mipmap.ic_step_back_gray
                MapActionIcon(false, resId, canStepBack) {
                    onStepBackClick?.invoke()
                }
            }

            // Step forward follows the same rule, driven by canStepForward.
            if (showStepForwardIcon) {
                val resId = if (canStepForward) R.mipmap.ic_step_forward
                else R.mipmap.ic_step_forward_gray
                MapActionIcon(false, resId, canStepForward) {
                    onStepForwardClick?.invoke()
                }
            }

            // This icon uses ic_current_position and moves to the route line. The always-shown
            // last icon uses ic_current_location for the user's own position.
            if (showMoveToCurrentLinePosition) {
                val resId = R.mipmap.ic_current_position
                MapActionIcon(false, resId, true) {
                    onMoveToCurrentLinePositionClick?.invoke()
                }
            }

            val resId = R.mipmap.ic_current_location
            MapActionIcon(false, resId, true) {
                onMoveToMyLocationClick?.invoke()
            }
        }
    }
}



/**
 *  拖动时的底部 详情 View.
*/
@Composable
fun ShowDragHintBottomView(
    pointName: String,
    isDragged: Boolean,
    onSureClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    getAddress: String? = null,
) {
    // Taps on empty parts of the panel go to ShowDragHintBottomViewAction. Because clickable comes
    // before padding, the side padding counts as part of the panel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            )
            .clickable(onClick = ShowDragHintBottomViewAction)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        // 第一行 拖拽提示
        if (isDragged) {
            // With isDragged true, the first row shows the confirm button and close icon.
            // Otherwise it shows the drag hint text and close icon. Close calls onCloseClick in
            // both branches.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 更新位置
                CommonRedButton(onClick = { onSureClick?.invoke() },
                    stringResource(R.string.sure),
                    textStyle = TextStyle(
                        Color.White, 13.sp, fontWeight = FontWeight.Medium
                    ),
                    modifier = Modifier.height(32.dp))

                Image(
                    // 关闭
                    painter = painterResource(R.mipmap.ic_close_gray),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onCloseClick?.invoke()
                    })
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Before a drag has happened, the hint text takes the place of the confirm button,
                // so onSureClick cannot be reached from this row.
                Text(
                    text = stringResource(R.string.please_drag_the_map),
                    color = Color(0xFF7C7C7E),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Image(
                    // 关闭
                    painter = painterResource(R.mipmap.ic_close_gray),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onCloseClick?.invoke()
                    })
            }
        }


        Spacer(modifier = Modifier.height(16.dp))
        // 第二行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The point name sits at the left in 24 sp, and SpaceBetween pushes the delete icon to
            // the right edge. The delete icon shows whether or not the point has been dragged.
            Text(
                pointName,
                color = Color(0xFF000000),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )

            Image(
                painter = painterResource(R.mipmap.ic_delete),
                contentDescription = "", // 描述
                modifier = Modifier.clickable {
                    onDeleteClick?.invoke()
                })
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.icon_location), // 位置图标
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The placeholder stays visible while getAddress is null.
            Text(
                getAddress ?: "",
                modifier = Modifier.placeholder(getAddress == null),
                color = Color(0xFF000000),
                fontSize = 10.sp,
            )
        }

        Spacer(modifier = Modifier.height(36.dp))
    }
}



// Bottom view that displays a start or end point: its name, an optional distance
// label and an address resolved asynchronously.
@Composable
fun ShowStartOrEndPointBottomView(pointName: String, distance: Double?, getAddress: (suspend () -> String?)? = null) {
    // addressString starts as null, so the placeholder shows until the loader returns.
    var addressString by remember { mutableStateOf<String?>(null) }
    // A constant key makes this effect run once when the view enters composition. It is cancelled
    // if the view leaves before the loader returns, and a new getAddress lambda on recomposition
    // does not restart it. If getAddress is null or returns null, addressString stays null and the
    // placeholder remains.
    LaunchedEffect(true) {
        getAddress?.let { addressString = it.invoke() }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clickable {

            }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        Text(text = pointName, color = Color.Black, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        // The label appears only for a non-null distance. The 16 dp and 14 dp spacers stay either
        // way.
        distance?.let {
            DistanceLabel(30.sp, 12.sp, it, Modifier, CommonUtils.getUnitType("distance"))
        }
        Spacer(modifier = Modifier.height(14.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Image(painter = painterResource(id = R.mipmap.icon_location), contentDescription = "")
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = addressString ?: "",
                modifier = Modifier.placeholder(addressString == null),
                color = Color.Black,
                fontSize = 10.sp
            )
        }
        Spacer(modifier = Modifier.height(36.dp))

    }
}



// Shows the start and end addresses of a route, optionally preceded by a "recommend" marker.
@Composable
fun StartAndEndAddresses(addresses: String, textSp: TextUnit, fontWeight: FontWeight, isShowRecommend: Boolean = false) {
    // The text is made of up to two inline slots followed by the styled address text.
    val string = buildAnnotatedString {
        if (isShowRecommend) {
            // These ids must match the keys in inlineContent below, which supplies what each slot
            // draws.
            appendInlineContent("recommend")      //推荐
            appendInlineContent("spacer")         //间隔
        }
        // BaselineShift(0.11f) raises the address text by 11% of its font size, about 1.5 sp at 14
        // sp.
        withStyle(
            SpanStyle(
                color = Color(0xFF242328),
                fontSize = textSp,
                fontWeight = fontWeight,
                fontFamily = FontFamily.SansSerif,
                baselineShift = BaselineShift(0.11f)
            )
        ) {
            append(addresses)
        }
    }


    // The recommend slot is a textSp by textSp square, so the badge scales with the text size; for
    // example, 16.sp gives a 16 by 16 badge. Its label stays at 10 sp.
    val inlineContent: Map<String, InlineTextContent> = mapOf(
        "recommend" to InlineTextContent(
            Placeholder(
                width = textSp,
                height = textSp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // FillBounds stretches the badge background to fill the square placeholder,
                // whatever the drawable's own aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.bg_planning_recommend),
                    contentDescription = ".",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .fillMaxSize()
                )
                Text(
                    text = stringResource(id = R.string.planning_recommend),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.sp,
                    modifier = Modifier.align(alignment = Alignment.Center)
                )
            }
        },
        "spacer" to InlineTextContent(
            Placeholder(
                width = 4.sp,
                height = 4.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The empty box fills a 4 sp square, giving a fixed gap between the badge and the
            // addresses.
            Box(modifier = Modifier.fillMaxSize())
        },
    )

    // When isShowRecommend is false, no slot ids are appended, so the inlineContent map is passed
    // but never used.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp), //水平内边距
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = string, inlineContent = inlineContent)
    }
}
