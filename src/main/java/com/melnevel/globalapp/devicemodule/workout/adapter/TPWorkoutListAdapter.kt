/*
 * Binds a mutable list of TPWorkoutInfo items into rows that show a fixed riding icon, the item
 * title and the workout day cut down to a date. A row click passes the item and the stored access
 * token to the optional listener. refresh() is the only place the token is set, and it redraws
 * every row.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat

class TPWorkoutListAdapter(
    private val mValues: MutableList<TPWorkoutInfo>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<TPWorkoutListAdapter.ViewHolder>() {


    override fun getItemCount(): Int = mValues.size

    /**
     * Null until refresh() runs, and shared by every row's click handler.
     */
    private var token: String? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.ivIcon.setImageResource(R.mipmap.icon_riding_training)

        holder.tvTitle.text = item.title

        val workoutDay = item.workoutDay
        // Cleared first because holders are recycled, so a row with a null workoutDay does not
        // keep a previous row's date.
        holder.tvCreateTime.text = ""
        workoutDay?.let {
            try {  // 解析日期字符串
                // Expects a date and time joined by a literal T; the output pattern keeps only the
                // year-month-day part and drops the time.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val date = inputFormat.parse(it)

                // 定义输出格式
                val outputFormat = SimpleDateFormat("yyyy-MM-dd")
                holder.tvCreateTime.text = outputFormat.format(date)
            } catch (e: Exception) {
                // If parsing fails, the raw workoutDay string is shown unchanged.
                holder.tvCreateTime.text = it
                e.printStackTrace()
            }
        }

        with(holder.mView) {
            tag = item
            setOnClickListener {
                // token is read when the click happens, so a click before refresh() has run
                // is ignored.
                token?.let { mListener?.onTPWorkoutItemClick(item, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_image_with_right_text_item, parent, false)
        return ViewHolder(item)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val ivIcon: CircleImageView = mView.findViewById(R.id.image)
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        /**
         * The layout's tvContent view is used as the date field.
         */
        val tvCreateTime: TextView = mView.findViewById(R.id.tvContent)
    }

    fun refresh(accessToken: String) {
        this.token = accessToken
        notifyDataSetChanged()
    }

    companion object
}
