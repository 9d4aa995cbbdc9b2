/*
 * Displays a fixed list of RecommendWorkout items as rows of title, description and image, and
 * reports the tapped item through an optional listener. One click listener is shared by all rows
 * and finds its item through the view tag that onBindViewHolder sets, so binding must run before
 * any click.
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
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.squareup.picasso.Picasso

/**
 * [RecyclerView.Adapter] that can display a [RecommendWorkout].
 */
class RecommendWorkoutAdapter(
    private val mValues: List<RecommendWorkout>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<RecommendWorkoutAdapter.ViewHolder>() {

    /**
     * Reading the item from the tag lets one listener instance serve every row.
     */
    private val mOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        val item = v.tag as RecommendWorkout
        // Notify the listener that an item has been selected.
        mListener?.onWorkoutItemClick(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommend_workout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.mTvTitle.text = item.title
        // Text is cleared first, so a null describe does not leave the old description in place.
        holder.mTvContent.text = null
        item.describe?.also {
            holder.mTvContent.text = it
        }
        // Any earlier request is cancelled and the image is cleared before loading, so a recycled
        // row never shows the previous picture. A null or empty URL leaves the image blank.
        Picasso.get().cancelRequest(holder.mIvOverview)
        holder.mIvOverview.setImageDrawable(null)
        item.imageUrl?.takeIf { it.isNotEmpty() }?.also {
            Picasso.get().load(item.imageUrl).into(holder.mIvOverview)
        }

        with(holder.mView) {
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val mTvContent: TextView = mView.findViewById(R.id.tvContent)
        val mIvOverview: ImageView = mView.findViewById(R.id.ivOverview)
    }
}
