/*
 * Reads the device's page layout over BLE for the current riding mode, turns each protobuf page
 * message into a GeneralPageBean, and publishes the result both as pageBean and as the selected
 * "current plan" in pagePlanInfoListLiveData. requestPageList drives this: it resolves the ride
 * mode, reads the pages, converts them (generation 4 devices only), then appends plans saved on
 * the server after the current plan. Server plans are stored as comma-joined Base64 of serialized
 * page_msg; addOrEditPageDataToServer writes that format and getPageDataFromServer parses it.
 * editCurrentPlan and changeCurrentPlan swap the shown pages, and requestWritePageList sends
 * page_msg lists back to the device.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditDevicePageLayoutRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageFromPBBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.bean.PageField630s
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

import kotlinx.coroutines.launch

class PageSettingFor630sViewModel : BaseViewModel() {
    /**
     * Computed once, on first access; if mUserIdentity is null at that moment the value stays ""
     * for the life of the view model.
     */
    val loadDataUidEncrypted: String by lazy {
        mUserIdentity?.userIdEncrypted ?: ""
    }

    /**
     * Pages currently shown. Posted by requestPageList, editCurrentPlan and changeCurrentPlan, and
     * read by getCurrFragmentPageData.
     */
    val pageBean = MutableLiveData<PageFromPBBean?>()

    /**
     * Set only in requestPageList. It wraps the same generalPageList object as the value posted to
     * pageBean, so in-place changes to that list show up in both.
     */
    var initialPageBean: PageFromPBBean? = null

    //也会被赋值实现每个页面计划集合，在请求结束 requestPageList 被赋值
    var pagePlanInfoListLiveData: MutableLiveData<MutableList<PagePlanInfo>> = MutableLiveData()

    // 是否为编辑状态
    val isEditStatus = MutableLiveData<Boolean>()

    /**
     * Not synchronized and cached on first access; if there is no handler then, it stays "". The
     * value is sent as the device model to the server and passed to getGraphImgResId.
     */
    val deviceName: String by lazy(LazyThreadSafetyMode.NONE) {
        val currDeviceHandler = currBleManagerHandler
        currDeviceHandler?.getDeviceInfo()?.deviceName ?: ""
    }

    /**
     * Throws NoSuchElementException when no page has this index and NullPointerException when
     * pageBean holds null, so call it only after pages are loaded.
     */
    fun getCurrFragmentPageData(currFragmentIndex: Int): GeneralPageBean {
        return pageBean.value?.generalPageList?.first {
            it.pageIndex == currFragmentIndex
        }!!
    }


    /**
     * Replaces the whole plan list with a single entry. It uses a synchronous set, so
     * getPageDataFromServer, called right after in requestPageList, reads this entry back and
     * keeps it at index 0.
     */
    private fun addCurrentPageToPlan(list: List<GeneralPageBean>) {
        pagePlanInfoListLiveData.value = mutableListOf(
            PagePlanInfo(
                id = null,
                name = Utils.getApp().getString(R.string.current_plan),
                true, pageList = list)
        )
    }


    /**
     * 从服务器获取已保存的页面列表
     */
    private suspend fun getPageDataFromServer(): Boolean {

        // Any failure, including a Base64 or protobuf parse error, is caught and yields false.
        // requestPageList ignores this return value.
        try {
            val resp = newApiService.getDevicePageLayoutList(1, deviceName)
            if (resp.isSuccessful) {
                // A successful response with a null body or null data still returns true and
                // leaves the plan list unchanged.
                resp.body()?.data?.let { getInfoList ->
                    val pageMsgLists = getInfoList.map {
                        // Each content string holds one Base64 page_msg per comma, as written by
                        // addOrEditPageDataToServer; "A,B" gives two pages for that plan.
                        val pbString = it.content.split(",")
                        pbString.map { base64Str -> Config.page_msg.parseFrom(Base64.decode(base64Str, Base64.NO_WRAP)) }
                    }

                    // pageMsgLists is index-aligned with getInfoList, so index picks the pages belonging
                    // to the same plan.
                    val serverPlans: MutableList<PagePlanInfo> = getInfoList.mapIndexed { index, it ->
                        PagePlanInfo(
                            it.id, it.title ?: "", false, pageMsgLists[index].map { pagePbToGeneralPageBean(it) })
                    }.toMutableList()

                    // Existing entries go first and server plans after, so the current-plan entry
                    // seeded by addCurrentPageToPlan stays at index 0.
                    val allPlans = mutableListOf<PagePlanInfo>()
                    pagePlanInfoListLiveData.value?.forEach {
                        LogUtils.d("pagePlanInfoList pagePlanInfoListLiveData -> $it")
                        allPlans.add(it)
                    }


                    for (item in serverPlans) {
                        LogUtils.d("pagePlanInfoList  -> $item")
                        allPlans.add(item)
                    }
                    // Posted rather than set, so a read of pagePlanInfoListLiveData.value right
                    // after this call can still return the earlier list.
                    pagePlanInfoListLiveData.postValue(allPlans)
                }
                return true
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Mirrors the conversion inside requestPageList, so a change to how pages are built has to be
     * made in both places. Data pages are named with the page string plus pageIndex; every other
     * type takes its name and chart image from getIGS630sChartPageConfig.
     */
    private fun pagePbToGeneralPageBean(pageMsg: Config.page_msg): GeneralPageBean {
        return if (pageMsg.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) {
            // The ItemType, HeightWeight and SpanSize lists must each have at least dataCount
            // entries, or the `!!`/index lookups below throw.
            val pageDataStyleMap = PageConfigFor630s.getIGS630PageDataStyleMap(
                pageMsg.dataCount, pageMsg.pageMode, pageMsg.lineWidth)
            // isShowGraph reverses the string from StringUtils.toBinaryString, so field 0 reads
            // its last character; for "110" the reversed "011" gives field 0 false and fields 1
            // and 2 true. The string must be at least as long as dataList. The raw id i is the key
            // for allDataMap and getDefaultDataValue, and index + 1 gives a 1-based position.
            GeneralPageBean(
            /* name = */
                Utils.getApp().getString(R.string.page) + "${pageMsg.pageIndex}",
            /* switchStatus  = */
                pageMsg.status == 1,
            /* pageData = */
                null,
            /* tempPageIndex = */
                pageMsg.pageIndex,
            /* pageType = */
                pageMsg.pageType,
            /* pageMode = */
                pageMsg.pageMode,
            /* lineWidth = */
                pageMsg.lineWidth,
                isMainPage = pageMsg.mainPageStatus == 1,
                graphicDisplay = pageMsg.graphicDisplay,
                dataSite = pageMsg.dataSite,
                chartImgResId = null,
                dataFieldList = pageMsg.dataList.mapIndexed { index, i ->
                    CommonDataFieldBean(
                        dataFieldResId = PageField630s.allDataMap[i],
                        imageResId = PageConfigFor630s.getGraphImgResId(
                            deviceName,
                            i, pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(index) ?: 1),
                        i,
                        index + 1,
                        pageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                        PageConfigFor630s.getDefaultDataValue(i),
                        null,
                        isShowGraph = StringUtils.toBinaryString(pageMsg.graphicDisplay, pageMsg.dataCount).reversed().toString()[index].digitToInt() == 1,
                        heightWeight = pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                        spanSize = pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index])
                }.toMutableList()
        ) }
        else {
            // Any non-data type comes here. The lap flag is passed separately from the type, so
            // the style map can treat lap pages apart from the other chart types.
            val dataPageDataStyleMap = PageConfigFor630s.getIGS630ChartPageDataStyleMap(
                pageMsg.dataCount,
                pageMsg.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                pageMsg.pageType
            )
            // The chart page name and image come from the page type plus an image weight that
            // depends on dataCount, not from pageIndex.
            val pageConfig = PageConfigFor630s.getIGS630sChartPageConfig(pageMsg.pageType, PageConfigFor630s.getIGS630ChartPageImageWeight(pageMsg.dataCount, pageMsg.pageType))
            GeneralPageBean(
                pageConfig.pageName,
                pageMsg.status == 1,
                null,
                pageMsg.pageIndex,
                pageMsg.pageType,
                pageMsg.pageMode,
                pageMsg.lineWidth,
                isMainPage = pageMsg.mainPageStatus == 1,
                pageMsg.graphicDisplay,
                pageMsg.dataSite,
                chartImgResId = pageConfig.chartImgResId,
                dataFieldList = pageMsg.dataList.isEmpty().let {
                    // A chart page with no data ids gets an empty field list without touching the
                    // style map, so its !! lookups are never reached.
                    if (it) mutableListOf() else
                        pageMsg.dataList.mapIndexed { index, i ->
                            CommonDataFieldBean(
                                dataFieldResId = PageField630s.allDataMap[i],
                                imageResId = PageConfigFor630s.getGraphImgResId(
                                    deviceName,
                                    i,
                                    dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(index) ?: 1,
                                ),
                                i,
                                index + 1,
                                dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                                PageConfigFor630s.getDefaultDataValue(i),
                                isEditStatus = null,
                                isShowGraph = StringUtils.toBinaryString(pageMsg.graphicDisplay, pageMsg.dataCount).reversed().toString()[index].digitToInt() == 1,
                                heightWeight = dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                                spanSize = dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index])
                        }.toMutableList()
                }
            )
        }
    }


    /**
     * 添加或修改
     * @param planInfo 页面计划信息实体
     * @return 返回布尔类型结果，表示添加或修改是否成功
     * 该函数尝试添加或修改一个页面计划信息实体到服务器它首先将页面计划信息实体转换为Base64编码的字符串，
     * 然后将该字符串发送到服务器如果服务器响应成功，函数返回true，否则返回false
     */
    suspend fun addOrEditPageDataToServer(planInfo: PagePlanInfo): Boolean {
        // Each page is serialized, Base64-encoded with NO_WRAP and joined with commas. The Base64
        // alphabet contains no comma and NO_WRAP adds no line breaks, so getPageDataFromServer can
        // split on "," without ambiguity.
        try {
            // The finally block posts false on success, on failure and on exception alike.
            isRequesting.postValue(true)
            return newApiService.addOrEditDevicePageLayout(
                AddOrEditDevicePageLayoutRequestBean(planInfo.id,
                    planInfo.name, planInfo.pageList.map { generalPageBean ->
                        Config.page_msg.newBuilder().apply {
                            pageIndex = generalPageBean.pageIndex
                            pageName = generalPageBean.name
                            // Null values get defaults: dataSite becomes 0, and lineWidth and
                            // graphicDisplay become -1. This differs from
                            // generalPageListToPageMsgPb, which always writes dataSite 0.
                            dataSite = generalPageBean.dataSite ?: 0
                            status = if (generalPageBean.switchStatus) 1 else 0
                            pageType = generalPageBean.pageType
                            pageMode = generalPageBean.pageMode
                            lineWidth = generalPageBean.lineWidth ?: -1
                            graphicDisplay = generalPageBean.graphicDisplay ?: -1
                            // mainPageStatus is left unset when isMainPage is null.
                            if (generalPageBean.isMainPage != null) mainPageStatus = if (generalPageBean.isMainPage!!) 1 else 0
                            // Data ids are written in list order. The reading side uses each id's
                            // position as the field index into the style map and the graphic bits.
                            addAllData(generalPageBean.dataFieldList.map { field -> field.value })
                        }.build()
                    }.map { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }.joinToString(separator = ","),
                    deviceModel = deviceName)
            ).isSuccessful
        } catch (e: Exception) {
            return false
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 删除页面布局
     *
     * 此函数是一个暂停函数，用于根据提供的编号删除页面布局它首先会发起一个请求来删除指定编号的页面布局，
     * 如果服务器成功处理了请求并返回了成功的状态，则函数返回true，否则返回false
     *
     * @param id 需要删除的页面布局的编号
     * @return 返回一个布尔值，指示页面布局是否被成功删除
     */
    suspend fun deletePageLayout(id: String): Boolean {
        // Uses the same isRequesting pattern as addOrEditPageDataToServer; any exception returns
        // false.
        try {
            isRequesting.postValue(true)
            return newApiService.delDevicePageLayoutInfo(id).isSuccessful
        } catch (e: Exception) {
            return false
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 编辑当前计划
     * 此函数用于更新当前计划的页面列表它首先更新页面，然后在“页面计划信息列表”中找到当前计划，并更新其页面列表如果找不到当前计划，则不进行任何操作
     */
    fun editCurrentPlan(tempGeneralPageList: MutableList<GeneralPageBean>) {
        // copy replaces only the first property of the current PageFromPBBean; a null pageBean
        // posts null. The selected plan's pageList is then changed in place without posting
        // pagePlanInfoListLiveData, so its observers are not notified. With no selected plan, only
        // pageBean changes.
        pageBean.postValue(pageBean.value?.copy(tempGeneralPageList))
        pagePlanInfoListLiveData.value?.find { it.isSelected }?.pageList = tempGeneralPageList
    }

    /**
     * Shows the plan whose isSelected is true, so callers must set the selection flags first. It
     * returns silently when the list is null or nothing is selected.
     */
    fun changeCurrentPlan() {
        val list = pagePlanInfoListLiveData.value ?: return
        pageBean.postValue(PageFromPBBean(list.firstOrNull { it.isSelected }?.pageList ?: return))
    }

    /**
     * Null input gives null and an empty list gives an empty list. The output type matches what
     * requestWritePageList takes.
     */
    fun generalPageListToPageMsgPb(generalPageList: List<GeneralPageBean>?): List<Config.page_msg>? {
        if (generalPageList==null){
            return null
        }
        return generalPageList.map {
            val builder = Config.page_msg.newBuilder()

            builder.pageIndex = it.pageIndex
            builder.pageName = it.name
            builder.dataSite = 0
            builder.status = if (it.switchStatus) 1 else 0
            builder.pageType = it.pageType
            builder.pageMode = it.pageMode
            builder.lineWidth = it.lineWidth ?: -1
            builder.graphicDisplay = it.graphicDisplay ?: -1
            // Left unset when isMainPage is null, the same rule as in addOrEditPageDataToServer.
            if (it.isMainPage != null) builder.mainPageStatus = if (it.isMainPage!!) 1 else 0
            builder.addAllData(it.dataFieldList.map { field -> field.value })

            builder.build()
        }
    }

    /**
     * Prefers the handler's cached rideModel; otherwise it reads all riding modes from the device
     * and picks the first with inuse == 1. Any failure becomes null, and callers then pass a null
     * curOperateMode.
     */
    private suspend fun readCurrentRideMode(currDeviceHandler: DeviceBleManagerHandler): Config.mode_msg? {
        return runCatching {
            currDeviceHandler.rideModel ?: currDeviceHandler.getManager()
                ?.readAllRidingMode()?.await()?.firstOrNull { it.inuse == 1 }
        }.getOrNull()
    }

    /**
     * 异步请求页面列表的方法
     * 此方法通过读取当前模式下的页面信息，并根据不同的设备代数类型对页面进行分类处理
     * 最终更新页面数据，并从服务器获取已保存的页面计划
     */
    suspend fun requestPageList() {
        // A direct setValue, so this must run on the main thread.
        isRequesting.value = true
        // The method returns Unit, so returning setRequestStatus ends the call after reporting
        // ReadPage as failed.
        val currDeviceHandler = currBleManagerHandler ?: return setRequestStatus(WriteCommand.ReadPage, false)
        // Any error thrown while reading the ride mode or the pages reports failure and stops. A
        // null manager gives null here, which the check below also treats as failure.
        val nullPage = try {
            val readCurrentRideMode = readCurrentRideMode(currDeviceHandler)
            val curRidingMode = readCurrentRideMode?.modeIndex
            LogUtils.e("页面配置-> 读 curMode = $curRidingMode, $currDeviceHandler")
            currDeviceHandler.manager?.readPage(curOperateMode = curRidingMode)?.await()
        } catch (e: Throwable) {
            setRequestStatus(WriteCommand.ReadPage, false)
            return
        }
        // Reports ReadPage as failed and stops when the device type is unknown.
        val deviceGeneration = currBleManagerHandler?.getManager()?.iGPDeviceType?.generation ?: return setRequestStatus(WriteCommand.ReadPage, false)
        val generalPageList = mutableListOf<GeneralPageBean>()
        // Checked after the generation lookup, so a missing device type is reported before a
        // missing page result.
        if (nullPage == null) return setRequestStatus(WriteCommand.ReadPage, false)

        // Only the first component of the read result is used.
        val pageList = nullPage.first

        LogUtils.e("页面配置-> onReadPage---msg = $pageList")
        // Only generation 4 pages are converted. For any other generation the list stays empty,
        // yet the steps below still publish it and report success.
        if (deviceGeneration == 4) {
            // Page types not listed in the branches fall to else and are dropped, so positions in
            // generalPageList need not match the device's pageIndex values.
            pageList.forEach { pageInfo ->
                when (pageInfo.pageType) {
                    // Same data-page conversion as pagePbToGeneralPageBean; the style map must
                    // hold at least dataCount entries per type or the !! and index lookups throw.
                    Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {

                        val pageDataStyleMap = PageConfigFor630s.getIGS630PageDataStyleMap(
                            pageInfo.dataCount, pageInfo.pageMode, pageInfo.lineWidth)
                        generalPageList.add(
                            GeneralPageBean(
                            /* name = */
                                Utils.getApp().getString(R.string.page) + "${pageInfo.pageIndex}",
                            /* switchStatus  = */
                                pageInfo.status == 1,
                            /* pageData = */
                                null,
                            /* tempPageIndex = */
                                pageInfo.pageIndex,
                            /* pageType = */
                                pageInfo.pageType,
                            /* pageMode = */
                                pageInfo.pageMode,
                            /* lineWidth = */
                                pageInfo.lineWidth,
                                isMainPage = pageInfo.mainPageStatus == 1,
                                graphicDisplay = pageInfo.graphicDisplay,
                                dataSite = pageInfo.dataSite,
                                chartImgResId = null,
                                dataFieldList = pageInfo.dataList.mapIndexed { index, i ->
                                    CommonDataFieldBean(
                                        dataFieldResId = PageField630s.allDataMap[i],
                                        imageResId = PageConfigFor630s.getGraphImgResId(
                                            deviceName,
                                            i, pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(index) ?: 1),
                                        i,
                                        index + 1,
                                        pageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                                        PageConfigFor630s.getDefaultDataValue(i),
                                        null,
                                        isShowGraph = StringUtils.toBinaryString(pageInfo.graphicDisplay, pageInfo.dataCount).reversed().toString()[index].digitToInt() == 1,
                                        heightWeight = pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                                        spanSize = pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index])
                                }.toMutableList()
                        ))
                    }
                    // 图表类页面
                    Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION, Config.PAGE_TYPE.enum_PAGE_TYPE_MAP, Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE, Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC, Config.PAGE_TYPE.enum_PAGE_TYPE_LAP, Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS, Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB, Config.PAGE_TYPE.enum_PAGE_TYPE_SEGMENT -> {
                        // Every chart-type branch builds its page the same way; only the lap flag
                        // passed to the style map differs by type.
                        LogUtils.e("pageType = ${pageInfo.pageType}")
                        val dataPageDataStyleMap = PageConfigFor630s.getIGS630ChartPageDataStyleMap(
                            pageInfo.dataCount,
                            pageInfo.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                            pageInfo.pageType
                        )
                        // The chart name and image come from the page type and from an image
                        // weight derived from dataCount.
                        val pageConfig = PageConfigFor630s.getIGS630sChartPageConfig(pageInfo.pageType, PageConfigFor630s.getIGS630ChartPageImageWeight(pageInfo.dataCount, pageInfo.pageType))
                        generalPageList.add(
                            GeneralPageBean(
                                pageConfig.pageName,
                                pageInfo.status == 1,
                                null,
                                pageInfo.pageIndex,
                                pageInfo.pageType,
                                pageInfo.pageMode,
                                pageInfo.lineWidth,
                                isMainPage = pageInfo.mainPageStatus == 1,
                                pageInfo.graphicDisplay,
                                pageInfo.dataSite,
                                chartImgResId = pageConfig.chartImgResId,
                                dataFieldList = pageInfo.dataList.isEmpty().let {
                                    if (it) mutableListOf() else
                                        pageInfo.dataList.mapIndexed { index, i ->
                                            CommonDataFieldBean(
                                                dataFieldResId = PageField630s.allDataMap[i],
                                                imageResId = PageConfigFor630s.getGraphImgResId(
                                                    deviceName,
                                                    i,
                                                    dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(index) ?: 1,
                                                ),
                                                i,
                                                index + 1,
                                                dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                                                PageConfigFor630s.getDefaultDataValue(i),
                                                isEditStatus = null,
                                                isShowGraph = StringUtils.toBinaryString(pageInfo.graphicDisplay, pageInfo.dataCount).reversed().toString()[index].digitToInt() == 1,
                                                heightWeight = dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                                                spanSize = dataPageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index])
                                        }.toMutableList()
                                }
                        )
                        )
                    }

                    else -> {}
                }
            }
        }

        // The order matters. initialPageBean and pageBean are set first, then the current plan is
        // seeded synchronously, then server plans are appended behind it. ReadPage success is
        // reported only after the server call returns, even if that call failed.
        try {
            initialPageBean = PageFromPBBean(generalPageList)
            this@PageSettingFor630sViewModel.pageBean.postValue(PageFromPBBean(generalPageList))
            addCurrentPageToPlan(generalPageList)
            getPageDataFromServer()
            setRequestStatus(WriteCommand.ReadPage, true)
        } catch (e: KotlinNullPointerException) {
            setRequestStatus(WriteCommand.ReadPage, false)
        }
    }

    /**
     * 请求写入页面列表的方法
     * @param msg 页面列表的配置信息
     * @return 返回一个包含写入结果的LiveData布尔值
     */
    fun requestWritePageList(msg: List<Config.page_msg>): LiveData<Boolean> {
        // Returns at once with an empty LiveData. Observers get a value only when the device
        // answers, or false at once when there is no handler or manager.
        LogUtils.d("页面配置-> 写入页面配置-> $msg")
        // Returned before the write finishes. Observers get a value once the device answers; if
        // there is no handler or no manager, false is posted at once.
        val result = MutableLiveData<Boolean>()
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setValue is allowed here.
            isRequesting.value = true
            // Needs both a handler and a non-null manager; otherwise WritePage is reported as
            // failed and false is posted.
            val currDeviceHandler = currBleManagerHandler?.takeIf { it.manager != null } ?: run {
                setRequestStatus(WriteCommand.WritePage, false)
                result.postValue(false)
                return@launch
            }
            val readCurrentRideMode = readCurrentRideMode(currDeviceHandler)
            val curRidingMode = readCurrentRideMode?.modeIndex
            LogUtils.e("页面配置-> 写 curMode = $curRidingMode, $currDeviceHandler")
            // The mode index may be null when the ride mode could not be read. The callback
            // reports the outcome asynchronously.
            currDeviceHandler.manager?.writePage(msg.toTypedArray(), curOperateMode = curRidingMode)
                ?.enqueue { _, data, error ->
                    if (error?.errorType == CommandErrorType.OK) {
                        // A null data skips setRequestStatus, but the result still receives false.
                        data?.let {
                            setRequestStatus(WriteCommand.WritePage, it)
                        }
                        // The result is true only when the device reports the write succeeded.
                        result.postValue(data == true)
                    } else {
                        setRequestStatus(WriteCommand.WritePage, false)
                        result.postValue(false)
                    }
                }
        }
        return result
    }

}
