/*
 * Binds each RecommendWorkout in the course-type list to a single TextView, which shows its title
 * and marks its selection through the view's selected flag.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout

class CourseTypeListAdapter : BaseQuickAdapter<RecommendWorkout, BaseViewHolder>(R.layout.item_course_type) {
    override fun convert(helper: BaseViewHolder?, item: RecommendWorkout?) {
        item?.run {
            (helper?.getView<TextView>(R.id.tvCourseType) as TextView).apply {
                text = item.title
                // isSelect is compared with true, so a null value counts as not selected.
                isSelected = item.isSelect == true
            }
        }
    }
}
