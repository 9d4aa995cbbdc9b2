/*
 * Seeds a default intensity target when a target type is picked from the list. Each branch sets
 * the value row's visibility, text and unit, then gives one IntensityTarget object to both the
 * step and, when present, the fragment's training phase. Free training clears the target. Speed
 * converts a fixed range through the activity's length unit. Cadence, custom heart rate and custom
 * power parse fixed "low - high" strings. Every other label becomes a zone target with value 1.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil
import java.util.Locale

internal class StepTargetTypeSelectedCallback(
    private val fragment: StepEditFragment,
    private val step: RepetitionStep
) : Function3<MaterialDialog, Int, CharSequence, Unit> {

    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // The label is read from fragment.targetTypeList by index, not from the text argument, so
        // the list must be non-null and in the same order as the dialog's items.
        val selectTargetType = fragment.targetTypeList!![index]
        fragment.binding.tvTargetType.text = selectTargetType
        // The branches compare against getString results at run time, so matching uses the current
        // locale's labels.
        when (selectTargetType) {
            fragment.getString(R.string.free_training) -> {
                fragment.binding.rlTargetValue.visibility = View.GONE
                // A null target leaves the step without an intensity constraint.
                step.intensityTarget = null
                fragment.trainingPhase?.intensityTarget = null
            }
            fragment.getString(R.string.speed) -> {
                fragment.binding.rlTargetValue.visibility = View.VISIBLE
                // The defaults 18.0 and 25.0 go through the display conversion, and the results
                // are both shown and later converted back to metric.
                val minSpeed = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                    18.0,
                    (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                )
                val maxSpeed = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                    25.0,
                    (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                )
                fragment.binding.tvTargetValue.text =
                    "$minSpeed - $maxSpeed"
                fragment.binding.tvTargetValueUnit.text =
                    (fragment.activity as WorkoutDetailActivity).speedUnit()
                val minLimit = (String.format(
                    Locale.ENGLISH,
                    "%.3f",
                    ValueUnitConverter.setHorizontalSpeedInMetric(
                        minSpeed.toDouble(),
                        (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                    ) / 3.6
                ).toDouble() * 1000).toInt()
                // For the upper bound, 25 km/h divided by 3.6 gives "6.944", which becomes 6944.
                val maxLimit = (String.format(
                    Locale.ENGLISH,
                    "%.3f",
                    ValueUnitConverter.setHorizontalSpeedInMetric(
                        maxSpeed.toDouble(),
                        (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                    ) / 3.6
                ).toDouble() * 1000).toInt()
                val intensityTarget = IntensityTarget("Speed", 0, minLimit, maxLimit)
                step.intensityTarget = intensityTarget
                fragment.trainingPhase?.intensityTarget = intensityTarget
            }
            //踏频
            fragment.getString(R.string.cadence) -> {
                fragment.binding.rlTargetValue.visibility = View.VISIBLE
                // The default string is both displayed and split on " - " for the bounds, so the
                // label and the stored target stay the same. Any new default must keep that
                // separator.
                val cadenceDefaultValue = "80 - 100"
                fragment.binding.tvTargetValue.text = cadenceDefaultValue
                fragment.binding.tvTargetValueUnit.text =
                    WorkoutUtil.getDataUnit("Cadence")
                val cadenceList = cadenceDefaultValue.split(" - ")
                // "80 - 100" becomes lower limit 80 and upper limit 100.
                val intensityTarget = IntensityTarget("Cadence", 0, cadenceList[0].toInt(),cadenceList[1].toInt())
                step.intensityTarget = intensityTarget
                fragment.trainingPhase?.intensityTarget = intensityTarget
            }
            //自定义心率
            fragment.getString(R.string.custom_heart_rate) -> {
                fragment.binding.rlTargetValue.visibility = View.VISIBLE
                // The same display-then-split pattern gives custom heart-rate bounds of 120 and
                // 130.
                val defaultValue = "120 - 130"
                fragment.binding.tvTargetValue.text = defaultValue
                fragment.binding.tvTargetValueUnit.text =
                    WorkoutUtil.getDataUnit("HeartRateCustom")
                val valueList = defaultValue.split(" - ")
                val intensityTarget = IntensityTarget("HeartRateCustom", 0, valueList[0].toInt(),valueList[1].toInt())
                step.intensityTarget = intensityTarget
                fragment.trainingPhase?.intensityTarget = intensityTarget
            }
            //自定义功率
            fragment.getString(R.string.custom_power) -> {
                fragment.binding.rlTargetValue.visibility = View.VISIBLE
                // The same display-then-split pattern gives custom power bounds of 195 and 215.
                val defaultValue = "195 - 215"
                fragment.binding.tvTargetValue.text = defaultValue
                fragment.binding.tvTargetValueUnit.text =
                    WorkoutUtil.getDataUnit("PowerCustom")
                val valueList = defaultValue.split(" - ")
                val intensityTarget = IntensityTarget("PowerCustom", 0, valueList[0].toInt(),valueList[1].toInt())
                step.intensityTarget = intensityTarget
                fragment.trainingPhase?.intensityTarget = intensityTarget
            }
            else -> {
                fragment.binding.rlTargetValue.visibility = View.VISIBLE
                // Any label not matched above lands here, such as the heart-rate zone. The value
                // is set to zone "1" and the unit text is cleared.
                val defaultTargetValue = "1"
                fragment.binding.tvTargetValue.text = defaultTargetValue
                fragment.binding.tvTargetValueUnit.text = ""
                // Only the hr_zone label maps to "HeartRate". Every other unmatched label,
                // including an unexpected one, becomes "Power".
                val targetType =
                    if (selectTargetType == fragment.getString(R.string.hr_zone)) {
                        "HeartRate"
                    } else {
                        "Power"
                    }
                // This two-argument constructor carries only the zone number, with no lower or
                // upper limits.
                val intensityTarget = IntensityTarget(targetType, (defaultTargetValue
                    .toInt()))
                step.intensityTarget = intensityTarget
                fragment.trainingPhase?.intensityTarget = intensityTarget
            }
        }
    }
}
