/*
 * Binds one month group of a user's activities: a month label, optional monthly totals, and an
 * expandable nested list of activity rows. convert reads item.isExpand. When it is set, convert
 * sizes the child RecyclerView and calls initChildRecyclerView, which reuses or creates a child
 * adapter kept on the bean itself. Taps on child rows are routed by the three create flags to the
 * matching callback, or else open the sports detail screen, honouring privacy when viewing someone
 * else. Callers set the flags and callbacks before rows are bound; taps on tvTime are registered
 * as child clicks for the host to handle.
 */
package com.melnevel.globalapp.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil

/**
 * 我的活动适配器 => 父列表
 */
class MyActivityParentAdapter(private val isSelf: Boolean = true, private val isShowChecked: Boolean = false) :
    BaseQuickAdapter<MyActivityBean, BaseViewHolder>(R.layout.item_my_activity_parent) {

    /**
     * When a child row is tapped, these flags are checked in the order segment, route, community,
     * and only the first true one acts; with all false the tap opens the detail screen.
     */
    var isCreateSegment = false
    var isCreateRoute = false
    var isCreateCommunity = false
    /**
     * Each callback runs only when it is non-null, so a set flag with no callback makes the tap do
     * nothing.
     */
    var onActivityToCreateSegmentClickListener: ((MyActivityBean.ActivityBean?) -> Unit)? = null
    var onActivityToCreateRouteClickListener: ((MyActivityBean.ActivityBean?) -> Unit)? = null
    /**
     * Also receives the parent month bean, so the handler knows which month group the tapped
     * activity came from.
     */
    var onActivityToCreateCommunityClickListener: ((MyActivityBean.ActivityBean?, MyActivityBean?) -> Unit)? =
        null

    /**
     * 设置item长按的监听
     */
    var onItemLongClickListener: ((MyActivityBean.ActivityBean) -> Unit)? = null

    /**
     * Chinese locales get the year, then 年, then the month, then 月; others get the month
     * abbreviation, a dot, then the year, so month 3 reads "Mar." followed by the year.
     */
    private fun getDateString(year: Int, month: Int): String {
        return if (CommonUtils.isChineseLanguage()) {
            "$year" + "年" + month + "月"
        } else {
            getMonthString(month) + "." + year
        }
    }

    /**
     * Values outside 1..12 map to an empty name, leaving the label as just a dot and the year.
     */
    private fun getMonthString(month: Int): String {
        return when (month) {
            1 -> "Jan"
            2 -> "Feb"
            3 -> "Mar"
            4 -> "Apr"
            5 -> "May"
            6 -> "Jun"
            7 -> "Jul"
            8 -> "Aug"
            9 -> "Sep"
            10 -> "Oct"
            11 -> "Nov"
            12 -> "Dec"
            else -> ""
        }
    }

    /**
     * 初始化子列表
     *
     * @param helper
     * @param item
     */
    private fun initChildRecyclerView(
        helper: BaseViewHolder,
        item: MyActivityBean,
        isSelf: Boolean,
        isShowChecked: Boolean
    ) {
        // The child adapter is cached on the bean, so rebinding a recycled row reuses it rather
        // than building a new one.
        var myActivityChildAdapter =
            item.myActivityChildAdapter
        LogUtils.d("WH initChildRecyclerView: 复用适配器 $myActivityChildAdapter")
        if (myActivityChildAdapter == null) {
            myActivityChildAdapter = MyActivityChildAdapter(isSelf, isShowChecked)
        }
        item.myActivityChildAdapter = myActivityChildAdapter
        val childRecyclerView = helper.getView<RecyclerView>(R.id.childRecyclerView)
        // Keeps up to 20 off-screen child rows cached.
        childRecyclerView.setItemViewCacheSize(20)
        // The cast assumes the default SimpleItemAnimator; disabling change animations redraws
        // updated rows without a crossfade.
        val animator = childRecyclerView.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        // The height is set explicitly by convert, so content changes need not remeasure the view.
        childRecyclerView.setHasFixedSize(true)
        childRecyclerView.layoutManager = LinearLayoutManager(mContext)
        childRecyclerView.adapter = myActivityChildAdapter
        // Replaces the child rows on every bind, so the list always reflects item.activities.
        myActivityChildAdapter.setNewData(item.activities)
        myActivityChildAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val activityBean = myActivityChildAdapter.getItem(position)
            // If there is no item at the tapped position, the tap is ignored.
            activityBean ?: return@OnItemClickListener
            if (isCreateSegment) {
                if (onActivityToCreateSegmentClickListener != null) {
                    onActivityToCreateSegmentClickListener!!.invoke(activityBean)
                }
            } else if (isCreateRoute) {
                if (onActivityToCreateRouteClickListener != null) onActivityToCreateRouteClickListener!!.invoke(
                    activityBean
                )
            } else if (isCreateCommunity) {
                if (onActivityToCreateCommunityClickListener != null) onActivityToCreateCommunityClickListener!!.invoke(
                    activityBean,
                    item
                )
            } else {
                // 自己，可以查看全部；其他人,只能查看公开。
                if (isSelf) {
                    SportsDetailActivity.jump(mContext, activityBean.rideId.toInt(), 1, activityBean.fileId)
                } else {
                    // When viewing someone else's activities, a privacy status of 1 makes the tap
                    // do nothing.
                    if (activityBean.privacyStatus == 1) {
                        // 私有。
                    } else {
                        SportsDetailActivity.jump(
                            mContext,
                            activityBean.rideId.toInt(),
                            1,
                            activityBean.fileId
                        )
                    }
                }
            }
        })
        myActivityChildAdapter.setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val data = myActivityChildAdapter.getItem(position)
            // Returning false leaves the long press unconsumed when the row has no data.
            data ?: return@OnItemLongClickListener false
            if (onItemLongClickListener != null) {
                onItemLongClickListener!!.invoke(data)
            }
            // The press is consumed even when no long-click callback is set.
            true
        })
    }

    /**
     * 设置月度统计数据信息
     *
     * @param helper
     * @param item
     */
    private fun setMonthStatisticsData(helper: BaseViewHolder, item: MyActivityBean) {
        val monthStatistics = item.monthStatistics
        // Gives a pair of display value and unit; a null distance leaves both views blank.
        val distancePair = monthStatistics.totalDistance?.let { CommonUtils.formatDistance2(it) }
        helper.setText(R.id.tvRideDistance, distancePair?.first ?: "")
        helper.setTypeface(
            R.id.tvRideDistance, FontUtil.getTypeface(
                mContext, "DIN-Medium.otf"
            )
        )
        helper.setText(R.id.tvDistanceUnit, distancePair?.second ?: "")
        helper.setText(
            R.id.tvRidingTime,
            DigitalDisplayUtil.secondToTime(monthStatistics.totalMovingTime?.toInt() ?: 0)
        )
        helper.setTypeface(
            R.id.tvRidingTime, FontUtil.getTypeface(
                mContext,
                "DIN-Medium.otf"
            )
        )
        // A null count shows blank text.
        helper.setText(R.id.tvFrequency, (monthStatistics.totalCount ?: "").toString())
        helper.setTypeface(
            R.id.tvFrequency, FontUtil.getTypeface(
                mContext,
                "DIN-Medium.otf"
            )
        )
    }

    override fun convert(helper: BaseViewHolder?, item: MyActivityBean?) {
        if (helper == null) return
        if (item == null) return
        helper.setText(
            R.id.tvTime,
            getDateString(item.monthStatistics.year, item.monthStatistics.month)
        )
        helper.setTypeface(
            R.id.tvTime, FontUtil.getTypeface(
                mContext,
                "DIN-Medium.otf"
            )
        )
        // tvTime taps are delivered through the adapter's child-click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.tvTime)
        //根据isSelf判断是否要加载月度统计数据
        if (isSelf) {
            setMonthStatisticsData(helper, item)
            // In this view helper the boolean means visible, so true shows the statistics block
            // and false hides it.
            helper.setGone(R.id.llMonthlyStatistics, true)
        } else {
            //隐藏月度统计
            helper.setGone(R.id.llMonthlyStatistics, false)
        }
        val childRecyclerView = helper.getView<RecyclerView>(R.id.childRecyclerView)
        //根据展开状态,设置展开收缩的图片
        if (item.isExpand) {
            helper.setImageResource(R.id.ivExpandCollapse, R.mipmap.icon_arrow_up_put_away)
            val layoutParams = childRecyclerView.layoutParams
            // Each child row is assumed to be 80dp tall, so 3 activities give a 240dp list,
            // converted to pixels.
            layoutParams.height =
                item.activities.size * SizeUtils.dp2px(80f) //计算RecyclerView高度 (数据集合长度*每个item的高度)
            childRecyclerView.layoutParams = layoutParams
            initChildRecyclerView(helper, item, isSelf, isShowChecked)
        } else {
            val layoutParams = childRecyclerView.layoutParams
            // Collapsing sets the height to 0 and skips initChildRecyclerView, so the child
            // adapter is first created on the first expand.
            layoutParams.height = 0
            childRecyclerView.layoutParams = layoutParams
            helper.setImageResource(R.id.ivExpandCollapse, R.mipmap.icon_arrow_down_expand)
        }
    }
}
