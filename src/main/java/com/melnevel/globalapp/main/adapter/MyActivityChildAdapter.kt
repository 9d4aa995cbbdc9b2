/*
 * Binds each activity record of a date group as a card with a thumbnail map, optional device,
 * merged and medal icons, status and privacy badges, and three metric columns. The exercise type
 * decides what the distance and speed columns show. Cycling, running, walking and swimming show
 * distance, while other types show calories. When isShowChecked is set, each row also shows a
 * radio button, and the row matching the bean given to setCheckedBean is checked. The caller must
 * refresh the list for a new choice to appear.
 */
package com.melnevel.globalapp.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.pace
import com.melnevel.globalapp.ktx.paceUnit
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.util.FontUtil

/**
 * 活动日记二级文件夹适配器（代表各个日期下的所有活动记录）
 */
class MyActivityChildAdapter(val isSelf: Boolean, private val isShowChecked: Boolean) :
    BaseQuickAdapter<MyActivityBean.ActivityBean, BaseViewHolder>(R.layout.item_my_activity_child) {

    /**
     * Compared with == against each item, so it uses the bean's equals; setting it does not redraw
     * any row by itself.
     */
    private var mCheckedBean: MyActivityBean.ActivityBean? = null

    /**
     * Binding stops early when the holder, the item or the adapter context is null, and the row
     * keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder?, item: MyActivityBean.ActivityBean?) {
        if (helper == null) return
        if (item == null) return
        if (mContext == null) return

        helper.getView<ImageView>(R.id.ivRideMap).apply {
            //先重新设置成0padding
            val padding = SizeUtils.dp2px(0f)
            // Padding is reset to zero before loading because holders are recycled, so padding set
            // elsewhere would otherwise carry over.
            setPadding(padding, padding, padding, padding)
            load(item.thumbnail)
        }
        // Only in checked mode is the row painted white and the radio container shown; the radio
        // is checked only for the item equal to mCheckedBean.
        if (isShowChecked) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.colorWhite))
            helper.setVisible(R.id.checked_container, true)
            helper.getView<RadioButton>(R.id.community_checked).apply {
                isChecked = mCheckedBean == item
            }
        }

        //该数据为null时不显示
        if (item.deviceSourceBigTypeUrl == null) {
            // A null device type URL hides the icon; otherwise the image is loaded from that URL.
            helper.getView<ImageView>(R.id.device_type).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.device_type).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.device_type).load(item.deviceSourceBigTypeUrl)
        }

        // 合并的活动
        helper.getView<ImageView>(R.id.ivMergeIcon)?.apply {
            if (item.mergedIconUrl == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                load(item.mergedIconUrl)
            }
        }

        // 数据状态:0数据异常;1正常显示;4重复活动
        when (item.dataStatus) {
            0 -> {
                // In this adapter library, setGone's flag means visible, so true shows the badge.
                // A status of 0 shows the exception icon, 1 hides the badge and 4 shows the
                // duplicate icon. Any other status leaves the badge as the previous bind set it.
                helper.setGone(R.id.attentionImage, true)
                helper.setImageResource(R.id.attentionImage, R.mipmap.ic_data_exception)
            }
            1 -> {
                helper.setGone(R.id.attentionImage, false)
            }
            // 重复活动
            4 -> {
                helper.setGone(R.id.attentionImage, true)
                helper.setImageResource(R.id.attentionImage, R.mipmap.ic_data_duplication)
            }
        }

        // 私密状态:0公开；1私密；2好友可见
        when (item.privacyStatus) {
            // As above, false hides the badge, so public records (0) show none, 1 shows the
            // private icon and 2 shows the friends-only icon.
            0 -> helper.setGone(R.id.activityStatus, false)
            1 -> {
                helper.setGone(R.id.activityStatus, true)
                helper.setImageResource(R.id.activityStatus, R.mipmap.icon_private)
            }

            2 -> {
                helper.setGone(R.id.activityStatus, true)
                helper.setImageResource(R.id.activityStatus, R.mipmap.icon_only_friend)
            }
        }

        //勋章
        helper.getView<ImageView>(R.id.ivFixedIcon)?.apply {
            if (item.fixedIconUrl == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                load(item.fixedIconUrl)
            }
        }

        //初始化本地数据
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvStartTime, item.startTimeDisplay)
        // A null exercise type is looked up as 0.
        val exerciseType = ActivityExerciseType.findActivityExerciseTypeByValue(item.exerciseType ?: 0)
        if (exerciseType.isCycle() || exerciseType.isRun() || exerciseType.isWalk() || exerciseType.isSwim()) {
            // Distance types show distanceDisplay and other types show calories, each falling back
            // to "--" when null, so this column is never empty.
            helper.setText(R.id.tvRideDistance, item.distanceDisplay ?: "--")
        } else { // 其他类型显示卡路里字段
            helper.setText(R.id.tvRideDistance, item.calorie?.toString() ?: "--")
        }
        helper.setTypeface(R.id.tvRideDistance, FontUtil.getTypeface(mContext, "DIN-Medium.otf"))
        // The unit follows the same split as the value above: the distance unit for the four
        // distance types, "kcal" otherwise.
        helper.setText(
            R.id.tvDistanceUnit,
            if (exerciseType.isCycle() || exerciseType.isRun() || exerciseType.isWalk() || exerciseType.isSwim()) item.distanceUnitDisplay else "kcal"
        )
        helper.setText(R.id.tvRidingTime, item.totalMovingTimeDisplay)
        helper.setTypeface(R.id.tvRidingTime, FontUtil.getTypeface(mContext, "DIN-Medium.otf"))
        // The third column shows average speed for cycling, pace for running and walking, calories
        // for swimming and average heart rate otherwise. A null value becomes an empty string.
        helper.setText(
            R.id.tvSpeed, if (exerciseType.isCycle()) {
                item.avgSpeedDisplay ?: ""
            } else if (exerciseType.isRun() || exerciseType.isWalk()) { // 跑步/步行显示配速
                item.avgPace?.pace ?: ""
            } else if (exerciseType.isSwim()) { // 游泳类型显示卡路里，其他类型显示心率
                item.calorie?.toString() ?: ""
            } else {
                item.avgHrm?.toString() ?: ""
            }
        )
        helper.setTypeface(R.id.tvSpeed, FontUtil.getTypeface(mContext, "DIN-Medium.otf"))
        // 数值为空时不显示单位
        helper.setGone(R.id.tvSpeedUnit, helper.getView<TextView>(R.id.tvSpeed).text.toString().isNotEmpty())
        // The units match the branches of the column above: the speed unit for cycling, paceUnit
        // for running and walking, "kcal" for swimming, "bpm" for the rest.
        helper.setText(
            R.id.tvSpeedUnit, if (exerciseType.isCycle()) {
                item.avgSpeedUnitDisplay
            } else if (exerciseType.isRun() || exerciseType.isWalk()) { // 跑步/步行单位为配速单位
                paceUnit
            } else if (exerciseType.isSwim()) { // 游泳类型单位为卡路里
                "kcal"
            } else {
                "bpm"
            }
        )
    }

    /**
     * Only stores the bean; the caller must notify the adapter for the radio buttons to update.
     */
    fun setCheckedBean(bean: MyActivityBean.ActivityBean?) {
        this.mCheckedBean = bean
    }
}
