/*
 * A RecyclerView adapter that shows recent activity records from a fixed list, with one data-bound
 * item layout per record. Each holder fills the map image, the title, icons, the start time, and
 * three stat columns. What those columns show depends on the record's exercise type. Row clicks
 * pass the holder's current adapter position to an optional OnItemClick listener registered
 * through setOnItemClickListener.
 */
package com.melnevel.globalapp.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.databinding.ItemMainActivityBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil

/**
 * The adapter reads this list directly, so item count and bound data follow whatever the list
 * holds when RecyclerView asks.
 */
class MainActivityAdapter(private val myDataset: List<RecentActivityBean>) :
    RecyclerView.Adapter<MainActivityAdapter.MyViewHolder>() {


    /**
     * The holder is an inner class so that its click handler can reach the adapter's listener
     * field.
     */
    inner class MyViewHolder(val binding: ItemMainActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(recentActivityBean: RecentActivityBean) {
            recentActivityBean.apply {
                binding.root.let {
                    thumbnail?.let {
                        // The map image is loaded only when thumbnail is non-null.
                        Glide.with(binding.root.context).load(thumbnail).into(binding.ivRideMap)
                    }
                    binding.tvTitle.text = title
                    //设备类型图标
                    binding.deviceTypeIcon.visibility = if (deviceSourceBigTypeUrl != null) {
                        binding.deviceTypeIcon.load(deviceSourceBigTypeUrl) {}
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    //固定显示icon
                    binding.ivFixedIcon.visibility = if (fixedIconUrl != null) {
                        binding.ivFixedIcon.load(fixedIconUrl) {}
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The attention image shows only for status 0, and any other value hides it.
                    binding.attentionImage.isVisible = status == 0
                    // A null or unparsable startTime is caught and logged; tvStartTime is then
                    // cleared.
                    try {
                        binding.tvStartTime.text = DigitalDisplayUtil.getDisplayDate(binding.root.context, startTime!!)
                    } catch (e: Exception) {
                        binding.tvStartTime.text = ""
                        LogUtils.e("这里后台返回的 startTime 有问题 后台需要修复")
                    }

                    // Cycling, running, walking and swimming show distance in the first column.
                    // Any other type shows calories, or "--" when calorie is null, with "kcal" as
                    // its unit.
                    var type = ActivityExerciseType.findActivityExerciseTypeByValue(exerciseType)
                    binding.tvRideDistance.text =
                        if (type.isCycle() || type.isRun() || type.isWalk() || type.isSwim()) {
                            rideDistance.getDistance()
                        } else {
                            calorie?.toString() ?: "--"
                        }
                    binding.tvRideDistance.typeface =
                        FontUtil.getTypeface(binding.tvRideDistance.context, "DIN-Medium.otf")

                    binding.tvDistanceUnit.text =
                        if (type.isCycle() || type.isRun() || type.isWalk() || type.isSwim()) {
                            getDistanceUnit()
                        } else {
                            "kcal"
                        }
                    var duration = recordTime
                    // recordTime is truncated to an Int number of seconds before
                    // DigitalDisplayUtil formats it.
                    binding.tvRidingTime.text = DigitalDisplayUtil.secondToTime(duration.toInt())
                    binding.tvRidingTime.typeface =
                        FontUtil.getTypeface(binding.tvRidingTime.context, "DIN-Medium.otf")
                    // The third column shows average speed for cycling, pace for running and
                    // walking, calories for swimming, and average heart rate for every other type.
                    // A missing value leaves the text empty.
                    binding.tvSpeed.text = if (type.isCycle()) {
                        avgSpeed.getSpeed()
                    } else if (type.isRun() || type.isWalk()) {
                        avgPace?.let { it.getPace() } ?: ""
                    } else if (type.isSwim()) {
                        calorie?.toString() ?: ""
                    } else {
                        avgHrm?.toString() ?: ""
                    }
                    binding.tvSpeed.typeface =
                        FontUtil.getTypeface(binding.tvSpeed.context, "DIN-Medium.otf")
                    // With empty text the unit becomes INVISIBLE rather than GONE, so it still
                    // takes up its place in the layout.
                    binding.tvSpeedUnit.visibility = if (binding.tvSpeed.text.toString().isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    // Each unit here matches the branch chosen for tvSpeed above, and types
                    // outside the named ones get "bpm" for heart rate.
                    binding.tvSpeedUnit.text = if (type.isCycle()) {
                        getSpeedUnit()
                    } else if (type.isRun() || type.isWalk()) {
                        getPaceUnit()
                    } else if (type.isSwim()) {
                        "kcal"
                    } else {
                        "bpm"
                    }
                    binding.root.setOnClickListener {
                        // The listener is read at click time, so one registered after binding
                        // still receives clicks. bindingAdapterPosition gives the row's current
                        // position rather than the position it had when it was bound.
                        listener?.onItemClick(bindingAdapterPosition)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindData(myDataset[position])
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        // create a new view
        val binding = DataBindingUtil.inflate<ItemMainActivityBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_main_activity,
            parent,
            false
        )
        // Rows are inflated without attaching them to the parent, because RecyclerView attaches
        // them itself.
        return MyViewHolder(binding)
    }


    interface OnItemClick {
        fun onItemClick( position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }

    /**
     * Until a listener is set, row clicks do nothing.
     */
    private var listener: OnItemClick? = null
}
