/*
 * Fills each item_activity_club_child row of a BaseQuickAdapter list from one ClubActivityInfo in
 * convert. It loads the ride picture, sets the joined flag, title, start time and region, and
 * shows distance and total ascent as value and unit pairs from CommonUtils. Each optional stat's
 * views are shown or hidden to match the item, and a state icon is visible only when status is 2.
 */
package com.melnevel.globalapp.features.club.activitylist

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubActivityInfo
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil

class ClubActivityListAdapter :
    BaseQuickAdapter<ClubActivityInfo, BaseViewHolder>(R.layout.item_activity_club_child) {
    override fun convert(helper: BaseViewHolder?, item: ClubActivityInfo?) {
        // The adapter hands convert nullable arguments, so binding stops here when either the
        // holder or the item is absent.
        if (helper == null || item == null) {
            return
        }
        var ivMap = helper.getView(R.id.ivRideMap) as ImageView
        ivMap.load(item.defaultPicUrl) //骑行图片

        helper?.setGone(R.id.tvJoined, item!!.isJoinActivity)//是否已参赛

        helper?.setText(R.id.tvTitle, item!!.title ?: "") //title
        // The time of day is the text after the first space in startTime; a value with no space
        // gives an empty string, so the label then ends in a trailing space.
        var timeList = item!!.startTime.split(" ")  //开始时间
        var timeOfDay = if (timeList.size > 1) {
            timeList[1]
        } else {
            ""
        }
        helper?.setText(
            R.id.tvStartTime,
            DigitalDisplayUtil.getSegmentDisplayTime(item!!.startTime) + " " + timeOfDay
        )
        helper?.setText(R.id.tvLocation, item.region)//地点
        // Both branches set visibility because rows are recycled, so a reused row would otherwise
        // keep the previous item's visibility.
        if (item.distance == null) { //骑行信息 距离
            helper?.setVisible(R.id.tvRideDistance, false)  //距离
            helper?.setVisible(R.id.tvDistanceUnit, false)//距离
        } else {
            helper?.setVisible(R.id.tvRideDistance, true)  //距离
            helper?.setVisible(R.id.tvDistanceUnit, true)//距离
            // formatDistance2 returns a pair whose first part is the number text and second part
            // the unit text.
            val distance = CommonUtils.formatDistance2(item.distance!!.toDouble())
            helper?.setText(R.id.tvRideDistance, distance.first)  //距离
            helper?.setText(R.id.tvDistanceUnit, distance.second)//距离
        }
        if (item.totalAscent == null) {    //骑行信息 海拔
            helper?.setVisible(R.id.tvTotalAscent, false)  //海拔
            helper?.setVisible(R.id.totalAscentUnit, false)//海拔
        } else {
            helper?.setVisible(R.id.tvTotalAscent, true)  //海拔
            helper?.setVisible(R.id.totalAscentUnit, true)//海拔
            // The ascent passes through toInt() before formatAltitude, so it is a whole number
            // when formatted.
            val ascent = CommonUtils.formatAltitude(item.totalAscent!!.toInt().toDouble())
            helper?.setText(R.id.tvTotalAscent, ascent.first)  //海拔
            helper?.setText(R.id.totalAscentUnit, ascent.second)//海拔
        }

        //活动是否已经结束
        if (item.status == 2) {
            (helper.getView(R.id.ivActivityState) as ImageView).visibility = View.VISIBLE
        }else{
            (helper.getView(R.id.ivActivityState) as ImageView).visibility = View.INVISIBLE
        }


    }



}
