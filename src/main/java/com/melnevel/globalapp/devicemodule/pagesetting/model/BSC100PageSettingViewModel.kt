/*
 * Keeps a Bluetooth device's page layout in sync with the device and with a server.
 * requestPageList and requestWritePageList read and write page messages over the device manager's
 * command queue. The other three methods load, save and delete saved plans through newApiService.
 * A plan's content is a comma-separated list of Base64 (NO_WRAP) encoded page_msg protobufs, and
 * both directions use that same format. isRequesting drives loading state, and addOrEditPageLayout
 * only works after getPageLayoutList has filled customPagePlanList and one plan is selected.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditDevicePageLayoutRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 *页面设置模块 ViewModel
 */
class BSC100PageSettingViewModel : BaseViewModel() {

    //当前正在使用的页面集合
    val currentPageList = MutableLiveData<MutableList<BSC100PageBean>?>()
    //推荐的配置列表
    val recommendPagePlanList = MutableLiveData<MutableList<BSC100PagePlanInfo>>()
    //自定义的配置列表
    val customPagePlanList = MutableLiveData<MutableList<BSC100PagePlanInfo>>()

    //是否处于编辑状态
    val isEditStatus = MutableLiveData<Boolean>()

    /**
     * 请求当前页面设置列表
     */
    fun requestPageList() {
        // With no manager, the method returns without posting any loading state and leaves
        // currentPageList as it is.
        if (currBleManagerHandler?.manager == null) return
        isRequesting.postValue(true)
        // The callback runs later, when the command completes; a null e or any error type other
        // than OK falls to the else branch, which only clears loading.
        currBleManagerHandler?.manager?.readPage()?.enqueue { device, result, e ->
            when (e?.errorType) {
                CommandErrorType.OK -> {
                    // On OK the result is taken as non-null; its first element holds the page
                    // messages read from the device.
                    val msg = result!!.first
                    val pageStatus = result.second
                    LogUtils.e("onReadPage---msg = ${msg}")
                    // A null or empty reply leaves the previous currentPageList value unchanged.
                    if (msg.isNullOrEmpty()) {
                        isRequesting.postValue(false)
                        return@enqueue
                    }
                    // Each string field id is kept as is; its display entry comes from allDataMap,
                    // which is null for an id missing from the map, and every field starts with
                    // the flag false.
                    val pageList = msg.map { page ->
                        //把每一个页面的字段id转换成 BSC100DataFieldBean 对象
                        val dataList = page.dataList.map { str ->
                            BSC100DataFieldBean(
                                PageField.allDataMap[str],
                                str,
                                PageConfigUtil.getDefaultDataValue(str),
                                false
                            )
                        }.toMutableList()
                        BSC100PageBean(page.pageIndex, dataList)
                    }.toMutableList()
                    // The whole list is replaced; it is not merged with the previous pages.
                    currentPageList.postValue(pageList)
                    isRequesting.postValue(false)
                }

                else -> isRequesting.postValue(false)
            }
        }
    }

    /**
     * 请求发送自定义的页面设置列表
     * @param msg List<Config.page_msg>
     * @return LiveData<Boolean>
     */
    fun requestWritePageList(msg: List<Config.page_msg>): LiveData<Boolean> {
        // Each call returns its own LiveData, which gets a single value once the write completes
        // or fails.
        val result = MutableLiveData<Boolean>()
        if (currBleManagerHandler?.manager == null) {
            setRequestStatus(WriteCommand.WritePage, false)
            result.postValue(false)
            return result
        }
        isRequesting.postValue(true)
        currBleManagerHandler?.manager?.writePage(msg.toTypedArray())?.enqueue { device, isSuccess, e ->
            when (e?.errorType) {
                CommandErrorType.OK -> {
                    // A null isSuccess skips the status update but still reports false to the
                    // caller.
                    if (isSuccess != null) setRequestStatus(WriteCommand.WritePage, isSuccess)
                    // True only when the device reports the write succeeded.
                    result.postValue(isSuccess == true)
                }

                else -> {
                    setRequestStatus(WriteCommand.WritePage, false)
                    result.postValue(false)
                }
            }
        }
        return result
    }


    /**
     * 从网络获取自定义设置列表
     * @param classifyType 0 为推荐列表，其他为自定义列表
     */
    suspend fun getPageLayoutList(classifyType: Int, isShowLoading: Boolean = false): Boolean {
        try {
            if (isShowLoading) isRequesting.postValue(true)
            //1、请求列表
            val response =
                newApiService.getDevicePageLayoutList(classifyType, currBleManagerHandler?.deviceInfo?.deviceName ?: "")

            //2、处理列表的数据   将列表中的 page_msg 解析 成 本地 BSC100PagePlanInfo
            if (response.isSuccessful) {
                //获取返回的页面布局列表
                val planList = response.body()?.data
                // Example: content "A,B" becomes two page_msg objects; bad Base64 or protobuf
                // bytes throw, and the catch turns that into a false return.
                val localPlanInfoList = planList?.map { planInfo ->
                    planInfo.content.split(",").map { page ->
                        Config.page_msg.parseFrom(Base64.decode(page, Base64.NO_WRAP))
                    }
                }?.mapIndexed { index, msgList ->
                    val localPageList = msgList.map { pageMsg ->
                        val localDataFieldList = pageMsg.dataList.map {
                            // Here an unknown field id throws on !!, so one bad field makes the
                            // whole load return false and no list is posted.
                            BSC100DataFieldBean(
                                PageField.allDataMap[it]!!,
                                it,
                                PageConfigUtil.getDefaultDataValue(it),
                                false
                            )
                        }.toMutableList()
                        BSC100PageBean(pageMsg.pageIndex, localDataFieldList)
                    }.toMutableList()
                    // index comes from mapping planList, so planList[index] always exists; only
                    // the first plan starts selected.
                    BSC100PagePlanInfo(
                        planList!![index].id,
                        planList[index].title,
                        index == 0,
                        localPageList
                    )
                }?.toMutableList()

                // A successful response whose data is null still returns true without changing
                // either list.
                if (localPlanInfoList != null) {
                    if (classifyType == 0)  recommendPagePlanList.postValue(localPlanInfoList)
                    else {
                        // value is set synchronously so addOrEditPageLayout can read it at once;
                        // setting value requires the main thread.
                        customPagePlanList.value = localPlanInfoList
                        customPagePlanList.postValue(localPlanInfoList)
                    }
                }
            } else {
                return false
            }
            return true
        } catch (e: Exception) {
            return false
        } finally {
            // Runs on success, on the false return and after exceptions alike, so loading is
            // cleared whenever it was shown.
            if (isShowLoading) isRequesting.postValue(false)
        }
    }

    /**
     * Rebuilds the selected custom plan in the comma-joined Base64 format and uploads it; when no
     * plan is selected, first throws and the call returns false.
     */
    suspend fun addOrEditPageLayout(): Boolean {
        try {
            isRequesting.postValue(true)
            val page_msgList = customPagePlanList.value?.first { it.isSelected }?.let {
                val content = it.pageList.map {
                    Config.page_msg.newBuilder()
                        .setPageIndex(it.pageIndex)
                        .addAllData(it.dataFieldList.map {
                            // Each field's value becomes one data entry of the rebuilt page_msg,
                            // in list order.
                            it.value
                        })
                        .build()
                }.joinToString(separator = ",") {
                    Base64.encodeToString(
                        it?.toByteArray(),
                        Base64.NO_WRAP
                    )
                }
                AddOrEditDevicePageLayoutRequestBean(
                    id = it.id,
                    title = it.title,
                    content = content,
                    deviceModel = currBleManagerHandler?.deviceInfo?.deviceName ?: ""
                )
            } ?: return false

            val result = newApiService.addOrEditDevicePageLayout(
                request = page_msgList
            )
            // The returned data is written into the selected plan's id in place; no LiveData
            // notification is posted.
            if (result.isSuccessful)  customPagePlanList.value?.first { it.isSelected }?.id = result.body()?.data
            return result.isSuccessful
        } catch (e: Exception) {
            return false
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * Reports only whether the server call succeeded; customPagePlanList is not changed here.
     */
    suspend fun deletePageLayout(id:String):Boolean{
        try {
           isRequesting.postValue(true)
           val result = newApiService.delDevicePageLayoutInfo(id)
           return result.isSuccessful
        }catch (e:Exception){
            return false
        }finally {
            isRequesting.postValue(false)
        }
    }
}
