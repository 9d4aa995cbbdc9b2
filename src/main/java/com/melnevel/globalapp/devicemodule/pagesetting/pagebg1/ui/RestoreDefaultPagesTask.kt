/*
 * Restores default pages by putting the device's default page list into the current plan when such
 * a list exists, then writing the plan to the device.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 恢复默认页面任务
 */
internal class RestoreDefaultPagesTask(
    private val activity: Bg1PageSettingActivity
) {
    
    suspend operator fun invoke() {
        LogUtils.d("恢复默认")
        // 按设备名获取默认页面消息列表
        val deviceName = activity.viewModel.deviceName
        val pageMsgList = Bg1PageConfigUtil.getDefaultPageMsgList(deviceName)
        
        // With no default list, the current plan is left as it is, but it is still written below.
        if (pageMsgList != null) {
            val bg1PagePlanInfoBean = activity.viewModel.bg1PagePlanInfoBean.value
            // A null plan value makes the safe call skip the assignment.
            bg1PagePlanInfoBean?.pageList = activity.viewModel.pageMsgListToPageBeanList(pageMsgList)
        }
        // 恢复默认都是写方案到设备
        activity.viewModel.writePageDataToDevice()
            .catch(RestoreErrorHandler(activity))
            .collectLatest(RestoreCollector(activity))
    }
}
