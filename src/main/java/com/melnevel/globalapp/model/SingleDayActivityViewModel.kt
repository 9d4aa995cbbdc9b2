/*
 * Loads one day's activity and deletes an activity, and publishes the results through LiveData for
 * observers to read. delActivity runs in viewModelScope and reports success or failure on
 * delActivityResult. getActivityByDay runs on a new plain thread. It posts the response body's
 * data to singleDayActivityData, which is null when the body is missing, and sets isRequesting
 * around the call.
 */
package com.melnevel.globalapp.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SingleDayActivityData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

class SingleDayActivityViewModel : BaseViewModel() {

    val singleDayActivityData = MutableLiveData<SingleDayActivityData>()

    val delActivityResult = MutableLiveData<Boolean>()

    fun delActivity(rideId: String) {
        viewModelScope.launch {
            // delActivityResult is posted true on success and false on failure.
            runCatching {
                NewApiService.getInstance().delActivity(mapOf("rideId" to rideId))
            }.onSuccess {
                delActivityResult.postValue(true)
            }.onFailure {
                delActivityResult.postValue(false)
            }
        }
    }

    fun getActivityByDay(memberId: String, day: String) {
        thread {
            try {
                isRequesting.postValue(true)
                // execute() blocks until the response arrives, which is why this runs on its own
                // thread.
                val execute = newApiService.getActivityByDay(day, memberId).execute()
                singleDayActivityData.postValue(execute.body()?.data)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // In finally, so isRequesting is cleared even when the request throws.
                isRequesting.postValue(false)
            }
        }
    }
}
