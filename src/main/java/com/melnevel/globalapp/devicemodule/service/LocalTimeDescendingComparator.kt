/*
 * Orders history records newest first by passing localTime to compareValues in swapped order.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity

/**
 * 本地时间降序
 */
class LocalTimeDescendingComparator : Comparator<HistoryActivity> {
    override fun compare(o1: HistoryActivity, o2: HistoryActivity): Int {
        return  compareValues(o2.localTime, o1.localTime)
    }
}
