/*
 * Shows an editable list of workout steps in a RecyclerView, including single steps and repeat
 * groups drawn as a head row, child rows, a bottom row and a collapsed overlay row. Each bean's
 * itemType chooses the layout in onCreateViewHolder. onBindViewHolder then fills that layout from
 * the bean's trainingPhase, repetitionStep, repeatCount or overlayList. Colours and icons are
 * looked up by intensityClass in the WorkoutConstants maps. The adapter never changes mValues
 * itself: clicks, deletes and repeat-count choices go to mListener along with the row position.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.WorkoutEditStepBean
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

/**
 * mValues is read by index in getItemCount, getItemViewType and onBindViewHolder, so every row,
 * including repeat head and bottom rows, is its own bean. unitTypeLength is passed to every
 * distance and speed formatter.
 */
class WorkoutEditStepListAdapter(private val mContext: Context,
                                 private val mValues: List<WorkoutEditStepBean>,
                                 private val mListener: OnWorkoutDetailModuleListener,
                                 val unitTypeLength: UnitType)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view-type codes must match the itemType values stored in the beans, because
     * getItemViewType returns itemType unchanged.
     */
    companion object {
        const val SINGLE_STEP = 0
        const val REPEAT_STEP_HEAD = 1
        const val REPEAT_STEP_DATA = 2
        const val REPEAT_STEP_BOTTOM = 3
        const val REPEAT_STEP_OVERLAY = 4
    }

    /**
     * One row per bean: a repeat group of two child steps takes four rows, namely the head, two
     * data rows and the bottom.
     */
    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Any itemType outside 0..4 falls to the else branch of onCreateViewHolder and gets a
     * single-step layout. That row is then bound only if the bean has a trainingPhase.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mValues[position]
        return item.itemType
    }

    /**
     * The branch is chosen by the holder's runtime class, not by the view type. Each click lambda
     * captures this call's position, so a callback reports the index the row had when it was last
     * bound. A field that a branch skips, such as a null source or an unknown unit, keeps whatever
     * text a recycled view last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mValues[position]
        if (holder is SingleStepViewHolder) {
            // All single-step binding sits inside this let. A bean of type SINGLE_STEP with a null
            // trainingPhase leaves the whole row as it was.
            item.trainingPhase?.let {
                //设置背景色 番号颜色
                val color = WorkoutConstants.stepViewFgColorMap[it.intensityClass]
                        ?: R.color.color_active_light
                // Both colours are keyed by intensityClass. colorNum from stepNumColorMap tints
                // the card, number, name, duration and target text, and falls back to
                // color_active. color from stepViewFgColorMap fills the foreground layout and
                // falls back to color_active_light.
                val colorNum = WorkoutConstants.stepNumColorMap[it.intensityClass]
                        ?: R.color.color_active
                holder.mStepCardView.setCardBackgroundColor(mContext.resources.getColor(colorNum))
                holder.mRlForeground.setBackgroundColor(mContext.resources.getColor(color))
                holder.mTextViewStepNum.let { tv ->
                    tv.text = item.numbering.toString()
                    tv.setTextColor(mContext.resources.getColor(colorNum))
                }
                holder.mTextViewStepName.let { tv ->
                    tv.text = it.name
                    tv.setTextColor(mContext.resources.getColor(colorNum))
                }
                // A step with no length shows the press-the-lap-button text instead of a duration.
                if (it.length == null) {
                    holder.mTextViewStepDuration.let { tv ->
                        tv.text = mContext.getString(R.string.press_the_lap_button)
                    }
                } else {
                    it.length?.let {
                        // Second values go through DigitalDisplayUtil.secondToTime. Kcal values
                        // get a literal "Kcal" suffix. Meter values become a Double and are
                        // formatted for unitTypeLength, so 1500 is passed as 1500.0. Any other
                        // unit string writes nothing.
                        when (it.unit) {
                            "Second" -> {
                                holder.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(it.value)
                            }
                            "Kcal" -> holder.mTextViewStepDuration.text = it.value.toString() + "Kcal"
                            "Meter" -> holder.mTextViewStepDuration.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(it.value.toDouble(), unitTypeLength)
                        }
                    }
                }
                holder.mTextViewStepDuration.setTextColor(mContext.resources.getColor(colorNum))

                // With no intensity target the first target row is hidden; otherwise it is made
                // visible again, which matters for recycled views.
                if (it.intensityTarget == null) {
                    holder.mLayoutTargetType1.visibility = View.GONE
                } else {
                    it.intensityTarget?.let { intensityTarget ->
                        holder.mLayoutTargetType1.visibility = View.VISIBLE
                        holder.mTextViewTargetType1.let { tv ->
                            tv.text = WorkoutConstants.targetTypeMap[intensityTarget.unit]
                            tv.setTextColor(mContext.resources.getColor(colorNum))
                        }

                        LogUtils.d("intensityTarget.Unit= ${intensityTarget.unit}")
                        // Custom heart-rate and power targets show "min - max" plus the unit from
                        // getDataUnit. Plain HeartRate and Power show only value, with no unit.
                        // Speed and Cadence show ranges. Every other unit shows value followed by
                        // "%".
                        when (intensityTarget.unit) {
                            "HeartRateCustom",
                            "PowerCustom" -> {
                                holder.mTextViewTargetValue1.text = "${intensityTarget.minValue} - ${intensityTarget.maxValue}${WorkoutUtil.getDataUnit(intensityTarget.unit)}"
                            }
                            "HeartRate",
                            "Power" -> {
                                holder.mTextViewTargetValue1.text = "${intensityTarget.value}"
                            }
                            "Speed" -> {
                                // Stored speeds are divided by 1000 and multiplied by 3.6 before
                                // formatting, so a minValue of 2500 becomes 9.0 and is then
                                // converted for unitTypeLength. Both bounds use !!, so a Speed
                                // target with a null minValue or maxValue throws
                                // NullPointerException during bind.
                                holder.mTextViewTargetValue1.text = "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(intensityTarget.minValue!! / 1000.0 * 3.6, unitTypeLength)} - ${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(intensityTarget.maxValue!! / 1000.0 * 3.6, unitTypeLength)}${WorkoutUtil.getDataUnit("Speed", unitTypeLength)}"
                            }
                            "Cadence" -> {
                                holder.mTextViewTargetValue1.text = "${intensityTarget.minValue} - ${intensityTarget.maxValue}${WorkoutUtil.getDataUnit("Cadence")}"
                            }
                            else -> holder.mTextViewTargetValue1.text = "${intensityTarget.value}%"
                        }
                        holder.mTextViewTargetValue1.setTextColor(mContext.resources.getColor(colorNum))
                    }
                }
                // The second target row is hidden on every bind, whatever the step holds.
                holder.mLayoutTargetType2.visibility = View.GONE
                //点击事件
                holder.mStepCardView.setOnClickListener { _ ->
                    mListener.onSingleStepItemClick(position, it)
                }
                //拖拽按钮icon
                holder.mImageViewDrag.setImageResource(WorkoutConstants.dragViewImageMap[it.intensityClass]
                        ?: R.mipmap.icon_drag_red)
                //删除按钮icon
                holder.mImageViewDelete
                        .let { iv ->
                            iv.setImageResource(WorkoutConstants.deleteViewImageMap[it.intensityClass]
                                    ?: R.mipmap.icon_clear_red)
                            // Delete passes only the position; the listener must find and remove
                            // the bean itself.
                            iv.setOnClickListener {
                                mListener.onSingleStepItemDelete(position)
                            }
                        }
            }
        } else if (holder is RepeatStepHeadViewHolder) {
            // Repeat-head numbers always use color_active, because a head row has no
            // intensityClass to look up.
            holder.mTextViewStepNum.let { tv ->
                tv.text = item.numbering.toString()
                tv.setTextColor(mContext.resources.getColor(R.color.color_active))
            }
            // The count is shown through toInt(). A null repeatCount leaves the previous text in
            // place.
            item.repeatCount?.let {
                holder.mTextViewRepeatCount.text = it.toInt().toString()
            }

            // A new PopupMenu is built on every click, with one entry per value in
            // WORKOUT_REPEAT_TIMES_RANGE and the number as its title. The value chosen is read
            // back from the title.
            holder.mLayoutRepeatTimes.setOnClickListener { view ->
                val menu = PopupMenu(mContext, view)
                for (i in WorkoutConstants.WORKOUT_REPEAT_TIMES_RANGE) {
                    menu.menu.add(i.toString())
                }
                // Inside this lambda, item is the MenuItem and hides the bean of the same name.
                // title.toString().toInt() works only because every title was added as a number
                // string. Returning true marks the click as handled.
                menu.setOnMenuItemClickListener { item ->
                    mListener.onRepetitionCountSet(position, item.title.toString().toInt())
                    true
                }
                menu.show()
            }

            // Deleting the head reports the head's own position to onRepetitionStepItemDelete.
            holder.mImageViewDelete.setOnClickListener {
                mListener.onRepetitionStepItemDelete(position)
            }
        } else if (holder is RepeatStepDataViewHolder) {
            // A child step binds like a single step but shows no number. Its click target is the
            // inner layout rather than the card, and it reports to the repetition-child callbacks.
            // A null repetitionStep leaves the row untouched.
            item.repetitionStep?.let {
                val color = WorkoutConstants.stepViewFgColorMap[it.intensityClass] ?: R.color.color_active_light
                val colorNum = WorkoutConstants.stepNumColorMap[it.intensityClass] ?: R.color.color_active
                // The same colour rule as single steps: the card takes colorNum and the inner
                // layout takes the lighter-fallback foreground colour.
                holder.mChildCardView.setCardBackgroundColor(mContext.resources.getColor(colorNum))
                holder.mLayoutWorkoutStepChild.setBackgroundColor(mContext.resources.getColor(color))
                holder.mTextViewStepName.let { tv ->
                    tv.text = it.name
                    tv.setTextColor(mContext.resources.getColor(colorNum))
                }
                // A missing length shows the lap-button prompt, as for single steps.
                if (it.length == null) {
                    holder.mTextViewStepDuration.let { tv ->
                        tv.text = mContext.getString(R.string.press_the_lap_button)
                    }
                } else {
                    it.length?.let {
                        // Units are handled as for single steps; an unknown unit leaves the
                        // duration text unchanged.
                        when (it.unit) {
                            "Second" -> {
                                holder.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(it.value)
                            }
                            "Kcal" -> holder.mTextViewStepDuration.text = it.value.toString() + "Kcal"
                            "Meter" -> holder.mTextViewStepDuration.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(it.value.toDouble(), unitTypeLength)
                        }
                    }
                }
                holder.mTextViewStepDuration.setTextColor(mContext.resources.getColor(colorNum))

                if (it.intensityTarget == null) {
                    holder.mLayoutTargetType1.visibility = View.GONE
                } else {
                    it.intensityTarget?.let { intensityTarget ->
                        holder.mLayoutTargetType1.visibility = View.VISIBLE
                        holder.mTextViewTargetType1.let { tv ->
                            tv.text = WorkoutConstants.targetTypeMap[intensityTarget.unit]
                            tv.setTextColor(mContext.resources.getColor(colorNum))
                        }
                        LogUtils.d("it.Unit= ${intensityTarget.unit}")
                        // Target formatting matches the single-step branch, including the "%"
                        // default for unlisted units.
                        when (intensityTarget.unit) {
                            "HeartRateCustom",
                            "PowerCustom" -> {
                                holder.mTextViewTargetValue1.text = "${intensityTarget.minValue} - ${intensityTarget.maxValue}${WorkoutUtil.getDataUnit(intensityTarget.unit)}"
                            }
                            "HeartRate",
                            "Power" -> {
                                holder.mTextViewTargetValue1.text = "${intensityTarget.value}"
                            }
                            "Speed" -> {
                                // The same /1000 × 3.6 scaling as single steps: 3000 becomes 10.8
                                // before unit conversion. A null bound throws.
                                holder.mTextViewTargetValue1.text = "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(intensityTarget.minValue!! / 1000.0 * 3.6, unitTypeLength)} - ${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(intensityTarget.maxValue!! / 1000.0 * 3.6, unitTypeLength)}${WorkoutUtil.getDataUnit("Speed", unitTypeLength)}"
                            }
                            "Cadence" -> {
                                holder.mTextViewTargetValue1.text = "${intensityTarget.minValue} - ${intensityTarget.maxValue}${WorkoutUtil.getDataUnit("Cadence")}"
                            }
                            else -> holder.mTextViewTargetValue1.text = "${intensityTarget.value}%"
                        }
                        holder.mTextViewTargetValue1.setTextColor(mContext.resources.getColor(colorNum))
                    }
                }
                // As with single steps, the second target row is always hidden.
                holder.mLayoutTargetType2.visibility = View.GONE
                //点击事件
                holder.mLayoutWorkoutStepChild.setOnClickListener { _ ->
                    mListener.onRepetitionChildStepItemClick(position, it)
                }
                //拖拽按钮icon
                holder.mImageViewDrag.setImageResource(WorkoutConstants.dragViewImageMap[it.intensityClass]
                        ?: R.mipmap.icon_drag_red)
                //删除按钮icon
                holder.mImageViewDelete
                        .let { iv ->
                            iv.setImageResource(WorkoutConstants.deleteViewImageMap[it.intensityClass]
                                    ?: R.mipmap.icon_clear_red)
                            // The position reported here is the child row's index in the flat
                            // list, not its index within the repeat group.
                            iv.setOnClickListener {
                                mListener.onRepetitionChildStepItemDelete(position)
                            }
                        }
            }
        } else if (holder is RepeatStepBottomViewHolder) {

        } else if (holder is RepeatStepOverlayViewHolder) {
            // The overlay row shows the group's number and then the name and duration of
            // overlayList element 1 only. A list with fewer than two entries makes it[1] throw
            // IndexOutOfBoundsException, and a null list or null repetitionStep leaves the name
            // and duration unchanged.
            holder.mTextViewStepNum.text = item.numbering.toString()

            item.overlayList?.let {
                it[1].repetitionStep?.let {
                    holder.mTextViewStepName.text = it.name
                    if (it.length == null) {
                        holder.mTextViewStepDuration.let { tv ->
                            tv.text = mContext.getString(R.string.press_the_lap_button)
                        }
                    } else {
                        // The duration is formatted as in the other branches, but no colour is
                        // applied here.
                        it.length?.let {
                            when (it.unit) {
                                "Second" -> {
                                    holder.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(it.value)
                                }
                                "Kcal" -> holder.mTextViewStepDuration.text = it.value.toString() + "Kcal"
                                "Meter" -> holder.mTextViewStepDuration.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(it.value.toDouble(), unitTypeLength)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each view type inflates its own layout with attachToRoot false, so RecyclerView adds the
     * view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SINGLE_STEP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_step_edit_view, parent, false)
                SingleStepViewHolder(view)
            }
            REPEAT_STEP_HEAD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_repetition_step_head_view, parent, false)
                RepeatStepHeadViewHolder(view)
            }
            REPEAT_STEP_DATA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_repetition_step_data_view, parent, false)
                RepeatStepDataViewHolder(view)
            }
            REPEAT_STEP_BOTTOM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_repetition_step_bottom, parent, false)
                RepeatStepBottomViewHolder(view)
            }
            REPEAT_STEP_OVERLAY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_repetition_step_view_overlay, parent, false)
                RepeatStepOverlayViewHolder(view)
            }
            else -> {
                // An unrecognised view type gets the single-step layout, matching the holder check
                // in onBindViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.workout_step_edit_view, parent, false)
                SingleStepViewHolder(view)
            }
        }
    }

    /**
     * Each view is looked up once when the holder is created and reused across binds. Each ID must
     * exist in workout_step_edit_view, or the non-null property fails at construction.
     */
    inner class SingleStepViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mStepCardView: CardView = mView.findViewById<CardView>(R.id.cardView)
        val mRlForeground: RelativeLayout = mView.findViewById<RelativeLayout>(R.id.rlForeground)
        val mTextViewStepNum: TextView = mView.findViewById<TextView>(R.id.tv_step_number)
        val mTextViewStepName: TextView = mView.findViewById<TextView>(R.id.tv_step_name)
        val mTextViewStepDuration: TextView = mView.findViewById<TextView>(R.id.tv_duration)

        val mLayoutTargetType1: LinearLayout = mView.findViewById<LinearLayout>(R.id.ll_target_type1)
        val mTextViewTargetType1: TextView = mView.findViewById<TextView>(R.id.tv_target_type1)
        val mTextViewTargetValue1: TextView = mView.findViewById<TextView>(R.id.tv_target_value1)

        val mLayoutTargetType2: LinearLayout = mView.findViewById<LinearLayout>(R.id.ll_target_type2)
        val mTextViewTargetType2: TextView = mView.findViewById<TextView>(R.id.tv_target_type2)
        val mTextViewTargetValue2: TextView = mView.findViewById<TextView>(R.id.tv_target_value2)

        val mImageViewDrag: ImageView = mView.findViewById<ImageView>(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById<ImageView>(R.id.iv_del)
    }

    /**
     * Holds the views of the repeat-group head: the group number, the tappable repeat-count area
     * and the delete icon.
     */
    inner class RepeatStepHeadViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTextViewStepNum: TextView = mView.findViewById<TextView>(R.id.tv_step_number_repetition)
        val mLayoutRepeatTimes: LinearLayout = mView.findViewById<LinearLayout>(R.id.ll_repeat_times)
        val mTextViewRepeatCount: TextView = mView.findViewById<TextView>(R.id.tv_repeat_count)
        val mImageViewDrag: ImageView = mView.findViewById<ImageView>(R.id.iv_drag_repetition)
        val mImageViewDelete: ImageView = mView.findViewById<ImageView>(R.id.iv_del_repetition)
    }

    /**
     * The views mirror SingleStepViewHolder under _child IDs, minus the step number, and are
     * looked up in workout_repetition_step_data_view.
     */
    inner class RepeatStepDataViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mChildCardView: CardView = mView.findViewById<CardView>(R.id.childCardView)
        val mLayoutWorkoutStepChild: RelativeLayout = mView.findViewById<RelativeLayout>(R.id.rl_workout_step_child)

        val mTextViewStepName: TextView = mView.findViewById<TextView>(R.id.tv_step_name_child)
        val mTextViewStepDuration: TextView = mView.findViewById<TextView>(R.id.tv_duration_child)

        val mLayoutTargetType1: LinearLayout = mView.findViewById<LinearLayout>(R.id.ll_target_type1_child)
        val mTextViewTargetType1: TextView = mView.findViewById<TextView>(R.id.tv_target_type1_child)
        val mTextViewTargetValue1: TextView = mView.findViewById<TextView>(R.id.tv_target_value1_child)

        val mLayoutTargetType2: LinearLayout = mView.findViewById<LinearLayout>(R.id.ll_target_type2_child)
        val mTextViewTargetType2: TextView = mView.findViewById<TextView>(R.id.tv_target_type2_child)
        val mTextViewTargetValue2: TextView = mView.findViewById<TextView>(R.id.tv_target_value2_child)

        val mImageViewDrag: ImageView = mView.findViewById<ImageView>(R.id.iv_drag_child)
        val mImageViewDelete: ImageView = mView.findViewById<ImageView>(R.id.iv_del_child)
    }

    /**
     * Holds no view references; the bottom row's layout is static and its bind branch does
     * nothing.
     */
    inner class RepeatStepBottomViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

    }

    /**
     * Holds the three text views that the overlay branch fills from overlayList.
     */
    inner class RepeatStepOverlayViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTextViewStepNum: TextView = mView.findViewById<TextView>(R.id.tv_step_num_overlay)
        val mTextViewStepName: TextView = mView.findViewById<TextView>(R.id.tv_step_name_overlay)
        val mTextViewStepDuration: TextView = mView.findViewById<TextView>(R.id.tv_step_duration_overlay)
    }

}
