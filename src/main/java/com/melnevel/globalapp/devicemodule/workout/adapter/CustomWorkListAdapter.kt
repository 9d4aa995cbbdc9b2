/*
 * Shows paged workouts as rows with a title, a chart image and an optional value with its unit,
 * and turns taps and long presses into calls on two optional listeners. PagingDataAdapter feeds
 * items through the diff callback, and onBindViewHolder fills the cached views of each ViewHolder.
 * A long press opens a per-row floating menu whose entries depend on isCustom. The unitTypeLength
 * passed in decides how distances are formatted.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.workout.activity.OnSpecialCourseWorkoutListener
import com.melnevel.globalapp.util.UnitType

/**
 * [RecyclerView.Adapter] that can display a [CustomWorkoutItemBean].
 */
class CustomWorkListAdapter(
    private val mContext: Context,
    private val mListener: OnListFragmentInteractionListener? = null,
    private val specialCourseWorkoutListener: OnSpecialCourseWorkoutListener? = null,
    private val isCustom: Boolean,
    private val unitTypeLength: UnitType
) : PagingDataAdapter<CustomWorkoutItemBean, CustomWorkListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same item when their ids match, and they are redrawn only when equals
         * reports a change, so the paging adapter can apply minimal updates.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<CustomWorkoutItemBean>() {
                // The ID property identifies when items are the same.
                override fun areItemsTheSame(oldConcert: CustomWorkoutItemBean, newConcert: CustomWorkoutItemBean) =
                    oldConcert.id == newConcert.id

                // Contents are compared with equals.
                override fun areContentsTheSame(oldConcert: CustomWorkoutItemBean, newConcert: CustomWorkoutItemBean) =
                    oldConcert == newConcert
            }
    }

    private var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null while a page is still a placeholder, and in that case nothing is
        // bound.
        getItem(position)?.run {
            holder.tvTitle.text = title

            // A new menu anchored to the row is built on every bind. Custom lists get send and
            // delete, and other lists get send only.
            val menu = FloatMenu(mContext, holder.mView)
            if (isCustom) {
                menu.items(*arrayOf(mContext.getString(R.string.send), mContext.getString(R.string.delete)))
            } else {
                menu.items(*arrayOf(mContext.getString(R.string.send)))
            }

            // Entries are told apart by their localized titles, not by position. Send always
            // reaches mListener and, on non-custom lists, also specialCourseWorkoutListener, while
            // delete reaches only mListener.
            menu.setOnItemClickListener { v, position, title ->
                if (title == mContext.getString(R.string.send)) {
                    mListener?.onSendWorkout(this)
                    if (!isCustom) {
                        specialCourseWorkoutListener?.onSendWorkout(this)
                    }
                } else if (title == mContext.getString(R.string.delete)) {
                    mListener?.onCustomWorkoutItemRemoved(this)
                }
            }

            // A null value hides the duration block, and otherwise unit picks the formatting
            // below.
            if (value == null) {
                holder.llDurationInfo.visibility = View.GONE
            } else {
                holder.llDurationInfo.visibility = View.VISIBLE
                when (unit) {
                    "Meter" -> {
                        // The value is passed to the converter as a whole number, and
                        // unitTypeLength decides how it is formatted.
                        holder.tvDurationValue.text =
                            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(value!!.toInt().toDouble(), unitTypeLength)
                        holder.tvDurationUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                    }
                    "Second" -> {
                        // Seconds are shown as whole minutes, rounded down: 150 becomes 150 / 60.0
                        // = 2.5, then 2.
                        holder.tvDurationValue.text = "${(value!!.toInt() / 60.0).toInt()}"
                        holder.tvDurationUnit.text = mContext.getString(R.string.minute)
                    }
                    "Kcal" -> {
                        holder.tvDurationValue.text = "$value"
                        holder.tvDurationUnit.text = "Kcal"
                    }
                    // A null unit hides the block even though a value exists.
                    null -> {
                        holder.llDurationInfo.visibility = View.GONE
                    }
                }
            }

            // Glide shows the placeholder while loading and the same drawable when img is null.
            Glide
                .with(mContext)
                .load(img)
                .placeholder(R.mipmap.ic_training_placeholder_chart)
                .fallback(R.mipmap.ic_training_placeholder_chart)
                .into(holder.ivChart)

            with(holder.mView) {
                // The item is stored as the row's tag, and a tap notifies each listener that is
                // set.
                tag = this@run
                setOnClickListener {
                    mListener?.onCustomWorkoutItemClick(this@run)
                    specialCourseWorkoutListener?.onItemClick(this@run)
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                setOnLongClickListener {
                    menu.show()
                    true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_workout_preview, parent, false)
        return ViewHolder(view)
    }

    /**
     * Views are looked up once per holder and reused on every bind of a recycled row.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvTitle: TextView = mView.findViewById<TextView>(R.id.tvTitle)
        val llDurationInfo: LinearLayout = mView.findViewById<LinearLayout>(R.id.llDurationInfo)
        val tvDurationValue: TextView = mView.findViewById<TextView>(R.id.tvDurationValue)
        val tvDurationUnit: TextView = mView.findViewById<TextView>(R.id.tvDurationUnit)
        val ivChart: ImageView = mView.findViewById<ImageView>(R.id.ivChart)
    }
}
