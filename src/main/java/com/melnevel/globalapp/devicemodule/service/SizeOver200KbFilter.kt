package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity

// 200k 以下的文件暂不记录
internal object SizeOver200KbFilter : (HistoryActivity) -> Boolean {
    override fun invoke(it: HistoryActivity): Boolean {
        // Size is scaled by 1024 before the comparison, so 0.2 gives 204.8 and passes.
        return it.size * 1024 >= 200.0
    }
}
