/*
 * Predicate that picks the activity list items marked for deletion.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean

internal class DeleteActivityFitFileFilter(
    private val delIdList: List<Long>
) : (ActivityListBean) -> Boolean {

    override fun invoke(it: ActivityListBean): Boolean {
        // Matches on activity.localTime as the id, so an empty delIdList matches nothing.
        return delIdList.contains(it.activity.localTime)
    }

}
