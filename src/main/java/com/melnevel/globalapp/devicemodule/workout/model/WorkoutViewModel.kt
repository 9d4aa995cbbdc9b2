/*
 * Loads workout data for screens on plain background threads and hands results back through
 * LiveData. Each fetch method creates a fresh LiveData, starts a thread that makes a blocking
 * request, and posts the outcome. The list fetches first reset isNetworkError to false and set it
 * to true if anything throws. The TrainingPeaks list needs an auth lookup first, which fills url,
 * token and isAuthored. Callers must set loadDataUidEncrypted and languageId before fetching.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CheckMyLineRequestBean
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo

import kotlin.concurrent.thread

import kotlinx.coroutines.flow.Flow

class WorkoutViewModel : BaseViewModel() {
    /**
     * Assigned only when the auth lookup returns no access token. It then holds that response's
     * url, which may be null.
     */
    var url: String? = null
    var languageId = 0
    var token:String?=null

    val isRefreshing = MutableLiveData<Boolean>(false)

    val isDeleteSuccess = MutableLiveData<Boolean>(false)

    val isNetworkError = MutableLiveData<Boolean>(false)

    /**
     * Has no initial value until the first TrainingPeaks fetch posts false for a missing token or
     * true otherwise.
     */
    val isAuthored = MutableLiveData<Boolean>()

    var loadDataUidEncrypted = ""

    private val dataRepository: DataRepository by lazy { DataRepository() }

    /**
     * The result is posted once from a background thread. It is false for a non-2xx response or
     * if the call throws.
     */
    fun delCustomWorkout(id: Long): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        thread {
            try {
                liveData.postValue(
                    newApiService.delCustomWorkout(id).execute().isSuccessful
                )
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.postValue(false)
            }
        }

        return liveData
    }

    /**
     * Each call builds a new flow cached in viewModelScope, using the loadDataUidEncrypted and
     * languageId values at call time. Collectors should keep one returned flow rather than call
     * this again.
     */
    fun getCustomWorkout(): Flow<PagingData<CustomWorkoutItemBean>> =
        dataRepository.getCustomWorkoutList(loadDataUidEncrypted, languageId).cachedIn(viewModelScope)

    fun getTrainingPeaksWorkoutList(date: String): LiveData<List<TPWorkoutInfo>> {
        val liveData = MutableLiveData<List<TPWorkoutInfo>>()
        thread {
            try {
                isNetworkError.postValue(false)
                val appConfigResult =
                    newApiService.getTrainingPeaksAuthResult(
                        CheckMyLineRequestBean(
                            loadDataUidEncrypted
                        )
                    ).execute()
                    .body()
                // A null body, null data or empty token all take this branch. The thread returns
                // before the list request, so liveData never receives a value.
                if (appConfigResult?.data?.accessToken.isNullOrEmpty()) {
                    isAuthored.postValue(false)
                    url = appConfigResult?.data?.url
                    return@thread
                } else {
                    LogUtils.d("getTrainingPeaksWorkoutList ExpiresAt = ${appConfigResult!!.data!!.expiresAt}")
                    token=appConfigResult.data!!.accessToken
                    isAuthored.postValue(true)
                }

                // A fresh service instance sends the token as a Bearer header. Entries without any
                // workout file format are dropped, and a null body posts null.
                liveData.postValue(
                    NewApiService.create().getTrainingPeaksWorkoutList(
                        "Bearer ${appConfigResult.data!!.accessToken}",
                        date
                    ).execute().body()?.filter {
                        !it.workoutFileFormats.isNullOrEmpty()
                    }
                )
            } catch (e: Exception) {
                // liveData is left without a value here, so only this flag signals the failure.
                isNetworkError.postValue(true)
                e.printStackTrace()
            }
        }

        return liveData
    }

    fun getWorkoutList(): LiveData<List<RecommendWorkout>?> {
        val liveData = MutableLiveData<List<RecommendWorkout>?>()
        thread {
            try {
                isNetworkError.postValue(false)
                val workoutClassResult = newApiService.getWorkoutClass().execute().body()
                // Posts null when the body or its data is null, which the nullable list type
                // allows.
                liveData.postValue(workoutClassResult?.data)
            } catch (e: Exception) {
                isNetworkError.postValue(true)
                e.printStackTrace()
            }
        }

        return liveData
    }

}
