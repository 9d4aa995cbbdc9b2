package com.melnevel.globalapp.laboratory

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.config.FunctionConfig
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The laboratory's prompt: the page of its terms, and joining.
 */
class WarmPromptViewModel : BaseViewModel() {

    private val _webUrl = MutableStateFlow("")
    val webUrl: StateFlow<String> = _webUrl.asStateFlow()

    private val networkErrorState = mutableStateOf(false)

    init {
        viewModelScope.launch {
            getWebUrl()
        }
    }

    fun isNetworkError() = networkErrorState.value

    /** The terms page address (default-config type [LABORATORY_PROMPT]); a failed request is a network error. */
    suspend fun getWebUrl() {
        val url = GetUrlByTypeUtil.getUrl(LABORATORY_PROMPT)
        networkErrorState.value = url == null
        _webUrl.emit(url.orEmpty())
    }

    /** Joins the laboratory; true when the server took the user in. */
    suspend fun join(): Boolean {
        return try {
            isRequesting.postValue(true)
            val joined = newApiService.joinLaboratory().data
            if (joined) FunctionConfig.getInstance().refreshLaboratoryInfo()
            joined
        } catch (e: Exception) {
            false
        } finally {
            isRequesting.postValue(false)
        }
    }

    companion object {
        /** Default-config type of the laboratory's terms page. */
        const val LABORATORY_PROMPT = 13
    }
}
