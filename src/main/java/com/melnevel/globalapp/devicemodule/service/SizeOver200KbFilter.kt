package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity

// 200k 以下的文件暂不记录
internal object SizeOver200KbFilter : (HistoryActivity) -> Boolean {
    override fun invoke(it: HistoryActivity): Boolean {
        // Size is in kilobytes and is compared directly against 200.
        return it.size >= 200.0
    }
}
