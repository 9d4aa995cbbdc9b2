/*
 * Binds paged RouteInfo items into route list rows, showing thumbnail, title, date, region, hot
 * and third-party badges, distance, ascent and slope in the units passed to the constructor. The
 * constructor flags decide which extras a row gets: the collect toggle, the long-press menu with
 * delete, send and navigation actions, and where a row click goes. User actions are passed to
 * OnRoutePlanAndSegmentListListener, and collect toggles are also posted as RoadBookCollectEvent.
 * refreshCollectStatus and remove change items already loaded in the paging snapshot in place and
 * then rebind that row, so onBindViewHolder must read every value from the item each time it
 * binds.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cn.finalteam.toolsfinal.DateUtils

import coil.load

import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.commonui.menu.MenuItem
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.event.RoadBookCollectEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.fragment.CollectedRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.util.UnitType

import java.util.Date

class RoadBookListAdapter(
    private val mActivity: Activity,
    private val mListener: OnRoutePlanAndSegmentListListener? = null,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    private val isRecommend: Boolean = true,
    private val isCollectedList: Boolean = false,
    private val isShowEnterIcon: Boolean = false,
    private val source: String? = null,
) : PagingDataAdapter<RouteInfo, RoadBookListAdapter.ViewHolder>(ItemComparator) {

    /**
     * Recycler对象
     */
    private var mRecyclerView: RecyclerView? = null

    /**
     * Keeps a reference to the RecyclerView this adapter is attached to in mRecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RoadBookListAdapter.ViewHolder, position: Int) {
        // Assumes the item at this position is loaded; a null placeholder item throws here.
        val itemBean = getItem(position)!!
        // Rows that remove() has marked isGone stay in the list, but their content container is
        // hidden.
        holder.mLayoutContainer.isVisible = itemBean.isGone != true

        // load image
        val thumbnail = itemBean.thumbnail
        if (thumbnail != null) {
            holder.ivMap.load(thumbnail)
        } else {
            // Loading a null source still goes through the image loader, so a recycled row does
            // not keep the previous route's map image.
            holder.ivMap.load(null as String?)
        }

        // set route title
        val itemTitle = itemBean.title
        if (itemTitle != null) {
            holder.tvTitle.text = itemTitle
        } else {
            holder.tvTitle.text = null
        }
        // set route create time
        itemBean.createTimestamp.let {
            holder.tvCreateTime.text = DateUtils.format(Date(it), "yyyy/MM/dd")
        }
        // region
        val region = itemBean.region
        // An empty or null region hides the whole location block rather than showing a blank city.
        if (region.isNullOrEmpty()) {
            holder.llLocation.isVisible = false
        } else {
            holder.llLocation.isVisible = true
            holder.tvCity.text = itemBean.region
        }

        // isRecommend
        LogUtils.e("isRecommend = $isRecommend , sourceType = ${itemBean.sourceType}")
        // Third-party badges appear only in non-recommended lists; sourceType 5 gets one small
        // icon, 1 gets the other, and any other value hides the badge.
        if (isRecommend.not()) {
            if (itemBean.sourceType == 1 || itemBean.sourceType == 5) {
                holder.ivThirdParty.isVisible = true
                holder.ivThirdParty.setImageResource(
                    when (itemBean.sourceType) {
                        5 -> R.mipmap.icon_komoot_small
                        else -> R.mipmap.icon_strava_small
                    }
                )
            } else {
                holder.ivThirdParty.isVisible = false
            }
        } else {
            holder.ivThirdParty.isVisible = false
        }

        // is hot
        if (itemBean.hotNum < 100) {
            holder.ivHot.isVisible = false
        } else {
            holder.ivHot.isVisible = true
            holder.ivHot.setImageResource(
                when (itemBean.hotNum) {
                    in 100..199 -> R.mipmap.icon_hot_small
                    in 200..499 -> R.mipmap.icon_hot_medium
                    else -> R.mipmap.icon_hot_large
                }
            )
        }

        holder.tvDistance.text =
            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(itemBean.distance, unitTypeLength)
        // The value argument is 0.0; only the returned unit text for unitTypeLength is used, as
        // the label.
        holder.tvDistanceUnit.text =
            ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)

        // A missing totalAscent hides the ascent block; otherwise it is converted to an integer in
        // unitTypeHeight.
        if (itemBean.totalAscent == null) {
            holder.llAscent.isVisible = false
        } else {
            holder.llAscent.isVisible = true
            holder.tvAscent.text =
                ValueUnitConverter.getAltitudeInteger(
                    itemBean.totalAscent?.toDouble() ?: 0.00,
                    unitTypeHeight
                ).toString()
            holder.tvAscentUnit.text =
                ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
        }

        if (itemBean.avgSlope == null) {
            holder.llSlope.isVisible = false
        } else {
            holder.llSlope.isVisible = true
            // avgSlope is stored as a fraction, so 0.034 becomes 3.4 before oneDecimal formats it
            // and a percent sign is added.
            holder.tvSlope.text = (itemBean.avgSlope!! * 100).oneDecimal()
            holder.tvSlopeUnit.text = "%"
        }

        // The collect toggle is wired only when the enter arrow is not shown; when isShowEnterIcon
        // is true, llCollect and ivEnter keep whatever state the layout or an earlier bind left
        // them in.
        if (isShowEnterIcon.not()) {
            holder.ivEnter.isGone = true
            LogUtils.e("isCollect = ${itemBean.isCollect}")
            holder.ivCollectStatus.setImageResource(
                if (itemBean.isCollect == 1) {
                    R.mipmap.icon_collected
                } else {
                    R.mipmap.icon_not_collected
                }
            )
            holder.llCollect.isVisible = true
            // The handler changes itemBean.isCollect directly, so the next bind of this row shows
            // the new icon without a reload.
            holder.llCollect.setOnClickListener {
                if (itemBean.isCollect == 0) {
                    LogUtils.d("点击收藏---")
                    RoadBookCollectEvent.post(itemBean.roadId, true)
                    holder.ivCollectStatus.setImageResource(R.mipmap.icon_collected)
                    itemBean.isCollect = 1
                    // Collecting passes status 1 to the listener and uncollecting passes 4, along
                    // with whether this is the collected list and whether the route is the user's
                    // own.
                    mListener?.onCollectRoute(itemBean.roadId, 1, isCollectedList, itemBean.isSelf)
                } else {
                    LogUtils.d("取消收藏---")
                    RoadBookCollectEvent.post(itemBean.roadId, false)
                    holder.ivCollectStatus.setImageResource(R.mipmap.icon_not_collected)
                    itemBean.isCollect = 0
                    mListener?.onCollectRoute(itemBean.roadId, 4, isCollectedList, itemBean.isSelf)
                }

            }
        }

        holder.mView.tag = itemBean
        // Where a row click goes depends on source: home and search open the detail screen
        // directly, the two list fragments hand the item to the listener, and any other source
        // only logs.
        holder.mView.setOnClickListener {
            if (source == HomeFragment::class.java.name) {// 首页
                PlanningRouteDetailActivity.start(mActivity, itemBean.roadId)
            } else if (source == MyRoadBookListFragment::class.java.name) {// 我的路书
                // The position captured here is the one from this bind.
                mListener?.onRouteItemClick(position, MyRoadBookListFragment::class.java.name, itemBean)
            } else if (source == CollectedRoadBookFragment::class.java.name) {// 收藏的路书
                mListener?.onRouteItemClick(
                    position,
                    CollectedRoadBookFragment::class.java.name,
                    itemBean
                )
                // Only clicks from the collected list are also sent to analytics.
                EventTracker.trackEvent(EventConstants.ROAD_BOOK_LIST_ROAD_BOOK_DETAILS_CLICK)
            } else if (source == RoadBookSearchActivity::class.java.name) {// 搜索路书
                PlanningRouteDetailActivity.start(mActivity, itemBean.roadId)
            }
            LogUtils.d("进入路书详情---- f   source = $source")
        }

        // The float menu is rebuilt on every bind of a non-recommended row and opens on long
        // press.
        if (isRecommend.not()) {
            val menu = FloatMenu(holder.mView.context, holder.mView)
            val items = ArrayList<MenuItem>()
            // The collected list leaves out delete, so it offers only send and navigation.
            if (isCollectedList.not()) {
                items.add(MenuItem().apply {
                    setItem(mActivity.getString(R.string.delete))
                })
            }
            items.add(MenuItem().apply {
                setItem(mActivity.getString(R.string.send_to_device))
            })
            items.add(MenuItem().apply {
                setItem(mActivity.getString(R.string.enable_navigation))
            })
            menu.items(items)
            // The chosen entry is identified by comparing its text with the localized strings, so
            // each menu label must stay distinct.
            menu.setOnItemClickListener { _, _, content ->
                LogUtils.e("content = $content")
                if (content == mActivity.getString(R.string.delete)) {
                    mListener?.onDeleteRoute(itemBean.roadId)
                } else if (content == mActivity.getString(R.string.send_to_device)) {
                    mListener?.onSendRoute(itemBean)
                } else if (content == mActivity.getString(R.string.enable_navigation)) {
                    mListener?.onUseRoute(itemBean)
                }
            }
            holder.mView.setOnLongClickListener {
                menu.show()
                // Returning true consumes the long press, so no normal click fires after it.
                return@setOnLongClickListener true
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoadBookListAdapter.ViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_road_book,
                parent, false)
        )
    }

    /**
     * Looks up every row view once when the holder is created, so binding does no findViewById
     * calls.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mLayoutContainer: LinearLayout = mView.findViewById(R.id.llContent)
        val ivMap: ImageFilterView = mView.findViewById(R.id.ivMap)
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val llLocation: LinearLayout = mView.findViewById(R.id.llLocation)
        val tvCreateTime: TextView = mView.findViewById(R.id.tvCreateTime)
        val tvCity: TextView = mView.findViewById(R.id.tvCity)
        val ivHot: ImageView = mView.findViewById(R.id.ivHot)
        val ivThirdParty: ImageView = mView.findViewById(R.id.ivThirdParty)
        val tvDistance: TextView = mView.findViewById(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)
        val llAscent: LinearLayout = mView.findViewById(R.id.llAscent)
        val tvAscent: TextView = mView.findViewById(R.id.tvAscent)
        val tvAscentUnit: TextView = mView.findViewById(R.id.tvAscentUnit)
        val llSlope: LinearLayout = mView.findViewById(R.id.llSlope)
        val tvSlope: TextView = mView.findViewById(R.id.tvSlope)
        val tvSlopeUnit: TextView = mView.findViewById(R.id.tvSlopeUnit)
        val llCollect: LinearLayout = mView.findViewById(R.id.llCollect)
        val ivCollectStatus: ImageView = mView.findViewById(R.id.ivCollectStatus)

        val ivEnter: ImageView = mView.findViewById(R.id.ivEnter)
    }

    /**
     * Finds the first loaded item with this roadId, sets its collect flag, and rebinds only that
     * row. An id that is not loaded is ignored, and runCatching swallows any exception.
     */
    fun refreshCollectStatus(routeId: Int, isCollect: Int) {
        kotlin.runCatching {
            val itemIndex =
                snapshot().indexOfFirst { it?.roadId == routeId }
            if (itemIndex != -1) {
                // The item is changed in place, not replaced, so no new page list is submitted for
                // this.
                snapshot()[itemIndex]?.isCollect = isCollect
                notifyItemChanged(itemIndex)
            }
        }
    }

    /**
     * Removes a route from what the user sees. If it is the first item the whole paging source is
     * refreshed; otherwise the item is flagged isGone and its row is rebound hidden. The list size
     * does not change in that case.
     */
    fun remove(routeId: Int) {
        kotlin.runCatching {
            val itemIndex =
                snapshot().indexOfFirst { it?.roadId == routeId }
            if (itemIndex != -1) {
                if (itemIndex == 0) {
                    refresh()
                } else {
                    snapshot()[itemIndex]?.isGone = true
                    notifyItemChanged(itemIndex)
                }
            }
        }

    }

    companion object {
        /**
         * Matches items by roadId. Contents are never reported equal, so DiffUtil rebinds every
         * matched item whenever a new page list is compared.
         */
        private val ItemComparator = object : DiffUtil.ItemCallback<RouteInfo>() {
            override fun areContentsTheSame(oldConcert: RouteInfo, newConcert: RouteInfo): Boolean {
                return false
            }

            override fun areItemsTheSame(oldConcert: RouteInfo, newConcert: RouteInfo): Boolean {
                return oldConcert.roadId == newConcert.roadId
            }
        }
    }

}
