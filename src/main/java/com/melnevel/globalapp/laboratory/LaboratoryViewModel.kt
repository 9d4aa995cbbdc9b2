/*
 * Holds the laboratory membership status and maps its numeric state to button settings for the
 * screen. Status is fetched once on creation and again after a successful quit. Each fetch either
 * publishes a filtered status and clears the network-error flag, or only sets the flag and keeps
 * the last status. A function toggle refreshes the shared FunctionConfig after any request that
 * did not throw.
 */
package com.melnevel.globalapp.laboratory

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.config.FunctionConfig
import com.melnevel.globalapp.core.LaboratoryFunction
import com.melnevel.globalapp.core.LaboratoryStatusResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LaboratoryViewModel : BaseViewModel() {

    /**
     * Null until the first successful fetch. While it is null, the join states get a disabled
     * button and the default hint.
     */
    private val _laboratoryStatus = MutableStateFlow<LaboratoryStatusResponse?>(null)
    val laboratoryStatus: StateFlow<LaboratoryStatusResponse?> = _laboratoryStatus.asStateFlow()

    /**
     * Compose state, so UI that reads isNetworkError during composition updates when the flag
     * changes.
     */
    private val networkErrorState = mutableStateOf(false)

    init {
        // ViewModel 初始化时自动拉取实验室状态
        viewModelScope.launch {
            getLaboratoryStatus()
        }
    }

    fun getButtonState(state: Int): ButtonState {
        // A fresh instance is built on each call, so the apply blocks below mutate only this
        // result and never a shared object.
        val defaultState = ButtonState(
            isEnabled = true,
            buttonResId = R.string.join_lab,
            hintTextResId = R.string.more_function_expectation
        )
        return when (state) {
            0, 4, 5 -> { // 申请资格，加入实验室
                defaultState.apply {
                    // For example, isMaxCount true gives a disabled button with the number-full
                    // hint, and false gives an enabled button with the default hint.
                    isEnabled = _laboratoryStatus.value?.isMaxCount == false
                    buttonResId = R.string.join_lab
                    hintTextResId = if (_laboratoryStatus.value?.isMaxCount == true) {
                        R.string.laboratory_number_full
                    } else {
                        R.string.more_function_expectation
                    }
                }
            }

            1, 2 -> { // 审核中
                defaultState.apply {
                    isEnabled = false
                    buttonResId = R.string.reviewing
                    hintTextResId = R.string.more_function_expectation
                }
            }

            3 -> { // 在实验中
                defaultState.apply {
                    isEnabled = true
                    buttonResId = R.string.experience_question_feedback
                    hintTextResId = R.string.more_function_expectation
                }
            }

            else -> defaultState
        }
    }

    suspend fun getLaboratoryStatus() {
        runCatching {
            val response = newApiService.getMemberInLaboratory()
            // A null data field throws here and is handled as a failure, the same as a request
            // error.
            val status = response.data!!
            // The NavigationAltitudeTable entry is removed before the status is published, so
            // observers never see it.
            status.laboratoryFunction = status.laboratoryFunction.filter {
                it.functionKey != "NavigationAltitudeTable"
            }
            status
        }.fold(
            onSuccess = { status ->
                _laboratoryStatus.emit(status)
                setNetworkError(false)
            },
            onFailure = {
                setNetworkError(true)
            }
        )
    }

    fun isNetworkError() = networkErrorState.value

    fun setNetworkError(isError: Boolean) {
        networkErrorState.value = isError
    }

    suspend fun updateLaboratoryFunctionStatus(entity: LaboratoryFunction): Boolean {
        val result = runCatching {
            newApiService.updateLaboratoryFunctionStatus(entity).data
        }
        if (result.isSuccess) {
            FunctionConfig.getInstance().refreshLaboratoryInfo()
        }
        // Null data and any thrown error both yield false. The config refresh still runs when data
        // was false, as long as the call did not throw.
        return result.getOrNull() ?: false
    }

    suspend fun quit(): Boolean {
        return try {
            // The finally block clears this busy flag on every path, including exceptions.
            isRequesting.postValue(true)
            val result = newApiService.quitLaboratory().data
            if (result) {
                // The status is fetched again only when the server reports success; a false result
                // leaves the current status unchanged.
                getLaboratoryStatus()
            }
            result
        } catch (e: Exception) {
            false
        } finally {
            isRequesting.postValue(false)
        }
    }

    data class ButtonState(
        var isEnabled: Boolean,
        var buttonResId: Int,
        var hintTextResId: Int
    )
}
