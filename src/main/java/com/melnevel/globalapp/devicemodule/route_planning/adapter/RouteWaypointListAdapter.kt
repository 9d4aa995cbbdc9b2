/*
 * Binds a mutable list of PointItemInfo rows into a RecyclerView using one of two row layouts: a
 * collapse/expand bar for TelescopicBar items and a waypoint row for every other item type.
 * getItemViewType hands the ItemType ordinal to onCreateViewHolder, which picks the layout, and
 * onBindViewHolder then fills the holder according to its class. User actions are not handled
 * here. Taps, deletes, drags and expand toggles go to the single OnItemOperateListener, which must
 * be set through setOnItemOperateListener before any event reaches it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.model.ItemType
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.model.PointItemInfo

class RouteWaypointListAdapter(
    private val mContext: Context,
    private val mValues: MutableList<PointItemInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinal is the view type, so onCreateViewHolder must compare against
     * ItemType.TelescopicBar.ordinal for the two to agree.
     */
    override fun getItemViewType(position: Int): Int {
        return mValues[position].itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mValues[position]
        if (holder is TelescopicBarViewHolder) {
            // Only an explicit true counts as expanded, so a null flag shows the collapsed state.
            if (model.isWaypointVisible == true) {
                holder.mIvThreeDots.visibility = View.INVISIBLE
                holder.mTvDesc.text = mContext.getString(R.string.hidden_waypoint)
                holder.mIvTelescopic.setImageResource(R.mipmap.icon_shrink)
            } else {
                holder.mIvThreeDots.visibility = View.VISIBLE
                // Example: waypointsNum 1 gives "1" followed by the more_waypoint string, and 3
                // gives "3" plus more_waypoints; when it is null the text is not set here.
                model.waypointsNum?.let {
                    holder.mTvDesc.text = it.toString().plus(
                        if (it == 1) mContext.getString(R.string.more_waypoint)
                        else mContext.getString(R.string.more_waypoints)
                    )
                }
                holder.mIvTelescopic.setImageResource(R.mipmap.icon_expand)
            }
            holder.mLayoutContent.setOnClickListener {
                // Passes true only when the flag is exactly false, so an expanded bar asks to
                // collapse and a collapsed one asks to expand; a null flag passes false.
                listener?.onExpand(model.isWaypointVisible == false)
            }
        } else if (holder is WaypointViewHolder) {
            // Start and end rows show a marker icon and hide the numbered label.
            if (model.itemType == ItemType.StartPoint || model.itemType == ItemType.EndPoint) {
                holder.mIvStartAndEnd.visibility = View.VISIBLE
                val drawable = if (model.itemType == ItemType.StartPoint) {
                    R.mipmap.start_green
                } else {
                    R.mipmap.end_mark
                }
                holder.mIvStartAndEnd.setImageResource(drawable)
                holder.mTvWaypoint.visibility = View.GONE
            } else if (model.itemType == ItemType.WayPoint) {
                // Waypoint rows are shown only while the flag is exactly true, so the bar can hide
                // middle points without removing them from mValues.
                holder.mLayoutContainer.visibility =
                    if (model.isWaypointVisible == true) View.VISIBLE else View.GONE
                holder.mIvStartAndEnd.visibility = View.GONE
                holder.mTvWaypoint.visibility = View.VISIBLE
                holder.mTvWaypoint.text = model.waypointIndex?.toString()
                // A WayPoint item must carry waypointIndex or this throws. Two-digit labels
                // shrink: index 10 uses 8sp and index 9 uses 12sp.
                holder.mTvWaypoint.textSize = if (model.waypointIndex!! > 9) 8f else 12f
            }

            // The location text is cleared, then set when poiInformation is present.
            holder.mTvLocation.text = null
            model.location?.poiInformation?.let {
                holder.mTvLocation.text = it
            }

            holder.mLayoutLocation.setOnClickListener {
                model.location?.let {
                    listener?.oItemClick(it)
                }
            }

            // onDelete receives the position captured when this row was bound.
            holder.mLayoutDelete.setOnClickListener {
                listener?.onDelete(position)
            }

            // INVISIBLE rather than GONE keeps the handle's space in the layout.
            holder.mLayoutDrag.visibility = if (model.canDrag) View.VISIBLE else View.INVISIBLE
            holder.mLayoutDrag.setOnLongClickListener {
                listener?.onDrag(holder)
                // Returning false leaves the long click unconsumed.
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        val holder: RecyclerView.ViewHolder
        // Any view type other than the bar's ordinal, including start, end and waypoint, gets the
        // waypoint layout.
        if (viewType == ItemType.TelescopicBar.ordinal) {
            view = inflater.inflate(R.layout.item_telescopic_bar, parent, false)
            holder = TelescopicBarViewHolder(view)
        } else {
            view = inflater.inflate(R.layout.item_way_point_new, parent, false)
            holder = WaypointViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class TelescopicBarViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mLayoutContent: LinearLayout = mView.findViewById(R.id.llContent)
        val mIvThreeDots: ImageView = mView.findViewById(R.id.ivThreeDots)
        val mTvDesc: TextView = mView.findViewById(R.id.tvDesc)
        val mIvTelescopic: ImageView = mView.findViewById(R.id.ivTelescopic)
    }

    inner class WaypointViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mLayoutContainer: LinearLayout = mView.findViewById(R.id.llContainer)
        val mIvStartAndEnd: ImageView = mView.findViewById(R.id.ivStartAndEnd)
        val mTvWaypoint: TextView = mView.findViewById(R.id.tvWaypoint)
        val mLayoutLocation: LinearLayout = mView.findViewById(R.id.llLocation)
        val mTvLocation: TextView = mView.findViewById(R.id.tvLocation)
        val mLayoutDelete: LinearLayout = mView.findViewById(R.id.llDelete)
        val mLayoutDrag: LinearLayout = mView.findViewById(R.id.llDrag)
    }

    interface OnItemOperateListener {
        fun oItemClick(location: Location)
        fun onDelete(position: Int)
        fun onDrag(holder: RecyclerView.ViewHolder)
        fun onExpand(isExpand: Boolean)
    }

    /**
     * This is null until setOnItemOperateListener is called, and the safe calls drop any event
     * before that.
     */
    private var listener: OnItemOperateListener? = null

    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        this.listener = listener
    }
}
