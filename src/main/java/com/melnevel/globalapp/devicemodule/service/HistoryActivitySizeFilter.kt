/*
 * Keeps an activity only if size × 1024 reaches 200; e.g. 0.2 gives 204.8 and passes, 0.19 does
 * not.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity

private object HistoryActivitySizeFilter : (HistoryActivity) -> Boolean {
    override fun invoke(it: HistoryActivity): Boolean {
        //过滤过小的文件
        return (it.size * 1024) >= 200.toDouble()
    }


}
