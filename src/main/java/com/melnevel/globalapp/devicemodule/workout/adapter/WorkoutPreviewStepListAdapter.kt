/*
 * Shows a workout's training phases as a RecyclerView list and picks one of two row layouts for
 * each phase. A phase whose steps list is null is drawn as a single step card. Any other phase is
 * drawn as a repeat block: a repeat count plus a nested RecyclerView driven by the inner
 * repeat-steps adapter, which formats each child step the way single steps are formatted. Colours
 * come from WorkoutConstants maps keyed by intensityClass. Lengths and targets are formatted
 * through ValueUnitConverter, DigitalDisplayUtil and WorkoutUtil using the unitTypeLength given to
 * the constructor.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.SpacesItemDecoration
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

/**
 * Rows are read from mValues by index on every bind. unitTypeLength selects the distance and speed
 * units for this adapter and for every nested repeat-steps adapter it creates.
 */
class WorkoutPreviewStepListAdapter(private val mContext: Context, private val mValues: List<TrainingPhase>, val unitTypeLength: UnitType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view-type codes connect getItemViewType to onCreateViewHolder; any code other than
         * SINGLE_STEP inflates the repetition layout.
         */
        private const val SINGLE_STEP = 0
        private const val REPEAT_STEP = 1
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun getItemViewType(position: Int): Int {
        val step = mValues[position]
        // Only a null steps list selects the single layout, so a phase with an empty but non-null
        // steps list is still shown as a repeat block.
        return if (step.steps == null) SINGLE_STEP else REPEAT_STEP
    }

    /**
     * Shared by both adapters to turn an intensityClass string into a localized label; a null or
     * unrecognised type yields an empty string, so the name view shows nothing.
     */
    fun getTrainStepTypeLanguageStr(type: String?, context: Context): String {
        return when (type) {
            "WarmUp" -> context.getString(R.string.warm_up_name)
            "CoolDown" -> context.getString(R.string.cool_down)
            "Rest" -> context.getString(R.string.reset)
            "Active" -> context.getString(R.string.active)
            else -> ""
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val step = mValues[position]
        if (holder is SingleStepViewHolder) {
            // Intensity classes with no entry in the colour maps fall back to the active colours,
            // for both the card background and the lighter foreground.
            val stepViewFgColor: Int = WorkoutConstants.stepViewFgColorMap.get(step.intensityClass) ?: R.color.color_active_light
            val stepNumColor: Int = WorkoutConstants.stepNumColorMap.get(step.intensityClass) ?: R.color.color_active
            val vh:  SingleStepViewHolder = holder
            vh.mStepCardView.setCardBackgroundColor(mContext.resources.getColor(stepNumColor))
            vh.mRlForeground.setBackgroundColor(mContext.resources.getColor(stepViewFgColor))
            // The number shown is the 1-based adapter position, so position 0 shows "1", and a
            // whole repeat block counts as one number.
            vh.mTextViewStepNum.text = "${position + 1}"
            vh.mTextViewStepNum.setTextColor(mContext.resources.getColor(stepNumColor))
            vh.mTextViewStepName.text = getTrainStepTypeLanguageStr(step.intensityClass, vh.mTextViewStepName.context)
            vh.mTextViewStepName.setTextColor(mContext.resources.getColor(stepNumColor))
            // A phase with no length has no fixed end, so the duration view shows the
            // press-lap-button prompt instead of a value.
            if (step.length == null) {
                vh.mTextViewStepDuration.text = mContext.getString(R.string.press_the_lap_button)
            } else {
                step.length?.apply {
                    // Only Second, Meter and Kcal assign duration text; a length with any other
                    // unit sets no text in this branch.
                    when (unit) {
                        "Second" -> {
                            vh.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(value)
                        }
                        "Meter" -> {
                            // The Meter value is converted to Double and handed to the converter,
                            // which formats it as a distance with two decimals in the unit chosen
                            // by unitTypeLength.
                            vh.mTextViewStepDuration.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(value.toDouble(), unitTypeLength)
                        }
                        "Kcal" -> {
                            vh.mTextViewStepDuration.text = "${value}Kcal"
                        }
                    }
                }
            }
            vh.mTextViewStepDuration.setTextColor(mContext.resources.getColor(stepNumColor))
            // Without an intensity target the first target row is hidden; with one it is made
            // visible again, because recycled holders may have been hidden by an earlier bind.
            if (step.intensityTarget == null) {
                vh.mLayoutTargetType1.visibility = View.GONE
            } else {
                step.intensityTarget?.apply {
                    vh.mLayoutTargetType1.visibility = View.VISIBLE
                    // The label is looked up by target unit; a unit missing from targetTypeMap
                    // gives null, which leaves the label empty.
                    vh.mTextViewTargetType1.text = WorkoutConstants.targetTypeMap.get(unit)
                    vh.mTextViewTargetType1.setTextColor(mContext.resources.getColor(stepNumColor))
                    when(unit) {
                        "Speed" -> {
                            // Both bounds are divided by 1000 and multiplied by 3.6 before
                            // conversion, e.g. minValue 2500 gives 2.5 and then 9.0. Both must be
                            // non-null, or the !! throws a NullPointerException.
                            vh.mTextViewTargetValue1.text = "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(minValue!! / 1000.0 * 3.6, unitTypeLength)} - " +
                                    "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(maxValue!! / 1000.0 * 3.6, unitTypeLength)}${WorkoutUtil.getDataUnit("Speed", unitTypeLength)}"
                        }
                        "Cadence" -> {
                            // Cadence shows a min-max range, e.g. "80 - 90" followed by the unit
                            // from WorkoutUtil.
                            vh.mTextViewTargetValue1.text = "$minValue - $maxValue${WorkoutUtil.getDataUnit("Cadence")}"
                        }
                        "Power", "HeartRate" -> {
                            // Power and HeartRate show only the single value, with no unit
                            // attached.
                            vh.mTextViewTargetValue1.text = "$value"
                        }
                        "HeartRateCustom", "PowerCustom" -> {
                            vh.mTextViewTargetValue1.text = "$minValue - $maxValue${WorkoutUtil.getDataUnit(unit)}"
                        }
                        else -> {
                            // Any other target unit is shown as a percentage of value, e.g. 75
                            // becomes "75%".
                            vh.mTextViewTargetValue1.text = "$value%"
                        }
                    }
                    vh.mTextViewTargetValue1.setTextColor(mContext.resources.getColor(stepNumColor))
                }
            }
            // The second target row is hidden on every bind of a single step.
            vh.mLayoutTargetType2.visibility = View.GONE
        } else if (holder is RepeatStepsViewHolder) {
            val vh:  RepeatStepsViewHolder = holder
            vh.mTextViewStepNum.text = "${position + 1}"
            vh.mImageViewDown.visibility = View.VISIBLE
            step.length?.apply {
                // The repeat count is written only when the length unit is "Repetition"; otherwise
                // the text view keeps whatever it already held.
                if (unit == "Repetition") vh.mTextViewRepeatCount.text = "$value"
            }
            step.steps?.let {
                val childSteps = vh.mRecycleViewRepeatWorkoutSteps
                // Each bind installs a fresh layout manager and, below, a fresh child adapter for
                // the phase's steps.
                childSteps.layoutManager = LinearLayoutManager(mContext)
                // Holders are reused, so this check stops another 12dp spacing decoration from
                // being stacked on each rebind; the dp value is converted to pixels first.
                if (childSteps.itemDecorationCount == 0)
                    childSteps.addItemDecoration(SpacesItemDecoration(BaseTools.dp2px(mContext, 12f)))
                childSteps.adapter = WorkoutPreviewRepeatStepsListAdapter(it)
                childSteps.setNestedScrollingEnabled(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than SINGLE_STEP, including unknown ones, inflates the repetition
        // layout.
        if (viewType == SINGLE_STEP) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_step_view, parent, false)
            return SingleStepViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_repetition_step_view, parent, false)
            return RepeatStepsViewHolder(view)
        }
    }

    /**
     * Declared inner so it can read mContext, unitTypeLength and getTrainStepTypeLanguageStr from
     * the outer adapter. Its bind logic mirrors the outer single-step branch, except that child
     * rows show no step number, so a change to one formatting path usually needs the same change
     * in the other.
     */
    inner class WorkoutPreviewRepeatStepsListAdapter(private val mValues: List<RepetitionStep>) : RecyclerView.Adapter<WorkoutPreviewRepeatStepsListAdapter.ViewHolder>() {

        override fun getItemCount(): Int {
            return mValues.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val step = mValues[position]
            // Colours use the same maps and fallbacks as the outer single-step rows.
            val stepViewFgColor: Int = WorkoutConstants.stepViewFgColorMap.get(step.intensityClass) ?: R.color.color_active_light
            val stepNumColor: Int = WorkoutConstants.stepNumColorMap.get(step.intensityClass) ?: R.color.color_active
            holder.mChildCardView.setCardBackgroundColor(mContext.resources.getColor(stepNumColor))
            holder.mLayoutWorkoutStepChild.setBackgroundColor(mContext.resources.getColor(stepViewFgColor))
            holder.mTextViewStepName.text = getTrainStepTypeLanguageStr(step.intensityClass, holder.mTextViewStepName.context)
            holder.mTextViewStepName.setTextColor(mContext.resources.getColor(stepNumColor))
            // A child step with no length also shows the lap-button prompt.
            if (step.length == null) {
                holder.mTextViewStepDuration.text = mContext.getString(R.string.press_the_lap_button)
            } else {
                step.length?.apply {
                    when (unit) {
                        "Second" -> {
                            holder.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(value)
                        }
                        "Meter" -> {
                            holder.mTextViewStepDuration.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(value.toDouble(), unitTypeLength)
                        }
                        "Kcal" -> {
                            holder.mTextViewStepDuration.text = "${value}Kcal"
                        }
                    }
                }
            }
            holder.mTextViewStepDuration.setTextColor(mContext.resources.getColor(stepNumColor))
            if (step.intensityTarget == null) {
                holder.mLayoutTargetType1.visibility = View.GONE
            } else {
                step.intensityTarget?.apply {
                    holder.mLayoutTargetType1.visibility = View.VISIBLE
                    holder.mTextViewTargetType1.text = WorkoutConstants.targetTypeMap.get(unit)
                    holder.mTextViewTargetType1.setTextColor(mContext.resources.getColor(stepNumColor))
                    when(unit) {
                        "Speed" -> {
                            // Same conversion as the outer Speed case: minValue 2500 becomes 9.0
                            // before formatting, and a null bound throws.
                            holder.mTextViewTargetValue1.text = "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(minValue!! / 1000.0 * 3.6, unitTypeLength)} - " +
                                    "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(maxValue!! / 1000.0 * 3.6, unitTypeLength)}${WorkoutUtil.getDataUnit("Speed", unitTypeLength)}"
                        }
                        "Cadence" -> {
                            holder.mTextViewTargetValue1.text = "$minValue - $maxValue${WorkoutUtil.getDataUnit("Cadence")}"
                        }
                        "Power", "HeartRate" -> {
                            holder.mTextViewTargetValue1.text = "$value"
                        }
                        "HeartRateCustom", "PowerCustom" -> {
                            holder.mTextViewTargetValue1.text = "$minValue - $maxValue${WorkoutUtil.getDataUnit(unit)}"
                        }
                        else -> {
                            // Units not matched above fall through to a percentage of value.
                            holder.mTextViewTargetValue1.text = "$value%"
                        }
                    }
                    holder.mTextViewTargetValue1.setTextColor(mContext.resources.getColor(stepNumColor))
                }
            }
            // Child rows also always hide the second target row.
            holder.mLayoutTargetType2.visibility = View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every child row uses the same layout, because this adapter defines no view types.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_step_child_view, parent, false)
            return ViewHolder(view)
        }

        /**
         * Child views are looked up once per inflated row; the declared types must match the views
         * behind these ids, or the assignment fails when the holder is created.
         */
        inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
            val mChildCardView: CardView = mView.findViewById(R.id.childCardView)
            val mLayoutWorkoutStepChild: RelativeLayout = mView.findViewById(R.id.rl_workout_step_child)
            val mTextViewStepName: TextView = mView.findViewById(R.id.tv_step_name_child)
            val mTextViewStepDuration: TextView = mView.findViewById(R.id.tv_duration_child)
            val mLayoutTargetType1: LinearLayout = mView.findViewById(R.id.ll_target_type1_child)
            val mTextViewTargetType1: TextView = mView.findViewById(R.id.tv_target_type1_child)
            val mTextViewTargetValue1: TextView = mView.findViewById(R.id.tv_target_value1_child)
            val mLayoutTargetType2: LinearLayout = mView.findViewById(R.id.ll_target_type2_child)
        }

    }

    /**
     * Caches the single-step row's views once per inflation, so binding does no lookups; the
     * declared types must match the layout's views.
     */
    inner class SingleStepViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mStepCardView: CardView = mView.findViewById(R.id.cardView)
        val mRlForeground: RelativeLayout = mView.findViewById(R.id.rlForeground)
        val mTextViewStepNum: TextView = mView.findViewById(R.id.tv_step_number)
        val mTextViewStepName: TextView = mView.findViewById(R.id.tv_step_name)
        val mTextViewStepDuration: TextView = mView.findViewById(R.id.tv_duration)
        val mLayoutTargetType1: LinearLayout = mView.findViewById(R.id.ll_target_type1)
        val mTextViewTargetType1: TextView = mView.findViewById(R.id.tv_target_type1)
        val mTextViewTargetValue1: TextView = mView.findViewById(R.id.tv_target_value1)
        val mLayoutTargetType2: LinearLayout = mView.findViewById(R.id.ll_target_type2)
    }

    /**
     * Holds the repeat block's header views and the nested list that the outer bind fills with a
     * new child adapter each time.
     */
    inner class RepeatStepsViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTextViewStepNum: TextView = mView.findViewById(R.id.tv_step_number_repetition)
        val mImageViewDown: ImageView = mView.findViewById(R.id.iv_down)
        val mTextViewRepeatCount: TextView = mView.findViewById(R.id.tv_repeat_count)
        val mRecycleViewRepeatWorkoutSteps: RecyclerView = mView.findViewById(R.id.rl_repeat_workout_steps)
    }
}
