/*
 * Binds RouteInfo road-book items into rows that show a map image, title, creation date, city, a
 * heat icon, distance, total ascent and average slope. Distance and altitude text are converted by
 * ValueUnitConverter, using the unit types that CommonUtils returns for "distance" and "altitude".
 * In this holder, setGone(id, true) shows a view and setGone(id, false) removes it. Optional
 * fields such as city, ascent and slope hide their whole section when they are missing.
 */
package com.melnevel.globalapp.main.adapter

import android.widget.ImageView
import android.widget.TextView
import cn.finalteam.toolsfinal.DateUtils
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.util.CommonUtils
import java.util.Date

class HomeRecommendedRoadAdapter : BaseQuickAdapter<RouteInfo, BaseViewHolder>(R.layout.item_road_book) {
    override fun convert(helper: BaseViewHolder?, item: RouteInfo?) {
        // A null holder or item leaves the row unchanged.
        if (helper == null || item == null) return
        helper.setBackgroundRes(R.id.llContent, R.color.transparent)
        //加载地图截图
        helper.getView<ImageView>(R.id.ivMap).let {
            val image = item.thumbnail
            it.load(image) {
            }
        }
        //路书标题
        helper.setText(R.id.tvTitle, item.title)
        //设置时间
        val time = DateUtils.format(Date(item.createTimestamp), "yyyy/MM/dd")
        helper.setText(R.id.tvCreateTime,time)
        //设置城市
        val city = item.region
        // The location block is shown only for a non-null, non-empty region and is hidden
        // otherwise.
        if (city!=null&&city.isNotEmpty()){
            helper.setGone(R.id.llLocation, true)
            helper.setText(R.id.tvCity, item.region)
        }else{
            helper.setGone(R.id.llLocation, false)
        }
        //隐藏第三方标签
        helper.setGone(R.id.ivThirdParty, false)
        //热度设置
        if (item.hotNum < 100) {//小于100 热度不显示
            helper.setGone(R.id.ivHot, false)
        } else {
            helper.setGone(R.id.ivHot, true)
            when (item.hotNum) {
                in 100 until 200 ->
                    helper.setImageResource(R.id.ivHot ,R.mipmap.icon_hot_small)
                in 200 until 500 ->
                    helper.setImageResource(R.id.ivHot ,R.mipmap.icon_hot_medium)
                else ->
                    helper.setImageResource(R.id.ivHot ,R.mipmap.icon_hot_large)
            }
        }
        //设置路书距离
        val distanceUnitType = CommonUtils.getUnitType("distance")
        // The distance uses the user's distance unit type, which is read again on every bind.
        val disStr: String = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance, distanceUnitType)
        helper.getView<TextView>(R.id.tvDistance).text = disStr
        // The value 0.0 is passed in only to obtain the unit label, and the number it goes with is
        // not used.
        val disUnit: String = ValueUnitConverter.getUnitDistanceKm(0.0, distanceUnitType)
        helper.getView<TextView>(R.id.tvDistanceUnit).text = disUnit
        //海拔公英制转换
        val altitudeUnitType = CommonUtils.getUnitType("altitude")
        // A null totalAscent removes the ascent section, so the 0.0 fallback below is reached only
        // if the value changes between the check and the read.
        if (item.totalAscent == null) {
            helper.setGone(R.id.llAscent, false)
        } else {
            helper.setGone(R.id.llAscent, true)
            helper.getView<TextView>(R.id.tvAscent).text =
                    ValueUnitConverter.getAltitudeInteger(item.totalAscent?.toDouble() ?: 0.0, altitudeUnitType).toString()
            helper.getView<TextView>(R.id.tvAscentUnit).text = ValueUnitConverter.getUnitAltitude(0.0, altitudeUnitType)
        }
        //平均坡度
        if (item.avgSlope == null) {
            helper.setGone(R.id.llSlope, false)
        } else {
            helper.setGone(R.id.llSlope, true)
            // avgSlope is treated as a ratio, so 0.05 becomes 5.0 before oneDecimal formats it and
            // "%" is shown as the unit.
            helper.getView<TextView>(R.id.tvSlope).text = (item.avgSlope!! * 100).oneDecimal()
            helper.getView<TextView>(R.id.tvSlopeUnit).text = "%"
        }
    }
}
