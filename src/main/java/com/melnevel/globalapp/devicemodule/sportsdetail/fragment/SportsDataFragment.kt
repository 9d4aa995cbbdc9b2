/*
 * Shows the summary statistics of one recorded activity, refreshing whenever the shared view model
 * publishes a new summary. The host activity supplies both the view model and the unit settings
 * (length, height, temperature) used for formatting. A cycling summary fills a prebuilt view
 * hierarchy through a chain of per-section setters and also renders extra content into a second
 * ComposeView. Run, walk and other activities are drawn entirely in Compose from the Item and
 * ItemTitle rows. Throughout, a section is hidden when none of its values pass the
 * RideDataValuevalidator checks, and the raw value -65535 is handled like a missing reading.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RideDataValuevalidator
import com.melnevel.globalapp.databinding.FragmentSportsDataBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.PeakPowerStateListAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.ktx.getAltitude
import com.melnevel.globalapp.ktx.getAltitudeAndUnit
import com.melnevel.globalapp.ktx.getAltitudeUnit
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getDuration
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

class SportsDataFragment : Fragment() {
    /**
     * Assigned in onCreate, so every method that reads it must run after onCreate; it is shared
     * with the host activity because the host creates it.
     */
    private lateinit var sportsDetailViewModel: SportsDetailViewModel

    /**
     * Inflated on first access and then kept for the life of this fragment instance, so every
     * onCreateView call returns the same root view.
     */
    private val binding by lazy { FragmentSportsDataBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be a SportsDetailActivity and throws otherwise; the view
        // model comes from the host's initViewModel.
        sportsDetailViewModel = (activity as SportsDetailActivity).initViewModel()
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated binding's root; the container is not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observes with the view lifecycle, so updates stop when the view is destroyed; each new
        // summary re-runs the whole dispatch and redraws the matching layout.
        sportsDetailViewModel.rideActivitySummary.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A summary that arrives before the exercise type is known is skipped without drawing
            // anything.
            val exerciseType = sportsDetailViewModel.exerciseType ?: return@observe
            // Checks run in order: cycling first, then run or walk, then other, so a type that
            // matches none of these leaves the screen unfilled; cycling is the only case that
            // fills both the view layout and the ride ComposeView.
            if (exerciseType.isCycle()) {
                setRideData(it)
                setRideDataUseCompose(it)
            } else if (exerciseType.isRun() || exerciseType.isWalk()) {
                setRunData(it)
            } else if (exerciseType.isOther()) {
                // The swim flag only changes whether the distance block appears in the generic
                // layout.
                setOtherData(it, exerciseType.isSwim())
            }
        }
    }

    private fun initView() {
        // Replaces the existing layout params' height with 56dp converted to pixels; reassigning
        // the params object makes the view pick up the change.
        binding.viewStatusBarAndTitleBar.layoutParams = binding.viewStatusBarAndTitleBar.layoutParams.apply {
            height = SizeUtils.dp2px( 56f)
        }
    }

    /**
     * Draws the generic layout for activities other than cycling, running and walking; every call
     * to setContent replaces whatever the compose view showed before.
     */
    private fun setOtherData(it: RideActivityDescriptionBean,isSwim:Boolean) {
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The first row shows the ride id from the view model, or 0 when it is null.
                Item(getString(R.string.line_number), (sportsDetailViewModel.rideId ?: 0).toString())
                // Distance is listed only for swimming and only when the validator accepts the
                // distance.
                if (isSwim&&RideDataValuevalidator.isDistanceValid(it.rideDistance)) {
                    ItemTitle(getString(R.string.distance1))
                    Item(getString(R.string.distance1), it.rideDistance.getDistance(), getDistanceUnit())
                }
                // The time block appears when either duration is valid; start and end time rows
                // are then shown as given, without their own check.
                if (RideDataValuevalidator.isTimeValid(it.totalTime) || RideDataValuevalidator.isTimeValid(it.movingTime)){
                    ItemTitle(getString(R.string.time))
                    if (RideDataValuevalidator.isTimeValid(it.totalTime)) Item(getString(R.string.elapsed_time), it.totalTime.getDuration())
                    Item(getString(R.string.start_time), it.startTime)
                    Item(getString(R.string.end_time), it.endTime)
                }
                if (RideDataValuevalidator.isHrmValid(it.avgHrm) || RideDataValuevalidator.isHrmValid(it.maxHrm)) {
                    ItemTitle(getString(R.string.heart_rate1))
                    // Each heart-rate row is checked on its own, so a valid maximum can appear
                    // without an average.
                    if (RideDataValuevalidator.isHrmValid(it.avgHrm)) Item(getString(R.string.avg_hr), "${it.avgHrm}", "bpm")
                    if (RideDataValuevalidator.isHrmValid(it.maxHrm)) Item(getString(R.string.max_hr), "${it.maxHrm}", "bpm")
                }

                // The Other block and its calories row are always shown, including when calories
                // are 0.
                ItemTitle(getString(R.string.other))
                Item(getString(R.string.calories), "${it.calorie}", "kcal")
            }
        }
    }

    /**
     * Draws the run and walk layout in Compose, with the same section rules as the ride view but
     * built from Item rows instead of prebuilt views.
     */
    private fun setRunData(it: RideActivityDescriptionBean) {
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Item(getString(R.string.line_number), (sportsDetailViewModel.rideId ?: 0).toString())
                if (RideDataValuevalidator.isDistanceValid(it.rideDistance)) {
                    ItemTitle(getString(R.string.distance1))
                    Item(getString(R.string.distance1), it.rideDistance.getDistance(), getDistanceUnit())
                }
                ItemTitle(getString(R.string.speed))
                // A missing pace detail falls back to 0 before formatting, so both pace rows are
                // always present.
                Item(getString(R.string.avg_pace), (it.paceDetail?.avgPace ?: 0).getPace(), getPaceUnit())
                Item(getString(R.string.best_pace), (it.paceDetail?.bestPace ?: 0).getPace(), getPaceUnit())
                if (RideDataValuevalidator.isTimeValid(it.totalTime) || RideDataValuevalidator.isTimeValid(it.movingTime)){
                    ItemTitle(getString(R.string.time))
                    if (RideDataValuevalidator.isTimeValid(it.totalTime)) Item(getString(R.string.elapsed_time), it.totalTime.getDuration())
                    if (RideDataValuevalidator.isTimeValid(it.movingTime)) Item(getString(R.string.move_time), it.movingTime.getDuration())
                    Item(getString(R.string.start_time), it.startTime)
                    Item(getString(R.string.end_time), it.endTime)
                }
                if (RideDataValuevalidator.isHrmValid(it.avgHrm) || RideDataValuevalidator.isHrmValid(it.maxHrm)) {
                    ItemTitle(getString(R.string.heart_rate1))
                    if (RideDataValuevalidator.isHrmValid(it.avgHrm)) Item(getString(R.string.avg_hr), "${it.avgHrm}", "bpm")
                    if (RideDataValuevalidator.isHrmValid(it.maxHrm)) Item(getString(R.string.max_hr), "${it.maxHrm}", "bpm")
                }
                // Climb and altitude blocks need an outdoor activity plus at least one valid
                // value; inside the block each row is checked separately.
                if (sportsDetailViewModel.isOutdoorSport()&&(RideDataValuevalidator.isClimpValid(it.totalAscent) || RideDataValuevalidator.isClimpValid(it.totalDescent))) {
                    ItemTitle(getString(R.string.climb_no_unit))
                    if (RideDataValuevalidator.isClimpValid(it.totalAscent)) Item(getString(R.string.total_ascent), it.totalAscent.getAltitude(), getAltitudeUnit())
                    if (RideDataValuevalidator.isClimpValid(it.totalDescent)) Item(getString(R.string.total_descent), it.totalDescent.getAltitude(), getAltitudeUnit())
                }
                if (sportsDetailViewModel.isOutdoorSport()&&(RideDataValuevalidator.isAltitudeValid(it.minAltitude) ||RideDataValuevalidator.isAltitudeValid(it.avgAltitude) || RideDataValuevalidator.isAltitudeValid(it.maxAltitude))) {
                    ItemTitle(getString(R.string.altitude))
                    if (RideDataValuevalidator.isAltitudeValid(it.minAltitude)) Item(getString(R.string.lowest_altitude), it.minAltitude.getAltitude(), getAltitudeUnit())
                    if (RideDataValuevalidator.isAltitudeValid(it.avgAltitude)) Item(getString(R.string.average_altitude), it.avgAltitude.getAltitude(), getAltitudeUnit())
                    if (RideDataValuevalidator.isAltitudeValid(it.maxAltitude)) Item(getString(R.string.highest_altitude), it.maxAltitude.getAltitude(), getAltitudeUnit())
                }
                ItemTitle(getString(R.string.other))
                // A null step count is shown as 0, while frequency and stride rows are added only
                // when those values are non-null.
                Item(getString(R.string.step_count), "${it.stepCount ?: 0}", getString(R.string.step_unit))
                // Inside this let, it is the step frequency rather than the summary.
                it.avgStepFrequency?.let {
                    Item(getString(R.string.average_step_frequency), "$it", "spm")
                }
                it.avgStepStride?.let {
                    Item(getString(R.string.avg_step_stride), "$it", "cm")
                }
                // Here it refers to the summary again, because the let scopes above have closed.
                Item(getString(R.string.calories), "${it.calorie}", "kcal")
            }
        }
    }

    /**
     * One data row: the title sits on the left, and the weighted spacer pushes the value and its
     * optional unit to the right edge.
     */
    @Composable
    fun Item(
        title: String,
        value: String,
        unit: String? = null,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, color = colorResource(id = R.color.color_494A4E),
                fontSize = 14.sp)
            Spacer(modifier = Modifier.weight(1f))
            Row() {
                Text(text = value, modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 14.sp)
                // With no unit, both the 4dp gap and the unit text are left out, so the value sits
                // flush right.
                unit?.let {
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = unit, modifier = Modifier.align(Alignment.CenterVertically),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 14.sp)
                }
            }
        }
    }

    /**
     * Section header row: a 28dp gray band with a 2dp by 14dp primary-color marker in front of the
     * label.
     */
    @Composable
    fun ItemTitle(title: String) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .background(colorResource(id = R.color.new_gray))
            .padding(start = 16.dp, end = 16.dp),

            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier
                .width(2.dp)
                .height(14.dp)
                .background(colorResource(id = R.color.colorPrimary)))
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = title, color = colorResource(id = R.color.color_7c7c7e),
                fontSize = 12.sp)
        }
    }

    /**
     * Fills the cycling view layout; the order of the section setters below does not matter,
     * because each one touches only its own views.
     */
    private fun setRideData(it: RideActivityDescriptionBean) {
        binding.llRidingData.visibility=View.VISIBLE
        // Local to this call, so each new summary installs a fresh listener and the scroll event
        // can be logged once more per summary.
        var logged = false
        binding.svDataRideactivityDetailFragment.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY != oldScrollY && !logged) {
                SportDetailAnalysis.logSportEvent(78)
                logged = true
            }
        }
        // A true fitFixed adds a leading "#" to the id, so id 12 shows as "#12"; null or false
        // adds nothing.
        val fitFixedSymbol = if (it.fitFixed==true) "#" else ""
        LogUtils.d("--fitFixed  =  ${it.fitFixed}")
        val rideId = (activity as SportsDetailActivity).rideId

        // An id of -1 hides the id row; the text below is still set either way.
        rideId?.let {
            if (rideId == -1)
            binding.rlRidID.visibility = View.GONE
        }

        binding.tvRideId.text = "$fitFixedSymbol${(activity as SportsDetailActivity).rideId}"

        setDistanceData(it)
        setSpeedData(it)
        setTimeData(it)
        setHrmData(it)
        setCadData(it)
        setPowerData(it)
        setPeakPowerStateData(it)
        setRidingDynamicsData(it)
        setSlopeData(it, it)
        setClimbData(it, it)
        setVerticalVelocityData(it, it)
        setElevationData(it, it)
        setTemperatureData(it)

        // A calorie value of 0 hides the Other block; any other value, including a negative one,
        // is shown, for example 350 becomes "350kcal".
        if (it.calorie==0){
            binding.llOther.visibility = View.GONE
        }else{
            binding.llOther.visibility = View.VISIBLE
            binding.tvCalories.text = "${it.calorie}kcal"
        }
    }

    private fun setSlopeData(summary: RideActivityDescriptionBean?, it: RideActivityDescriptionBean) {
        // The whole grade block is hidden for a creek watch, for an activity that is not outdoor,
        // or when all four grades fail the check; the early return skips the row logic.
        if (sportsDetailViewModel.isCreekWatch() || !sportsDetailViewModel.isOutdoorSport()|| !(RideDataValuevalidator.isGradeValid(it.upslopeAvgGrade)||RideDataValuevalidator.isGradeValid(it.upslopeMaxGrade)||RideDataValuevalidator.isGradeValid(it.downslopeAvgGrade)||RideDataValuevalidator.isGradeValid(it.downslopeMaxGrade))){
            binding.linerGradeActivityDetailDataFragment.visibility = View.GONE
            return
        }else{
            // Grades use one decimal place, so 3.456 becomes "3.5%"; each invalid grade hides only
            // its own row.
            if (RideDataValuevalidator.isGradeValid(it.upslopeAvgGrade)) binding.tvGradeAvgUpslopeActivityDetailDataFragment.text = "${"%.1f".format(it.upslopeAvgGrade)}%" else  binding.rlUphillAverage.visibility = View.GONE
            if (RideDataValuevalidator.isGradeValid(it.upslopeMaxGrade)) binding.tvGradeMaxUpslopeActivityDetailDataFragment.text = "${"%.1f".format(it.upslopeMaxGrade)}%" else  binding.rlUphillMaximum.visibility = View.GONE
            if (RideDataValuevalidator.isGradeValid(it.downslopeAvgGrade)) binding.tvGradeAvgDownslopeActivityDetailDataFragment.text = "${"%.1f".format(it.downslopeAvgGrade)}%" else  binding.rlDowngradeAverage.visibility = View.GONE
            if (RideDataValuevalidator.isGradeValid(it.downslopeMaxGrade)) binding.tvGradeMaxDownslopeActivityDetailDataFragment.text =  "${"%.1f".format(it.downslopeMaxGrade)}%" else   binding.rlDownhillMaximum.visibility = View.GONE
        }
    }

    private fun setCadData(it: RideActivityDescriptionBean) {
        // The cadence block is hidden only when both values fail; an invalid single value keeps
        // its row with the layout's default text.
        if (!RideDataValuevalidator.isCadValid(it.avgCad) && !RideDataValuevalidator.isCadValid(it.maxCad)){
            binding.linerCadActivityDetailDataFragment.visibility = View.GONE
        }else{
            if (RideDataValuevalidator.isCadValid(it.avgCad)) {
                binding.tvAvgCadActivityDetailDataFragment.text = "${it.avgCad}rpm"
            }
            if (RideDataValuevalidator.isCadValid(it.maxCad)) {
                binding.tvMaxCadActivityDetailDataFragment.text = "${it.maxCad}rpm"
            }
        }
    }

    private fun setClimbData(summary: RideActivityDescriptionBean?, it: RideActivityDescriptionBean) {
        // Climb data needs an outdoor activity and at least one valid ascent or descent total.
        if (!sportsDetailViewModel.isOutdoorSport()|| !(RideDataValuevalidator.isClimpValid(it.totalAscent)||RideDataValuevalidator.isClimpValid(it.totalDescent))){
            binding.linerClimpActivityDetailDataFragment.visibility = View.GONE
        }else{
            if (RideDataValuevalidator.isClimpValid(it.totalAscent)) {
                binding.tvTotalUpslopeActivityDetailDataFragment.text= it.totalAscent.getAltitudeAndUnit()
            }else{
                binding.rlTotalAscent.visibility =View.GONE
            }
            if (RideDataValuevalidator.isClimpValid(it.totalDescent)) {
                // Descent is shown with a leading minus, for example "-" followed by the formatted
                // altitude and unit.
                binding.tvTotalDownslopeActivityDetailDataFragment.text = "-"+it.totalDescent.getAltitudeAndUnit()
            }else{
                binding.rlTotalDescent.visibility =View.GONE
            }
        }
    }

    private fun setDistanceData(it: RideActivityDescriptionBean) {
        // The distance block stays visible if any one of the three distances is valid.
        if (!RideDataValuevalidator.isDistanceValid(it.rideDistance) && !RideDataValuevalidator.isDistanceValid(it.upslopeDistance) && !RideDataValuevalidator.isDistanceValid(it.downslopeDistance)){
            binding.linerDistanceActivityDetailDataFragment.visibility = View.GONE
        }else{
            if (RideDataValuevalidator.isDistanceValid(it.rideDistance)) {
                // The total distance row is not hidden when invalid, unlike the uphill and
                // downhill rows below, which go away when their value fails.
                binding.tvRideDistanceActivityDetailDataFragment.text = ValueUnitConverter.getDistanceKmWithUnit(it.rideDistance.toDouble(),(activity as SportsDetailActivity).mUnitTypeLength)
            }
            if (RideDataValuevalidator.isDistanceValid(it.upslopeDistance)) {
                binding.tvPostiveDistanceActivityDetailDataFragment.text = ValueUnitConverter.getDistanceKmWithUnit(it.upslopeDistance.toDouble(),(activity as SportsDetailActivity).mUnitTypeLength)
            }else{
                binding.rlUphillDistance.visibility =View.GONE
            }
            if (RideDataValuevalidator.isDistanceValid(it.downslopeDistance)) {
                binding.tvNegativeDistanceActivityDetailDataFragment.text = ValueUnitConverter.getDistanceKmWithUnit(it.downslopeDistance,(activity as SportsDetailActivity).mUnitTypeLength)
            }else{
                binding.rlDownhillDistance.visibility =View.GONE
            }
        }
    }

    private fun setElevationData(summary: RideActivityDescriptionBean?, it: RideActivityDescriptionBean) {
        // Altitude appears only outdoors and when at least one of minimum, average or maximum
        // altitude is valid; each text is formatted with the host's height unit.
        if (sportsDetailViewModel.isOutdoorSport() && (RideDataValuevalidator.isAltitudeValid(it.minAltitude) ||RideDataValuevalidator.isAltitudeValid(it.avgAltitude) || RideDataValuevalidator.isAltitudeValid(it.maxAltitude))){
            if (RideDataValuevalidator.isAltitudeValid(it.minAltitude))  binding.tvMinAltitudeActivityDetailDataFragment.text=ValueUnitConverter.getAltitudeWithUnit( it.minAltitude.toDouble(),(activity as SportsDetailActivity).mUnitTypeHeight)
            if (RideDataValuevalidator.isAltitudeValid(it.avgAltitude))  binding.tvAvgAltitudeActivityDetailDataFragment.text=ValueUnitConverter.getAltitudeWithUnit( it.avgAltitude.toDouble(),(activity as SportsDetailActivity).mUnitTypeHeight)
            if (RideDataValuevalidator.isAltitudeValid(it.maxAltitude))   binding.tvMaxAltitudeActivityDetailDataFragment.text=ValueUnitConverter.getAltitudeWithUnit( it.maxAltitude.toDouble(),(activity as SportsDetailActivity).mUnitTypeHeight)
        }else{
            binding.linerAltitudeActivityDetailDataFragment.visibility = View.GONE
        }
    }

    private fun setHrmData(it: RideActivityDescriptionBean) {
        // The heart-rate block is hidden only when both values fail; valid values are shown with a
        // "bpm" suffix, for example "142bpm".
        if (!RideDataValuevalidator.isHrmValid(it.avgHrm) && !RideDataValuevalidator.isHrmValid(it.maxHrm)){
            binding.linerHrmActivityDetailDataFragment.visibility = View.GONE
        }else{
            if (RideDataValuevalidator.isHrmValid(it.avgHrm)) {
                binding.tvAvgHrmActivityDetailDataFragment.text = "${it.avgHrm}bpm"
            }
            if (RideDataValuevalidator.isHrmValid(it.maxHrm)) {
                binding.tvMaxHrmActivityDetailDataFragment.text = "${it.maxHrm}bpm"
            }
        }
    }

    private fun setPowerData(it: RideActivityDescriptionBean) {
        // An average power of 0 or -65535 hides the entire power block, including the balance,
        // torque, smoothness and normalized power rows.
        if (it.avgPower==0||it.avgPower==-65535){
            binding.linerPowerActivityDetailDataFragment.visibility = View.GONE
        }else{
            binding.tvAvgPowerActivityDetailDataFragment.text = "${it.avgPower}w"
            // Maximum power is shown without its own check once the average has passed.
            binding.tvMaxPowerActivityDetailDataFragment.text = "${it.maxPower}w"
            val avgBalance = it.avgBalance
            // Balance is shown as the left label, the first element and "%", then "/", the right
            // label, the second element and "%", for example 48 and 52 give
            // "<left>48%/<right>52%".
            if (avgBalance == null || avgBalance[0].toDouble() == -65535.0) {
                binding.rlLeftAndRightBalance.visibility = View.GONE
            } else {
                binding.tvLeftAndRightBalance.text =
                    "${getString(R.string.left)}${avgBalance[0]}%/${getString(R.string.right)}${avgBalance[1]}%"
            }

            val avgTQEffect = it.avgTQEffect
            // Torque effectiveness needs both its first and last elements to pass validData; only
            // this path makes the row visible, so it keeps the layout's default visibility
            // otherwise.
            if (avgTQEffect != null && validData(avgTQEffect.firstOrNull()) && validData(
                    avgTQEffect.lastOrNull()
                )
            ) {
                binding.rlTorqueBenefits.visibility = View.VISIBLE
                binding.tvTorqueBenefits.text =
                    "${getString(R.string.left)}${avgTQEffect.first()}%/${getString(R.string.right)}${avgTQEffect.last()}%"
            }
            val avgPedSmooth = it.avgPedSmooth
            // Pedaling smoothness follows the same first and last element rule as torque
            // effectiveness.
            if (avgPedSmooth != null && validData(avgPedSmooth.firstOrNull()) && validData(
                    avgPedSmooth.lastOrNull()
                )
            ) {
                binding.rlPedalingSmoothness.visibility = View.VISIBLE
                binding.tvPedalingSmoothness.text =
                    "${getString(R.string.left)}${avgPedSmooth.first()}%/${getString(R.string.right)}${avgPedSmooth.last()}%"
            }
            // These three values pass through handInvalidValue, so a missing normalized power
            // prints "--w".
            binding.tvStandardizedPower.text = "${handInvalidValue(it.pwrNP)}w"
            binding.tvIntensityFactor.text = handInvalidValue(it.pwrIF)
            binding.tvTrainingStressScore.text = handInvalidValue(it.pwrTSS)
        }
    }

    /**
     * A non-empty peak power list goes into a vertical list through PeakPowerStateListAdapter; a
     * null or empty list hides the block.
     */
    private fun setPeakPowerStateData(it: RideActivityDescriptionBean) {
        val peakPowerStateList = it.peakPower
        if (!peakPowerStateList.isNullOrEmpty()){
            binding.rvPeakPowerState.layoutManager = LinearLayoutManager(context)
            binding.rvPeakPowerState.adapter = PeakPowerStateListAdapter(peakPowerStateList, requireContext())
        }else{
            binding.llPeakPowerState.visibility = View.GONE
        }
    }

    private fun setRidingDynamicsData(it: RideActivityDescriptionBean) {
        val avgPco = it.avgPowerPhaseStart
        // Each power phase row needs both the left element and the right element to pass
        // validData; the text ends each side with a degree sign, for example
        // "<left>12°/<right>15°".
        if (avgPco == null || !validData(avgPco[0]) || !validData(avgPco[1])) {
            binding.rlPowerPhaseStart.visibility = View.GONE
        } else {
            binding.tvPowerPhaseStart.text =
                "${getString(R.string.left)}${avgPco[0]}°/${getString(R.string.right)}${avgPco[1]}°"
        }

        val avgPco1 = it.avgPowerPhaseEnd
        if (avgPco1 == null || !validData(avgPco1[0]) || !validData(avgPco1[1])) {
            binding.rlPowerPhaseEnd.visibility = View.GONE
        } else {
            binding.tvPowerPhaseEnd.text =
                "${getString(R.string.left)}${avgPco1[0]}°/${getString(R.string.right)}${avgPco1[1]}°"
        }

        val avgPco2 = it.avgPowerPhasePeakStart
        if (avgPco2 == null || !validData(avgPco2[0]) || !validData(avgPco2[1])) {
            binding.rlPeakPowerPhaseStart.visibility = View.GONE
        } else {
            binding.tvPeakPowerPhaseStart.text =
                "${getString(R.string.left)}${avgPco2[0]}°/${getString(R.string.right)}${avgPco2[1]}°"
        }

        val avgPco3 = it.avgPowerPhasePeakEnd
        if (avgPco3 == null || !validData(avgPco3[0]) || !validData(avgPco3[1])) {
            binding.rlPeakPowerPhaseEnd.visibility = View.GONE
        } else {
            binding.tvPeakPowerPhaseEnd.text =
                "${getString(R.string.left)}${avgPco3[0]}°/${getString(R.string.right)}${avgPco3[1]}°"
        }

        // The pedal center offsets are checked one side at a time, so the left offset can show
        // while the right row is hidden.
        val avgPcoRl = it.avgPco
        if (avgPcoRl == null || !validData(avgPcoRl[0])) {
            binding.rlCenterOffsetOfLeftPedal.visibility = View.GONE
        } else {
            binding.tvCenterOffsetOfLeftPedal.text = "${avgPcoRl[0]}mm"
        }

        if (avgPcoRl == null || !validData(avgPcoRl[1])) {
            binding.rlCenterOffsetOfRightPedal.visibility = View.GONE
        } else {
            binding.tvCenterOffsetOfRightPedal.text = "${avgPcoRl[1]}mm"
        }
        //骑行姿态所有数据不存在，最外层布局隐藏
        if (binding.rlPowerPhaseStart.visibility==View.GONE&&binding.rlPowerPhaseEnd.visibility==View.GONE&&binding.rlPeakPowerPhaseStart.visibility==View.GONE&&binding.rlPeakPowerPhaseEnd.visibility==View.GONE&&binding.rlCenterOffsetOfLeftPedal.visibility==View.GONE&&binding.rlCenterOffsetOfRightPedal.visibility==View.GONE){
            binding.llRidingDynamics.visibility = View.GONE
        }
    }

    private fun setTemperatureData(it: RideActivityDescriptionBean) {
        // The temperature block is hidden only when both readings fail; valid ones are converted
        // with the host's temperature unit.
        if (!RideDataValuevalidator.isTemperatureValid(it.avgTemperature) && !RideDataValuevalidator.isTemperatureValid(it.maxTemperature)){
            binding.linerTempActivityDetailDataFragment.visibility = View.GONE
        }else{
            if (RideDataValuevalidator.isTemperatureValid(it.avgTemperature)) {
                binding.tvAvgTemperatureActivityDetailDataFragment.text = ValueUnitConverter.getTemperatureIntegerWithUnit(it.avgTemperature.toDouble(),(activity as SportsDetailActivity).mUnitTemperature)
            }
            if (RideDataValuevalidator.isTemperatureValid(it.maxTemperature)) {
                binding.tvMaxTemperatureActivityDetailDataFragment.text = ValueUnitConverter.getTemperatureIntegerWithUnit(it.maxTemperature.toDouble(),(activity as SportsDetailActivity).mUnitTemperature)
            }
        }
    }

    private fun setTimeData(it: RideActivityDescriptionBean) {
        // The time block is hidden only when both total and moving time fail; start time is set
        // without a check.
        if (!RideDataValuevalidator.isTimeValid(it.totalTime) && !RideDataValuevalidator.isTimeValid(it.movingTime)){
            binding.linerTimeActivityDetailDataFragment.visibility = View.GONE
        }else{
            if (RideDataValuevalidator.isTimeValid(it.totalTime)) {
                binding.tvTotalTimeActivityDetailDataFragment.text = DigitalDisplayUtil.secondToTime(it.totalTime)
            }
            if (RideDataValuevalidator.isTimeValid(it.movingTime)) {
                binding.tvMovingTimeActivityDetailDataFragment.text = DigitalDisplayUtil.secondToTime(it.movingTime)
            }

            binding.tvStartTime.text = it.startTime
            // A null or empty end time hides the end time row.
            if (it.endTime==null || it.endTime.isEmpty()){
                binding.rlEndTime.visibility= View.GONE
            }
            binding.tvEndTime.text = it.endTime
        }
    }

    private fun setSpeedData(it: RideActivityDescriptionBean) {
        // The speed block is hidden only when both speeds fail the check.
        if (!RideDataValuevalidator.isSpeedValid(it.avgMovingSpeed) && !RideDataValuevalidator.isSpeedValid(it.maxSpeed)){
            binding.linerSpeedActivityDetailDataFragment.visibility = View.GONE
        }else{
            if (RideDataValuevalidator.isSpeedValid(it.avgMovingSpeed)) {
                // Speed is multiplied by 3.6 before unit conversion, so a stored 5 becomes 18
                // before formatting with the host's length unit.
                binding.tvAvgSpeedActivityDetailDataFragment.text = ValueUnitConverter.getHorizontalSpeedWithUnit(it.avgMovingSpeed * 3.6f,(activity as SportsDetailActivity).mUnitTypeLength)
            }
            if (RideDataValuevalidator.isSpeedValid(it.maxSpeed)) {
                binding.tvMaxSpeedActivityDetailDataFragment.text = ValueUnitConverter.getHorizontalSpeedWithUnit(it.maxSpeed * 3.6f,(activity as SportsDetailActivity).mUnitTypeLength)
            }
        }
    }

    private fun setVerticalVelocityData(summary: RideActivityDescriptionBean?, it: RideActivityDescriptionBean) {
        // Vertical speed follows the same gating as the grade block: hidden for a creek watch, for
        // an activity that is not outdoor, or when all four speeds fail.
        if (sportsDetailViewModel.isCreekWatch() || !sportsDetailViewModel.isOutdoorSport()|| !(RideDataValuevalidator.isSpeedValid(it.upslopeAvgVerticalSpeed)||RideDataValuevalidator.isSpeedValid(it.upslopeMaxVerticalSpeed)||RideDataValuevalidator.isSpeedValid(it.downslopeAvgVerticalSpeed)||RideDataValuevalidator.isSpeedValid(it.downslopeMaxVerticalSpeed))){
            binding.llVerticalSpd.visibility = View.GONE
            return
        }else{
            if (RideDataValuevalidator.isSpeedValid(it.upslopeAvgVerticalSpeed)) binding.tvAvgVamAscent.text = ValueUnitConverter.getVerticalSpeedIntegerWithUnit(it.upslopeAvgVerticalSpeed.toDouble(),(activity as SportsDetailActivity).mUnitTypeHeight)
            if (RideDataValuevalidator.isSpeedValid(it.upslopeMaxVerticalSpeed)) binding.tvMaxVamAscent.text = ValueUnitConverter.getVerticalSpeedIntegerWithUnit(it.upslopeMaxVerticalSpeed.toDouble(),(activity as SportsDetailActivity).mUnitTypeHeight)
            if (RideDataValuevalidator.isSpeedValid(it.downslopeAvgVerticalSpeed)) binding.tvAvgVamDescent.text = ValueUnitConverter.getVerticalSpeedIntegerWithUnit(it.downslopeAvgVerticalSpeed.toDouble(),(activity as SportsDetailActivity).mUnitTypeHeight)
            if (RideDataValuevalidator.isSpeedValid(it.downslopeMaxVerticalSpeed)) binding.tvMaxVamDescent.text = ValueUnitConverter.getVerticalSpeedIntegerWithUnit(it.downslopeMaxVerticalSpeed.toDouble(),(activity as SportsDetailActivity).mUnitTypeHeight)
        }
    }

    /**
     * Returns "--" for null or for the exact text "-65535.0" and passes every other string through
     * unchanged, for example "210" stays "210".
     */
    private fun handInvalidValue(pwrNP: String?): String {
        return if (pwrNP == null || pwrNP == "-65535.0") {
            "--"
        } else {
            pwrNP
        }
    }

    /**
     * False for null and for -65535.0; every other value, including 0 and negatives, counts as
     * present.
     */
    private fun validData(pedalingSmoothness: Double?): Boolean {
        return pedalingSmoothness != null && pedalingSmoothness != -65535.0
    }

    private fun setRideDataUseCompose(it: RideActivityDescriptionBean) {
        // Calls RideDataContent with the summary and this fragment, then invokes the result inside
        // the compose view; it runs in addition to the view-based ride layout.
        binding.rideComposeView.setContent {
            RideDataContent(it, this@SportsDataFragment)()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment's arguments bundle stays empty and all data comes
         * through the shared view model.
         */
        fun newInstance() = SportsDataFragment()
        const val TAG = "SportsDataFragment"
    }
}
