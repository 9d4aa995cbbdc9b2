/*
 * Loads product manual data for the after-sales screens and exposes it as observable state.
 * getManualLanguageList runs on a main-thread scope owned by this model. It fetches the languages
 * for an id on the IO dispatcher and publishes them through a StateFlow, setting the loading and
 * Compose error flags around the call. getProductManualList returns a cold flow that first emits
 * the disk-cached groups and then the network result. It flattens each group into a header row
 * followed by a device-list row and reports network failure through the networkError LiveData.
 */
package com.melnevel.globalapp.more.aftersales

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.ManualLanguage
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProductManualViewModel : BaseViewModel() {

    val networkError = MutableLiveData<Boolean>()
    private val mIsLoading = MutableStateFlow(false)
    val isLoading = mIsLoading.asStateFlow()

    private val _manualLanguageList = MutableStateFlow(emptyList<ManualLanguage>())
    val manualLanguageList = _manualLanguageList.asStateFlow()

    /**
     * Compose state for the language request; it is reset to false at the start of each request
     * and set to true on any exception.
     */
    var networkError1 by mutableStateOf(false)

    /**
     * This scope is not tied to a lifecycle, so it must be cancelled in onCleared or launched
     * requests keep running after the model is cleared.
     */
    private val coroutineScope = MainScope()

    fun getManualLanguageList(id: Int) {
        coroutineScope.launch {
            try {
                networkError1 = false
                mIsLoading.value = true
                val data: List<ManualLanguage> = withContext(Dispatchers.IO) {
                    val res = newApiService.getManualInfoList(id)
                    res.data
                }
                _manualLanguageList.emit(data)
            } catch (e: Exception) {
                e.printStackTrace()
                networkError1 = true
            } finally {
                // This runs on success, failure or cancellation, so the loading flag is always
                // cleared.
                mIsLoading.value = false
            }
        }
    }

    fun getProductManualList(): Flow<List<ProductManualShowBean>> {
        return flow<List<ProductManualShowBean>> {
            // Emit the cached list first, then refresh from the network
            AppCacheDiskManager.instance.getProductManualList().getOrNull()?.let { oldData ->
                val mutableList = mutableListOf<ProductManualShowBean>()
                // Each group becomes two rows, e.g. two cached groups give four items: header,
                // list, header, list.
                oldData.forEach {
                    mutableList.add(ProductManualShowBean(headerName = it.name))
                    mutableList.add(ProductManualShowBean(dataList = it.device))
                }
                emit(mutableList)
            }
            val request = runCatching {
                val res = newApiService.getManualList()
                res.data
            }
            request.onSuccess {
                // Stores the fresh result so the next collection can show it before the network
                // replies.
                AppCacheDiskManager.instance.putProductManualList(it.toMutableList())
                val mutableList = mutableListOf<ProductManualShowBean>()
                it.forEach {
                    mutableList.add(ProductManualShowBean(headerName = it.name))
                    mutableList.add(ProductManualShowBean(dataList = it.device))
                }
                emit(mutableList)
            }
            // postValue is used because this flow runs on the IO dispatcher, not the main thread.
            if (request.exceptionOrNull() != null) {
                networkError.postValue(true)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }

}
