/*
 * Shows a road's points of interest on a map and lets the user add waypoints and focus markers,
 * launched through show() with the road data packed as intent extras. onCreate reads the road id,
 * starts the map through MapHelper, loads the road on the IO dispatcher when the id is non-zero
 * and sets the Compose content. Map events come back through the MapEventsCallback overrides,
 * which keep viewModel.markers, focusedMarker and focusModel in step with what the map draws. An
 * unfocused marker is drawn at 0.65 scale and the focused one at full scale, so the current focus
 * is always shrunk before a new one is set. Lifecycle callbacks are forwarded to
 * mapHelper.mapInterface.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.model.MarkerDetail
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.theme.QiWuTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PointOfInterestingDetailActivity : BaseActivity<RoadBookPreviewViewModel>(), MapEventsCallback {

    companion object {
        /**
         * Used as the request code for startActivityForResult, so the caller matches the returned
         * result against this value.
         */
        private const val RESULT_CODE = 1122334

        const val ROAD_ID_KEY = "roadId"
        const val IS_SELF_KEY = "isSelf"
        const val TITLE_KEY = "title"
        const val DESCRIPTION_KEY = "description"
        const val CREATE_TIME_KEY = "createTime"
        const val FILE_TYPE_KEY = "fileType"
        const val IS_COLLECTED_KEY = "IS_COLLECTED_KEY"
        const val IS_FROM_SHARE = "IS_FROM_SHARE"

        fun show(
            activity: Activity,
            roadId: Int,
            isSelf: Boolean,
            title: String,
            description: String,
            routeDetail: RouteDetailsV2,
            isCollected: Boolean,
            createTime: String,
            fileType: String,
            isFromShare: Boolean
        ) {
            val intent = Intent(activity, PointOfInterestingDetailActivity::class.java).apply {
                putExtra(ROAD_ID_KEY, roadId)
                putExtra(IS_SELF_KEY, isSelf)
                putExtra(TITLE_KEY, title)
                putExtra(DESCRIPTION_KEY, description)
                putExtra(CREATE_TIME_KEY, createTime)
                putExtra(FILE_TYPE_KEY, fileType)
                putExtra(IS_COLLECTED_KEY, isCollected)
                // Only the road id is read back in onCreate; the other extras are written here for
                // readers of the intent.
                putExtra(IS_FROM_SHARE, isFromShare)  // Pass the isFromShare flag
            }
            activity.startActivityForResult(
                intent,
                RESULT_CODE
            )
        }
    }

    /**
     * The activity serves as both the context and the MapEventsCallback, so map events arrive at
     * the overrides below.
     */
    val mapHelper = MapHelper(this, this)

    /**
     * Passed as the size argument of focusMarker on every marker tap; it stays 0 unless something
     * assigns it.
     */
    var pxValue: Float = 0.0f

    /**
     * Compose state, so anything reading it recomposes on each camera move.
     */
    private var cameraPosition by mutableStateOf<Location>(Location(0.0, 0.0))

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    /**
     * While a marker is focused it follows the camera centre: the map marker is moved and its
     * stored MarkerDetail coordinates are overwritten. Panning to (31.2, 121.4) therefore leaves
     * the focused marker's latitude 31.2 and longitude 121.4.
     */
    override fun onCameraMove(location: Location) {
        cameraPosition = location
        viewModel.focusedMarker?.let { markerId ->
            mapHelper.mapInterface.moveMarker(markerId, location)
            viewModel.markers[markerId]?.longitude = location.longitude
            viewModel.markers[markerId]?.latitude = location.latitude
        }
    }

    override fun initViewModel(): RoadBookPreviewViewModel {
        return viewModels<RoadBookPreviewViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The literal key must stay equal to ROAD_ID_KEY; a missing extra yields 0, which skips
        // loading below.
        viewModel.roadId.value = intent.getIntExtra("roadId", 0)
        // The map view's onCreate is forwarded before mapHelper.init() so the map exists when the
        // helper sets it up.
        mapHelper.mapInterface.onCreate(savedInstanceState)
        mapHelper.init()

        // Load the road unless the road id is 0
        val roadId = viewModel.roadId.value
        if (roadId != 0) {
            // The loading flag is set and cleared on the main thread, and only loadRoadBook runs
            // on the IO dispatcher.
            lifecycleScope.launch {
                viewModel.isShowLoadingDialog = true
                withContext(Dispatchers.IO) {
                    loadRoadBook()
                }
                viewModel.isShowLoadingDialog = false
            }
        }


        // Resizes the window when the soft keyboard opens instead of covering the content.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        setContent {
            QiWuTheme {
                PointOfInterestingDetailActivityOnCreateContent(this)()  // Always show the content
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper.mapInterface.onDestroy()
    }

    override fun onIndicatorPositionChanged(location: Location) {
    }

    /**
     * Tapping empty map clears focus; nothing happens if no marker is focused.
     */
    override fun onMapClick(location: Location) {
        if (viewModel.focusedMarker == null) {
            return
        }
        // The first element of the typeMap entry for the marker's type is the icon; the
        // double-bang operators throw if the type or entry is absent.
        val iconRes = typeMap[viewModel.markers[viewModel.focusedMarker]?.type!!]?.first!!
        resetFocusedMarkerSize(iconRes)
    }

    override fun onMapLongClick(location: Location) {
        FirebaseAnalyticsUtils.collectRoutePlanInfo(
            FirebaseAnalyticsUtils.RouteEventType.CreatedAdjunctRouteFromAdjunctRoutePlan,
            mUid.toString()
        )
        // Any long press marks the road as edited, even before the marker is added.
        viewModel.isEdited = true
        if (viewModel.focusedMarker != null) {
            val iconRes =
                typeMap[viewModel.markers[viewModel.focusedMarker]?.type!!]?.first!!
            resetFocusedMarkerSize(iconRes)
        }
        // The new index equals the current marker count and the label counts existing waypoints.
        // With three markers of which one is a ViaPoint, the index is 3 and the label is the
        // waypoint string followed by 2.
        addImageMarkerToMap(
            index = viewModel.markers.size,
            type = "ViaPoint",
            description = getString(R.string.waypoint) + (viewModel.markers.filter { it.value.type == "ViaPoint" }.size + 1),
            location = location,
            resourceId = R.mipmap.waypoint_point
        )
    }

    override fun onMarkerClick(marker: Any, location: Location) {
        focusMarker(marker, pxValue.toInt())
    }

    override fun onPause() {
        super.onPause()
        mapHelper.mapInterface.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper.mapInterface.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.mapInterface.onSaveInstanceState(outState)
    }

    /**
     * Decodes the icon, adds it at 0.65 scale, then stores a MarkerDetail keyed by the id the map
     * returns, so later lookups by that id find it.
     */
    fun addImageMarkerToMap(index: Int, type: String, description: String, location: Location, resourceId: Int) {
        val bitmap = BitmapFactory.decodeResource(resources, resourceId)
        val markerId = mapHelper.mapInterface.addMarker(location, scaleBitmap(bitmap, 0.65f), false, 1.0)
        viewModel.markers[markerId] = MarkerDetail(index, type, description, location.latitude, location.longitude)
    }

    fun focusMarker(marker: Any, size: Int) {
        // Markers not recorded in viewModel.markers are ignored, so taps on other map objects
        // change nothing.
        if (viewModel.markers[marker] == null) return
        viewModel.isEdited = true
        // focusModel is 0 while the camera animates, 1 once a marker is focused and -1 with no
        // focus.
        viewModel.focusModel = 0
        if (viewModel.focusedMarker != null)
            resetFocusedMarkerSize(typeMap[viewModel.markers[viewModel.focusedMarker]?.type!!]?.first!!)
        // If the map has no location for the marker this returns with the old focus already
        // cleared and focusModel left at 0.
        val markerLocation = mapHelper.mapInterface.getMarkerLocation(marker) ?: return
        // Focus is assigned only after the camera animation finishes, so onCameraMove during the
        // animation does not drag this marker.
        mapHelper.mapInterface.animateCameraTo(markerLocation) {
            viewModel.focusedMarker = marker
            markerToBigger(typeMap[viewModel.markers[viewModel.focusedMarker]?.type!!]?.first!!)
            viewModel.focusModel = 1
        }
    }

    /**
     * Scale 1 redraws the icon at its full decoded size, compared with 0.65 for unfocused markers.
     */
    fun markerToBigger(resourceId: Int) {
        val bitmap = BitmapFactory.decodeResource(resources, resourceId)
        viewModel.focusedMarker?.let {
            mapHelper.mapInterface.changeMarkerBitmap(it, scaleBitmap(bitmap, 1f))
        }
    }

    /**
     * Shrinks the focused marker back to 0.65 and clears focus; callers must pass the focused
     * marker's own icon.
     */
    fun resetFocusedMarkerSize(resourceId: Int) {
        val bitmap = BitmapFactory.decodeResource(resources, resourceId)
        viewModel.focusedMarker?.let {
            mapHelper.mapInterface.changeMarkerBitmap(it, scaleBitmap(bitmap, 0.65f))
        }
        viewModel.focusedMarker = null
        viewModel.focusModel = -1
    }

    /**
     * Scales uniformly with filtering off; a 100x80 icon at 0.65 becomes about 65x52.
     */
    private fun scaleBitmap(bitmap: Bitmap, scaleFactor: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        matrix.postScale(scaleFactor, scaleFactor)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }

    /**
     * One list row showing a point's index, type icon and description, followed by a divider.
     */
    @Composable
    fun PointItem(
        modifier: Modifier = Modifier,
        index: Int,
        type: String,
        description: String
    ) {
        // Types absent from typeMap fall back to the waypoint icon instead of failing.
        val iconRes = typeMap[type]?.first ?: R.mipmap.waypoint_point
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Fixed width with right alignment keeps one- and two-digit indices lined up.
                Text(
                    text = index.toString(),
                    color = Color(0xFF494A4E),
                    fontSize = 12.sp,
                    modifier = Modifier.width(24.dp),
                    textAlign = TextAlign.Right,
                )
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                // Long descriptions are cut to one line with an ellipsis so every row keeps its 48
                // dp height.
                Text(
                    text = description,
                    color = Color(0xFF494A4E),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // A one-pixel-high light rule separates consecutive rows.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Color(0xFFF0F0F0)
            )
        }
    }
}
