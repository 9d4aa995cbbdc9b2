/*
 * Shows group-track members on a map and lets the user inspect one of them. MapView draws one
 * marker per member with createBitmapFromGroupTrackInformation, places it at that member's
 * coordinates and records each location in mPassPointPositionMarkerMap. UserInformationCard reads
 * that map back to find the own member and show the straight-line distance to the selected one.
 * Its close button clears the view model's selection. The activity forwards its lifecycle
 * callbacks to the map and holds the Compose state flags that GroupTrackContent reads to open the
 * cancel and share dialogs, and the share dialog shows the QR bitmap from getQuotient.
 */
package com.melnevel.globalapp.grouptrack

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.melnevel.globalapp.R
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberImagePainter
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.core.GroupTrackResponseBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.ktx.length
import com.melnevel.globalapp.ktx.lengthLessThanKilometer
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.util.DigitalDisplayUtil


/**
 * Builds a marker image off-screen: it inflates the marker_title layout into a detached
 * RelativeLayout, styles it by role, then measures, lays out and draws it into a bitmap the size
 * of its natural content. The role blocks are checked in order, so a member that is both self and
 * selected ends up with the selected styling. Direction 0 keeps the plain point icon and leaves
 * rotation alone. Any other value picks the arrow icon, rotated in 45-degree steps: direction 2
 * gives 90 degrees and direction 7 gives 315.
 */
fun createBitmapFromGroupTrackInformation(

    context: Context,
    nickname: String,
    isSelf: Boolean,
    isSelected: Boolean,
    direction: Int

): Bitmap {

    val inflater =

        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val relativeLayout = RelativeLayout(context)

    // With attachToRoot true, the inflated views become children of relativeLayout and the call
    // returns that same layout, so the lookups below search the new children.
    val rootView = inflater.inflate(R.layout.marker_title, relativeLayout, true)

    val nicknameTextView = rootView.findViewById<TextView>(R.id.nicknameTextview)

    val directionImageView = rootView.findViewById<ImageView>(R.id.directionImage)

    nicknameTextView.text = nickname

    if (isSelf) {

        nicknameTextView.setBackgroundResource(

            R.drawable.shape_o_ffffff_w_1dp_i_ff3c1f_4dp

        )

        when (direction) {

            0 -> directionImageView.setImageResource(R.mipmap.self_point)

            else -> {

                directionImageView.setImageResource(R.mipmap.self_point_arrow)

                directionImageView.rotation = 45f * direction

            }

        }

    }

    if (isSelected) {

        nicknameTextView.setBackgroundResource(

            R.drawable.shape_o_ffffff_w_1dp_i_008dfa_4dp

        )

        when (direction) {

            0 -> directionImageView.setImageResource(R.mipmap.clicked_point)

            else -> {

                directionImageView.setImageResource(R.mipmap.clicked_point_arrow)

                directionImageView.rotation = 45f * direction

            }

        }

    }

    // Only members that are neither self nor selected get this third style; without the guard it
    // would overwrite the two blocks above.
    if (!isSelf && !isSelected) {

        nicknameTextView.setBackgroundResource(

            R.drawable.shape_o_ffffff_w_1dp_i_901aeb_4dp

        )

        when (direction) {

            0 -> directionImageView.setImageResource(R.mipmap.another_point)

            else -> {

                directionImageView.setImageResource(R.mipmap.another_point_arrow)

                directionImageView.rotation = 45f * direction

            }

        }

    }

    relativeLayout.layoutParams = android.widget.RelativeLayout.LayoutParams(

        android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,

        android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT

    )

    // UNSPECIFIED lets the layout report its wrap-content size with no upper bound. Measure must
    // run before layout and draw, or measuredWidth and measuredHeight are still zero.
    relativeLayout.measure(

        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),

        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    )

    relativeLayout.layout(

        0,

        0,

        relativeLayout.measuredWidth,

        relativeLayout.measuredHeight

    )

    // Bitmap.createBitmap rejects a zero width or height, so the inflated layout must measure to a
    // non-empty size.
    val bitmap = Bitmap.createBitmap(

        relativeLayout.measuredWidth,

        relativeLayout.measuredHeight,

        Bitmap.Config.ARGB_8888

    )

    // Drawing onto a Canvas that wraps the bitmap paints the laid-out view tree into it without
    // attaching the view to any window.
    relativeLayout.draw(Canvas(bitmap))

    return bitmap

}



/**
 * Screen state lives on the activity: GroupTrackContent and the member composables read the dialog
 * flags and the marker map from here, while the view model supplies the member data and the
 * current selection.
 */
class GroupTrackActivity : BaseActivity<GroupTrackViewModel>() {
    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras, so all data comes from the
         * view model.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, GroupTrackActivity::class.java))
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = true

    /**
     * viewModels() returns a lazy delegate; reading value resolves the activity-scoped
     * GroupTrackViewModel and creates it on first use.
     */
    override fun initViewModel(): GroupTrackViewModel {
        return viewModels<GroupTrackViewModel>().value
    }

    /**
     * Built on first access. onCreate touches it before setContent, so the helper exists before
     * MapView's factory calls getView and init.
     */
    internal val mapHelper by lazy<MapHelper> {
        MapHelper(
            context = this,
            callback = MapHelperCallback(this),
            mapLayerType = "Mapbox",
        )
    }

    // Member shown at each marker location; used to find the own position
    internal val mPassPointPositionMarkerMap = mutableMapOf<Location, GroupTrackResponseBean>()

    /**
     * Both flags are backed by Compose state, so setting one from a click handler recomposes the
     * parts of GroupTrackContent that read it and opens or closes the matching dialog.
     */
    var isShowCancelGroupTrack by mutableStateOf(false)
    var isShowShareDialog by mutableStateOf(false)

    @Composable
    fun MapView() {
        // The factory runs when the view enters composition, so the map view comes from mapHelper
        // rather than from Compose, and init runs in that same step.
        AndroidView(
            factory = {
                val mapView = mapHelper.mapInterface.getView()
                mapHelper.init()

                mapView
            },
        )

        // Reruns whenever the member list object or the selected member changes, cancelling any
        // earlier run. Each pass rebuilds every marker from scratch, so the selected styling
        // follows the selection.
        LaunchedEffect(
            viewModel.currBleManagerHandler?.groupTrackInformation,
            viewModel.mLastSelectedMarker,
        ) {
            // Clearing the markers and the location map first keeps both in step with the current
            // list; otherwise members who left or moved would keep stale entries.
            mapHelper.mapInterface.removeAllMarkers()
            mPassPointPositionMarkerMap.clear()
            viewModel.currBleManagerHandler?.groupTrackInformation?.teamTraceMemberLocationList?.forEach { groupTrackInformation ->
                val context = this@GroupTrackActivity
                val marker = ComposeView(context).apply {
                    setContent {
                        NickNameLabel(groupTrackInformation)()
                    }
                }
                val location = Location(
                    groupTrackInformation.lat,
                    groupTrackInformation.lng,
                )
                // Selection is matched by memberId rather than by object identity, so a refreshed
                // list still highlights the same member.
                mapHelper.mapInterface.addMarker(
                    location = location,
                    bitmap = createBitmapFromGroupTrackInformation(
                        context = context,
                        nickname = groupTrackInformation.nickName,
                        isSelf = groupTrackInformation.isOneself,
                        isSelected = viewModel.mLastSelectedMarker?.memberId == groupTrackInformation.memberId,
                        direction = groupTrackInformation.direction,
                    ),
                )
                // The key is the exact coordinate pair, so two members reporting the same lat/lng
                // share one entry and the later one in the list wins. The map is cleared at the
                // start of each pass, so it holds only the current list.
                mPassPointPositionMarkerMap[location] = groupTrackInformation
            }
        }
    }

    /**
     * Shows the selected member at the bottom of the given modifier's bounds. A 141dp black
     * gradient sits behind a 154dp column that holds the white info row and the close button.
     */
    @Composable
    fun UserInformationCard(
        modifier: Modifier = Modifier,
        information: GroupTrackResponseBean,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(141.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black),
                        ),
                    ),
            )
            Column(
                modifier = Modifier
                    .height(154.dp)
                    .background(Color.Transparent)
                    .padding(bottom = 34.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier
                        .width(328.dp)
                        .height(72.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Image(
                            painter = rememberImagePainter(information.avatar),
                            contentDescription = "user avatar",
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape),
                        )
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = information.nickName,
                                color = Color(0xFF242328),
                                fontSize = 15.sp,
                            )
                            Text(
                                text = DigitalDisplayUtil.getDisplayTimeByTimestamp(
                                    information.updateTimestamp
                                ),
                                color = Color(0xFF7C7C7E),
                                fontSize = 10.sp,
                            )
                        }
                    }

                    // The own position comes from the marker map that MapView fills, not from the
                    // view model. That map is a plain collection, not Compose state, so this reads
                    // whatever it holds when the card recomposes. Without a self entry the
                    // distance column is left out.
                    val oneSelf = mPassPointPositionMarkerMap.values.find { it.isOneself }
                    if (oneSelf != null) {
                        val distance = GpsMath.distance(
                            oneSelf.lat,
                            oneSelf.lng,
                            information.lat,
                            information.lng,
                        )
                        // Below 1000, the short-distance formatter and unit are used, truncated to
                        // a whole number; otherwise the value is shown with one decimal. For
                        // example, 850 goes through lengthLessThanKilometer and 1530 through
                        // length.oneDecimal.
                        val distanceText = if (distance < 1000) {
                            "${distance.lengthLessThanKilometer.toInt()}${lengthUnitLessThanKilometer()}"
                        } else {
                            "${distance.length.oneDecimal()}${lengthUnit()}"
                        }
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End,
                        ) {
                            Text(
                                text = distanceText,
                                color = Color(0xFF008DFA),
                                fontSize = 15.sp,
                                fontFamily = dinFamily,
                                textAlign = TextAlign.End,
                            )
                            Text(
                                text = getString(R.string.direct_distance),
                                color = Color(0xFF008DFA),
                                fontSize = 10.sp,
                                textAlign = TextAlign.End,
                            )
                        }
                    }
                }
                // Clearing the selection hides this card, because GroupTrackContent shows it only
                // for a non-null mLastSelectedMarker. The same value keys the effect in MapView,
                // so the markers are redrawn without the selected style.
                Button(
                    onClick = {
                        viewModel.mLastSelectedMarker = null
                    },
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                    ),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_group_track_user_card_close_btn),
                        contentDescription = "user card close button",
                    )
                }
            }
        }
    }

    /**
     * 小组分享地址的二维码
     */
    fun getQuotient(mGroupDetail: String): Bitmap {
        // Encodes the text as a 480 by 480 QR matrix; any WriterException from encode propagates
        // to the caller.
        val size = 480
        val matrix = MultiFormatWriter().encode(mGroupDetail, BarcodeFormat.QR_CODE, size, size)
        // Pixels are filled row by row: index i maps to column i % size and row i / size, so i =
        // 481 is (1, 1). Set modules become black and all others white.
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * Wraps an Android Bitmap as an ImageBitmap so a Compose Image can draw it.
     */
    @Composable
    fun BitmapImage(mGroupDetail: Bitmap) {
        Image(
            bitmap = mGroupDetail.asImageBitmap(),
            contentDescription = "group track qr code",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets onCreate with the saved state before any content composes, and this
        // call also builds the lazy mapHelper.
        mapHelper.mapInterface.onCreate(savedInstanceState)
        setContent {
            QiWuTheme {
                GroupTrackContent(this)
            }
        }
    }

    /**
     * Each lifecycle override calls super first and then forwards the same event to the map view,
     * so the map's lifecycle follows the activity's.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapHelper.mapInterface.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapHelper.mapInterface.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper.mapInterface.onResume()
    }

    /**
     * The map writes its state into the activity's bundle, which onCreate passes back to it when
     * the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.mapInterface.onSaveInstanceState(outState)
    }
}
