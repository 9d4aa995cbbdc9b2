/*
 * Runs the segment list screen. It attaches one SegmentFragment and keeps that fragment's view
 * pager in step with the view model's currentTab. It also wires the search, filter, add and back
 * controls around the fragment. The filter control asks the page at the current tab to open its
 * own filter dialog. showSegmentFilterDialog is the shared bottom sheet that takes the current
 * filter values and returns the edited ones through onFilter. The add control either offers a
 * choice between creating a segment and updating segments on a device, or starts creation at once.
 * As the route-plan and segment listener, the activity confirms delete, remove and collect
 * actions, runs them through the view model, and raises isRefreshingCollectedSegment when the
 * collected list has to reload.
 */
package com.melnevel.globalapp.segment.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.databinding.ActivitySegmentListBinding
import com.melnevel.globalapp.databinding.DialogCreateSegmentBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentFragmentPagerAdapter
import com.melnevel.globalapp.segment.SegmentGuideDialog
import com.melnevel.globalapp.segment.search.SegmentSearchActivity
import com.melnevel.globalapp.segment.usecase.CreateSegmentUseCase
import com.melnevel.globalapp.segment.usecase.UpdateDeviceSegmentsUseCase
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import com.melnevel.globalapp.util.sendfile.SelectDevicesHelper
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class SegmentListActivity : BaseActivity<SegmentListViewModel>(), OnRoutePlanAndSegmentListListener {

    companion object {
        /**
         * Builds the launch intent and stores both flags as boolean extras under the private keys
         * below, so callers never handle the key strings. Each flag defaults to false.
         */
        fun start(
            packageContext: Context, isJumpToMinePage: Boolean = false, isRefresh: Boolean = false
        ) {
            packageContext.startActivity(Intent(packageContext, SegmentListActivity::class.java).apply {
                putExtra(IS_JUMP_TO_MINE_PAGE, isJumpToMinePage)
                putExtra(IS_REFRESH_ACTIVITY, isRefresh)
            })
        }

        private const val IS_JUMP_TO_MINE_PAGE = "IS_JUMP_TO_MINE_PAGE"
        private const val IS_REFRESH_ACTIVITY = "is_refresh_activity"
    }


    /**
     * Inflated on first access. onCreate first touches it in setContentView, so the binding's
     * views exist from then on.
     */
    val binding by lazy { ActivitySegmentListBinding.inflate(layoutInflater) }

    /**
     * Gives BaseActivity a view model scoped to this activity through the viewModels delegate.
     */
    override fun initViewModel(): SegmentListViewModel {
        return viewModels<SegmentListViewModel>().value
    }

    /**
     * This hook and isFinishOnDeviceTimeout both answer false, so whatever BaseActivity does on a
     * true answer is skipped for this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * Read once from the intent in onCreate and passed to SegmentFragment.newInstance.
     */
    private var isJumpToMinePage = false

    /**
     * Internal and nullable, so other classes in this module can set or read them. Both start as
     * null.
     */
    internal var mySegmentFragment: MySegmentFragment? = null
    internal var collectedSegmentFragment: CollectedSegmentFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        isJumpToMinePage = intent.getBooleanExtra(IS_JUMP_TO_MINE_PAGE, false)
        EventTracker.trackEvent(EventConstants.STAGE_LIST_VIEW)

        binding.searchBar.apply {
            this.divider.visibility = View.INVISIBLE
        }

        // The jump flag goes into the fragment. The activity keeps this reference so later
        // handlers can reach the fragment's view pager.
        val fragment = SegmentFragment.newInstance(isJumpToMinePage)
        supportFragmentManager.beginTransaction().apply {
            add(binding.container.id, fragment)
            show(fragment)
        }.commit()


        // LiveData delivers only while this activity is at least started, which is after the
        // committed transaction has run, so fragment.binding is in place when the pager is moved.
        // The selected-tab listener then runs for the same index.
        viewModel.currentTab.observe(this) { tab ->
            fragment.binding.viewPager.currentItem = tab
            SegmentListActivityFragmentSelectedListener(fragment, this)(tab)
        }

        // The filter icon's selected state follows currentFilterCheckStatus.
        viewModel.currentFilterCheckStatus.observe(this) {
            binding.searchBar.ivFilter.isSelected = it
        }
        binding.searchBar.apply {
            this.llFilter.visibility = View.VISIBLE
            this.tvHint.text = getString(R.string.search_for_stage_nameid)
        }

        binding.searchBar.llSearch.setOnClickListener {
            // Passes the current tab index to the search screen, using 0 when no tab is set, then
            // records event code 11.
            SegmentSearchActivity.jump(this, viewModel.currentTab.value ?: 0)
            SegmentAddEvent.instance.addEvent(11)
        }


        binding.searchBar.llFilter.setOnClickListener {
            // Looks up the page fragment in the adapter's array by tab index and casts it by
            // position. Index 0 must be HotSegmentFragment, 1 must be MySegmentFragment, and any
            // other index must be CollectedSegmentFragment; otherwise the cast throws
            // ClassCastException.
            val fragmentAdapter =
                fragment.binding.viewPager.adapter as SegmentFragmentPagerAdapter
            val currentFragment = fragmentAdapter.array[viewModel.currentTab.value ?: 0]
            when (viewModel.currentTab.value ?: 0) {
                0 -> {
                    (currentFragment as HotSegmentFragment).apply {
                        this.showFilterDialog()
                    }
                }

                1 -> {
                    (currentFragment as MySegmentFragment).apply {
                        this.showFilterDialog()
                    }
                }

                else -> {
                    (currentFragment as CollectedSegmentFragment).apply {
                        this.showFilterDialog()
                    }
                }
            }
            // Event code 12 is recorded once the page has been asked to open its dialog, whichever
            // tab was active.
            SegmentAddEvent.instance.addEvent(12)
        }

        binding.llBack.setOnClickListener {
            finish()
        }

        binding.ivAdd.setOnClickListener {
           // existsSupportSegmentDevice is evaluated twice, once for the log line and once for the
           // branch. With a supporting device, the user chooses between creating a segment and
           // updating from the device. Without one, creation starts directly.
           val supportedDeviceExists=  viewModel.segmentHelper.existsSupportSegmentDevice(viewModel.igpDeviceService?.allBleManagerHandler)
            LogUtils.d("ivAdd click 创建赛段 $supportedDeviceExists")
            if (viewModel.segmentHelper.existsSupportSegmentDevice(viewModel.igpDeviceService?.allBleManagerHandler)){
                showCreateDialog()
            }else{
                toCreateSegment()
            }

        }

        // Asks whether the new-function guide applies to this feature: data true saves it and
        // shows the guide; when the flow emits data false, addNewFunctionOperation records the
        // feature, as it does when the request fails.
        lifecycleScope.launch {
            viewModel.isShowNewFunctionGuidePop(
                functionType = 2, operationType = 0
            ).catch(SegmentListActivityOnCreateRetry(this@SegmentListActivity)).collectLatest {
                SegmentListActivityOnCreateSaveGuidePop(this@SegmentListActivity)(it)
                if (!it.data){
                    addNewFunctionOperation()
                }
            }
        }
    }

    /**
     * Uses the same functionType and operationType values as the query in onCreate. Failures are
     * only logged, and the empty collector ignores every emitted value.
     */
    internal fun addNewFunctionOperation(){
        lifecycleScope.launch {
            viewModel.addNewFunctionOperation(
                functionType = 2,
                operationType = 0
            ).catch{
                LogUtils.e(throwable = it, tag = "SegmentListActivity", method = "addNewFunctionOperation")
            }.collectLatest {

            }
        }

    }



    /**
     * Keeps a single choice among the sort labels. Tapping the label that is already selected
     * returns early, so taps can switch a chosen sort but never clear it. Example: with index 0
     * selected, position 2 leaves 0 and 1 unselected and selects 2.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected) {
            return
        } else {
            tvList.forEachIndexed { index, textView ->
                textView.isSelected = index == position
            }
        }
    }

    /**
     * Shown only when a supporting device exists. Every option dismisses the sheet before it acts,
     * so the sheet is gone before creation or the device picker starts.
     */
    private fun showCreateDialog(){
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val dialogBinding= DialogCreateSegmentBinding.inflate(layoutInflater)
        dialogBinding.llClose.setOnClickListener  {
            dialog.dismiss()
        }

        dialogBinding.llCreate.setOnClickListener  {
            dialog.dismiss()
            toCreateSegment()
        }

        dialogBinding.llUpdateSegment.setOnClickListener  {
            dialog.dismiss()
            updateDeviceSegments()
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    /**
     * Shows the guide dialog with the flag argument "one" and starts segment creation from its
     * dismiss callback.
     */
    internal fun showHighlight(){
        val dialog = SegmentGuideDialog.newInstance()
        val args = Bundle()
        args.putString("flag","one")
        dialog.arguments = args
        dialog.onDialogDismissListener = {
            toCreateSegment()
        }
        dialog.show(supportFragmentManager,"")
    }

    /**
     * Runs CreateSegmentUseCase in lifecycleScope, so the work is cancelled if this activity is
     * destroyed first.
     */
    fun toCreateSegment(){
        lifecycleScope.launch {
            CreateSegmentUseCase(this@SegmentListActivity,viewModel).execute()
        }
    }


    /**
     * Fills the filter sheet from the given values; a null value leaves its field empty or selects
     * "All". On Done it passes back, in this order: min distance text and metres, max distance
     * text and metres, min ascent text and converted value, max ascent text and converted value,
     * segment type, road type and sort index. Reset only dismisses and calls onReset, and closing
     * passes nothing back.
     */
    fun showSegmentFilterDialog(
        minDistance: String? = null,
        maxDistance: String? = null,
        minAscent: String? = null,
        maxAscent: String? = null,
        segmentType: HotSegmentFragment.SegmentsType? = null,
        roadType: HotSegmentFragment.RoadType? = null,
        sortType: Int? = null,
        onFilter: ((String?, Int?, String?, Int?, String?, Int?, String?, Int?, HotSegmentFragment.SegmentsType?, HotSegmentFragment.RoadType?, Int?) -> Unit)? = null,
        onReset: (() -> Unit)? = null
    ) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val view = View.inflate(this, R.layout.dialog_filter_segment, null)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }
        // Unit suffixes follow the user's settings: km and m for Metric, mile and ft for any other
        // unit type.
        view.findViewById<TextView>(R.id.tvDistance).text =
            getString(R.string.mileage1) + "(${if (mUnitTypeLength == UnitType.Metric) "km" else "mile"})"
        view.findViewById<TextView>(R.id.tvAscent).text =
            getString(R.string.climb_no_unit) + "(${if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"})"

        val etMinDst = view.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = view.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = view.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = view.findViewById<EditText>(R.id.etMaxAscent)

        // Only non-null values are written. A null bound leaves its field empty, and Done reads an
        // empty field back as null.
        minDistance?.let { etMinDst.setText(it) }
        maxDistance?.let { etMaxDst.setText(it) }
        minAscent?.let { etMinAscent.setText(it) }
        maxAscent?.let { etMaxAscent.setText(it) }

        val ivAllSegmentType = view.findViewById<ImageView>(R.id.ivAllSegmentType)
        val ivSprint = view.findViewById<ImageView>(R.id.ivSprint)
        val ivClimb = view.findViewById<ImageView>(R.id.ivClimb)
        val ivDownhill = view.findViewById<ImageView>(R.id.ivDownhill)
        val ivOther = view.findViewById<ImageView>(R.id.ivOther)

        // Exactly one segment-type icon is selected at any time. Null selects All, and each row
        // click below moves the selection. Done depends on this to read the choice back.
        when (segmentType) {
            null -> {
                ivAllSegmentType.isSelected = true
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }

            HotSegmentFragment.SegmentsType.Climb -> {
                ivAllSegmentType.isSelected = false
                ivSprint.isSelected = false
                ivClimb.isSelected = true
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }

            HotSegmentFragment.SegmentsType.Sprint -> {
                ivAllSegmentType.isSelected = false
                ivSprint.isSelected = true
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }

            HotSegmentFragment.SegmentsType.Downhill -> {
                ivAllSegmentType.isSelected = false
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = true
                ivOther.isSelected = false
            }

            HotSegmentFragment.SegmentsType.Other -> {
                ivAllSegmentType.isSelected = false
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = true
            }
        }

        view.findViewById<LinearLayout>(R.id.llAllSegmentType).setOnClickListener {
            ivAllSegmentType.isSelected = true
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llSprint).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = true
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llClimb).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = true
            ivDownhill.isSelected = false
            ivOther.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llDownhill).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = true
            ivOther.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llOther).setOnClickListener {
            ivAllSegmentType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = true
        }

        val ivAllRoadType = view.findViewById<ImageView>(R.id.ivAllRoadType)
        val ivPavement = view.findViewById<ImageView>(R.id.ivPavement)
        val ivOffRoad = view.findViewById<ImageView>(R.id.ivOffRoad)
        val ivSoil = view.findViewById<ImageView>(R.id.ivSoil)
        val ivMix = view.findViewById<ImageView>(R.id.ivMix)

        // Road type uses the same one-of-five scheme, with null mapping to All.
        when (roadType) {
            null -> {
                ivAllRoadType.isSelected = true
                ivPavement.isSelected = false
                ivOffRoad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }

            HotSegmentFragment.RoadType.Pavement -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = true
                ivOffRoad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }

            HotSegmentFragment.RoadType.OffRoad -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffRoad.isSelected = true
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }

            HotSegmentFragment.RoadType.Soil -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffRoad.isSelected = false
                ivSoil.isSelected = true
                ivMix.isSelected = false
            }

            HotSegmentFragment.RoadType.Mix -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffRoad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = true
            }
        }

        view.findViewById<LinearLayout>(R.id.llAllRoadType).setOnClickListener {
            ivAllRoadType.isSelected = true
            ivPavement.isSelected = false
            ivOffRoad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llPavement).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = true
            ivOffRoad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llOffRoad).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffRoad.isSelected = true
            ivSoil.isSelected = false
            ivMix.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llSoil).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffRoad.isSelected = false
            ivSoil.isSelected = true
            ivMix.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llMix).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffRoad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = true
        }
        // The position in this list is the sort type: 0 ascending by time, 1 descending by time, 2
        // by distance, going by the view ids. A sortType outside 0..2 throws
        // IndexOutOfBoundsException, and null leaves all three labels unselected.
        val tvList = listOf<TextView>(
            view.findViewById(R.id.tvAscendByTime),
            view.findViewById(R.id.tvDescendByTime),
            view.findViewById(R.id.tvSortByDistance)
        )

        sortType?.let {
            tvList[it].isSelected = true
        }

        // Taps go through refreshSortStatus, which keeps at most one label selected.
        tvList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                refreshSortStatus(index, tvList)
            }
        }


        // Restoring defaults is left to the caller. Any choices made in the sheet are discarded
        // with it.
        view.findViewById<Button>(R.id.btnReset).setOnClickListener {
            dialog.dismiss()
            onReset?.invoke()
        }

        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            // Each field parses to null when empty. If a number fails to parse, that field gets an
            // error and the click returns without dismissing, so later fields are not checked
            // until the first is corrected.
            val minDistanceString = etMinDst.text.toString()
            val maxDistanceString = etMaxDst.text.toString()
            val minAscentString = etMinAscent.text.toString()
            val maxAscentString = etMaxAscent.text.toString()
            // distances are sent in metres, rounded to two decimals of the km value first
            val minDistanceValue = try {
                if (minDistanceString.isEmpty()) {
                    null
                } else {
                    (String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            minDistanceString.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble() * 1000).toInt()
                }
            } catch (e: NumberFormatException) {
                etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxDistanceValue = try {
                if (maxDistanceString.isEmpty()) {
                    null
                } else {
                    (String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            maxDistanceString.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble() * 1000).toInt()
                }
            } catch (e: NumberFormatException) {
                etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val minAscentValue = try {
                if (minAscentString.isEmpty()) {
                    null
                } else {
                    // Ascent goes through setAltitudeInMetric and is truncated by toInt. Unlike
                    // distance, it has no two-decimal rounding step.
                    ValueUnitConverter.setAltitudeInMetric(
                        minAscentString.toDouble(),
                        mUnitTypeHeight
                    ).toInt()
                }
            } catch (e: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxAscentValue = try {
                if (maxAscentString.isEmpty()) {
                    null
                } else {
                    ValueUnitConverter.setAltitudeInMetric(
                        maxAscentString.toDouble(),
                        mUnitTypeHeight
                    )
                        .toInt()
                }
            } catch (e: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val actualMinDistance = minDistanceString.takeIf { it.isNotEmpty() }
            val actualMaxDistance = maxDistanceString.takeIf { it.isNotEmpty() }
            val realMinX =
                if (actualMinDistance != null && actualMaxDistance != null && actualMinDistance.toDouble() > actualMaxDistance.toDouble()) {
                    actualMaxDistance
                } else {
                    actualMinDistance
                }
            val realMaxX =
                if (actualMinDistance != null && actualMaxDistance != null && actualMinDistance.toDouble() > actualMaxDistance.toDouble()) {
                    actualMinDistance
                } else {
                    actualMaxDistance
                }
            // Ascent text is ordered by the same rule.
            val actualMinAscent = minAscentString.takeIf { it.isNotEmpty() }
            val actualMaxAscent = maxAscentString.takeIf { it.isNotEmpty() }
            val realMinY =
                if (actualMinAscent != null && actualMaxAscent != null && actualMinAscent.toDouble() > actualMaxAscent.toDouble()) {
                    actualMaxAscent
                } else {
                    actualMinAscent
                }
            val realMaxY =
                if (actualMinAscent != null && actualMaxAscent != null && actualMinAscent.toDouble() > actualMaxAscent.toDouble()) {
                    actualMinAscent
                } else {
                    actualMaxAscent
                }

            // The icons are read back in a fixed order. Since exactly one is selected, reaching
            // the final else means Other was chosen.
            val realSegmentsType = if (ivAllSegmentType.isSelected) {
                null
            } else if (ivSprint.isSelected) {
                HotSegmentFragment.SegmentsType.Sprint
            } else if (ivClimb.isSelected) {
                HotSegmentFragment.SegmentsType.Climb
            } else if (ivDownhill.isSelected) {
                HotSegmentFragment.SegmentsType.Downhill
            } else {
                HotSegmentFragment.SegmentsType.Other
            }
            // Same read-back for road type; reaching the final else means Mix was chosen.
            val realRoadType = if (ivAllRoadType.isSelected) {
                null
            } else if (ivPavement.isSelected) {
                HotSegmentFragment.RoadType.Pavement
            } else if (ivOffRoad.isSelected) {
                HotSegmentFragment.RoadType.OffRoad
            } else if (ivSoil.isSelected) {
                HotSegmentFragment.RoadType.Soil
            } else {
                HotSegmentFragment.RoadType.Mix
            }
            // indexOfFirst gives -1 when no label is selected, and that maps to null.
            val realSortType = tvList.indexOfFirst {
                it.isSelected
            }.let {
                if (it == -1) {
                    null
                } else {
                    it
                }
            }
            // The converted numbers are ordered separately from the text, by the same rule. If
            // conversion gives 20 km as min and 5 km as max, 5000 is passed as the min metres and
            // 20000 as the max.
            onFilter?.invoke(
                realMinX,
                if (minDistanceValue != null && maxDistanceValue != null && minDistanceValue > maxDistanceValue) maxDistanceValue else minDistanceValue,
                realMaxX,
                if (minDistanceValue != null && maxDistanceValue != null && minDistanceValue > maxDistanceValue) minDistanceValue else maxDistanceValue,
                realMinY,
                if (minAscentValue != null && maxAscentValue != null && minAscentValue > maxAscentValue) maxAscentValue else minAscentValue,
                realMaxY,
                if (minAscentValue != null && maxAscentValue != null && minAscentValue > maxAscentValue) minAscentValue else maxAscentValue,
                realSegmentsType,
                realRoadType,
                realSortType
            )
            // The sheet is dismissed only after onFilter returns.
            dialog.dismiss()
        }



        dialog.setContentView(view)
        // This only works after setContentView, which places the view inside the sheet container
        // that carries the BottomSheetBehavior. Before that, view.parent is null and the cast
        // fails. The sheet opens fully expanded and cannot be dragged shut.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        dialog.show()
    }

    private fun updateDeviceSegments(){
        // Lets the user pick devices that support segments. For the handler the helper passes
        // back, the update runs in lifecycleScope. completedUpdate sits in finally, so it runs
        // even if the update throws or the coroutine is cancelled.
        SelectDevicesHelper(this).showMultipleDevice(DeviceInformation.FunctionType.SUPPORT_STAGE,{ bleHandler ->
            lifecycleScope.launch {
                try {
                    viewModel.updateDeviceSegmentsUseCase.execute(this@SegmentListActivity, bleHandler, true)
                }finally {
                    viewModel.completedUpdate()
                }
            }

        })

    }

    /**
     * The flag "remove" asks the user to confirm removing a collected segment, and any other flag
     * is treated as delete. Both confirmations call deleteSegment with the id and observe the
     * returned LiveData with this activity as owner.
     */
    override fun onDeleteOrRemoveSegment(id: String, flag: String) {
        if (flag == "remove"){
            showPromptDialog(
                content = getString(R.string.cancel_the_stage_collection_after_removal),
                onConfirm = {
                    viewModel.deleteSegment(id).observe(this@SegmentListActivity) { isSuccess ->
                        SegmentListActivityRemoveListener(this@SegmentListActivity, id)(isSuccess)
                        // Only a true result reloads the collected list; false or null leaves it
                        // as it is.
                        if (isSuccess == true) {
                            viewModel.isRefreshingCollectedSegment.postValue(true)
                        }
                    }
                }
            )
        }else{
            showPromptDialog(
                content = getString(R.string.sure_delete),
                onConfirm = {
                    viewModel.deleteSegment(id).observe(this@SegmentListActivity, SegmentListActivityDeleteListener(this@SegmentListActivity, id))
                }
            )
        }

    }

    /**
     * Sends the collect action through the view model. For the collected page only, it then raises
     * isRefreshingCollectedSegment so that list reloads; the flag is posted after
     * segmentUserBehaviorAction returns inside the coroutine.
     */
    override fun onCollectSegment(
        bean: SegmentMemberActionOperationRequestBean,
        isCollectedPage: Boolean
    ) {
        lifecycleScope.launch {
            viewModel.segmentUserBehaviorAction(bean)
            if (isCollectedPage) {
                viewModel.isRefreshingCollectedSegment.postValue(true)
            }
        }
    }
}
