/*
 * Binds a fixed list of bike beans to rows of the fragment_bike layout, converting weight and
 * distance into the unit types the caller passes in through ValueUnitConverter. Each bind also
 * wires the row: tapping it reports the bean's index to the listener, and changing the switch
 * reports that index with true. The listener may be null, in which case rows still render but
 * report nothing.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.util.UnitType

class BikeItemRecyclerViewAdapter(
    private val mValues: List<BikeFromPBBean>, private val mListener: OnListFragmentInteractionListener?,
    private val unitTypeLength: UnitType,
    private val unitTypeWeight: UnitType,
) : RecyclerView.Adapter<BikeItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Looks up every child view once per holder, so binding a recycled row only sets values.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val bikeNameTextView = mView.findViewById<TextView>(R.id.bikeNameTextView)
        val isBikeUsedCheckBox = mView.findViewById<SwitchCompat>(R.id.isBikeUsedCheckBox)
        val bikeWeightTextView = mView.findViewById<TextView>(R.id.bikeWeightTextView)
        val weightUnit = mView.findViewById<TextView>(R.id.weightUnit)
        val bikeWheelTextView = mView.findViewById<TextView>(R.id.bikeWheelTextView)
        val wheelSizeUnit = mView.findViewById<TextView>(R.id.wheelSizeUnit)
        val bikeTotalDistanceTextView = mView.findViewById<TextView>(R.id.bikeTotalDistanceTextView)
        val distanceUnit = mView.findViewById<TextView>(R.id.distanceUnit)

        override fun toString(): String {
            return super.toString() + " '" + bikeNameTextView.text + "'"
        }

    }

    override fun getItemCount(): Int = mValues.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_bike, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mValues[position]
        holder.bikeNameTextView.text = bean.name
        holder.bikeWeightTextView.text = ValueUnitConverter.getWeightWithOneDecimalPlace(bean.weight, unitTypeWeight).toString()
        holder.weightUnit.text = ValueUnitConverter.getUnitWeight(bean.weight, unitTypeWeight)
        // A wheel size with no entry in tierSizeMap gives null, so the text falls back to the bare
        // number: size 2096 with no entry shows "2096", and with an entry named X shows "X,2096".
        val name = TierSizeSelectFragment.tierSizeMap.toMap()[bean.wheelSize]
        val nameStr = when (bean.autoCal) {
            true -> {
                "Automatic"
            }
            false -> {
                name?.let {
                    "$it,${bean.wheelSize}"
                } ?: "${bean.wheelSize}"
            }
        }
        holder.bikeWheelTextView.text = nameStr
        // Hides the unit label when autoCal is on, because the text then reads "Automatic" instead
        // of a number.
        holder.wheelSizeUnit.visibility = when (bean.autoCal) {
            true -> {
                View.GONE
            }
            false -> {
                View.VISIBLE
            }
        }
        // The stored total is divided by 100.0 before conversion, so 250000 reaches the converter
        // as 2500.0.
        holder.bikeTotalDistanceTextView.text = ValueUnitConverter.getDistanceKmInteger(bean.totalDistance / 100.0, unitTypeLength).toString()
        // Passes 0.0 as the value, because only the label string from this call is used.
        holder.distanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        // Tags the row with its bean, and a click reports the bean's index, not the adapter
        // position.
        with(holder.mView) {
            tag = bean
            setOnClickListener {
                mListener?.onListFragmentInteraction(bean.index)
            }
        }
        with(holder.isBikeUsedCheckBox) {
            // Clears the old listener before setting isChecked, so rebinding a recycled holder
            // does not fire the previous row's callback.
            setOnCheckedChangeListener(null)
            isChecked = bean.isUsing
            // The bike already in use cannot be toggled, so the user can only switch another bike
            // on; the callback passes true whatever the new checked state is.
            isClickable = !bean.isUsing
            setOnCheckedChangeListener { buttonView, isChecked ->
                mListener?.onItemCheckChanged(bean.index, true)
            }
        }
    }

}
