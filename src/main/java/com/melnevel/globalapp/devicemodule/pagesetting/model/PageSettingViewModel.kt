/*
 * Holds the pages of the connected bike computer. requestPageList reads them through
 * currBleManagerHandler, converts each message by device generation, keeps a copy in
 * initialPageBean and posts the result to pageBean, whose objects the page fragments then edit in
 * place. requestWritePageList sends messages built by its caller and, when the device confirms,
 * copies the current pageBean into initialPageBean. addPageConfig reports a configuration to the
 * server after a given delay.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.Config.PAGE_TYPE
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.deepClone
import com.melnevel.globalapp.devicemodule.pagesetting.beans.AltimeterBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.AltimeterDetailsBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.MapBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.MapDetailsBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageBeanToServer
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageFromPBBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.TrainingBean
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pages of a 2nd to 4th generation bike computer (PageSettingActivity): read from the device into
 * [pageBean], edited there by the page fragments, written back and reported to the server.
 */
class PageSettingViewModel : BaseViewModel() {

    /**
     * Stays null until a read succeeds; the fragments' page lookups use !! on it.
     */
    val pageBean = MutableLiveData<PageFromPBBean?>()

    /** A copy of the pages as read, to tell whether anything changed. */
    var initialPageBean: PageFromPBBean? = null

    private var loadDataUidEncrypted = ""

    fun setLoadDataUidEncrypted(uid: String?) {
        loadDataUidEncrypted = uid ?: ""
    }

    /**
     * Null when no manager or device type is known, which sends a read into the general-page
     * branch.
     */
    private val generation: Int?
        get() = currBleManagerHandler?.manager?.iGPDeviceType?.generation

    /**
     * 读取页面集合
     */
    fun requestPageList() {
        // Without a manager the read fails at once and nothing is sent.
        if (currBleManagerHandler?.manager == null) {
            setRequestStatus(WriteCommand.ReadPage, false)
            return
        }
        // setValue must run on the main thread; the callback below uses postValue, which works
        // from any thread.
        isRequesting.value = true
        currBleManagerHandler?.let {
            it.manager?.readPage(curOperateMode = it.rideModel?.modeIndex)
                ?.enqueue { _, result, error ->
                    isRequesting.postValue(false)
                    // A null error has a null type, which is not OK, so it counts as a failure,
                    // and so does a null result.
                    if (error?.errorType != CommandErrorType.OK || result == null) {
                        setRequestStatus(WriteCommand.ReadPage, false)
                        return@enqueue
                    }
                    val (pageMsgList) = result
                    LogUtils.e("onReadPage---msg = $pageMsgList")
                    val bean = when (generation) {
                        // Pages that come back null, which are the invalid ones, are dropped.
                        4 -> PageFromPBBean(pageMsgList.mapNotNull { msg -> generation4Page(msg) }.toMutableList())
                        2 -> generation2Pages(pageMsgList)
                        else -> PageFromPBBean(pageMsgList.map { msg -> generalPage(msg) }.toMutableList())
                    }
                    // The copy is taken before the bean is posted.
                    initialPageBean = copyOf(bean)
                    pageBean.postValue(bean)
                    setRequestStatus(WriteCommand.ReadPage, true)
                }
        }
    }

    /** 4代：数据页与图表页 */
    private fun generation4Page(msg: Config.page_msg): GeneralPageBean? {
        // This name is the page string followed by the index, and is used only for data pages;
        // chart pages take their name from the chart config.
        val pageName = Utils.getApp().getString(R.string.page) + "${msg.pageIndex}"
        return when (msg.pageType) {
            PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                val styleMap = PageConfigUtil.getIGS630PageDataStyleMap(msg.dataCount, msg.pageMode, msg.lineWidth)
                GeneralPageBean(
                    pageName, msg.status == 1, msg.pageIndex, msg.pageIndex, msg.pageType, msg.pageMode, msg.lineWidth,
                    isMainPage = msg.mainPageStatus == 1, graphicDisplay = msg.graphicDisplay, dataSite = msg.dataSite,
                    dataFieldList = dataFields(msg, styleMap)
                )
            }
            PAGE_TYPE.enum_PAGE_TYPE_INVALID -> null
            else -> {
                // Chart page fields are styled from the count, the lap flag and the page type; the
                // chart image comes from a weight computed from the same count.
                val styleMap = PageConfigUtil.getIGS630ChartPageDataStyleMap(
                    msg.dataCount, msg.pageType == PAGE_TYPE.enum_PAGE_TYPE_LAP, msg.pageType
                )
                val config = PageConfigUtil.getIGS630ChartPageConfig(
                    msg.pageType, PageConfigUtil.getIGS630ChartPageImageWeight(msg.dataCount, msg.pageType)
                )
                GeneralPageBean(
                    config.pageName, msg.status == 1, msg.pageIndex, msg.pageIndex, msg.pageType, msg.pageMode,
                    msg.lineWidth, isMainPage = msg.mainPageStatus == 1, graphicDisplay = msg.graphicDisplay,
                    dataSite = msg.dataSite, chartImgResId = config.chartImgResId,
                    dataFieldList = dataFields(msg, styleMap)
                )
            }
        }
    }

    /**
     * graphFlags is reversed so that character i is the flag of field i, matching how updateGraphs
     * packs graphicDisplay; a field with no character gets no graph.
     */
    private fun dataFields(
        msg: Config.page_msg,
        styleMap: Map<PageConfigUtil.PageDataStyleType, List<Int>>
    ): MutableList<CommonDataFieldBean> {
        // 图形显示标志按数据位从低到高排列
        val graphFlags = StringUtils.toBinaryString(msg.graphicDisplay, msg.dataCount).reversed()
        return msg.dataList.mapIndexed { index, value ->
            val heightWeight = styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.getOrNull(index) ?: 1
            // Field indexes count from 1 here.
            CommonDataFieldBean(
                PageField.allDataMap[value],
                PageConfigUtil.getGraphImgResId(value, heightWeight),
                value,
                index + 1,
                styleMap[PageConfigUtil.PageDataStyleType.ItemType]?.getOrNull(index),
                PageConfigUtil.getDefaultDataValue(value),
                isEditStatus = false,
                isShowGraph = graphFlags.getOrNull(index) == '1',
                heightWeight = heightWeight,
                spanSize = styleMap[PageConfigUtil.PageDataStyleType.SpanSize]?.getOrNull(index)
            )
        }.toMutableList()
    }

    /** 2、3代：普通页面，按数据项数目排成单列或两列表格 */
    private fun generalPage(msg: Config.page_msg): GeneralPageBean = GeneralPageBean(
        msg.pageName.ifEmpty { Utils.getApp().getString(R.string.page) + "${msg.pageIndex}" },
        msg.status == 1, msg.pageIndex, msg.pageIndex, msg.pageType, msg.pageMode,
        msg.lineWidth.takeIf { it != -1 }, isMainPage = null,
        graphicDisplay = msg.graphicDisplay.takeIf { it != -1 }, dataSite = msg.dataSite,
        pageNameResId = when (msg.pageType) {
            // Only elevation and map pages get a name resource. An empty device page name becomes
            // the page string plus the index, and -1 in line width or graphic display becomes
            // null.
            PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> R.string.elevation
            PAGE_TYPE.enum_PAGE_TYPE_MAP -> R.string.map
            else -> null
        },
        dataFieldList = fieldsInRows(msg.dataList)
    )

    /**
     * firstIndex shifts the stored index: elevation and map pages pass 1 so that index 0 is left
     * for the row inserted on top. Styles come from the values alone, so that row is not counted;
     * for example, 3 values get head, mid and bottom even with the map row above them.
     */
    private fun fieldsInRows(values: List<Int>, firstIndex: Int = 0): MutableList<CommonDataFieldBean> {
        val types = itemTypes(values.size)
        return values.mapIndexed { index, value ->
            CommonDataFieldBean(
                PageField.allDataMap[value], null, value, firstIndex + index, types[index],
                PageConfigUtil.getDefaultDataValue(value), isEditStatus = false
            )
        }.toMutableList()
    }

    /**
     * 2代：第1~5页为普通页面，第6页海拔，第7页地图，第8页心率区间开关，第9页训练
     */
    private fun generation2Pages(list: List<Config.page_msg>): PageFromPBBean {
        // Pages 1 to 5 become general pages. For 6, 7 and 9 only the first match is used, page 8
        // yields only its switch status, and a page missing from the list leaves its slot null.
        val general = list.filter { it.pageIndex < 6 }.map { generalPage(it) }.toMutableList()
        val altimeter = list.firstOrNull { it.pageIndex == 6 }?.let {
            val fields = fieldsInRows(it.dataList, 1)
            // The elevation row goes first with index 0, and the data fields follow from index 1.
            fields.add(0, elevationOrMapRow(PageSettingActivity.ITEM_TYPE_ELEVATION))
            AltimeterBean(
                Utils.getApp().getString(R.string.elevation), it.status == 1, AltimeterDetailsBean(it.dataSite, fields)
            )
        }
        val map = list.firstOrNull { it.pageIndex == 7 }?.let {
            val fields = fieldsInRows(it.dataList, 1)
            fields.add(0, elevationOrMapRow(PageSettingActivity.ITEM_TYPE_MAP))
            MapBean(Utils.getApp().getString(R.string.map), it.status == 1, MapDetailsBean(it.dataSite, fields))
        }
        val training = list.firstOrNull { it.pageIndex == 9 }?.let { TrainingBean(fieldsInRows(it.dataList)) }
        return PageFromPBBean(
            general, altimeter, map, training,
            list.firstOrNull { it.pageIndex == 8 }?.let { it.status == 1 }
        )
    }

    /**
     * A row with value 0 and an empty display value, marked only by its elevation or map item
     * type.
     */
    private fun elevationOrMapRow(itemType: Int) =
        CommonDataFieldBean(value = 0, index = 0, itemType = itemType, dataValue = "")

    /**
     * Builds new lists and beans: general pages and detail beans through deepClone, the altimeter
     * and map beans through copy with the cloned details, and each training field through copy.
     * hrIntervalSwitchStatus is taken as it is.
     */
    private fun copyOf(bean: PageFromPBBean) = PageFromPBBean(
        bean.generalPageList.map { it.deepClone() as GeneralPageBean },
        bean.altimeterBean?.let { it.copy(detailsBean = it.detailsBean.deepClone() as AltimeterDetailsBean) },
        bean.mapBean?.let { it.copy(detailsBean = it.detailsBean.deepClone() as MapDetailsBean) },
        bean.trainingBean?.let { TrainingBean(it.dataFieldList.map { field -> field.copy() }) },
        bean.hrIntervalSwitchStatus
    )

    /**
     * 写入页面集合
     */
    fun requestWritePageList(msg: List<Config.page_msg>): LiveData<Boolean> {
        // Each call returns its own LiveData, which receives the outcome.
        val result = MutableLiveData<Boolean>()
        if (currBleManagerHandler?.manager == null) {
            setRequestStatus(WriteCommand.WritePage, false)
            result.postValue(false)
            return result
        }
        isRequesting.value = true
        currBleManagerHandler?.run {
            manager?.writePage(msg.toTypedArray(), curOperateMode = rideModel?.modeIndex)
                ?.enqueue { _, data, error ->
                    isRequesting.postValue(false)
                    // An OK reply with null data reports nothing through setRequestStatus and
                    // posts false.
                    if (error?.errorType == CommandErrorType.OK) {
                        data?.let { setRequestStatus(WriteCommand.WritePage, it) }
                        if (data == true) {
                            // Only a confirmed write, meaning data is true, refreshes
                            // initialPageBean.
                            pageBean.value?.let { initialPageBean = copyOf(it) }
                        }
                        result.postValue(data == true)
                    } else {
                        setRequestStatus(WriteCommand.WritePage, false)
                        result.postValue(false)
                    }
                }
        }
        return result
    }

    /**
     * 页面配置上报服务器（在写入设备之后）
     */
    fun addPageConfig(delayMillis: Int, data: PageBeanToServer) {
        // The job belongs to viewModelScope, so clearing the view model during the delay cancels
        // the report.
        viewModelScope.launch {
            delay(delayMillis.toLong())
            // The call blocks on the IO dispatcher, and a thrown failure is only logged.
            runCatching { withContext(Dispatchers.IO) { newApiService.addPageConfig(data).execute() } }
                .onFailure { LogUtils.e("addPageConfig error = $it") }
        }
    }
}

/**
 * 2、3代页面数据项的行样式（PageSettingActivity.ITEM_TYPE_*）：三项以内单列，更多时两列表格，单数时首项占一行
 */
internal fun itemTypes(count: Int): List<Int> = when (count) {
    0 -> emptyList()
    1 -> listOf(PageSettingActivity.ITEM_TYPE_SINGLE_ALL)
    // Two fields give head and bottom; three give head, mid and bottom.
    2, 3 -> List(count) {
        when (it) {
            0 -> PageSettingActivity.ITEM_TYPE_SINGLE_HEAD
            count - 1 -> PageSettingActivity.ITEM_TYPE_SINGLE_BOTTOM
            else -> PageSettingActivity.ITEM_TYPE_SINGLE_MID
        }
    }
    else -> {
        // For example, with 5 fields: single is 1 and rows is 2, so field 0 is a single head,
        // fields 1 and 2 are mid left and right, and fields 3 and 4 are bottom left and right.
        // With 4 fields: head left, head right, bottom left, bottom right.
        val single = count % 2
        val rows = count / 2
        List(count) {
            if (it < single) return@List PageSettingActivity.ITEM_TYPE_SINGLE_HEAD
            val row = (it - single) / 2
            val left = (it - single) % 2 == 0
            when {
                row == 0 && single == 0 -> if (left) PageSettingActivity.ITEM_TYPE_GRID_HEAD_LEFT else PageSettingActivity.ITEM_TYPE_GRID_HEAD_RIGHT
                row == rows - 1 -> if (left) PageSettingActivity.ITEM_TYPE_GRID_BOTTOM_LEFT else PageSettingActivity.ITEM_TYPE_GRID_BOTTOM_RIGHT
                else -> if (left) PageSettingActivity.ITEM_TYPE_GRID_MID_LEFT else PageSettingActivity.ITEM_TYPE_GRID_MID_RIGHT
            }
        }
    }
}
