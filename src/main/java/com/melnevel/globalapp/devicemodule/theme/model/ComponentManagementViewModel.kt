package com.melnevel.globalapp.devicemodule.theme.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The home-screen components (function entries) of the theme in use: read from the device,
 * reordered or switched on the screen, written back.
 */
class ComponentManagementViewModel : BaseViewModel() {

    val devName = currBleManagerHandler?.deviceInfo?.deviceName

    /** The theme in use as the device last reported or accepted it. */
    val currUsedThemeInfoLiveDate = MutableLiveData<Theme.theme_infor_msg?>()

    init {
        readCurrUsedThemeInfo()
    }

    private fun readCurrUsedThemeInfo() {
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.manager?.readAllTheme()?.await()
            }.onSuccess { list ->
                currUsedThemeInfoLiveDate.value =
                    list?.find { it.themeStatus == Theme.enum_theme_status.THEME_STATUS_USED }
            }.onFailure {
                LogUtils.e("readAllTheme exception = $it")
            }
        }
    }

    /**
     * Emits the device's answer, or null when no device or no theme in use is known.
     */
    fun writeThemeComponentsListToDevice(funcList: List<Theme.theme_func_info>): Flow<Boolean?> = flow {
        val themeInfo = currUsedThemeInfoLiveDate.value
        if (themeInfo == null) {
            emit(null)
            return@flow
        }
        val newThemeInfo = themeInfo.toBuilder().clearFuncInfo().addAllFuncInfo(funcList).build()
        val isSuccess = currBleManagerHandler?.manager?.themeDelegate?.setThemeHomeFunction(newThemeInfo)?.await()
        if (isSuccess == true) {
            currUsedThemeInfoLiveDate.value = newThemeInfo
        }
        emit(isSuccess)
    }

    fun isNotModified(funcList: List<Theme.theme_func_info>): Boolean =
        currUsedThemeInfoLiveDate.value?.funcInfoList == funcList
}
