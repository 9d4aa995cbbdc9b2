/*
 * Edits one workout step, passed in either as a TrainingPhase or as a RepetitionStep, and shows
 * its name, note, intensity class, duration and target. onCreate reads the arguments bundle and
 * builds the localized option lists. onCreateView then calls refreshView, which fills the views
 * and wires each row to a single-choice dialog, a picker dialog or a number input; the callback
 * objects for these get this fragment and the step being edited. Many branches decide what to show
 * by comparing the visible label text with localized strings, so the labels also act as state. On
 * detach the fragment reports the position and both step objects to the host activity.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentStepEditBinding
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.dialog.IGSQuadruplePickerDialog
import com.melnevel.globalapp.dialog.IGSTriplePickerDialog
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

/**
 * The host activity must implement OnWorkoutDetailModuleListener, and it must also be a
 * WorkoutDetailActivity, because several branches cast activity to that class to read the length
 * unit and unit labels.
 */
class StepEditFragment : Fragment() {
    /**
     * Localized labels filled in by initData. Their order is the index order used by the
     * single-choice dialogs and by the label-to-index lookups, so they can only be read after
     * onCreate has run.
     */
    internal lateinit var intensityTypeList: List<String>
    internal lateinit var durationTypeList: List<String>
    internal lateinit var targetTypeList: List<String>
    /**
     * Inflated from the fragment's own layoutInflater on first access, then kept for the
     * fragment's lifetime. onCreateView is the first place that touches it.
     */
    internal val binding: FragmentStepEditBinding by lazy {
        FragmentStepEditBinding.inflate(layoutInflater)
    }
    /**
     * Replaced with the heart-rate or power zone list each time the zone dialog opens. It is
     * internal so that the selection callbacks can read the list that was shown.
     */
    internal var targetValueList: List<String> = emptyList()
    /**
     * Heart-rate zone choices: five entries, where power zones have seven.
     */
    private val hrTargetValueList: List<String> = listOf("1", "2", "3", "4", "5")
    private val powerTargetValueList: List<String> = listOf("1", "2", "3", "4", "5", "6", "7")
    /**
     * Last selected dialog indices. Before a dialog opens, its index is reset from the current
     * label text; if the label matches no entry, the value from the previous open is kept.
     */
    private var selectIntensityTypeIndex: Int = 0
    private var selectDurationTypeIndex: Int = 0
    private var selectTargetTypeIndex: Int = 0
    private var selectTargetValueIndex: Int = 0
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private var listener: OnWorkoutDetailModuleListener? = null
    /**
     * Stays null unless arguments exist when onCreate runs. onDetach unwraps it with !!, so the
     * fragment must be built with a POSITION argument, as newInstance does.
     */
    private var position: Int? = null
    /**
     * When present, name and note edits are also written into this object, alongside the edited
     * RepetitionStep.
     */
    var trainingPhase: TrainingPhase? = null
    private var repetitionStep: RepetitionStep? = null



    /**
     * Uses string resources, so it needs an attached context; onCreate calls it before any view
     * code reads these lists.
     */
    private fun initData() {
        intensityTypeList = listOf(
            getString(R.string.warm_up_name),
            getString(R.string.active),
            getString(R.string.cool_down),
            getString(R.string.reset)
        )
        durationTypeList = listOf(
            getString(R.string.time),
            getString(R.string.distance),
            getString(R.string.calories),
            getString(R.string.press_the_lap_button)
        )
        targetTypeList = listOf(
            getString(R.string.free_training),
            getString(R.string.speed),
            getString(R.string.cadence),
            getString(R.string.hr_zone),
            getString(R.string.pwr_zone1),
            getString(R.string.custom_heart_rate),
            getString(R.string.custom_power)
        )
    }

    /**
     * Shows the step's current values, then sets a click handler on every row. Each handler opens
     * a dialog whose callback updates the step and the views.
     */
    private fun refreshView(repetitionStep: RepetitionStep) {
        // When the note is null, the field and its length counter keep their layout defaults.
        repetitionStep.note?.let {
            binding.tvCurrentNoteLength.text = it.length.toString()
            binding.etNote.setText(it)
        }
        // Every text change is copied into the step and, if set, into trainingPhase, so both stay
        // in step with the field.
        binding.etNote.setOnTextChangedListener {
            binding.tvCurrentNoteLength.text = it.toString()
            repetitionStep.note = binding.etNote.text.toString()
            trainingPhase?.note = binding.etNote.text.toString()

        }
        // The name is non-null, so unlike the note it is always written into the field.
        repetitionStep.name.let {
            binding.tvCurrentNameLength.text = it.length.toString()
            binding.etName.setText(it)
        }
        binding.etName.setOnTextChangedListener {
            binding.tvCurrentNameLength.text = it.toString()
            repetitionStep.name = binding.etName.text.toString()
            trainingPhase?.name = binding.etName.text.toString()
        }
        // getValue throws when intensityClass is not a key of intensityTypeMap. runCatching
        // catches that, logs it, and leaves the intensity label as it was.
        repetitionStep.intensityClass.let { intensityClass ->
            runCatching {
                LogUtils.e("intensityClass = $intensityClass, IntensityTypeMap = ${WorkoutConstants.intensityTypeMap}")
                binding.tvIntensityType.text =
                    requireContext().getString(WorkoutConstants.intensityTypeMap.getValue(intensityClass))
            }.onFailure {
                LogUtils.e("intensityClass = $intensityClass, IntensityTypeMap = ${WorkoutConstants.intensityTypeMap}")
            }
        }
        // openDuration equal to true means the step ends on the lap button, so there is no value
        // to edit. A null value is treated like false.
        if (repetitionStep.openDuration == true) {
            binding.tvDurationType.text = getString(R.string.press_the_lap_button)
            binding.rlDurationValue.visibility = View.GONE
        } else {
            // A null length, or a unit other than Second, Meter or Kcal, leaves the duration
            // labels unchanged.
            repetitionStep.length?.let { length ->
                binding.rlDurationValue.visibility = View.VISIBLE
                when (length.unit) {
                    "Second" -> {
                        //时间
                        binding.tvDurationType.text = getString(R.string.time)
                        binding.tvDurationValue.text =
                            DigitalDisplayUtil.getDisplayDuration2(length.value)

                        binding.tvDurationValueUnit.text = ""
                    }

                    "Meter" -> {
                        //距离
                        binding.tvDurationType.text = getString(R.string.distance)
                        // Meters are shown with two decimals in the activity's length unit. The
                        // distance picker later splits this text on "." to preselect its columns,
                        // so it must keep that shape.
                        binding.tvDurationValue.text =
                            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                length.value.toDouble(),
                                (activity as WorkoutDetailActivity).mUnitTypeLength
                            )
                        binding.tvDurationValueUnit.text =
                            (activity as WorkoutDetailActivity).lengthUnit()
                    }

                    "Kcal" -> {
                        //卡路里
                        binding.tvDurationType.text = getString(R.string.calories)
                        binding.tvDurationValue.text = length.value.toString()
                        binding.tvDurationValueUnit.text = "Kcal"
                    }
                }
            }
        }
        // Sets the target label from the unit name; any unknown unit is shown as free training.
        repetitionStep.intensityTarget?.let { intensityTarget ->
            binding.tvTargetType.text = when (intensityTarget.unit) {
                "HeartRate" -> requireContext().getString(R.string.hr_zone)

                "Power" -> requireContext().getString(R.string.pwr_zone1)

                "HeartRateCustom" -> getString(R.string.custom_heart_rate)

                "PowerCustom" -> getString(R.string.custom_power)

                "Speed" -> getString(R.string.speed)

                "Cadence" -> getString(R.string.cadence)

                else -> requireContext().getString(R.string.free_training)
            }
            // Zone targets show a single zone number. Custom, speed and cadence targets show a
            // "min - max" range, which the value-row handlers later split on " - ".
            when (intensityTarget.unit) {
                "HeartRate", "Power" -> {
                    binding.rlTargetValue.visibility = View.VISIBLE
                    binding.tvTargetValue.text = intensityTarget.value.toString()
                    binding.tvTargetValueUnit.text = ""
                }

                "HeartRateCustom", "PowerCustom", "Speed", "Cadence" -> {
                    binding.rlTargetValue.visibility = View.VISIBLE
                    // Stored speed limits are divided by 1000 and multiplied by 3.6 before unit
                    // conversion; for example, 2500 becomes 2.5 × 3.6 = 9.0. minValue and maxValue
                    // are unwrapped with !!, so range targets must carry both values.
                    binding.tvTargetValue.text = if (intensityTarget.unit == "Speed") {
                        "${
                            ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                (intensityTarget.minValue!! / 1000.0 * 3.6),
                                (activity as WorkoutDetailActivity).mUnitTypeLength
                            )
                        } - ${
                            ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                (intensityTarget.maxValue!! / 1000.0 * 3.6),
                                (activity as WorkoutDetailActivity).mUnitTypeLength
                            )
                        }"
                    } else {
                        "${intensityTarget.minValue} - ${intensityTarget.maxValue}"
                    }

                    // The unit label comes from WorkoutUtil, chosen by the unit name and the
                    // activity's length unit.
                    binding.tvTargetValueUnit.text = WorkoutUtil.getDataUnit(
                        intensityTarget.unit,
                        (activity as WorkoutDetailActivity).mUnitTypeLength
                    )
                }

                else -> binding.rlTargetValue.visibility = View.GONE
            }
        } ?: run {
            // A step with no intensity target is shown as free training, and its value row is
            // hidden.
            binding.tvTargetType.text = getString(R.string.free_training)
            binding.rlTargetValue.visibility = View.GONE
        }

        // Finds the index of the current label so the dialog opens on it.
        // IntensityTypeSelectListener also receives the label as it was before the change.
        binding.rlIntensityType.setOnClickListener {
            val tvTitle = binding.tvIntensityType.text.toString()
            for (index in intensityTypeList.indices) {
                if (tvTitle == intensityTypeList[index]) {
                    selectIntensityTypeIndex = index
                    break
                }
            }
            MaterialDialog(requireContext()).show {
                title(R.string.intensity_type)
                listItemsSingleChoice(
                    items = intensityTypeList,
                    initialSelection = selectIntensityTypeIndex,
                    selection = IntensityTypeSelectListener(this@StepEditFragment, repetitionStep, tvTitle)
                )
            }
        }
        // Same pattern for the duration type. The chosen index is handled by
        // DurationTypeSelectListener.
        binding.rlDurationType.setOnClickListener {
            val tvTitle = binding.tvDurationType.text.toString()
            for (index in durationTypeList.indices) {
                if (tvTitle == durationTypeList[index]) {
                    selectDurationTypeIndex = index
                    break
                }
            }
            MaterialDialog(requireContext()).show {
                title(R.string.duration_type)
                listItemsSingleChoice(
                    items = durationTypeList,
                    initialSelection = selectDurationTypeIndex,
                    selection = DurationTypeSelectListener(this@StepEditFragment, repetitionStep)
                )
            }
        }
        // The editor is chosen by the duration label text. A label that matches none of the three
        // branches, such as the lap-button text, opens nothing.
        binding.rlDurationValue.setOnClickListener {
            when (binding.tvDurationType.text) {
                getString(R.string.time) -> {
                    //时
                    IGSTriplePickerDialog.newInstance(
                        getString(R.string.time_with_unit),
                        (0..12).map { String.format("", it) }.toTypedArray(),
                        (0..59).map { String.format("", it) }.toTypedArray(),
                        (0..59).map { String.format("", it) }.toTypedArray(),
                        String.format(
                            "",
                            DigitalDisplayUtil.getHourBySecond(repetitionStep.length!!.value)
                        ),
                        String.format(
                            "",
                            DigitalDisplayUtil.getMinuteBySecond(repetitionStep.length!!.value)
                        ),
                        String.format(
                            "",
                            DigitalDisplayUtil.getSecondBySecond(repetitionStep.length!!.value)
                        ),
                        ":"
                    ).also { dialog ->
                        dialog.setListener(DurationValueListener(this@StepEditFragment, repetitionStep, dialog))
                    }.show(activity?.supportFragmentManager!!, "")

                }

                // The integer column runs 0..200 in metric and 0..125 otherwise, and the decimal
                // column runs 0..99. The preselection comes from the displayed text split on ".";
                // for example, "5.25" gives 5 and "25". The displayed text therefore has to
                // contain a "." for index 1 to exist.
                getString(R.string.distance) -> {
                    //距离
                    val tvLapDistance = binding.tvDurationValue.text.toString()
                    val numDistancePart1 = tvLapDistance.split(".")[0]
                    val numDistancePart2 = tvLapDistance.split(".")[0]
                    LogUtils.e("Distance---s1 = $numDistancePart1$numDistancePart2")
                    IGSDoublePickerDialog.newInstance(
                        getString(R.string.distance) + "(${(activity as WorkoutDetailActivity).lengthUnit()})",
                        (0..(if ((activity as WorkoutDetailActivity).mUnitTypeLength == UnitType.Metric) 200 else 125)).map {
                            String.format("", it)
                        }.toTypedArray(),
                        (0..99).map { String.format("", it) }.toTypedArray(),
                        String.format("", numDistancePart1.toInt()),
                        tvLapDistance.split(".")[1],
                        "."
                    ).also { dialog ->
                        dialog.listener = StepDurationPickerListener(this@StepEditFragment, repetitionStep, dialog)
                    }.show(activity?.supportFragmentManager!!, "")
                }

                // Calories are typed in through the activity's number dialog, limited to three
                // digits and prefilled with the shown value.
                getString(R.string.calories) -> {
                    //卡路里
                    (requireActivity() as WorkoutDetailActivity).showInputNumberDialog(
                        getString(R.string.calories),
                        binding.tvDurationValue.text.toString(),
                        maxLength = 3,
                        unit = "Kcal",
                        onConfirm = StepKcalInputCallback(this@StepEditFragment, repetitionStep)
                    )
                }
            }

        }
        // Same index lookup as for the other type rows. The choice goes to
        // StepTargetTypeSelectedCallback.
        binding.rlTargetType.setOnClickListener {
            val tvTitle = binding.tvTargetType.text.toString()
            for (index in targetTypeList.indices) {
                if (tvTitle == targetTypeList[index]) {
                    selectTargetTypeIndex = index
                    break
                }
            }
            MaterialDialog(requireContext()).show {
                title(R.string.target_type)
                listItemsSingleChoice(
                    items = targetTypeList,
                    initialSelection = selectTargetTypeIndex,
                    selection = StepTargetTypeSelectedCallback(this@StepEditFragment, repetitionStep)
                )
            }
        }
        // The editor is chosen by comparing the target-type label with each localized name in
        // turn.
        binding.rlTargetValue.setOnClickListener {
            when {
                // A range such as "9.0 - 12.5" is split into "9", "0", "12" and "5" for four
                // columns. The integer columns run up to 234 and 235 in metric, or 145 otherwise,
                // and the decimal columns run 0..9.
                binding.tvTargetType.text == getString(R.string.speed) -> {
                    //速度
                    val tvSpeedRange = binding.tvTargetValue.text.toString()
                    val minimumSpd = tvSpeedRange.split(" - ")[0]
                    val maximumSpd = tvSpeedRange.split(" - ")[1]
                    LogUtils.e("Speed---minimumSpd = $minimumSpd$maximumSpd")
                    IGSQuadruplePickerDialog.newInstance(
                        getString(R.string.speed) + "(${(activity as WorkoutDetailActivity).speedUnit()})",
                        (0..(if ((activity as WorkoutDetailActivity).mUnitTypeLength == UnitType.Metric) 234 else 145)).map {
                            it.toString()
                        }.toTypedArray(),
                        (0..9).map { it.toString() }.toTypedArray(),
                        (0..(if ((activity as WorkoutDetailActivity).mUnitTypeLength == UnitType.Metric) 235 else 145)).map {
                            it.toString()
                        }.toTypedArray(),
                        (0..9).map { it.toString() }.toTypedArray(),
                        minimumSpd.split(".")[0],
                        minimumSpd.split(".")[1],
                        maximumSpd.split(".")[0],
                        maximumSpd.split(".")[1],
                        ".",
                        "-"
                    ).also { dialog ->
                        dialog.listener = SpeedRangeListener(dialog, this@StepEditFragment, repetitionStep)
                    }.show(activity?.supportFragmentManager!!, "")
                }

                // The minimum column runs 40..254 and the maximum column 41..255, so the lowest
                // pick for the maximum is one above the lowest pick for the minimum. Both are
                // preselected from the displayed " - " range.
                binding.tvTargetType.text == getString(R.string.cadence) -> {
                    //踏频
                    val tvCadenceRange = binding.tvTargetValue.text.toString()
                    IGSDoublePickerDialog.newInstance(
                        getString(R.string.cadence) + "(${WorkoutUtil.getDataUnit("Cadence")})",
                        (40..254).map { it.toString() }.toTypedArray(),
                        (41..255).map { it.toString() }.toTypedArray(),
                        tvCadenceRange.split(" - ")[0],
                        tvCadenceRange.split(" - ")[1],
                        "-"
                    ).also { dialog ->
                        dialog.listener = CadenceRangeListener(dialog, this@StepEditFragment, repetitionStep)
                    }.show(activity?.supportFragmentManager!!, "")
                }

                // reverse is true for heart-rate zones, which picks the five-entry list; otherwise
                // the seven-entry power list is used. The same flag tells
                // TargetValueSelectListener which kind of zone was edited.
                binding.tvTargetType.text == getString(R.string.hr_zone) ||
                        binding.tvTargetType.text == getString(R.string.pwr_zone1) -> {
                    //心率、功率区间
                    val reverse =
                        binding.tvTargetType.text == getString(R.string.hr_zone)
                    targetValueList =
                        if (reverse) hrTargetValueList else powerTargetValueList
                    // The displayed zone number is matched against the list to preselect it.
                    val tvTitle = binding.tvTargetValue.text.toString()
                    for (index in targetValueList.indices) {
                        if (tvTitle == targetValueList[index]) {
                            selectTargetValueIndex = index
                            break
                        }
                    }
                    MaterialDialog(requireContext()).show {
                        title(R.string.target_value)
                        listItemsSingleChoice(
                            items = targetValueList,
                            initialSelection = selectTargetValueIndex,
                            selection = TargetValueSelectListener(this@StepEditFragment, reverse, repetitionStep)
                        )
                    }
                }

                // Custom heart-rate picker: minimum column 40..249 and maximum column 41..250,
                // preselected from the displayed range.
                binding.tvTargetType.text == getString(R.string.custom_heart_rate) -> {
                    //自定义心率
                    val tvHRRange = binding.tvTargetValue.text.toString()
                    IGSDoublePickerDialog.newInstance(
                        getString(R.string.custom_heart_rate) + "(${
                            WorkoutUtil.getDataUnit("HeartRateCustom")
                        })",
                        (40..249).map { it.toString() }.toTypedArray(),
                        (41..250).map { it.toString() }.toTypedArray(),
                        tvHRRange.split(" - ")[0],
                        tvHRRange.split(" - ")[1],
                        "-"
                    ).also { dialog ->
                        dialog.listener = HeartRateCustomRangeListener(dialog, this@StepEditFragment, repetitionStep)
                    }.show(activity?.supportFragmentManager!!, "")
                }

                // Custom power picker: minimum column 1..2499 and maximum column 2..2500,
                // preselected from the displayed range.
                binding.tvTargetType.text == getString(R.string.custom_power) -> {
                    //自定义功率
                    val tvPowerRange = binding.tvTargetValue.text.toString()
                    IGSDoublePickerDialog.newInstance(
                        getString(R.string.custom_power) + "(${
                            WorkoutUtil.getDataUnit("PowerCustom")
                        })",
                        (1..2499).map { it.toString() }.toTypedArray(),
                        (2..2500).map { it.toString() }.toTypedArray(),
                        tvPowerRange.split(" - ")[0],
                        tvPowerRange.split(" - ")[1],
                        "-"
                    ).also { dialog ->
                        dialog.listener = PowerCustomRangeListener(dialog, this@StepEditFragment, repetitionStep)
                    }.show(activity?.supportFragmentManager!!, "")
                }
            }
        }
    }

    /**
     * Builds the text in the same shape the speed branch splits; for example, ("9", "0", "12",
     * "5") gives "9.0 - 12.5". It is internal so the picker callbacks can write the label.
     */
    internal fun splicingSpeedRange(
        minValueInteger: String,
        minValueDecimal: String,
        maxValueInteger: String,
        maxValueDecimal: String
    ): String {
        return "$minValueInteger.$minValueDecimal - $maxValueInteger.$maxValueDecimal"
    }

    /**
     * Attaching to a context that does not implement OnWorkoutDetailModuleListener throws a
     * RuntimeException with no message, so the fragment cannot be used elsewhere.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnWorkoutDetailModuleListener) {
            listener = context
        } else {
            throw RuntimeException()
        }
    }

    /**
     * Reads the position and whichever step objects were supplied. Keys that were not put into the
     * bundle leave the fields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle: Bundle ->
            position = bundle.getInt(POSITION)
            bundle.getSerializable(TRAINING_PHASE)?.let {
                trainingPhase = it as TrainingPhase
            }
            bundle.getSerializable(REPETITION_STEP)?.let {
                repetitionStep = it as RepetitionStep
            }
        }
        // Runs after the bundle is read, so the label lists exist before onCreateView calls
        // refreshView.
        initData()

    }

    /**
     * When trainingPhase is set, a RepetitionStep is built from its fields, with a null
     * intensityClass or name becoming "", and that step is shown. If repetitionStep is also set,
     * refreshView runs a second time, and its click handlers replace the first ones.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtils.d("StepEditFragment---onCreateView")
        binding.titleBar.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding.titleBar.tvTitle.text = getString(R.string.edit)
        trainingPhase?.let {
            val repetitionStep = RepetitionStep(
                intensityClass = it.intensityClass ?: "",
                name = it.name ?: "",
                note = it.note,
                length = it.length,
                type = it.type,
                intensityTarget = it.intensityTarget,
                cadenceTarget = it.cadenceTarget,
                openDuration = it.openDuration
            )
            refreshView(repetitionStep)
        }
        repetitionStep?.let {
            refreshView(it)
        }
        return binding.root
    }

    /**
     * Edits reach the activity only here, when the fragment is detached. The listener is then
     * cleared so it is not kept after detach.
     */
    override fun onDetach() {
        super.onDetach()
        listener?.onWorkoutStepEdited(position!!, trainingPhase, repetitionStep)
        listener = null
    }


    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    companion object {
        private const val POSITION = "POSITION"
        private const val TRAINING_PHASE = "TRAINING_PHASE"
        private const val REPETITION_STEP = "REPETITION_STEP"

        /**
         * Only non-null step objects are put into the bundle, so onCreate finds just the ones the
         * caller passed. The position is always stored.
         */
        fun newInstance(
            position: Int,
            trainingPhase: TrainingPhase? = null,
            repetitionStep: RepetitionStep? = null
        ): StepEditFragment {
            val fragment = StepEditFragment()
            LogUtils.d("StepEditFragment newInstance position = $position")
            val args = Bundle().apply {
                putInt(POSITION, position)
                if (trainingPhase != null) {
                    putSerializable(TRAINING_PHASE, trainingPhase)
                }
                if (repetitionStep != null) {
                    putSerializable(REPETITION_STEP, repetitionStep)
                }
            }
            fragment.arguments = args
            return fragment
        }

        const val TAG = "StepEditFragment"
    }
}
