/*
 * Shows a fixed list of RecommendWorkout entries as rows with a title, a description and an image,
 * and reports taps to an optional listener. Images load through Picasso. Each bind resets text and
 * image first, because recycled holders may still hold an earlier item's data.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.workout.activity.OnPeriodicCourseListener
import com.squareup.picasso.Picasso

class PeriodicCourseAdapter(
    private val mValues: List<RecommendWorkout>,
    private val mListener: OnPeriodicCourseListener?
) : RecyclerView.Adapter<PeriodicCourseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommend_workout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position must lie within mValues, whose size getItemCount reports.
        val item = mValues[position]
        holder.mTvTitle.text = item.title
        // A null describe clears the content text.
        holder.mTvContent.text = null
        item.describe?.also {
            holder.mTvContent.text = it
        }
        // Null or empty URLs are not loaded, since Picasso throws on an empty path; the image is cleared instead.
        item.imageUrl?.takeIf { it.isNotEmpty() }?.also {
            Picasso.get().load(item.imageUrl).into(holder.mIvOverview)
        } ?: run {
            // Cancelling stops a pending load for the holder's previous item from finishing later
            // into this row.
            Picasso.get().cancelRequest(holder.mIvOverview)
            holder.mIvOverview.setImageDrawable(null)
        }

        with(holder.mView) {
            tag = item
            // The row's tag holds the item, and each click forwards that same item. With a null
            // listener the tap does nothing.
            setOnClickListener {
                mListener?.onItemClick(item)
            }
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val mTvContent: TextView = mView.findViewById(R.id.tvContent)
        val mIvOverview: ImageView = mView.findViewById(R.id.ivOverview)
    }
}
