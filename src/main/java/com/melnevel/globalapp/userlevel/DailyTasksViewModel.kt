/*
 * Holds the daily task list for the UI and a flag that marks failed network calls. getDailyTasks
 * replaces the list on success. receiveGrowthValue claims a task's growth value and, when the
 * amount is positive, reloads the list so the UI shows the change. Both are suspend functions and
 * must be called from a coroutine.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.core.NoviceTaskResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DailyTasksViewModel : BaseViewModel() {

    private val _dailyTasks =
        MutableStateFlow<List<com.melnevel.globalapp.core.NoviceTaskResponse>>(emptyList())
    val dailyTasks: StateFlow<List<NoviceTaskResponse>> =
        _dailyTasks.asStateFlow()  // Expose as StateFlow to ensure the UI reacts to data changes



    // 用于存储 API 加载状态的变量
    var isNetworkError by mutableStateOf(false)

    suspend fun getDailyTasks() {

            // On failure the previous list stays in place and only the error flag is set.
            runCatching { newApiService.getDailyTasks().data }.onSuccess {
                _dailyTasks.emit(it)
                isNetworkError = false

            }.onFailure {
                isNetworkError = true
            }



    }



    suspend fun receiveGrowthValue(id:String): Int {
        return try {
            val res = newApiService.receiveGrowthValue(id)
            // A non-Int payload throws here and ends in the generic catch, so the method returns
            // 0.
            val  data = (res.data as Int)
            if (data > 0) {
                getDailyTasks()
            }
            data
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being counted as a
            // network error.
            throw e
        } catch (e: Exception) {
            isNetworkError = true
            0
        }


    }
}
