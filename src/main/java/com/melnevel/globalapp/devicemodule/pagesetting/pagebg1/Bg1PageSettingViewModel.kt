/*
 * Holds the page-layout plans for a connected device and moves them between the device over BLE,
 * the server and the screen. readDevicePageData reads the device's pages for its current ride
 * mode, turns them into beans with pageMsgListToPageBeanList, adds them as the "current" plan, and
 * then starts getCustomPlanListFromServer, which appends the saved server plans. Each plan's pages
 * travel to and from the server as Base64-encoded page_msg bytes joined by commas. The list
 * mutators build a fresh list and assign it to the StateFlow instead of changing the held list,
 * while bg1PagePlanInfoBean separately holds the one plan being edited, which
 * saveCurrPagePlanToServer and writePageDataToDevice both read.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditDevicePageLayoutRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PagePlanInfoBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class Bg1PageSettingViewModel: BaseViewModel() {

    //用于保存所有要修改的page bean保存在server
    private val _bg1PagePlanInfoBean = MutableStateFlow<Bg1PagePlanInfoBean?>(null)
    val bg1PagePlanInfoBean: StateFlow<Bg1PagePlanInfoBean?> = _bg1PagePlanInfoBean


    //用于保存计划包含的所有pageList
    private val _bg1PagePlanInfoBeanList = MutableStateFlow<MutableList<Bg1PagePlanInfoBean>>(mutableListOf())
    val bg1PagePlanInfoBeanList: StateFlow<MutableList<Bg1PagePlanInfoBean>> = _bg1PagePlanInfoBeanList

    /**
     * Replaces the plan under edit; passing null makes both saveCurrPagePlanToServer and
     * writePageDataToDevice fail with an exception.
     */
    fun setBg1PagePlanInfoBean(bg1PagePlanInfoBean: Bg1PagePlanInfoBean?) {
        _bg1PagePlanInfoBean.value = bg1PagePlanInfoBean
    }

    /**
     * The elements are shared with the previous list, not copied; only the list container is new.
     */
    fun addPlanAndRefresh(plan : Bg1PagePlanInfoBean) {
        val list = mutableListOf<Bg1PagePlanInfoBean>()
        list.addAll(bg1PagePlanInfoBeanList.value)
        list.add(plan)
        _bg1PagePlanInfoBeanList.value = list
    }

    /**
     * deletePosition must be in 0 until size or removeAt throws IndexOutOfBoundsException.
     * Deleting the selected plan selects the first remaining one, e.g. [A, B*, C] with position 1
     * becomes [A*, C]; an empty result has nothing to select. That flag is set on the shared
     * element itself.
     */
    fun deletePlanAndRefresh(deletePosition : Int) {
        val list = mutableListOf<Bg1PagePlanInfoBean>()
        list.addAll(bg1PagePlanInfoBeanList.value)
        list.removeAt(deletePosition)
        var hasSelectedPlan = list.any { it.isSelected }
        if (!hasSelectedPlan) {
            list.firstOrNull()?.isSelected = true
        }
        _bg1PagePlanInfoBeanList.value = list
    }

    /**
     * Every element is replaced by a copy, so exactly the plan at position is selected, e.g.
     * position 2 of three gives false, false, true; an out-of-range position leaves none selected.
     */
    fun selectOnePlan(position: Int) {
        val list = mutableListOf<Bg1PagePlanInfoBean>()
        list.addAll(bg1PagePlanInfoBeanList.value)
        list.forEachIndexed { i, it ->
            list[i] = it.copy(isSelected = i == position)
        }
        _bg1PagePlanInfoBeanList.value = list
    }

    /**
     * Each plan is copied with modifiedFlag set to the current time, so every element is a new
     * instance carrying a new stamp.
     */
    fun refreshBg1PagePlanInfoBeanList() {
        val list = mutableListOf<Bg1PagePlanInfoBean>()
        list.addAll(bg1PagePlanInfoBeanList.value)
        list.forEachIndexed { index, bg1PagePlanInfoBean ->
            list[index] = bg1PagePlanInfoBean.copy(modifiedFlag = System.currentTimeMillis())
        }
        _bg1PagePlanInfoBeanList.value = list
    }

    private val _isEdit = MutableStateFlow(false)
    val isEdit: StateFlow<Boolean> = _isEdit

    fun setEditState(isEdit: Boolean) {
        _isEdit.value = isEdit
    }

    /**
     * A null plan stays null; otherwise the plan is replaced by a copy with a fresh modifiedFlag.
     */
    fun refreshBg1PagePlanInfoBean() {
        _bg1PagePlanInfoBean.update {
            it?.copy(modifiedFlag = System.currentTimeMillis())
        }
    }

    /**
     * Returns null when no plan is under edit. The returned plan has planId null, so a later save
     * adds it as a new server plan, and isCurrentDevicePlan false, so removeUnsavedCustomPlan
     * drops it until it is saved.
     */
    fun createACopyOfCurrentPlan(schemeName: String): Bg1PagePlanInfoBean? {
        //这里直接编辑  currPlan 会直接改变列表选中的项目
        //那么就使用 copy 吧
        bg1PagePlanInfoBean.value?.apply {
            // This clears the flag on the edited plan object itself, not on a copy.
            isSelected = false
            //这里做深拷贝吧
            val newPageList = bg1PagePlanInfoBean.value
                ?.pageList
                ?.map { it.copy(dataFieldList = it.dataFieldList.map { it.copy() }.toMutableList()) }
                ?.toMutableList()  ?: mutableListOf()

            // copy is called on the edited plan, and the pages and data fields are copied one
            // level down so editing the new plan leaves the source plan's fields untouched.
            return copy(
                isCurrentDevicePlan = false,
                planId = null,
                planName = schemeName,
                isSelected = true,
                pageList = newPageList
            )
        }
        return null
    }

    /**
     * Plain var, so assigning it notifies no observer; no method in this class reads it.
     */
    var mCurrentEditDataFieldBean: Bg1DataFieldBean? = null

    var mCurrentPageData: Bg1PageBean? = null


    /**
     * A cold flow: each collect sends the delete request again. An exception, a null body or null
     * data all emit false; otherwise the server's data value is emitted. isRequesting is set false
     * before the emit.
     */
    fun deleteServerPlan(planId: String): Flow<Boolean> = flow {
        isRequesting.postValue(true)
        val isSuccess = runCatching {
            newApiService
                .delDevicePageLayoutInfo(planId)
                .body()
                ?.data ?: throw Exception("delDevicePageLayoutInfo is null")
        }.getOrDefault(false)
        isRequesting.postValue(false)
        emit(isSuccess)
    }


    fun saveCurrPagePlanToServer() = flow<Boolean> {
        //这里要保存更新信息到server
        runCatching {

            // Reads the plan at collect time, not at the time the flow was created.
            val currPlan = bg1PagePlanInfoBean.value ?: throw Exception("currPlan is null")
            // Null dataSite is sent as 0, null lineWidth and graphicDisplay as -1, and
            // mainPageStatus is left unset when isMainPage is null. Only each field's value goes
            // into the data list.
            val content = currPlan.pageList.map {
                Config.page_msg.newBuilder()
                    .setPageIndex(it.pageIndex)
                    .setPageName(it.name)
                    .setDataSite(it.dataSite?: 0)
                    .setStatus(if (it.switchStatus) 1 else 0)
                    .setPageType(it.pageType)
                    .setPageMode(it.pageMode)
                    .setLineWidth(it.lineWidth ?: -1)
                    .setGraphicDisplay(it.graphicDisplay ?: -1)
                    .apply {
                        if (it.isMainPage != null) {
                            setMainPageStatus(if (it.isMainPage == true) 1 else 0)
                        }
                    }
                    .addAllData(it.dataFieldList.map { it.value })
                    .build()
            }.joinToString(",") {
                // The Base64 alphabet has no comma, and NO_WRAP adds no line breaks, so split(",")
                // in getCustomPlanListFromServer gets each page back.
                Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
            }

            val add_or_edit_plan_result = newApiService
                .addOrEditDevicePageLayout(
                    AddOrEditDevicePageLayoutRequestBean(
                        currPlan.planId,
                        currPlan.planName,
                        content,
                        deviceName
                    )
                ).body() ?: throw Exception("addOrEditDevicePageLayout is null")

            // Storing the returned id makes the next save edit this plan instead of adding a new
            // one. It also stops removeUnsavedCustomPlan from treating the plan as unsaved. A null
            // body ends in false.
            currPlan.planId = add_or_edit_plan_result?.data
        }.onFailure {
            // Any exception above, including a null current plan, ends in false. A null response
            // body also ends in false.
            emit(false)
        }.onSuccess {
            // Reached once a response body came back, whatever its data field held.
            emit(true)
        }


    }

    //方案名是否已存在
    fun isSchemeNameExist(schemeName: String): Boolean {
        // Exact, case-sensitive match over every plan in the list, including the current-device
        // plan.
        return bg1PagePlanInfoBeanList.value.any { it.planName == schemeName }
    }

    /**
     * Removes every plan that is neither the device's own plan nor saved on the server, then
     * selects the first one left if none is selected, e.g. [Current, New*] becomes [Current*].
     */
    fun removeUnsavedCustomPlan() {
        //如果第一次添加计划还没保存到server删除它
        val list = mutableListOf<Bg1PagePlanInfoBean>()
        list.addAll(bg1PagePlanInfoBeanList.value)
        list.removeAll {
            !it.isCurrentDevicePlan && it.planId == null
        }
        //确保 一定有选中的项
        if (list.none { it.isSelected }) {
            list.firstOrNull()?.isSelected = true
        }
        _bg1PagePlanInfoBeanList.value = list
    }


    /**
     * lazy reads currBleManagerHandler once at first access and keeps that value afterwards.
     */
    val bleManagerHandler by lazy {
        currBleManagerHandler
    }

    /**
     * Fixed at first access; it is "" if no handler or device info was present then, and that
     * value is then sent to the server and used for page layout lookups.
     */
    val deviceName by lazy {
        currBleManagerHandler?.deviceInfo?.deviceName ?: ""
    }


    /**
     * Runs in viewModelScope, so the caller does not wait for it. Server plans come in unselected.
     * A failed request is only logged and leaves the list as it is.
     */
    private fun getCustomPlanListFromServer() {
        viewModelScope.launch {
            runCatching {
                newApiService
                    .getDevicePageLayoutList(1, deviceName)
                    .body()
                    ?.data ?: throw Exception("getDevicePageLayoutList is null")
            }.onSuccess {
                //转换类型
                val pagePlanInfoList = it.map {
                    Bg1PagePlanInfoBean(
                        planId = it.id,
                        planName = it.title ?: "",
                        isSelected = false,
                        pageList = pageMsgListToPageBeanList(
                            it.content.split(",").map {
                                // Each comma-separated piece is Base64-decoded with NO_WRAP and
                                // parsed as one page_msg, which reverses the encoding in
                                // saveCurrPagePlanToServer.
                                Config.page_msg.parseFrom(Base64.decode(it, Base64.NO_WRAP))
                            }
                        )
                    )
                }
                // Reads the list as it is at this moment, so the plan added before the launch
                // stays ahead of the appended server plans.
                _bg1PagePlanInfoBeanList.value = _bg1PagePlanInfoBeanList.value.toMutableList().apply {
                    addAll(pagePlanInfoList)
                }
                LogUtils.d("getCustomPlanListFromServer pagePlanInfoList = ${pagePlanInfoList.size}")
            }.onFailure {
                LogUtils.e("getCustomPlanListFromServer error = ${it.stackTraceToString()}")

            }

        }
    }

    /**
     * Uses the cached rideModel first; otherwise it reads all ride modes and takes the first with
     * inuse equal to 1. Any exception gives null.
     */
    private suspend fun readCurrentRideMode(bleManagerHandler: DeviceBleManagerHandler): Config.mode_msg? {
        return runCatching {
            //如果运动模式再这里保存了直接在这里读取吧
            //            等待最新的运动模式信息
            bleManagerHandler.rideModel ?:
              bleManagerHandler.manager?. readAllRidingMode()?.await()?.firstOrNull { it.inuse == 1 }
        }.getOrNull()
    }
    /**
     * Returns without doing anything when there is no handler or manager. Past that point, each
     * call adds one more current-device plan, even if the page read fails.
     */
    suspend fun readDevicePageData() {
        val currBleManagerHandler = currBleManagerHandler ?: return
        val bleManager = currBleManagerHandler?.manager ?: return
        runCatching {
//            等待最新的运动模式信息
            val currentRideMode = readCurrentRideMode(currBleManagerHandler)

            // When the ride mode is unknown, readPage gets a null mode index; only the first part
            // of the result is used.
            return@runCatching bleManager.readPage(currentRideMode?.modeIndex).await()
                ?.first
                ?: throw Exception("readPage is null")
        }.also {
            //empty if read error
            val pageBeanList = mutableListOf<Bg1PageBean>()
            // A failed read leaves pageBeanList empty, so the current plan is still added with no
            // pages.
            if (it.isSuccess) {
                val pageMsgList = it.getOrThrow()
                val pageBeans = pageMsgListToPageBeanList(pageMsgList)
                pageBeanList.addAll(pageBeans)
            }
            if (it.isFailure) {
                //empty list if fetch error
                LogUtils.e("readDevicePageData error = ${it.exceptionOrNull()?.stackTraceToString()}")
            }
            //添加一个当前计划
            addPlanAndRefresh(
                Bg1PagePlanInfoBean(
                    isCurrentDevicePlan = true,
                    planId = null,
                    planName = Utils.getApp().getString(R.string.current_plan),
                    isSelected = true,
                    pageList = pageBeanList
                )
            )


             // Started after the current plan is added so that the current plan stays first in the
             // list; it is not awaited, and server plans arrive later.
             getCustomPlanListFromServer()

        }
    }


    /**
     * With no handler the flow completes without emitting. A missing ride mode or missing plan
     * throws to the collector instead of emitting false; only the BLE write is wrapped so that its
     * failure emits false.
     */
    suspend fun writePageDataToDevice() = flow<Boolean> {
        bleManagerHandler ?: return@flow
        //step1 写入到当前运动模式
        val curMode = readCurrentRideMode(bleManagerHandler!!)
        //        等待最新的运动模式信息
        val modeIndex = curMode?.modeIndex ?: throw Exception("curMode is null")

        val pageList = bg1PagePlanInfoBean.value?.pageList ?: throw Exception("pageList is null")
        // Unlike the server encoding, dataSite is always 0 and null lineWidth and graphicDisplay
        // become 0 here.
        val newPageList = pageList.map {
            it.run {
                Config.page_msg.newBuilder()
                    .setPageIndex(pageIndex)
                    .setPageName(name)
                    .setDataSite(0)
                    .setStatus(if (switchStatus) 1 else 0)
                    .setPageType(pageType)
                    .setPageMode(pageMode)
                    .setLineWidth(lineWidth ?: 0)
                    .setGraphicDisplay(graphicDisplay ?: 0)
                    .apply {
                        isMainPage?.let {
                            setMainPageStatus(if (it) 1 else 0)
                        }
                    }
                    .addAllData(dataFieldList.map { it.value })
                .build()
            }
        }
        // The pages are written to the current ride mode's index found above.
        runCatching {
            bleManagerHandler?.manager
                ?.writePage(newPageList.toTypedArray(), curOperateMode = modeIndex)
                ?.await()
        }
            .onSuccess {
                emit(true)
            }
            .onFailure {
                LogUtils.e("writePageDataToDevice error = ${it.stackTraceToString()}")
                emit(false)
            }


    }

    /**
     * Only the data page type and the listed full-page types produce beans; any other type is
     * skipped, so the output can be shorter than the input.
     */
    fun pageMsgListToPageBeanList(pageMsgList: List<Config.page_msg>): MutableList<Bg1PageBean> {
        val pageBeanList = mutableListOf<Bg1PageBean>()
        pageMsgList.forEach { pageMsg ->
            pageMsg.run {
                LogUtils.d("页面配置-> $pageType, $pageIndex, $pageMode, $lineWidth ")
                // The two lists give a height weight and a span size for each data slot, by index.
                // Each list needs at least as many entries as dataList, or indexing below throws.
                val pageDataHeightAndSpanSizeList = Bg1PageConfigUtil.getPageItemDataHeightListAndSpanSizeList(
                    deviceName = deviceName,
                    pageMode = pageMode,
                    lineWidth = lineWidth)

                LogUtils.e("页面配置数据 pageMsg = $pageMsg")
                LogUtils.e("pageType = $pageType")
                // Pages of the data type are named from their index, while full pages take their
                // name from the config util; the name stored in the message is not used in either
                // case.
                when (pageMsg.pageType) {
                    Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                        // e.g. pageIndex 3 yields the page string followed by "3".
                        val pageName = Utils.getApp().getString(R.string.page) + "$pageIndex"
                        val dataInfoList = mutableListOf<Bg1DataFieldBean>()
                        pageMsg.dataList.forEachIndexed { i, data ->
                            val binaryString = StringUtils.toBinaryString(pageMsg.graphicDisplay,pageMsg.dataList.size)
                            // graphicDisplay is a bitmask read from the reversed binary string, so
                            // data field 0 maps to the last character. For a string "110", the
                            // reversed string "011" turns off the graph for field 0 and turns it
                            // on for fields 1 and 2.
                            val isShowGraph = binaryString.reversed()[i].digitToInt() == 1
                            val displayedDefaultValue = Bg1PageConfigUtil.getDefaultDataValue(data)
                            val imageResId = Bg1PageConfigUtil.getGraphImgResId(
                                deviceName = deviceName,
                                value = data,
                                heightRatio = pageDataHeightAndSpanSizeList.first[i],
                                spanSize = pageDataHeightAndSpanSizeList.second[i]
                            )
                            val dataFieldResId =
                                Bg1PageConfigUtil.getDataFieldResId(
                                deviceName = deviceName,
                                value = data)
                            LogUtils.d("pageMsg.pageIndex = $pageIndex, i = $data, displayedDefaultValue = $displayedDefaultValue, isShowGraph = $isShowGraph, imageResId = $imageResId, dataFieldResId = $dataFieldResId")
                            dataInfoList.add(
                                Bg1DataFieldBean(
                                    value = data,
                                    displayedDefaultValue = displayedDefaultValue,
                                    heightWeight = pageDataHeightAndSpanSizeList.first[i],
                                    spanSize = pageDataHeightAndSpanSizeList.second[i],
                                    isShowGraph = isShowGraph,
                                    imageResId = imageResId,
                                    dataFieldResId = dataFieldResId
                                )
                            )
                        }
                        // isMainPage becomes false unless mainPageStatus is exactly 1, so a page
                        // without that status comes back false, not null.
                        pageBeanList.add(
                            Bg1PageBean(
                                name = pageName,
                                switchStatus = pageMsg.status == 1,
                                pageIndex = pageIndex,
                                pageType = pageType,
                                pageMode = pageMode,
                                lineWidth = lineWidth,
                                isMainPage = pageMsg.mainPageStatus == 1,
                                graphicDisplay = pageMsg.graphicDisplay,
                                dataSite = pageMsg.dataSite,


                                dataFieldList = dataInfoList,
                            )
                        )
                    }
                    //图表页面
                    Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_FITNESS,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB_MAP,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_GROUP_RIDE_INFOR,
                    Config.PAGE_TYPE.enum_PAGE_TYPE_MUSIC-> {
                        //全页 页面只有一个名字
                        val pageName =
                            Bg1PageConfigUtil.getBG1PicturePageNameAndChartImgResId(deviceName = deviceName,
                                pageType = pageType,
                                pageDataHeightAndSpanSizeList.first[0]
                            ).first

                        val dataInfoList = mutableListOf<Bg1DataFieldBean>()
                        pageMsg.dataList.forEachIndexed { i, data ->
                            val binaryString = StringUtils.toBinaryString(pageMsg.graphicDisplay,pageMsg.dataList.size)
                            // The graph flag is read from the same graphicDisplay bitmask as for
                            // data pages.
                            val isShowGraph = binaryString.reversed()[i].digitToInt() == 1
                            val displayedDefaultValue = Bg1PageConfigUtil.getDefaultDataValue(data)
                            val imageResId = Bg1PageConfigUtil.getGraphImgResId(
                                deviceName = deviceName,
                                value = data,
                                heightRatio = pageDataHeightAndSpanSizeList.first[i],
                                spanSize = pageDataHeightAndSpanSizeList.second[i]
                            )
                            val dataFieldResId =
                                Bg1PageConfigUtil.getDataFieldResId(
                                    deviceName = deviceName,
                                    value = data)
                            LogUtils.d("图片页 pageMsg.pageIndex = $pageIndex, i = $data, displayedDefaultValue = $displayedDefaultValue, isShowGraph = $isShowGraph, imageResId = $imageResId, dataFieldResId = $dataFieldResId")
                            dataInfoList.add(
                                Bg1DataFieldBean(
                                    value = data,
                                    displayedDefaultValue = displayedDefaultValue,
                                    heightWeight = pageDataHeightAndSpanSizeList.first[i],
                                    spanSize = pageDataHeightAndSpanSizeList.second[i],
                                    isShowGraph = isShowGraph,
                                    imageResId = imageResId,
                                    dataFieldResId = dataFieldResId
                                )
                            )
                        }
                        // Built the same way as a data page, except for the name.
                        pageBeanList.add(
                            Bg1PageBean(
                                name = pageName,
                                switchStatus = pageMsg.status == 1,
                                pageIndex = pageIndex,
                                pageType = pageType,
                                pageMode = pageMode,
                                lineWidth = lineWidth,
                                isMainPage = pageMsg.mainPageStatus == 1,
                                graphicDisplay = pageMsg.graphicDisplay,
                                dataSite = pageMsg.dataSite,

                                dataFieldList = dataInfoList,
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
        // Pages keep the order of the input messages.
        return pageBeanList
    }

}
