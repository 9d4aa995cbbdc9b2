/*
 * Holds Compose-observable state for a riding-mode screen and forwards requests to the current BLE
 * handler. On creation it asks the handler to load riding modes. addModel sends a renamed copy,
 * then closes the add dialog and reloads on success, or records "failed" when the send throws.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.launch

class ModelManagementViewModel : BaseViewModel() {

    var isAddModelShow by mutableStateOf(false)

    var currentEditColorItem by mutableStateOf<Config.mode_msg?>(null)
    var showDeleteIcon by mutableStateOf(false)
    private var errorToastString: String? by mutableStateOf(null)

    init {
        viewModelScope.launch {
            // When no handler is present, nothing is requested.
            currBleManagerHandler?.getRideModel()
        }
    }

    /**
     * 添加车型
     */
    fun addModel(model: Config.mode_msg) {
        val copy = model.toBuilder()
            .setModeName(CommonUtils.replaceInvalidChar(model.modeName))
            .build()
        viewModelScope.launch {
            currBleManagerHandler?.also { bleDeviceMangerHandler ->
                runCatching {
                    // If manager is null the chain yields null without throwing, so onSuccess
                    // still runs.
                    bleDeviceMangerHandler.manager?.addRidingMode(copy)?.await()
                }.onSuccess {
                    isAddModelShow = false
                    // Reloading makes the new mode appear in the list.
                    bleDeviceMangerHandler.getRideModel()
                }.onFailure {
                    errorToastString = "failed"
                }
            }
        }
    }
}
