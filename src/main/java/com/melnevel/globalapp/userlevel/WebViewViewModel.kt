/*
 * Holds the address of the web page a screen shows and whether it could be fetched. getWebUrl
 * looks the address up on viewModelScope, sets the error flag, then publishes any non-empty
 * address through webUrl.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebViewViewModel : BaseViewModel() {

    private val _webUrl = MutableStateFlow("")
    val webUrl: StateFlow<String> = _webUrl.asStateFlow()

    /**
     * Compose state, so a composable that reads isNetworkError() is redrawn when the flag changes.
     */
    private val networkError = mutableStateOf(false)

    fun isNetworkError() = networkError.value

    /**
     * The page address of a module (GetUrlByTypeUtil types, e.g. 11 level explanation); no address
     * counts as a network error.
     */
    fun getWebUrl(moduleType: Int) {
        viewModelScope.launch {
            val url = GetUrlByTypeUtil.getUrl(moduleType)
            // The flag is set before the address is published, so an empty or null lookup leaves
            // webUrl at its last value.
            networkError.value = url.isNullOrEmpty()
            // StateFlow skips a value equal to the current one, so the same address fetched twice
            // is not emitted again.
            if (!url.isNullOrEmpty()) _webUrl.emit(url)
        }
    }
}
