/*
 * Builds a ride's summary page from the host's SportsDetailViewModel. onCreate takes the model
 * before mapHelper, which needs it, is first touched. onViewCreated adds the map view, sets up the
 * bottom sheet and observes the summary and track LiveData. Summary updates fill the sheet's text,
 * figure grid, segment list and equipment block. Track updates convert the coordinates and redraw
 * the line. The host and the handler classes work through the public members: fullscreen, touch
 * folding, map screenshots, the min/max legend and equipment binding.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.ActivityAssociateEquipmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentSportsSummaryGlobalBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.ActivityAssociateToEquipmentDialog
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SportsDetailSegmentAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SummaryAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.maps.LineMode
import com.melnevel.globalapp.dynamic.DynamicTrackActivity
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.devicemodule.sportsdetail.maps.SportsDetailsMapHelper
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The summary page of a ride: the track on the map behind a bottom sheet holding the ride's
 * title, distance, main figures and the segments it passed.
 */
class SportsSummaryFragment : Fragment() {
    /**
     * Set in onCreate from the host activity; reading it earlier, including through mapHelper's
     * lazy creation, throws.
     */
    internal lateinit var sportsDetailViewModel: SportsDetailViewModel
    /**
     * Inflated once on first use; onCreateView returns this same root.
     */
    internal val binding: FragmentSportsSummaryGlobalBinding by lazy {
        FragmentSportsSummaryGlobalBinding.inflate(layoutInflater)
    }
    /**
     * Created on first access, which the addObserver call in onCreate triggers after
     * sportsDetailViewModel is set.
     */
    internal val mapHelper: SportsDetailsMapHelper by lazy {
        SportsDetailsMapHelper(requireContext(), sportsDetailViewModel)
    }

    /** The sheet's collapsed height in dp. */
    internal val bottomSheetBehaviorPeekHeight = 250
    /**
     * Read from the IS_SELF argument in onCreate; false when there are no arguments.
     */
    internal var isSelf = false
    internal var isCyclingAbnormal = false
    internal var isStravaLicenseExpiration = false
    /**
     * Flipped by the fullscreen button. While true, the sheet is gone and map touches leave it
     * alone.
     */
    private var isFullscreen = false
    /**
     * Holds a single listener; setOnFullscreenClick replaces any earlier one.
     */
    private var onFullscreenClick: ((Boolean) -> Unit)? = null
    /**
     * Assigned in onViewCreated; handleTouchEvent checks isInitialized because a touch can arrive
     * before that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be SportsDetailActivity; the model comes from its initViewModel, so this
        // page shows the host's summary and track.
        sportsDetailViewModel = (activity as SportsDetailActivity).initViewModel()
        isSelf = arguments?.getBoolean(IS_SELF) ?: false
        // Registering the helper lets it follow the fragment's lifecycle; this first access also
        // creates it.
        lifecycle.addObserver(mapHelper)
        // The saved state reaches the map here, before initMapView runs in onViewCreated.
        mapHelper.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view is added in code and fills the container.
        binding.mapContainer.addView(
            mapHelper.getMapView(),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mapHelper.initMapView()
        // The track colouring mode is restored from what mapHelper saved locally, before any track
        // is drawn.
        mapHelper.currentLineMode = mapHelper.getLineStyleFromLocal()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.scvBottomSheetBehavior)
        // The 250 dp height becomes pixels for this screen's density; at density 3.0 that is 750
        // px.
        bottomSheetBehavior.peekHeight = SizeUtils.dp2px(bottomSheetBehaviorPeekHeight.toFloat())
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this))
        initMapOperate()

        sportsDetailViewModel.rideActivitySummary.observe(viewLifecycleOwner) {
            // LiveData can hold null before data arrives; null is ignored rather than clearing the
            // page.
            if (it == null) return@observe
            showSummary(it)
        }
        sportsDetailViewModel.trackDataBean.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The converted line is kept on mapHelper, so later redraws, such as the one made
            // while sharing, reuse it without converting again.
            mapHelper.trackLocationLines = mapHelper.convertToLatitudeAndLongitude(it.coords)
            mapHelper.showActivityTrackLine()
        }
    }

    private fun initMapOperate() {
        binding.includeMapOperateLayout.rlFullscreen.setOnClickListener {
            // Each tap flips the mode. The sheet is removed from layout rather than collapsed, and
            // moveToBound gets the new mode before the host is told.
            isFullscreen = !isFullscreen
            binding.scvBottomSheetBehavior.visibility = if (isFullscreen) View.GONE else View.VISIBLE
            mapHelper.moveToBound(isFullscreen)
            onFullscreenClick?.invoke(isFullscreen)
        }
        binding.includeMapOperateLayout.rlCurrPosition.setOnClickListener {
            // Calls moveToBound with the current mode, the same as after a toggle.
            mapHelper.moveToBound(isFullscreen)
        }
        binding.includeMapOperateLayout.rlPlayingDynamicTrack.setOnClickListener {
            // A missing ride id is passed as -1.
            DynamicTrackActivity.jump(requireActivity(), sportsDetailViewModel.rideId ?: -1)
        }
        binding.includeMapOperateLayout.rlSelectMapStyle.setOnClickListener {
            // The dialog comes from mapHelper, and its three handlers are set again before every
            // show.
            mapHelper.selectMapModeDialog.apply {
                onMapStyleItemClick = MapStyleSelectedHandler(this@SportsSummaryFragment)
                onDataOverlayItemClick = LineModeSelectedHandler(this@SportsSummaryFragment)
                onKilometerPointSwitchClick = KmPointToggleHandler(this@SportsSummaryFragment)
            }.show(childFragmentManager, "SelectMapModeDialog")
        }
    }

    private fun showSummary(summary: RideActivityDescriptionBean) {
        val content = binding.includeContentLayout
        val unitTypeLength = sportsDetailViewModel.mUnitTypeLength
        content.tvActivityName.text = summary.title
        content.tvStartTime.text = summary.startTime
        content.tvRidingDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(summary.rideDistance.toDouble(), unitTypeLength)
        // Called with 0.0 only to get the unit label for the current length setting; the same
        // pattern gives the other unit labels below.
        content.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        // Figures are laid out three per row.
        content.rvSummary.layoutManager = GridLayoutManager(requireContext(), 3)
        content.rvSummary.adapter = SummaryAdapter(summaryItems(summary), requireContext())

        // A null segment list counts as empty, which hides the segment block.
        val segments = summary.segmentList.orEmpty()
        content.llSegment.visibility = if (segments.isEmpty()) View.GONE else View.VISIBLE
        // The server's segmentCount is shown when present, so the count can differ from the number
        // of rows listed.
        content.segNum.text = (summary.segmentCount ?: segments.size).toString()
        content.rvSegment.layoutManager = LinearLayoutManager(requireContext())
        // A missing ride id falls back to 0 here, not -1 as for the dynamic track.
        content.rvSegment.adapter = SportsDetailSegmentAdapter(
            segments, unitTypeLength, sportsDetailViewModel.rideId ?: 0, summary.memberId.toInt()
        )
        // Runs on every summary update, which also sets its click listeners again.
        showEquipment(summary)
    }

    /** The ride's equipment with its mileage; the rider's own ride offers to choose or change it. */
    private fun showEquipment(summary: RideActivityDescriptionBean) {
        val content = binding.includeContentLayout
        val equipment = summary.equipmentInfo
        // (the fragment is made before the summary says whose ride it is)
        val mine = summary.memberId.toInt() == sportsDetailViewModel.mUserIdentity.userId
        // The rider's own ride shows the block even with no equipment, so a choice can be made;
        // for anyone else it shows only when equipment exists.
        content.llMyEquipment.visibility = if (mine || equipment != null) View.VISIBLE else View.GONE
        // With no equipment the chooser shows; otherwise the equipment card shows. Only the owner
        // gets the replace button.
        content.rlChooseEquipment.visibility = if (equipment == null) View.VISIBLE else View.GONE
        content.rlEquipment.visibility = if (equipment == null) View.GONE else View.VISIBLE
        content.llReplace.visibility = if (mine) View.VISIBLE else View.GONE
        equipment?.let {
            // The placeholder is set first, and coil replaces it only when imageUrl is not null.
            content.cvImage.setImageResource(R.mipmap.inactivated_bike)
            it.imageUrl?.let { url -> content.cvImage.load(url) }
            content.tvEquipmentName.text = it.equipmentName
            content.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(it.equipmentMileage.toDouble(), sportsDetailViewModel.mUnitTypeLength)
        }
        // Choosing starts with no current equipment; replacing passes the current id, or null when
        // there is none.
        content.rlChooseEquipment.setOnClickListener { chooseEquipment(null, SummaryEquipmentListener(this, summary)) }
        content.llReplace.setOnClickListener { chooseEquipment(equipment?.id, DescriptionEquipmentListener(this, summary, summary)) }
    }

    private fun chooseEquipment(equipmentId: String?, listener: ActivityAssociateToEquipmentDialog.Listener) {
        // The second argument tells the dialog whether lengths are metric.
        ActivityAssociateToEquipmentDialog.newInstance(equipmentId, sportsDetailViewModel.mUnitTypeLength == UnitType.Metric)
            .also { it.listener = listener }
            .show(childFragmentManager, "ActivityAssociateToEquipmentDialog")
    }

    /** Title, value and unit of each figure shown, leaving out those the ride did not record. */
    private fun summaryItems(summary: RideActivityDescriptionBean): List<Triple<String, String, String>> {
        val unitTypeLength = sportsDetailViewModel.mUnitTypeLength
        val items = mutableListOf<Triple<String, String, String>>()
        // A negative value means the ride did not record that figure; zero still shows.
        if (summary.movingTime >= 0) {
            items.add(Triple(getString(R.string.move_time), DigitalDisplayUtil.secondToTime(summary.movingTime), ""))
        }
        // Speed is in metres per second, and times 3.6 gives km/h before unit conversion: 5.0 m/s
        // becomes 18.0 km/h and shows as "18.0". String.format uses the default locale here, so
        // the separator may be a comma.
        if (summary.avgSpeed >= 0) {
            items.add(
                Triple(
                    getString(R.string.avg_speed),
                    String.format("%.1f", ValueUnitConverter.getHorizontalSpeed(summary.avgSpeed * 3.6, unitTypeLength)),
                    ValueUnitConverter.getUnitHorizontalSpeed(0.0, unitTypeLength)
                )
            )
        }
        // Ascent is rounded to a whole number in the height unit setting.
        if (summary.totalAscent >= 0) {
            items.add(
                Triple(
                    getString(R.string.total_ascent),
                    ValueUnitConverter.getAltitudeInteger(summary.totalAscent.toDouble(), sportsDetailViewModel.mUnitTypeHeight).toString(),
                    ValueUnitConverter.getUnitAltitude(0.0, sportsDetailViewModel.mUnitTypeHeight)
                )
            )
        }
        if (summary.avgHrm >= 0) items.add(Triple(getString(R.string.avg_hr), summary.avgHrm.toString(), "bpm"))
        if (summary.avgPower >= 0) items.add(Triple(getString(R.string.avg_power), summary.avgPower.toString(), "W"))
        if (summary.avgCad >= 0) items.add(Triple(getString(R.string.avg_cadence), summary.avgCad.toString(), "rpm"))
        // Calories are always listed, even when zero or negative.
        items.add(Triple(getString(R.string.calories), summary.calorie.toString(), "kcal"))
        return items
    }

    fun setOnFullscreenClick(listener: (Boolean) -> Unit) {
        onFullscreenClick = listener
    }

    fun isFullscreen(): Boolean = isFullscreen

    /** A touch on the map folds the sheet away, so the map can be moved. */
    fun handleTouchEvent(motionEvent: MotionEvent) {
        // A press folds the sheet only when it lands above the sheet's top edge on screen, for
        // example a press at rawY 800 with the sheet top at 1200. Presses on the sheet, in
        // fullscreen, or before the sheet exists are ignored.
        if (motionEvent.action == MotionEvent.ACTION_DOWN && !isFullscreen && ::bottomSheetBehavior.isInitialized &&
            motionEvent.rawY < IntArray(2).also { binding.scvBottomSheetBehavior.getLocationOnScreen(it) }[1]
        ) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /** Takes the map's picture into the map layer image; true once it is there. */
    suspend fun mapScreenshotCompleted(): Boolean = suspendCancellableCoroutine { continuation ->
        mapHelper.getMapScreenShot(MapScreenshotHandler(this, continuation))
    }

    /** Shows the lowest and highest values of the figure the track is coloured by. */
    fun refreshTheMinimumAndMaximumData(lineMode: LineMode) {
        // Nothing changes while no track is loaded.
        val track = sportsDetailViewModel.trackDataBean.value ?: return
        // Negative samples are dropped as missing. Speed is converted like the average speed; the
        // other figures are used as they are. Any other LineMode gives no values, which hides the
        // legend.
        val values: List<Double> = when (lineMode) {
            LineMode.Speed -> track.speed.filter { it >= 0 }.map { ValueUnitConverter.getHorizontalSpeed(it * 3.6, sportsDetailViewModel.mUnitTypeLength) }
            LineMode.Power -> track.power.filter { it >= 0 }.map { it.toDouble() }
            LineMode.HeartRat -> track.heartRate.filter { it >= 0 }.map { it.toDouble() }
            LineMode.Cad -> track.cadence.filter { it >= 0 }.map { it.toDouble() }
            else -> emptyList()
        }
        val content = binding.includeContentLayout
        content.flGradientLine.visibility = if (values.isEmpty()) View.GONE else View.VISIBLE
        if (values.isEmpty()) return
        // Rounded to whole numbers: speeds of 17.6 and 42.4 show as 18 and 42.
        content.tvSlow.text = String.format("%.0f", values.min())
        content.tvFast.text = String.format("%.0f", values.max())
    }

    /** Links the ride to the equipment chosen, replacing the one it was linked to. */
    fun doBindWork(originalEquipmentId: String?, equipmentId: String, distance: Int, startTime: String) {
        // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
        // mid-request.
        lifecycleScope.launch {
            // Only thrown errors reach onFailure and its toast; an unsuccessful HTTP response only
            // has its code logged.
            runCatching {
                NewApiService.getInstance().activityBindToEquipment(
                    ActivityAssociateEquipmentRequestBean(
                        sportsDetailViewModel.rideId ?: 0, equipmentId, originalEquipmentId, distance, startTime
                    )
                )
            }.onSuccess {
                LogUtils.d("activityBindToEquipment code = ${it.code()}")
                // Only a successful response fetches the summary and track again, with true as the
                // second argument; the observers then redraw the page with the new equipment.
                if (it.isSuccessful) sportsDetailViewModel.fetchSummaryAndTrackData(sportsDetailViewModel.rideId ?: 0, true)
            }.onFailure {
                it.toastErrorMessage()
            }
        }
    }

    /**
     * Strava is fixed as the provider, loginType is passed through and type is left empty; the
     * host must be a BaseActivity.
     */
    fun startThirdPartyLogin(loginType: String) {
        (requireActivity() as BaseActivity<*>).startThirdPartyLogin("Strava", loginType, type = "")
    }

    companion object {
        private const val IS_SELF = "IS_SELF"

        fun isGlobal(): Boolean = Util.isGlobal()

        /**
         * isSelf travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(isSelf: Boolean) = SportsSummaryFragment().apply {
            arguments = Bundle().apply { putBoolean(IS_SELF, isSelf) }
        }
    }
}
