/*
 * Shows recent workouts as rows, each with a title, a formatted creation time and a
 * Compose-rendered value whose format depends on the row's unit. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder fills it from the bean at that position and wires the click. A
 * click first runs the optional callback stored by itemClickListener, then opens
 * WorkoutDetailActivity for that bean. The unitTypeLength passed in decides how meter values and
 * their labels are converted.
 */
package com.melnevel.globalapp.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

/**
 * Workout最近列表适配器
 */
class MainWorkoutAdapter(
    private val myDataset: List<RecentTrainingBean>,
    private val mActivity: Activity,
    internal val unitTypeLength: UnitType
) :
    RecyclerView.Adapter<MainWorkoutAdapter.MyViewHolder>() {
    /**
     * Optional hook run before navigation on every row click; while it is null, a click only opens
     * the detail screen.
     */
    private var itemClick: (() -> Unit)? = null
    fun itemClickListener(itemClick: (() -> Unit)? = null) {
        this.itemClick = itemClick
    }

    // Provide a reference to the views for each data item
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_workout, parent, false)

        /**
         * The view is inflated with attachToRoot false because RecyclerView adds the holder's view
         * to the parent itself.
         */
        return MyViewHolder(adapterLayout)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = myDataset[position]
        holder.view.apply {
            findViewById<TextView>(R.id.tv_title).text = bean.title
            findViewById<TextView>(R.id.tvCreateTime).text = DigitalDisplayUtil.getDisplayTimeByTimestamp2(bean.createTimestamp)
            // setContent is called on each bind, so a recycled row's ComposeView gets the current
            // bean's value in place of the previous one.
            findViewById<ComposeView>(R.id.valueComposeView).setContent {
                Text(buildAnnotatedString {
                    withStyle(style = SpanStyle(fontSize = 18.sp, fontFamily = dinFamily)) {
                        // A null unit, or any unit other than the three below, appends nothing, so
                        // the value area stays blank.
                        if (bean.unit != null) {
                            when(bean.unit) {
                                "Meter" -> {
                                    // A null value is shown as 0.0 converted for unitTypeLength,
                                    // so a Meter row always shows a number.
                                    append(ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                        bean.value?.toDouble() ?: 0.0, unitTypeLength))
                                    withStyle(style = SpanStyle(color= Color(0xFF7C7C7E),fontSize = 10.sp)) {
                                        // The label is requested with 0.0 rather than the row's
                                        // value, so it comes from unitTypeLength and not from the
                                        // distance.
                                        append(" ${ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)}")
                                    }
                                }
                                "Second" -> {
                                    // With a null value nothing is appended, and the row shows
                                    // neither a time nor a unit.
                                    if (bean.value != null) {
                                        append(DigitalDisplayUtil.secondToTime(bean.value.toInt()))
                                    }
                                }
                                "Kcal" -> {
                                    // A null value gives an empty number, but the " Kcal" suffix
                                    // below is still appended.
                                    append(bean.value?.toString() ?: "")
                                    withStyle(style = SpanStyle(color= Color(0xFF7C7C7E),fontSize = 10.sp)) {
                                        append(" Kcal")
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                })
            }
            // The listener is set again on each bind and captures this bean, so a recycled view
            // opens the item it now shows.
            setOnClickListener {
                itemClick?.invoke()
                LogUtils.d("进入训练详情---- f")
                // The third argument is true only when the bean's type is 0.
                WorkoutDetailActivity.jump(mActivity, bean.id, bean.type == 0)
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

}
