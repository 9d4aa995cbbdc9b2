/*
 * Fills a RecyclerView with one row per ActivityLapBean, turning each lap's metrics into display
 * text and showing "--" for any value that is null or out of range. onCreateViewHolder inflates
 * item_lap_detail. Each new ViewHolder registers its row's horizontal scroll view with the
 * header's scroll view, so scrolling the header moves every registered row to the same offset.
 * onBindViewHolder formats the lap's values with the length and height unit types given at
 * construction, alternates row backgrounds, and passes every cell through setTextStyle, which
 * colors the last row differently.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.uic.CustomHScrollView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

/**
 * headLayout must contain a CustomHScrollView with id h_scrollView, because every ViewHolder looks
 * it up when it is created. unitTypeLength drives distance and horizontal speed, and
 * unitTypeHeight drives climb, descent and vertical speed.
 */
class SportsLapDetailAdapter(
    private val mData: List<ActivityLapBean>,
    val mContext: Context,
    private val headLayout: RelativeLayout,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType
) : RecyclerView.Adapter<SportsLapDetailAdapter.ViewHolder>() {

    /**
     * One row per lap in mData, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.tvLap.text = data.lap
        // A negative time counts as missing. Zero and above go to secondToTime, so a time of 0 is
        // still formatted rather than shown as "--".
        holder.tvRecordTime.text = if (data.times>=0) {
            DigitalDisplayUtil.secondToTime(data.times)
        } else {
            "--"
        }

        // Distance has no missing-value check: it is widened to Double and handed straight to the
        // converter with the length unit.
        holder.tvDst.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces((data.distance.toDouble()), unitTypeLength)
        // Speeds are in m/s; only values within 0..300 are shown, converted to km/h
        var avgSpd=data.avgSpeed
        // The inclusive bounds are checked before the 3.6 scaling. An average of 5 passes and 18
        // goes to the converter, while -1 or 301 shows "--".
        holder.tvAvgSpd.text=if(avgSpd in 0.0..300.0) {
            ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(data.avgSpeed * 3.6f, unitTypeLength) } else{
             "--"
         }
         // maxSpeed is nullable, so null falls to the elvis branch and also shows "--". A present
         // value gets the same 0..300 check and scaling as the average.
         data.maxSpeed?.let{
            holder.tvMaxSpd.text=if(it in 0.0..300.0) {
                ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(it* 3.6f, unitTypeLength) } else{
               "--"
             }
        }?:let{
            holder.tvMaxSpd.text="--"
        }
        // Heart rate, cadence, power, normalized power, balance, temperature and calories are
        // shown as their plain toString with no unit conversion, and each null becomes "--".
        holder.tvAvgHr.text = data.avgHr?.toString() ?: "--"
        holder.tvMaxHr.text =  data.maxHr?.toString() ?: "--"
        holder.tvAvgCad.text =   data.avgCad?.toString() ?: "--"
        holder.tvMaxCad.text =   data.maxCad?.toString() ?: "--"
        holder.tvAvgPwr.text =  data.avgPower?.toString() ?: "--"
        holder.tvMaxPwr.text = data.maxPower?.toString() ?: "--"
        holder.tvNP.text = data.normalizedPower?.toString() ?: "--"
        holder.tvLeftBalance.text = data.leftBalance?.toString() ?: "--"
        holder.tvRightBalance.text = data.rightBalance?.toString() ?: "--"

        // Ascent is cut to a whole number before conversion, so 12.7 becomes 12.0 before
        // unitTypeHeight is applied. The converter's result is then turned into text.
        holder.tvClimb.text = data.totalAscent?.let {
            ValueUnitConverter.getAltitudeInteger(
                it.toInt().toDouble(),
                unitTypeHeight
            )
        }?.toString() ?: "--"
        // Same truncation and height conversion as climb, applied to the descent total.
        holder.tvDescent.text =
            data.totalDescent?.let { ValueUnitConverter.getAltitudeInteger(it.toInt().toDouble(), unitTypeHeight) }
                ?.toString() ?: "--"
        // Vertical speeds use the height unit without truncation. The positive and negative
        // averages fill separate cells.
        holder.tvAvgPosVerticalSpd.text = data.avgPosVerticalSpeed?.let {
            ValueUnitConverter.getVerticalSpeedInteger(
                it.toDouble(),
                unitTypeHeight
            )
        }?.toString() ?: "--"
        holder.tvAvgNegVerticalSpd.text = data.avgNegVerticalSpeed?.let {
            ValueUnitConverter.getVerticalSpeedInteger(
                it.toDouble(),
                unitTypeHeight
            )
        }?.toString() ?: "--"
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and one
        // decimal is kept, so 7.26 prints as 7.3.
        holder.tvAvgGrade.text = data.avgPosGrade?.let { String.format(Locale.ENGLISH, "%.1f", it.toDouble())}?: "--"
        holder.tvAvgTemperature.text =  data.avgTemperature?.toString() ?: "--"
        holder.tvCalorie.text =  data.totalCalories?.toString() ?: "--"


        //内容行背景色
        if (position % 2 == 0) {
            // Even positions get white and odd ones the other color, so rows alternate starting
            // with white at position 0. Both branches set a color because a reused holder would
            // otherwise keep the previous row's background.
            holder.rlContent.setBackgroundResource(R.color.white)
        } else {
            holder.rlContent.setBackgroundResource(R.color.color_f2f2f2_alpha_50)
        }

        // Every cell, including the slash separators, is restyled on each bind. The flag is true
        // only for the last position, so with five laps only position 4 gets colorPrimary. The
        // other rows must be reset to black because holders are reused.
        holder.run {
            setTextStyle(
                tvLap,
                position == mData.size - 1
            )
            setTextStyle(
                tvRecordTime,
                position == mData.size - 1
            )
            setTextStyle(
                tvDst,
                position == mData.size - 1
            )
            setTextStyle(
                tvAvgSpd,
                position == mData.size - 1
            )
            setTextStyle(
                tvMaxSpd,
                position == mData.size - 1
            )
            setTextStyle(
                tvSlash1,
                position == mData.size - 1
            )
            setTextStyle(
                tvAvgHr,
                position == mData.size - 1
            )
            setTextStyle(
                tvMaxHr,
                position == mData.size - 1
            )
            setTextStyle(
                tvSlash2,
                position == mData.size - 1
            )
            setTextStyle(
                tvAvgCad,
                position == mData.size - 1
            )
            setTextStyle(
                tvMaxCad,
                position == mData.size - 1
            )
            setTextStyle(
                tvSlash3,
                position == mData.size - 1
            )
            setTextStyle(
                tvAvgPwr, position == mData.size - 1
            )
            setTextStyle(
                tvMaxPwr,
                position == mData.size - 1
            )
            setTextStyle(
                tvSlash4,
                position == mData.size - 1
            )
            setTextStyle(
                tvNP,
                position == mData.size - 1
            )
            setTextStyle(
                tvLeftBalance,
                position == mData.size - 1
            )
            setTextStyle(
                tvRightBalance,
                position == mData.size - 1
            )
            setTextStyle(
                tvSlash5,
                position == mData.size - 1
            )
            setTextStyle(
                tvClimb,
                position == mData.size - 1
            )
            setTextStyle(
                tvDescent,
                position == mData.size - 1
            )
            setTextStyle(
                tvSlash6,
                position == mData.size - 1
            )

            setTextStyle(
                tvAvgPosVerticalSpd,
                position == mData.size - 1
            )
            setTextStyle(
                tvAvgNegVerticalSpd,
                position == mData.size - 1
            )
            setTextStyle(
                tvSlash7,
                position == mData.size - 1
            )
            setTextStyle(
                tvAvgGrade,
                position == mData.size - 1
            )
            setTextStyle(
                tvAvgTemperature,
                position == mData.size - 1
            )
            setTextStyle(
                tvCalorie,
                position == mData.size - 1
            )
        }

    }

    /**
     * Picks colorPrimary when isTotal is true and black otherwise, then applies the DIN-Medium
     * typeface from FontUtil to the same view.
     */
    private fun setTextStyle(tv: TextView, isTotal: Boolean) {
        tv.setTextColor(
            mContext.resources.getColor(
                if (isTotal) R.color.colorPrimary else R.color.black
            )
        )
        tv.typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
     * passed so the layout's params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(
                    R.layout.item_lap_detail,
                    parent,
                    false
                )
        )
    }

    /**
     * Every cell is looked up once when the holder is created, so binding only sets text and
     * style.
     */
    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: RelativeLayout = mView.findViewById(R.id.rlContent)
        //List
        val tvLap: TextView = mView.findViewById(R.id.tvLap)
        val tvRecordTime: TextView = mView.findViewById(R.id.tvRecordTime)
        val tvDst: TextView = mView.findViewById(R.id.tvDst)
        val tvAvgSpd: TextView = mView.findViewById(R.id.tvAvgSpd)
        val tvMaxSpd: TextView = mView.findViewById(R.id.tvMaxSpd)
        val tvSlash1: TextView = mView.findViewById(R.id.tv_slash1)
        val tvAvgHr: TextView = mView.findViewById(R.id.tvAvgHr)
        val tvMaxHr: TextView = mView.findViewById(R.id.tvMaxHr)
        val tvSlash2: TextView = mView.findViewById(R.id.tv_slash2)
        val tvAvgCad: TextView = mView.findViewById(R.id.tvAvgCad)
        val tvMaxCad: TextView = mView.findViewById(R.id.tvMaxCad)
        val tvSlash3: TextView = mView.findViewById(R.id.tv_slash3)
        val tvAvgPwr: TextView = mView.findViewById(R.id.tvAvgPwr)
        val tvMaxPwr: TextView = mView.findViewById(R.id.tvMaxPwr)
        val tvSlash4: TextView = mView.findViewById(R.id.tv_slash4)
        val tvNP: TextView = mView.findViewById(R.id.tvNP)
        val tvLeftBalance: TextView = mView.findViewById(R.id.tvLeftBalance)
        val tvRightBalance: TextView = mView.findViewById(R.id.tvRightBalance)
        val tvSlash5: TextView = mView.findViewById(R.id.tv_slash5)
        val tvClimb: TextView = mView.findViewById(R.id.tvClimb)
        val tvDescent: TextView = mView.findViewById(R.id.tvDescent)
        val tvSlash6: TextView = mView.findViewById(R.id.tv_slash6)
        val tvAvgPosVerticalSpd: TextView = mView.findViewById(R.id.tvAvgPosVerticalSpd)
        val tvAvgNegVerticalSpd: TextView = mView.findViewById(R.id.tvAvgNegVerticalSpd)
        val tvSlash7: TextView = mView.findViewById(R.id.tv_slash7)
        val tvAvgGrade: TextView = mView.findViewById(R.id.tvAvgGrade)
        val tvAvgTemperature: TextView = mView.findViewById(R.id.tvAvgTemperature)
        val tvCalorie: TextView = mView.findViewById(R.id.tvCalorie)

        /**
         * The row's own horizontal scroller, which the header's scroller moves in step through the
         * listener registered below.
         */
        val scrollView: CustomHScrollView = mView.findViewById(R.id.hScrollView)

        /**
         * Runs once per created holder, so the header gains one listener per holder. Each listener
         * keeps its row's scroller, so a recycled holder stays registered and keeps following the
         * header.
         */
        init {
            //滚动相关
            headLayout.findViewById<CustomHScrollView>(R.id.h_scrollView).AddOnScrollChangedListener(
                OnScrollChangedListenerImp(scrollView)
            )
        }
    }

    //滚动类
    class OnScrollChangedListenerImp(mScrollViewArg: CustomHScrollView) :
        CustomHScrollView.OnScrollChangedListener {
        /**
         * The row scroller that mirrors the header's position.
         */
        var mScrollViewArg: CustomHScrollView = mScrollViewArg

        /**
         * Copies the header's new offset to the row: l is the horizontal and t the vertical
         * position, and smoothScrollTo animates to them. A header scrolled to x=120 brings each
         * registered row to 120.
         */
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }
}
