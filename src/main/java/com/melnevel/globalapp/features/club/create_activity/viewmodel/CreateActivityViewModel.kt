/*
 * Holds the form for creating or editing a club activity as Compose state, and each setter ends by
 * recomputing submitButtonEnableState through setSubmitButtonEnable. The image list mixes real
 * images with one placeholder add-icon entry, which every reader filters out. The form can be
 * filled from a local draft by getCreateActivityDraft, or from the server by
 * setDetailClubActivity, which also records detailId. saveToDraft writes the form back to the
 * local cache. submit returns a cold flow that uploads local images, sends the edit request and
 * emits the response data.
 */
package com.melnevel.globalapp.features.club.create_activity.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.DetailClubInfo
import com.melnevel.globalapp.core.EditClubActivityRequestBean
import com.melnevel.globalapp.core.EditPicFileInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.features.club.create_activity.entity.CreateActivityEntity
import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateActivityViewModel : BaseViewModel() {

    /**
     * Set only by setDetailClubActivity and sent as the first request field in submit; it stays
     * null when creating.
     */
    private var detailId: String? = null

    /**
     * A lazy value is computed once, on first read, so it reflects detailId only as it was at that
     * moment.
     */
    val isEdit by lazy {
        detailId != null
    }


    //活动名字
    var title by mutableStateOf("")

    //活动介绍
    var description by mutableStateOf("")

    //活动图片，取值的时候需要去除添加图标占位项
    var imageListState = mutableStateListOf(
        CreateActivityActivity.AddImageBean(true, "")
    )

    //选择的路书Id
    var routeIdState by mutableStateOf("")

    // 选择的路书标题
    var routeStateTitle by mutableStateOf("")

    //路书里程
    var routeMileageState by mutableStateOf("")

    //集合点
    var assemblyPointState by mutableStateOf("")

    //用户是否以选择活动集合点
    var isChooseMeetingPoint: Boolean = false

    // 集合点经度
    var consolidationPointLng by mutableStateOf(0.0)

    // 集合点纬度
    var consolidationPointLat by mutableStateOf(0.0)

    //活动开始日期
    var startDateState by mutableStateOf<Date?>(null)

    //活动结束日期
    var endDateState by mutableStateOf<Date?>(null)

    // 按钮是否可以点击
    var submitButtonEnableState by mutableStateOf(false)


    /**
     * Every condition must hold. A coordinate of exactly 0.0 counts as unset, and a list holding
     * only the add icon counts as having no image.
     */
    fun setSubmitButtonEnable() {
        submitButtonEnableState = title.isNotBlank()
                && description.isNotBlank()
                && imageListState.any { !it.isAddIcon }
                && consolidationPointLng != 0.0
                && consolidationPointLat != 0.0
                && routeIdState.isNotBlank()
                && startDateState != null
                && endDateState != null
    }

    fun setActivityName(text: String) {
        this.title = text
        setSubmitButtonEnable()
    }

    fun setActivityIntroduction(text: String) {
        this.description = text
        setSubmitButtonEnable()
    }

    /**
     * Appends after the existing entries, including the add-icon entry, so the list size counts
     * the placeholder too.
     */
    fun addImage(addImageBean: CreateActivityActivity.AddImageBean) {
        imageListState.add(addImageBean)
        setSubmitButtonEnable()
    }

    fun setRouteInfo(
        roadId: String,
        roadBookTitle: String,
        roadMileage: String,
        roadStartName: String,
        roadStartLatitude: Double,
        roadStartLongitude: Double,
    ) {
        this.routeIdState = roadId
        this.routeStateTitle = roadBookTitle
        this.routeMileageState = roadMileage

        // 未手动选择集合点时，使用路书起点作为集合点
        if (assemblyPointState == Utils.getApp().getString(R.string.input_assembling_place) || !isChooseMeetingPoint) {
            assemblyPointState = roadStartName
            consolidationPointLat = roadStartLatitude
            consolidationPointLng = roadStartLongitude
        }

        setSubmitButtonEnable()
    }

    fun setStartDate(date: Date) {

        this.startDateState = date

        if (endDateState == null) {
            // 86400000 ms is 24 hours, so a start of 10:00 gives an end of 10:00 the next day. An
            // end that is already set is kept unchanged.
            endDateState = Date(date.time + 86400000L)
        }

        setSubmitButtonEnable()
    }

    fun setEndDate(date: Date) {
        this.endDateState = date
        setSubmitButtonEnable()
    }

    /**
     * Nothing runs until the flow is collected, and each collection uploads again and sends a new
     * request. Images keep their list order.
     */
    fun submit() = flow<Boolean> {

        val imgUrlList = ArrayList<EditPicFileInfo>()

        // Local images are uploaded one at a time before the request. A failed upload is logged
        // and ends this flow with its error; a null upload is skipped.
        imageListState.filter { !it.isAddIcon }.forEach { bean ->
            if (bean.isLocalImage) {
                kotlin.runCatching {
                    // Each upload finishes before the next one starts, because they run in
                    // sequence inside the forEach.
                    OssUtil.uploadFileToOSS(bean.imagePath)
                }.onSuccess {
                    if (it != null) {
                        // The same uploaded value fills both path fields of the picture info.
                        imgUrlList.add(EditPicFileInfo(null, it, it, "CreateActivityActivity"))
                    }
                }.onFailure {
                    LogUtils.e("上传图片失败 -> ${it.stackTraceToString()}")
                    throw it
                }

            } else {
                // A remote image already carries its ossId, so it is reused without uploading.
                imgUrlList.add(EditPicFileInfo(null, bean.ossId, bean.ossId, "CreateActivityActivity"))
            }

            LogUtils.d("submit-> imagePath= ${bean.imagePath}")
        }

        LogUtils.d("submit-> imgUrlList =  $imgUrlList")

        LogUtils.d("submit->  $title, $description, $assemblyPointState, $routeIdState, $startDateState, $endDateState")


        // The name of the first picture is sent as a separate field, or null when there is no
        // image. routeIdState.toInt() throws NumberFormatException on blank or non-numeric text,
        // which ends the flow with that error. Both dates use the same pattern that
        // setDetailClubActivity parses.
        emit(
            NewApiService.getInstance().editClubActivity(
                EditClubActivityRequestBean(
                    detailId,
                    "0259E7C7-8283-BDBB-9A63-3A0465081885",
                    title,
                    description,
                    imgUrlList.firstOrNull()?.name,
                    imgUrlList,
                    null,
                    routeIdState.toInt(),
                    TimeUtils.date2String(startDateState, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtils.date2String(endDateState, "yyyy-MM-dd HH:mm:ss"),
                    assemblyPointState,
                    consolidationPointLat,
                    consolidationPointLng
                )
            ).data
        )
    }


    // 删除图片
    fun delImage(bean: CreateActivityActivity.AddImageBean) {
        // Removes the first entry equal to bean and does nothing if none matches.
        imageListState.remove(bean)

        // 少于4张时补回添加按钮
        if (imageListState.size < 4) {
            if (!imageListState.any { it.isAddIcon }) {
                imageListState.add(0, CreateActivityActivity.AddImageBean(true, ""))
            }
        }

        setSubmitButtonEnable()
    }


    fun setAssemblyPoint(address: String?) {
        // A null address is ignored, and the button state is not recomputed.
        address?.let {
            this.assemblyPointState = address
            setSubmitButtonEnable()
        }
    }

    /**
     * Neither coordinate setter recomputes the button state, so the caller has to call
     * setSubmitButtonEnable afterwards.
     */
    fun setLong(mapLng: Double?) {

        mapLng?.let {
            consolidationPointLng = it
        }

    }

    fun setLat(mapLat: Double?) {
        mapLat?.let {
            consolidationPointLat = it
        }
    }


    /**
     * Returns true as soon as any one field holds data, and false only when all are empty or
     * unset. assemblyPointState is not part of this check.
     */
    fun isFilledInTheContent(): Boolean {
        return !(title.isBlank()
                && description.isBlank()
                && !imageListState.any { !it.isAddIcon }
                && routeIdState.isBlank()
                && consolidationPointLng == 0.0
                && consolidationPointLat == 0.0
                && startDateState == null
                && endDateState == null)
    }


    fun saveToDraft() {
        // Only imagePath values are saved, and the coordinates are stored as a pair with latitude
        // first, which matches how getCreateActivityDraft reads them back.
        val bean = CreateActivityEntity(
            title = title,
            description = description,
            imageList = imageListState.filter { !it.isAddIcon }.map { it.imagePath },
            assemblyPointName = assemblyPointState,
            latAndLon = consolidationPointLat to consolidationPointLng,
            routeId = routeIdState,
            routeState = routeStateTitle,
            routeMileage = routeMileageState,
            startTimestamp = startDateState?.time,
            endDateTimestamp = endDateState?.time,
        )

        LocalCacheManager.getInstance().saveCreateActivityDraft(bean)
    }

    fun clearDraft() {
        LocalCacheManager.getInstance().clearCreateActivityDraft()
    }


    fun getCreateActivityDraft() {
        // The state is replaced only when a cached draft exists; with no draft the current values
        // stay.
        LocalCacheManager.getInstance().getCreateActivityDraft()?.apply {
            this@CreateActivityViewModel.title = title ?: ""
            this@CreateActivityViewModel.description = description ?: ""

            this@CreateActivityViewModel.imageListState.clear()

            // With fewer than 4 saved images, the add icon is placed first, followed by the
            // restored images, which are built with isAddIcon false.
            if ((imageList?.size ?: 0) < 4) {
                this@CreateActivityViewModel.imageListState.add(
                    CreateActivityActivity.AddImageBean(true, "")
                )
            }

            this@CreateActivityViewModel.imageListState.addAll(imageList?.map {
                CreateActivityActivity.AddImageBean(false, it)
            } ?: listOf())

            assemblyPointState = assemblyPointName ?: ""
            // A missing pair gives 0.0, which setSubmitButtonEnable treats as an unset point.
            consolidationPointLat = latAndLon?.first ?: 0.0
            consolidationPointLng = latAndLon?.second ?: 0.0
            routeIdState = routeId ?: ""
            routeStateTitle = routeState ?: ""
            routeMileageState = routeMileage ?: ""
            startDateState = startTimestamp?.let { Date(it) }
            endDateState = endDateTimestamp?.let { Date(it) }
            setSubmitButtonEnable()

        }
    }


    /**
     * Emits null when the response has no body or no data.
     */
    fun getDetailClubActivity(
        id: String,
    ) = flow<DetailClubInfo?> {
        emit(
            NewApiService.getInstance().getDetailClubActivity(id)
                .body()?.data
        )
    }


    fun setDetailClubActivity(
        detailId: String
    ) {
        this.detailId = detailId
        // The loading flag is posted true before the request and false at the end of this
        // coroutine.
        viewModelScope.launch {
            isRequesting.postValue(true)
            // catch logs the error and swallows it, so a failed request still reaches the final
            // button update and clears the loading flag.
            getDetailClubActivity(detailId).catch {
                LogUtils.d("编辑活动 获取详情-> catch $it")
            }.collectLatest {
                if (it != null) {
                    title = it.title ?: ""
                    description = it.description ?: ""

                    // Everything after title and description is applied only when picFileInfoList
                    // is non-null.
                    it.picFileInfoList?.let { list ->
                        imageListState.clear()
                        if (list.size < 4) {
                            imageListState.add(
                                CreateActivityActivity.AddImageBean(true, "")
                            )
                        }

                        imageListState.addAll(list.map {
                            // Server images are rebuilt from their ossUrl and id, so submit reuses
                            // them instead of uploading again.
                            CreateActivityActivity.AddImageBean(false, "", false, it.ossUrl ?: "", it.id)
                        })

                        assemblyPointState = it.consolidationPoint ?: ""
                        routeIdState = it.roadBookId?.toString() ?: ""
                        routeStateTitle = it.routesBrief?.title ?: ""

                        // Going through setLat and setLong means a null coordinate keeps its
                        // previous value.
                        setLat(it.consolidationPointLat)
                        setLong(it.consolidationPointLng)

                        // A missing distance is formatted as 0.0, and the number and unit are
                        // joined with no space.
                        val (number, unit) = CommonUtils.formatDistance2(distance = it.routesBrief?.distance?.toDouble() ?: 0.0)
                        routeMileageState = "$number$unit"

                        it.startTime?.let { startTime ->
                            runCatching {
                                // If parsing fails, runCatching keeps the previous startDateState.
                                // A parse that returns null clears it.
                                startDateState = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startTime)
                            }

                            LogUtils.d("startTime = $startTime")
                        }


                        it.endTime?.let { endTime ->
                            runCatching {
                                // Same rule as the start time: a parse failure keeps the previous
                                // endDateState.
                                endDateState = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endTime)
                            }
                            LogUtils.d("endTime = $endTime")
                        }
                    }
                }
            }
            // Runs once collection finishes, whether the request succeeded or its error was
            // caught.
            setSubmitButtonEnable()
            isRequesting.postValue(false)
        }


    }
}
