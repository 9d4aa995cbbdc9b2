/*
 * Keeps a list of page layout plans for the connected BLE device, where the entry at index 0 is
 * the plan read from the device and any later entries are plans stored on a server.
 * requestPageList reads the device pages as page_msg protobuf messages, turns each into a
 * GeneralPageBean and places the result at index 0. On the first load it then starts
 * getPageLayoutList, which fetches the server plans, decodes their comma-joined Base64 content
 * back into page_msg messages and appends the beans. addOrEditPageLayout and requestWritePageList
 * go the other way: they turn the selected plan's pages into page_msg messages and send them to
 * the server or to the device. Every method shares customPagePlanList and the inherited
 * isRequesting loading flag.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditDevicePageLayoutRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import kotlinx.coroutines.launch

/**
 * Both writers look up the plan to send with first { it.isSelected }, so the list must hold at
 * least one selected plan; when several are flagged, the one with the lowest index wins.
 */
class GenericPageSettingViewModel : BaseViewModel() {
    /**
     * Entries are changed in place and the same list instance is then reposted, because an
     * in-place change does not notify observers.
     */
    val customPagePlanList = MutableLiveData<MutableList<PagePlanInfo>>()
    val isEditStatus = MutableLiveData<Boolean>()

    /**
     * Resolved on first access, so later changes to currBleManagerHandler are not seen here; it is
     * only used for the compass compatibility check.
     */
    val bleManagerHandler by lazy { currBleManagerHandler }

    /**
     * Fixed at first access, and "" if no handler existed then; getPageLayoutList and
     * addOrEditPageLayout read a fresh name instead of using this value.
     */
    val deviceName by lazy {
        currBleManagerHandler?.deviceInfo?.deviceName ?: ""
    }

    /**
     *  新增或编辑设备页面布局
     *  @return true - 成功  false - 失败
     */
    suspend fun addOrEditPageLayout(): Boolean {
        // The finally block clears isRequesting on every path, including failures caught below,
        // which return false instead of throwing to the caller.
        return try {
            isRequesting.postValue(true)
            // A null list throws the NullPointerException, and a list with no selected plan makes
            // first throw; both end in the catch and return false.
            val pagePlanInfo = customPagePlanList.value?.first { it.isSelected }
                ?: throw NullPointerException()
            // Each page becomes a page_msg with dataSite fixed at 0, status 1 or 0 from the
            // switch, and -1 for a null lineWidth or graphicDisplay; mainPageStatus is only set
            // when isMainPage is known. Each message is Base64-encoded with NO_WRAP, so it has no
            // line breaks, and Base64 never uses a comma, which lets getPageLayoutList split on
            // ",". Three pages give "A,B,C", and an empty page list gives "".
            val content = pagePlanInfo.pageList
                .map {
                    Config.page_msg.newBuilder()
                        .setPageIndex(it.pageIndex)
                        .setPageName(it.name)
                        .setDataSite(0)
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
                        .addAllData(it.dataFieldList.map { field -> field.value })
                        .build()
                }
                .joinToString(",") { pageMsg ->
                    Base64.encodeToString(pageMsg.toByteArray(), Base64.NO_WRAP)
                }
            // Read again here rather than taken from the lazy deviceName, so the current handler's
            // name is sent.
            val deviceName = currBleManagerHandler?.deviceInfo?.deviceName ?: ""
            val bean = AddOrEditDevicePageLayoutRequestBean(
                pagePlanInfo.id,
                pagePlanInfo.name,
                content,
                deviceName
            )
            val response = newApiService.addOrEditDevicePageLayout(bean)
            if (response.isSuccessful) {
                // The data the server returns is stored as the selected plan's id, so a later save
                // of the same plan sends that id; a null body or data sets the id to null.
                customPagePlanList.value?.first { it.isSelected }?.id = response.body()?.data
            }
            // A non-successful HTTP response returns false without an exception.
            response.isSuccessful
        } catch (e: Exception) {
            false
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * Only calls the server and toggles isRequesting; customPagePlanList is not touched, so the
     * deleted plan stays in it until the list is loaded again.
     */
    suspend fun deletePageLayout(id: String): Boolean {
        return try {
            isRequesting.postValue(true)
            val response = newApiService.delDevicePageLayoutInfo(id)
            response.isSuccessful
        } catch (e: Exception) {
            false
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * isShowLoading controls both setting and clearing isRequesting, so a background refresh such
     * as the one launched from requestPageList leaves the loading flag alone; classifyType and the
     * current device name are passed to the server as they are.
     */
    suspend fun getPageLayoutList(
        classifyType: Int = 1,
        isShowLoading: Boolean = false,
    ): Boolean {
        return try {
            if (isShowLoading) {
                isRequesting.postValue(true)
            }
            val deviceName = currBleManagerHandler?.deviceInfo?.deviceName ?: ""
            val response = newApiService.getDevicePageLayoutList(classifyType, deviceName)
            if (response.isSuccessful) {
                // A successful response with no data still returns true and leaves the list
                // unchanged.
                val body = response.body()?.data
                if (body != null) {
                    /*
                    解析数据
                     */
                    val dataList = body.map {
                        // Each plan's content is split on "," and every piece is Base64-decoded
                        // and parsed as a page_msg. A malformed piece throws into the catch, which
                        // throws away the whole load and returns false. Empty content splits into
                        // one empty piece, which decodes to no bytes and parses as one default
                        // message.
                        val bytes = it.content.split(",")
                        bytes.map { str -> Config.page_msg.parseFrom(Base64.decode(str, Base64.NO_WRAP)) }
                    }
                    /*
                    界面数据 先全展示出来 等读取的当前页面方案 然后重新赋值
                     */
                    val list = mutableListOf<PagePlanInfo>()
                    // dataList was mapped from body in the same order, so dataList[index] holds
                    // the decoded pages of this dto.
                    body.forEachIndexed { index, dto ->
                        val pageList = mutableListOf<GeneralPageBean>()
                        dataList[index].forEach {
                            /*
                                横杠
                             */
                            if (PageConfigUtil.SECTION_LCD_NAME_LIST.contains(deviceName)) {
                                pageList.add(
                                    GeneralPageBean(
                                        "",
                                        true,
                                        pageIndex = 1,
                                        pageMode = 0,
                                        dataFieldList = emptyList<CommonDataFieldBean>().toMutableList()
                                    )
                                )
                                return@forEach
                            }

                            /*
                                pixel lcd 数据页
                             */
                            if (it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) {
                                // The style map gives per-slot HeightWeight and SpanSize lists for
                                // this device, mode and line width. The !! and [dataIndex] below
                                // need both keys present with at least dataList.size entries;
                                // otherwise the exception fails the whole load.
                                val pageDataStyleMap =
                                    PageConfigUtil.getPixelLcdPageDataStyleMap(
                                        deviceName,
                                        it.pageMode,
                                        it.lineWidth
                                    )
                                // The name is the localized page string followed by the index, so
                                // pageIndex 3 gives that string plus "3"; the name stored in the
                                // message is not used.
                                val pageName = Utils.getApp()
                                    .getString(R.string.page) + "${it.pageIndex}"
                                val switchStatus = it.status == 1
                                val dataFileList = mutableListOf<CommonDataFieldBean>()
                                // dataIndex + 1 is the field's 1-based position. For the graph
                                // flag the binary string is reversed so that dataIndex 0 reads the
                                // lowest bit: if graphicDisplay 6 becomes "110" for three fields,
                                // the reversed "011" shows no graph for the first field and a
                                // graph for the second and third.
                                it.dataList.forEachIndexed { dataIndex, dataType ->
                                    dataFileList.add(
                                        CommonDataFieldBean(
                                            PageField.allDataMap[dataType],
                                            PageConfigUtil.getPixelLcdGraphImgResId(
                                                deviceName,
                                                dataType,
                                                pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                    dataIndex
                                                ) ?: 1
                                            ),
                                            dataType,
                                            dataIndex + 1,
                                            dataValue = PageConfigUtil.getDefaultDataValue(dataType),
                                            isEditStatus = false,
                                            // 图形显示标志按数据位从低到高排列
                                            isShowGraph = StringUtils.toBinaryString(
                                                it.graphicDisplay,
                                                it.dataList.size
                                            ).reversed()[dataIndex].digitToInt() == 1,
                                            heightWeight = pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![dataIndex],
                                            spanSize = pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![dataIndex]

                                        )
                                    )
                                }
                                pageList.add(
                                    GeneralPageBean(
                                        pageName,
                                        switchStatus,
                                        pageIndex = it.pageIndex,
                                        pageType = it.pageType,
                                        pageMode = it.pageMode,
                                        lineWidth = it.lineWidth,
                                        isMainPage = it.mainPageStatus == 1,
                                        graphicDisplay = it.graphicDisplay,
                                        dataSite = it.dataSite,
                                        dataFieldList = dataFileList.toMutableList()
                                    )
                                )
                            } else {//图表页
                                // The image weight derived from the number of data fields selects
                                // the chart config, which supplies both the page name and the
                                // chart image, so the device-side name is not used here either.
                                val pageDataStyleMap =
                                    PageConfigUtil.getPixelLcdPageDataStyleMap(
                                        deviceName,
                                        it.pageMode,
                                        it.lineWidth
                                    )
                                val chartPageConfig =
                                    PageConfigUtil.getPixelLcdChartPageConfig(
                                        deviceName,
                                        it.pageType,
                                        PageConfigUtil.getPixelLcdChartPageImageWeight(
                                            deviceName,
                                            it.dataList.size
                                        )
                                    )
                                val pageName = chartPageConfig.pageName
                                val chartImgResId = chartPageConfig.chartImgResId


                                val switchStatus = it.status == 1
                                val dataFileList = mutableListOf<CommonDataFieldBean>()
                                // Built the same way as the data page fields, with the same need
                                // for style entries for every data slot.
                                it.dataList.forEachIndexed { dataIndex, dataType ->
                                    dataFileList.add(
                                        CommonDataFieldBean(
                                            PageField.allDataMap[dataType],
                                            PageConfigUtil.getPixelLcdGraphImgResId(
                                                deviceName,
                                                dataType,
                                                pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                    dataIndex
                                                ) ?: 1
                                            ),
                                            dataType,
                                            dataIndex + 1,
                                            dataValue = PageConfigUtil.getDefaultDataValue(dataType),
                                            isEditStatus = false,
                                            isShowGraph = StringUtils.toBinaryString(
                                                it.graphicDisplay,
                                                it.dataList.size
                                            ).reversed()[dataIndex].digitToInt() == 1,
                                            heightWeight = pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![dataIndex],
                                            spanSize = pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![dataIndex]
                                        )
                                    )
                                }
                                pageList.add(
                                    GeneralPageBean(
                                        pageName,
                                        switchStatus,
                                        pageIndex = it.pageIndex,
                                        pageType = it.pageType,
                                        pageMode = it.pageMode,
                                        lineWidth = it.lineWidth,
                                        isMainPage = it.mainPageStatus == 1,
                                        graphicDisplay = it.graphicDisplay,
                                        dataSite = it.dataSite,
                                        chartImgResId = chartImgResId,
                                        dataFieldList = dataFileList.toMutableList()
                                    )
                                )
                            }
                        }
                        // Server plans always start unselected, and a null title becomes "".
                        list.add(
                            PagePlanInfo(
                                id = dto.id,
                                name = dto.title ?: "",
                                isSelected = false,
                                pageList = pageList
                            )
                        )
                    }

                    val cloudPlanList = list.toMutableList()
                    // The value must already hold a list, because a null value throws and the call
                    // returns false. With more than one plan present, the cloud plans from an
                    // earlier load are replaced. Every plan with a non-null id, except the device
                    // plan at index 0, is dropped and the fresh cloud list is appended. The selection
                    // is then restored by position, not by id, so an index of -1 or one past the new
                    // size throws into the catch.
                    if (customPagePlanList.value!!.size > 1) {
                        // indexOfFirst gives -1 when no plan is selected; the ?: 0 only applies
                        // when the value is null.
                        val lastSelectedPosition =
                            customPagePlanList.value?.indexOfFirst { it.isSelected } ?: 0
                        LogUtils.e("lastSelectedPosition = $lastSelectedPosition")
                        // The identity check keeps the plan at index 0 even if it has an id.
                        // Example: [device, A(id1), B(id2)] with B selected at 2 becomes [device];
                        // appending fresh [A', B', C'] gives [device, A', B', C'], and index 2 is
                        // then selected, which is B' only if the server kept the same order.
                        customPagePlanList.value?.let { plans -> plans.removeAll { it !== plans[0] && it.id != null } }

                        LogUtils.e("customPagePlanList value1 = ${customPagePlanList.value}")
                        customPagePlanList.value?.addAll(cloudPlanList)
                        // The fresh server beans were all built unselected, so this restores one
                        // flag; when the saved position is 0, the device plan is left as it was
                        // and stays selected.
                        customPagePlanList.value?.get(lastSelectedPosition)?.isSelected = true
                        /*
                            取消所选方案中各数据项的编辑状态
                         */
                        customPagePlanList.value?.get(lastSelectedPosition)?.pageList?.forEach {
                            it.dataFieldList.forEach { chartField ->
                                chartField.isEditStatus = false
                            }
                        }

                        LogUtils.e("customPagePlanList value2 = ${customPagePlanList.value}")
                        // Reposts the same mutated instance so that observers are notified of the
                        // merge.
                        customPagePlanList.postValue(customPagePlanList.value)
                    } else {
                        // With only the device plan present, as on the first load from
                        // requestPageList, the server plans are appended in place without a post,
                        // so observers only see them at the next post of this list.
                        customPagePlanList.value?.addAll(cloudPlanList)
                    }
                }
                // Also reached when the response carried no data.
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Failures are logged and reported as false; the list is not restored to its earlier
            // state.
            LogUtils.e("error = ${e}")
            false
        } finally {
            if (isShowLoading) {
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * 读取页面集合
     */
    fun requestPageList(isShowLoading: Boolean = false) {
        // Without a manager the call returns silently, with no loading flag and no request status.
        if (currBleManagerHandler?.manager == null) return
        if (isShowLoading) {
            isRequesting.postValue(true)
        }
        currBleManagerHandler?.let {
            // Reads the pages for the current ride mode index, or with a null index when no ride
            // model is set.
            it.manager?.readPage(curOperateMode = it.rideModel?.modeIndex)
                ?.enqueue { _, result, error ->
                    if (error?.errorType == CommandErrorType.OK) {
                        // On OK the result is assumed non-null; its first component is the list of
                        // page messages.
                        val (pageMsgList) = result!!

                        /*
                            处理自定义页面
                        */
                        val pageList = mutableListOf<GeneralPageBean>()
                        LogUtils.e("onReadPage---msg = ${pageMsgList}")
                        /*
                                4代设备
                        */
                        if (currBleManagerHandler?.manager?.iGPDeviceType?.generation == 4) {
                            /*
                                Pixel-LCD 屏幕
                             */
                            if (PageConfigUtil.PIXEL_LCD_NAME_LIST.contains(deviceName)) {
                                pageMsgList.forEach {
                                    LogUtils.e("pageType = ${it.pageType}")
                                    // Data pages and the listed chart types become beans; the else
                                    // branch drops every other page type.
                                    when (it.pageType) {
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                                            val pageDataStyleMap =
                                                PageConfigUtil.getPixelLcdPageDataStyleMap(
                                                    deviceName,
                                                    it.pageMode,
                                                    it.lineWidth
                                                )
                                            val pageName = Utils.getApp()
                                                .getString(R.string.page) + "${it.pageIndex}"
                                            val switchStatus = it.status == 1
                                            val dataFileList = mutableListOf<CommonDataFieldBean>()
                                            it.dataList.forEachIndexed { dataIndex, dataType ->
                                                dataFileList.add(
                                                    CommonDataFieldBean(
                                                        PageField.allDataMap[dataType],
                                                        PageConfigUtil.getPixelLcdGraphImgResId(
                                                            deviceName,
                                                            dataType,
                                                            pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                                dataIndex
                                                            ) ?: 1
                                                        ),
                                                        dataType,
                                                        dataIndex + 1,
                                                        dataValue = PageConfigUtil.getDefaultDataValue(dataType),
                                                        isEditStatus = false,
                                                        isShowGraph = StringUtils.toBinaryString(
                                                            it.graphicDisplay,
                                                            it.dataList.size
                                                        ).reversed()[dataIndex].digitToInt() == 1,
                                                        heightWeight = pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![dataIndex],
                                                        spanSize = pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![dataIndex]

                                                    )
                                                )
                                            }
                                            pageList.add(
                                                GeneralPageBean(
                                                    pageName,
                                                    switchStatus,
                                                    pageIndex = it.pageIndex,
                                                    pageType = it.pageType,
                                                    pageMode = it.pageMode,
                                                    lineWidth = it.lineWidth,
                                                    isMainPage = it.mainPageStatus == 1,
                                                    graphicDisplay = it.graphicDisplay,
                                                    dataSite = it.dataSite,
                                                    dataFieldList = dataFileList.toMutableList()
                                                )
                                            )
                                        }

                                        Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB -> {
                                            // The compass page is dropped only when compatibility
                                            // is reported as false; a null handler or deviceInfo
                                            // gives null, so the page is kept.
                                            if (it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS
                                                && bleManagerHandler?.deviceInfo?.isCompatible(
                                                    DeviceInformation.FunctionType.PAGE_COMPASS
                                                ) == false
                                            ) {
                                                return@forEach
                                            }
                                            val pageDataStyleMap =
                                                PageConfigUtil.getPixelLcdPageDataStyleMap(
                                                    deviceName,
                                                    it.pageMode,
                                                    it.lineWidth
                                                )

                                            val chartPageConfig =
                                                PageConfigUtil.getPixelLcdChartPageConfig(
                                                    deviceName,
                                                    it.pageType,
                                                    PageConfigUtil.getPixelLcdChartPageImageWeight(
                                                        deviceName,
                                                        it.dataList.size
                                                    )
                                                )
                                            val pageName = chartPageConfig.pageName
                                            val chartImgResId = chartPageConfig.chartImgResId


                                            val switchStatus = it.status == 1
                                            val dataList = it.dataList
                                            // A chart page may carry no data fields, and the empty
                                            // list then skips the style lookups and graph-bit
                                            // reads.
                                            val dataFileList = if (dataList.isNullOrEmpty()) {
                                                mutableListOf<CommonDataFieldBean>()
                                            } else {
                                                dataList.mapIndexed { dataIndex, dataType ->
                                                    CommonDataFieldBean(
                                                        PageField.allDataMap[dataType],
                                                        PageConfigUtil.getPixelLcdGraphImgResId(
                                                            deviceName,
                                                            dataType,
                                                            pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                                dataIndex
                                                            ) ?: 1
                                                        ),
                                                        dataType,
                                                        dataIndex + 1,
                                                        dataValue = PageConfigUtil.getDefaultDataValue(dataType),
                                                        isEditStatus = false,
                                                        isShowGraph = StringUtils.toBinaryString(
                                                            it.graphicDisplay,
                                                            it.dataList.size
                                                        ).reversed()[dataIndex].digitToInt() == 1,
                                                        heightWeight = pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![dataIndex],
                                                        spanSize = pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![dataIndex]
                                                    )
                                                }.toMutableList()
                                            }
                                            pageList.add(
                                                GeneralPageBean(
                                                    pageName,
                                                    switchStatus,
                                                    pageIndex = it.pageIndex,
                                                    pageType = it.pageType,
                                                    pageMode = it.pageMode,
                                                    lineWidth = it.lineWidth,
                                                    isMainPage = it.mainPageStatus == 1,
                                                    graphicDisplay = it.graphicDisplay,
                                                    dataSite = it.dataSite,
                                                    chartImgResId = chartImgResId,
                                                    dataFieldList = dataFileList.toMutableList()
                                                )
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                            }

                        }
                        // Only KotlinNullPointerException is caught here; any other exception
                        // leaves the device callback.
                        try {
                            /*
                    取本地数据并更新
                     */
                            val customPagePlanName =
                                Utils.getApp().getString(R.string.current_plan)
                            // The device plan is always built as selected, so after a re-read the
                            // writers pick index 0 even if a server plan was selected before.
                            val currentPlanPageInfo = PagePlanInfo(
                                name = customPagePlanName,
                                isSelected = true,
                                pageList = pageList.toMutableList()
                            )

                            // On a later read only slot 0 is replaced, and the server plans after
                            // it are kept.
                            if (!customPagePlanList.value.isNullOrEmpty()) {
                                customPagePlanList.value!![0] = currentPlanPageInfo
                                customPagePlanList.postValue(customPagePlanList.value)//读取当前页面方案后重新赋值数据
                            } else {
                                /*
                                读取当前页面方案
                                之后开始发起网络请求
                                 */
                                customPagePlanList.postValue(
                                    mutableListOf(
                                        currentPlanPageInfo
                                    )
                                )
                                viewModelScope.launch {
                                    getPageLayoutList()
                                }
                            }
                            // The ReadPage status is reported only when the loading indicator was
                            // requested.
                            if (isShowLoading) {
                                setRequestStatus(WriteCommand.ReadPage, true)
                            }
                        } catch (e: KotlinNullPointerException) {
                            if (isShowLoading) {
                                setRequestStatus(WriteCommand.ReadPage, false)
                            }
                        }

                    } else if (isShowLoading) {
                        setRequestStatus(WriteCommand.ReadPage, false)
                    }
                }
        }
    }

    /**
     * Sends the selected plan's pages to the device instead of the server. The returned LiveData
     * is new for each call and is posted once: with the device's answer, or at once with false
     * when no manager is connected.
     */
    fun requestWritePageList(
    ): LiveData<Boolean> {
        // A new LiveData is created for each call and posted once, when the device answers, or at
        // once with false when no device manager is connected.
        val result = MutableLiveData<Boolean>()
        if (currBleManagerHandler?.manager == null) {
            setRequestStatus(WriteCommand.WritePage, false)
            result.postValue(false)
            return result
        }
        // isRequesting is set with setValue, not postValue, and LiveData only allows that on the
        // main thread, so this method must be called from it.
        val isRequesting = isRequesting
        isRequesting.value = true
        currBleManagerHandler?.run {
            // Pages are turned into page_msg messages by the same rules as in addOrEditPageLayout
            // but sent as an array, not as Base64; a selected plan must exist, because first
            // throws when none is selected.
            val page_msgList = customPagePlanList.value?.first { it.isSelected }
                ?.pageList?.map {
                    Config.page_msg.newBuilder()
                        .setPageIndex(it.pageIndex)
                        .setPageName(it.name)
                        .setDataSite(0)
                        .setStatus(if (it.switchStatus) 1 else 0)
                        .setPageType(it.pageType)
                        .setPageMode(it.pageMode)
                        .setLineWidth(it.lineWidth ?: -1)
                        .setGraphicDisplay(it.graphicDisplay ?: -1)
                        .apply {
                            if (it.isMainPage != null) {
                                setMainPageStatus(if (it.isMainPage!!) 1 else 0)
                            }
                        }
                        .addAllData(it.dataFieldList.map { field -> field.value })
                        .build()
                }
            // The ride mode index is passed along just as in requestPageList.
            manager?.writePage(page_msgList!!.toTypedArray(), curOperateMode = rideModel?.modeIndex)
                ?.enqueue { _, boolean, error ->
                    when (error?.errorType) {
                        CommandErrorType.OK -> {
                            // A null result on OK skips setRequestStatus, but the LiveData still
                            // gets false.
                            if (boolean != null) {
                                setRequestStatus(WriteCommand.WritePage, boolean)
                            }
                            result.postValue(boolean == true)
                        }

                        else -> {
                            /*
                                设备返回了其他类型错误
                             */
                            setRequestStatus(WriteCommand.WritePage, false)
                            result.postValue(false)
                        }
                    }
                }
        }
        // Returned before the device answers; observers get the outcome when the callback posts
        // it.
        return result
    }

}
