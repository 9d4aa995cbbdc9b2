/*
 * Keeps the novice task list in a StateFlow and a network error flag in Compose state, and fills
 * both from newApiService calls. getNoviceTask replaces the list on success. receiveGrowthValue
 * claims a reward by id and triggers that same refresh when the claim succeeds.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.runtime.mutableStateOf
import com.melnevel.globalapp.core.NoviceTaskResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NoviceTaskViewModel : BaseViewModel() {

    private val _noviceTask = MutableStateFlow<List<NoviceTaskResponse>>(emptyList())
    val noviceTask = _noviceTask.asStateFlow()

    /**
     * Compose state, so composables that read isNetworkError() recompose when setNetworkError
     * changes it.
     */
    private var networkError = mutableStateOf(false)

    suspend fun getNoviceTask() {
        kotlin.runCatching {
            newApiService.getNoviceTask().data
        }.onSuccess {
            // Replaces the whole list and then clears the error flag; a failure leaves the old
            // list in place.
            _noviceTask.emit(it)
            setNetworkError(false)
        }.onFailure {
            setNetworkError(true)
        }
    }

    fun isNetworkError() = networkError.value

    /**
     * Returns 0 and shows the network error when the request fails. The task list is refetched
     * only when a positive value was granted.
     */
    suspend fun receiveGrowthValue(id: String): Int {
        try {
            val receiveGrowthValue = newApiService.receiveGrowthValue(id).data
            // The refresh finishes before the value is returned. getNoviceTask catches its own
            // failures, so a failed refresh only sets the error flag and the granted value is
            // still returned.
            if (receiveGrowthValue > 0) getNoviceTask()
            return receiveGrowthValue
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setNetworkError(true)
            return 0
        }
    }

    fun setNetworkError(error: Boolean) {
        networkError.value = error
    }
}
