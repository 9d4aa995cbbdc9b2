/*
 * Replaces the first plan's pages with the device's default page set and writes that set to the
 * device when invoked. The defaults come from PageConfigFor630s, looked up by device name, and a
 * null result means nothing happens. Segment pages are filtered out as needed, and the filtered
 * list replaces the first plan's pages. The view model converts the list and sends it with
 * requestWritePageList, and the observed result then drives a toast, leaves edit mode and switches
 * the current plan.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.util.ToastUtil

class DefaultPageWriter(
    private val activity: PageSettingFor630sActivity
) : () -> Unit {
    override fun invoke() {
        PageConfigFor630s.get630sDefaultPageMsg(activity.viewModel.deviceName)?.let { defaultProtoPage ->
            val defaultPages = ArrayList<GeneralPageBean>()
            // A page is kept if the BLE handler reports stage support or if the page is not a
            // segment page, so a null handler drops only segment pages.
            defaultProtoPage.forEach { pageMsgPb ->
                // 设备不支持赛段时，过滤掉赛段页面
                if (activity.mBleManagerHandler?.supportFunction(DeviceInformation.FunctionType.SUPPORT_STAGE) == true ||
                    pageMsgPb.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT
                ) {
                    defaultPages.add(pageMsgPb)
                }
            }
            // Index 0 is written here without checking which plan is selected, and firstOrNull
            // below reads back the same plan.
            activity.viewModel.pagePlanInfoListLiveData.value?.get(
                0
            )?.pageList = defaultPages
            val requestData = activity.viewModel.generalPageListToPageMsgPb(
                activity.viewModel.pagePlanInfoListLiveData.value?.firstOrNull()?.pageList
            )
            requestData?.let { copyPageMsgPb ->
                val data = activity.viewModel.requestWritePageList(copyPageMsgPb)
                // The observer is tied to the activity's lifecycle, and edit mode is turned off
                // whether the write succeeded or failed.
                data.observe(activity) { resultFlag ->
                    ToastUtil.show(
                        activity,
                        if (resultFlag) R.string.application_success else R.string.application_failed
                    )
                    activity.refreshEditStatus(false)
                    activity.viewModel.changeCurrentPlan()
                }
            }
        }
    }
}
