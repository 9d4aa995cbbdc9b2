package com.melnevel.globalapp.notice.viewmodel

import androidx.compose.runtime.mutableStateOf

import com.melnevel.globalapp.core.ClubExpandInfo
import com.melnevel.globalapp.core.InteractionData
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class ClubViewModel : BaseViewModel() {

    /**
     * Compose state backs this property, so assigning data recomposes its readers.
     */
    private val dataState = mutableStateOf<InteractionData?>(null)
    var data: InteractionData?
        get() = dataState.value
        set(value) {
            dataState.value = value
        }

    private val expandInfoState = mutableStateOf<ClubExpandInfo?>(null)
    var expandInfo: ClubExpandInfo?
        get() = expandInfoState.value
        set(value) {
            expandInfoState.value = value
        }

    /**
     * Only a successful response replaces data. Any Throwable leaves the previous value in place.
     */
    suspend fun loadData(id: String, type: Int) {
        try {
            val codeResult = NewApiService.getInstance()
                .getInteractionInfo(id, type)
            data = codeResult.data
        } catch (error: Throwable) {
            // 加载失败时保留原有数据
        }
    }
}
