/*
 * Holds the form state for adding a bike to the user's equipment or editing one, as Compose state
 * that the screen reads and changes only through the setter methods. On creation it loads the
 * brand, type and frame size lists one after another. setBrand and setModel also fetch a matching
 * bike image and, like setType, recompute whether saving is allowed. setEquipmentBean fills every
 * field from an existing entry and switches to edit mode. addOrEditMyEquipment uploads a local
 * image if there is one and then sends the whole form as one request.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditEquipmentRequestBean
import com.melnevel.globalapp.core.EquipmentBrandBean
import com.melnevel.globalapp.core.EquipmentModelBean
import com.melnevel.globalapp.core.EquipmentSizeBean
import com.melnevel.globalapp.core.EquipmentTypeBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubImgBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AddOrEditBikeViewModel : BaseViewModel() {

    var yearState by mutableStateOf("")
        private set

    /**
     * Kept as text in the unit the user types; saving multiplies it by 1000, so "10.0" is sent as
     * 10000, and text that does not parse is sent as null.
     */
    var weightState by mutableStateOf("10.0")
        private set

    /**
     * The default 2096 is the key for "700×23C" in tierSizePairs.
     */
    var wheelSizeState by mutableStateOf(2096)
        private set

    var currentMileageState by mutableStateOf(0)
        private set

    var saveButtonState by mutableStateOf(false)
        private set

    /**
     * Plain fields rather than Compose state, so setting them does not trigger recomposition; they
     * stay null until init loads them, or for good if the request fails.
     */
    var equipmentTypeList: List<EquipmentTypeBean>? = null
        private set

    var frameSizeList: List<EquipmentSizeBean>? = null
        private set

    var maintenanceCycleState by mutableStateOf(500000)
        private set

    var crankLengthState: Double by mutableStateOf(170.0)
        private set

    var bikeImageState: ClubImgBean? by mutableStateOf(null)
        private set

    /**
     * The three requests run one after another in a single coroutine; a failure shows a toast and
     * leaves that list null, and the next request still runs.
     */
    init {
        viewModelScope.launch {
            brandList = requestBrandList()
            equipmentTypeList = requestEquipmentTypeList()
            frameSizeList = requestFrameSizeList()
            LogUtils.d("请求车架尺码列表 ${frameSizeList}")
        }
    }

    /**
     * Choices for crankLengthState; its default 170.0 is one of them.
     */
    val crankSizeList = listOf(
        152.0, 155.0, 158.0, 160.0, 162.5, 167.5, 170.0, 172.5, 175.0, 177.5,
        180.0, 185.0, 190.0, 195.0, 200.0, 205.0, 210.0, 215.0, 220.0
    )

    // 判断是编辑还是新增
    val isEditMode
        get() = equipmentId != null


    /**
     * Brand, type and model are the only required fields; year, frame size, weight and the mileage
     * values never block saving.
     */
    private fun checkSaveButtonState() {
        saveButtonState = brandState != null && typeState != null && modelState != null
    }

    /**
     * The result is applied later, in its own coroutine; when the call fails, the toast is shown
     * and the image becomes a remote image with a null url, which replaces any image already in
     * state, a picked local one included.
     */
    private fun requestBikeImage(brandId: Int?, modelId: Int?) {
        viewModelScope.launch {
            val result = runCatching {
                NewApiService.getInstance().getEquipmentImage(brandId, modelId)
            }.onFailure {
                it.toastErrorMessage()
            }.getOrNull()

            bikeImageState = ClubImgBean(isLocal = false, url = result?.data)
        }
    }

    fun requestDefaultBikeImage(brandId: Int? = null, modelId: Int? = null) {
        requestBikeImage(brandId, modelId)
    }

    // 车辆型号
    var modelState: EquipmentModelBean? by mutableStateOf(null)
        private set

    // 车辆类型
    var typeState: EquipmentTypeBean? by mutableStateOf(null)
        private set

    /** 所有的车辆品牌 **/
    var brandList: List<EquipmentBrandBean>? = null
        private set

    // 装备id，编辑模式下不为空
    var equipmentId: String? by mutableStateOf(null)
        private set

    // 车辆品牌
    var brandState: EquipmentBrandBean? by mutableStateOf(null)
        private set


    /**
     * Returns the server's data, or null after a toast when the call throws.
     */
    suspend fun requestBrandList(): List<EquipmentBrandBean>? {
        val result = runCatching {
            NewApiService.getInstance().getEquipmentBrandList()
        }.onFailure {
            it.toastErrorMessage()
        }.getOrNull()
        return result?.data
    }

    /**
     * The model list is returned to the caller and not stored here; isRequesting is set back to
     * false on both success and failure because runCatching absorbs the exception.
     */
    suspend fun requestEquipmentModelList(brandId: Int): List<EquipmentModelBean>? {
        isRequesting.postValue(true)

        val result = runCatching {
            NewApiService.getInstance().getEquipmentModelList(brandId)
        }.onFailure {
            it.toastErrorMessage()
        }.getOrNull()
        isRequesting.postValue(false)
        return result?.data
    }

    suspend fun requestEquipmentTypeList(): List<EquipmentTypeBean>? {
        val result = runCatching {
            NewApiService.getInstance().getEquipmentTypeList()
        }.onFailure {
            it.toastErrorMessage()
        }.getOrNull()
        return result?.data
    }

    suspend fun requestFrameSizeList(): List<EquipmentSizeBean>? {
        val result = runCatching {
            NewApiService.getInstance().getEquipmentSizeList()
        }.onFailure {
            it.toastErrorMessage()
        }.getOrNull()
        return result?.data
    }

    fun setBikeImage(bikeImage: ClubImgBean) {
        bikeImageState = bikeImage
    }

    /**
     * Returns early when both id and name match the current brand, so choosing the same brand
     * again keeps the model; two nulls also count as a match.
     */
    fun setBrand(brand: EquipmentBrandBean?) {
        // 判断是否相同
        if (brand?.id == brandState?.id && brand?.name == brandState?.name) {
            return
        }
        // 修改品牌后，清空型号
        modelState = null
        // request bike image
        requestBikeImage(brand?.id, modelState?.id)
        brandState = brand
        // check save button
        checkSaveButtonState()
    }

    fun setCrankLength(crankLength: Double) {
        crankLengthState = crankLength
    }

    fun setCurrentMileage(currentMileage: Int) {
        currentMileageState = currentMileage
    }

    fun setEquipmentBean(equipmentBean: EquipmentBean) {

        LogUtils.d("setEquipmentBean ${equipmentBean}")

        // Setting equipmentId turns on edit mode and makes the saved request carry this id.
        this@AddOrEditBikeViewModel.equipmentId = equipmentBean.id
        // Assigned directly rather than through setBrand, so loading an entry neither clears the
        // model nor requests an image.
        brandState =
            EquipmentBrandBean(equipmentBean.equipmentBrandId, equipmentBean.equipmentBrand)
        // Type is set only for a non-blank name; otherwise typeState keeps its previous value,
        // which may leave saving disabled.
        equipmentBean.typeName?.let {
            if (it.isNotBlank()) {
                typeState = EquipmentTypeBean(equipmentBean.typeId, it)
            }
        }

        modelState = EquipmentModelBean(equipmentBean.modelId, equipmentBean.equipmentName)
        checkSaveButtonState()

        // A blank or missing url leaves bikeImageState unchanged.
        equipmentBean.imageUrl?.let {
            if (it.isNotBlank()) {
                setBikeImage(ClubImgBean(isLocal = false, url = it))
            }
        }

        equipmentBean.year?.let {
            setYear(it.toString())
        }

        equipmentBean.size?.let {
            setFrameSize(EquipmentSizeBean(equipmentBean.sizeId, it))
        }

        // Stored weight is divided by 1000.0 to give the editable text, so 8500 becomes "8.5";
        // saving multiplies it back.
        setWeight((equipmentBean.bikeWeight / 1000.0).toString())
        setWheelSize(equipmentBean.wheelSize)
        setCrankLength(equipmentBean.crankLength)
        setInitialMileage(equipmentBean.initialMileage)
        setMaintenanceCycle(equipmentBean.maintainMileage)
        setCurrentMileage(equipmentBean.periodMileage)
    }

    fun setFrameSize(frameSize: EquipmentSizeBean) {
        frameSizeState = frameSize
    }

    var frameSizeState: EquipmentSizeBean? by mutableStateOf(null)
        private set

    fun setInitialMileage(initialMileage: Int) {
        initialMileageState = initialMileage
    }

    var initialMileageState by mutableStateOf(0)
        private set

    fun setMaintenanceCycle(maintenanceCycle: Int) {
        maintenanceCycleState = maintenanceCycle
    }

    fun setModel(model: EquipmentModelBean?) {
        // 判断是否相同
        if (model?.id == modelState?.id && model?.name == modelState?.name) {
            return
        }
        // request bike image
        requestBikeImage(brandState?.id, model?.id)
        modelState = model
        // check save button
        checkSaveButtonState()
    }

    /**
     * No same-value check, unlike setBrand and setModel, and no image request.
     */
    fun setType(type: EquipmentTypeBean?) {
        typeState = type
        // check save button
        checkSaveButtonState()
    }

    fun setWeight(weight: String) {
        weightState = weight
    }

    fun setWheelSize(wheelSize: Int) {
        wheelSizeState = wheelSize
    }

    fun setYear(year: String) {
        yearState = year
    }

    /**
     * Pairs a wheel size number with a tire label, in ascending order of the number; 2155 appears
     * twice, so a first-match lookup by number returns "700×32C".
     */
    val tierSizePairs: List<Pair<Int, String>> = listOf(
        935 to "12×1.75",
        1020 to "14×1.5",
        1055 to "14×1.75",
        1185 to "16×1.5",
        1195 to "16×1.75",
        1340 to "18×1.5",
        1350 to "18×1.75",
        1515 to "20×1.75",
        1615 to "20×1-3/8",
        1753 to "24×1",
        1770 to "22×1-3/8",
        1785 to "24×3/4Tubular",
        1795 to "24×1-1/8",
        1890 to "24×1.75",
        1905 to "24×1-1/4",
        1913 to "26×1(59)",
        1920 to "26×7/8",
        1925 to "24×2.00",
        1952 to "26×1(65)",
        1965 to "24×2.125",
        1970 to "26×1-1/8",
        2005 to "26×1.40",
        2010 to "26×1.50",
        2023 to "26×1.75",
        2050 to "26×1.95",
        2055 to "26×2.00",
        2068 to "26×2.10",
        2070 to "700×18C",
        2080 to "700×19C",
        2083 to "26×2.35",
        2086 to "700×20C",
        2090 to "650×35A",
        2096 to "700×23C",
        2100 to "26×1-1/2",
        2105 to "700×25C",
        2125 to "650×38A",
        2130 to "700CTubular",
        2136 to "700×28C",
        2145 to "26×1",
        2155 to "700×32C",
        2155 to "27×1-1/8",
        2161 to "26×1-1/4",
        2168 to "700×35C",
        2169 to "26×1-3/8",
        2170 to "700×30C",
        2180 to "700×38C",
        2200 to "700×40C",
        2288 to "29×2.1",
        2298 to "29×2.2",
        2326 to "29×2.3"
    )

    /**
     * A cold flow: nothing happens until it is collected, and each collection uploads and sends
     * again.
     */
    fun addOrEditMyEquipment(): Flow<Boolean> = flow<Boolean> {
        val weight = weightState.toDoubleOrNull()
        LogUtils.d("新增/编辑装备 weightState = $weightState , ${(weight?.times(1000))?.toInt()}")

        // 本地图片先上传，失败时不带图片
        val imageUrl = bikeImageState?.let {
            if (it.isLocal) {
                val uploadResult = runCatching {
                    OssUtil.uploadFileToOSS(it.path)
                }.getOrNull()
                uploadResult
            } else {
                it.url
            }
        }

        // The same request serves both modes: a null equipmentId adds a new entry and a non-null
        // one edits it. An empty or non-numeric year becomes null.
        val request = AddOrEditEquipmentRequestBean(
            id = equipmentId,
            equipmentBrand = brandState?.name,
            equipmentBrandId = brandState?.id,
            typeId = typeState?.id,
            typeName = typeState?.name,
            modelId = modelState?.id,
            equipmentName = modelState?.name,
            year = yearState.toIntOrNull(),
            size = frameSizeState?.name,
            sizeId = frameSizeState?.id,
            bikeWeight = (weight?.times(1000))?.toInt(),
            wheelSize = wheelSizeState,
            imageUrl = imageUrl,
            crankLength = crankLengthState,
            initialMileage = initialMileageState,
            periodMileage = currentMileageState,
            maintainMileage = maintenanceCycleState
        )

        // The response is not inspected; an exception here reaches the collector and true is not
        // emitted, so true only follows a call that returned.
        NewApiService.getInstance().addOrEditMyEquipment(request)
        emit(true)
    }

    /**
     * intentStatus is passed through unchanged as isRetired; the entry is sent with mUidEncrypted
     * as its member id, and true is emitted only after the call returns.
     */
    fun toggleRetiredStatus(id: String, intentStatus: Int): Flow<Boolean> = flow {
        val equipmentBean = EquipmentBean(memberId = mUidEncrypted, id = id, isRetired = intentStatus)
        NewApiService.create().toggleEquipmentRetired(equipmentBean)
        emit(true)
    }
}
