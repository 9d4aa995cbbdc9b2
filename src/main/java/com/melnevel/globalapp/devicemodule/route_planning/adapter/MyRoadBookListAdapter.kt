/*
 * Binds each RouteInfo to a road book card and passes card gestures to the optional listener.
 * convert fills the title, date, region, source badge, heat icon, distance, ascent and slope, and
 * hides any row whose data is missing. The collect icon's click reaches the adapter's owner as a
 * child click. A long press opens a floating menu whose delete, send and navigation entries call
 * the listener. Setting firstItemFlashing before a refresh makes the card at position 0 fade in
 * once, and the animation's end clears the flag.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.finalteam.toolsfinal.DateUtils
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.commonui.menu.MenuItem
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.util.CommonUtils
import java.util.Date

/**
 * With a null listener the menu still opens, but choosing an entry does nothing.
 */
class MyRoadBookListAdapter(private val listener: OnRoutePlanAndSegmentListListener? = null) :
    BaseQuickAdapter<RouteInfo, BaseViewHolder>(R.layout.item_road_book) {

    /**
     * 第一个item是否需要闪动
     */
    var firstItemFlashing: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: RouteInfo?) {
        // Binding is skipped when the library passes a null holder or item.
        if (helper == null || item == null) return

        // Both branches set visibility because holders are recycled; setting only GONE would leave
        // a reused card hidden for a visible item.
        if (item.isGone == true) {
            helper.getView<LinearLayout>(R.id.llContent).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
        }

        // Only the card at adapter position 0 flashes: alpha starts at 0.3 and rises to 1 over 800
        // ms.
        if (helper.adapterPosition == 0 && firstItemFlashing) {
            helper.getView<LinearLayout>(R.id.llContent).apply {
                alpha = 0.3f
                animate()
                    .alpha(1f)
                    .withEndAction {
                        // Clearing the flag when the fade ends keeps later binds of row 0 from
                        // flashing again.
                        firstItemFlashing = false
                    }
                    .setDuration(800L)
                    .start()
            }
        }

        helper.getView<ImageView>(R.id.ivMap).let {
            val url = item.thumbnail
            it.load(url)
        }
        helper.setText(R.id.tvTitle, item.title)
        // createTimestamp goes straight into Date, so it is read as milliseconds since the epoch.
        helper.setText(R.id.tvCreateTime, DateUtils.format(Date(item.createTimestamp), "yyyy/MM/dd"))

        //如果没有城市信息，就隐藏城市名称
        if(item.region.isNullOrEmpty()) helper.setGone(R.id.tvCity,false) else {
            // setGone takes a visibility flag here: true shows the view and false hides it, as in
            // the other hidden-when-empty rows below.
            helper.setGone(R.id.tvCity,true)
            helper.setText(R.id.tvCity,item.region)
        }

        //如果是第三方的推荐路书（strava or komoot），展示
        if(item.sourceType ==1 || item.sourceType == 5) helper.getView<ImageView>(R.id.ivThirdParty).visibility = View.VISIBLE else helper.getView<ImageView>(R.id.ivThirdParty).visibility = View.GONE
        // sourceType 1 and 5 each get their own badge icon; for any other value the badge stays
        // hidden by the line above and no icon is set.
        if(item.sourceType == 1 ) helper.getView<ImageView>(R.id.ivThirdParty).setImageResource(R.mipmap.icon_strava_small) else if(item.sourceType == 5) helper.getView<ImageView>(R.id.ivThirdParty).setImageResource(R.mipmap.icon_komoot_small)
        //如果热度值小于100，则隐藏
        if(item.hotNum < 100) helper.setGone(R.id.ivHot,false) else {
            helper.setGone(R.id.ivHot,true)
            // Heat levels are 100–199 small, 200–499 medium, and 500 and up large; for example, a
            // hotNum of 350 picks the medium icon.
            when(item.hotNum){
                in 100 until 200 -> helper.setImageResource(R.id.ivHot,R.mipmap.icon_hot_small)
                in 200 until 500 -> helper.setImageResource(R.id.ivHot,R.mipmap.icon_hot_medium)
                else -> {
                    helper.setImageResource(R.id.ivHot,R.mipmap.icon_hot_large)
                }
            }
        }
        // The distance value and its unit label are both built from the same unit type, so the
        // number and the label stay in step.
        val unit = CommonUtils.getUnitType("distance")
        helper.getView<TextView>(R.id.tvDistance).text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance, unit)
        helper.getView<TextView>(R.id.tvDistanceUnit).text = ValueUnitConverter.getUnitDistanceKm(0.0, unit)


        val altitudeUnit = CommonUtils.getUnitType("altitude")

        //如果爬升高度为null，则隐藏
        if(item.totalAscent == null) helper.setGone(R.id.llAscent,false) else {
            helper.setGone(R.id.llAscent,true)
            // Ascent is converted to the chosen altitude unit and shown as an integer.
            helper.getView<TextView>(R.id.tvAscent).text = ValueUnitConverter.getAltitudeInteger(item.totalAscent?.toDouble() ?: 0.0, altitudeUnit).toString()
            helper.getView<TextView>(R.id.tvAscentUnit).text = ValueUnitConverter.getUnitAltitude(0.0, altitudeUnit)
        }

        //如果平均坡度为null，则隐藏
        if(item.avgSlope == null) helper.setGone(R.id.llSlope,false) else {
            helper.setGone(R.id.llSlope,true)
            // avgSlope is stored as a fraction: 0.05 times 100 gives 5.0 before oneDecimal formats
            // it, and it is shown with a % unit.
            helper.getView<TextView>(R.id.tvSlope).text = (item.avgSlope!! * 100).oneDecimal()
            helper.getView<TextView>(R.id.tvSlopeUnit).text = "%"
        }

        // Only an isCollect of 1 counts as collected; any other value shows the not-collected
        // icon.
        helper.setImageResource(R.id.ivCollectStatus, if(item.isCollect == 1) R.mipmap.icon_collected else R.mipmap.icon_not_collected)
        helper.getView<LinearLayout>(R.id.llCollect).visibility = View.VISIBLE
        // Registering llCollect sends collect taps to the owner's item child click handler along
        // with this card's position.
        helper.addOnClickListener(R.id.llCollect)

        // A new menu and a new long-press listener are made on each bind, so the handlers capture
        // the current item rather than one from a recycled row.
        helper.itemView.apply {
            //长按弹出删除路书、发送、启用导航浮窗
            val menu = FloatMenu(context, this).apply {
                val items = mutableListOf<MenuItem>()
                items.add(MenuItem().apply { this.item = context.getString(R.string.delete) })
                items.add(MenuItem().apply { this.item = context.getString(R.string.send_to_device) })
                items.add(MenuItem().apply { this.item = context.getString(R.string.enable_navigation) })
                items(items)
            }

            menu.setOnItemClickListener{ view, position, data ->
                LogUtils.d("content = " + data)
                // Choices are matched by their displayed text, so these must be the same string
                // resources used to build the items; delete passes only roadId, while send and
                // navigation pass the whole item.
                if(data == context.getString(R.string.delete)) {
                    listener?.onDeleteRoute(item.roadId)
                } else if(data == context.getString(R.string.send_to_device)) {
                    listener?.onSendRoute(item)
                } else if(data == context.getString(R.string.enable_navigation)) {
                    listener?.onUseRoute(item)
                }
            }

            // Returning true consumes the long press.
            setOnLongClickListener {
                menu.show()
                true
            }
        }
    }
}
