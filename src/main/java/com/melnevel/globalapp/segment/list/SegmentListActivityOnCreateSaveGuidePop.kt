/*
 * Handles the Boolean result of the onCreate request by caching it as the segment guide pop flag.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.ResultData

/**
 * 保存分段引导弹窗状态，需要时显示高亮引导
 */
internal class SegmentListActivityOnCreateSaveGuidePop(private val activity: SegmentListActivity) :
    suspend (ResultData<Boolean>) -> Unit {
    override suspend fun invoke(data: ResultData<Boolean>) {
        // The flag is cached before the check, so false is stored as well. Only true goes on to
        // call showHighlight.
        LocalCacheManager.instance.saveSegmentGuidePop(data.data)
        if (data.data) {
            activity.showHighlight()
        }

    }

}
