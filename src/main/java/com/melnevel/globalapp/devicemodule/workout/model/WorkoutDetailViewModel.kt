/*
 * Loads and edits custom workouts and loads TP workout detail, pairing the disk cache with network
 * calls. Add/edit and delete make blocking calls on a new thread, each returning a new LiveData
 * and toggling the shared isRequesting flag. The two info loaders return cold flows on
 * Dispatchers.IO that can emit a cached result and then the network result, keeping a success in
 * customWorkoutInfo and the cache. The TP loader posts cached detail, then fresh detail, into
 * tpWorkoutDetail, and posts 400 replies into errorMsg.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditCustomWorkoutRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.EditWorkResponse
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import kotlin.Result
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WorkoutDetailViewModel : BaseViewModel() {
    val isRefreshing = MutableLiveData<Boolean>(false)
    val tpWorkoutDetail = MutableLiveData<TPWorkoutDetail?>()
    val errorMsg = MutableLiveData<String>()
    val workOutId = MutableLiveData<Long>()
    /**
     * Set only from a successful network load in the two flows, never from a cached emission.
     */
    var customWorkoutInfo: CustomWorkoutInfo? = null

    /**
     * 添加训练课程
     */
    fun addOrEditCustomWorkout(data: CustomWorkoutInfo): LiveData<EditWorkResponse?> {
        // Posted before the thread starts and cleared in finally, so it returns to false on every
        // path.
        isRequesting.postValue(true)
        val dataLiveData = MutableLiveData<EditWorkResponse?>()
        // The LiveData is returned at once and filled later. If the request throws, null is
        // posted, and a non-2xx reply posts a null body.
        thread {
            try {
                dataLiveData.postValue(
                    newApiService.addOrEditCustomWorkout(
                        AddOrEditCustomWorkoutRequestBean(
                            loadDataUidEncrypted,
                            data
                        )
                    ).execute().body()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                dataLiveData.postValue(null)
            } finally {
                isRequesting.postValue(false)
            }
        }
        return dataLiveData;
    }


    /**
     * 删除自定义训练
     */
    fun delCustomWorkout(id: Long): LiveData<Boolean?> {
        isRequesting.postValue(true)
        val dataLiveData = MutableLiveData<Boolean?>()
        thread {
            try {
                // Posts false for a non-2xx reply or an exception.
                dataLiveData.postValue(newApiService.delCustomWorkout(id).execute().isSuccessful)
            } catch (e: Exception) {
                e.printStackTrace()
                dataLiveData.postValue(false)
            } finally {
                // Runs in finally, so the cached detail is dropped even when the delete fails.
                AppCacheDiskManager.getInstance().removeTrainingDetails(id)
                isRequesting.postValue(false)
            }
        }
        return dataLiveData;
    }


    fun getCustomWorkoutInfo(id: Long): Flow<Result<CustomWorkoutInfo>> {
        return flow {
            // Collectors may get two values: the cached entry first, then the network result. With
            // no cached entry only the network result arrives.
            AppCacheDiskManager.getInstance().getTrainingDetails(id.toString())
                .getOrNull()?.let {
                    emit(Result.success(it))
                }

            // A thrown error becomes a failure Result that is emitted, so collectors see it as a
            // value rather than as a flow exception.
            val result = kotlin.runCatching {
                NewApiService.getInstance().getCustomWorkoutInfoSuspend(id).data.apply {
                    // Overwriting the id makes the cache key written below equal the id.toString()
                    // key read above.
                    this.id = id.toString()
                }
            }
            emit(result)
            result.onSuccess {
                customWorkoutInfo = it
                AppCacheDiskManager.getInstance().putTrainingDetails(it, it.id)
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Works like getCustomWorkoutInfo, but the string id is used as-is for both the cache key and
     * the request.
     */
    fun getFlutterCustomWorkoutInfo(id: String): Flow<Result<CustomWorkoutInfo>> {
        return flow {
            AppCacheDiskManager.getInstance().getTrainingDetails(id)
                .getOrNull()?.let {
                    emit(Result.success(it))
                }

            val result = kotlin.runCatching {
                NewApiService.getInstance().getFlutterCustomWorkoutInfoSuspend(id).data.apply {
                    this.id = id
                }
            }
            emit(result)
            result.onSuccess {
                customWorkoutInfo = it
                AppCacheDiskManager.getInstance().putTrainingDetails(it, it.id)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sent in the add/edit request, so set it before calling addOrEditCustomWorkout. It stays
     * empty until then.
     */
    var loadDataUidEncrypted: String = ""


    /**
     * 获取詳情 TPWorkoutDetail
     */
    fun getTrainingPeaksWorkoutDetail(accessToken: String, id: String) {
        viewModelScope.launch {
            try {

                // 先获取本地缓存数据
                if (!AppCacheDiskManager.getInstance().isTPTrainingDetailsNull(id.toLong())) {
                    AppCacheDiskManager.getInstance()
                        .getTPTrainingDetails(id.toLong()).getOrNull()?.let {
                            tpWorkoutDetail.postValue(it)

                        }
                }
                val response = NewApiService.create()
                    .getTrainingPeaksWorkoutDetail("Bearer $accessToken", id)
                LogUtils.d("getTrainingPeaksWorkoutDetail code = ${response.code()}")
                // Only 200 and 400 are handled. For example, a 401 is only logged and leaves any
                // cached detail in tpWorkoutDetail.
                when (response.code()) {
                    200 -> {
                        tpWorkoutDetail.postValue(response.body())
                        // Cached under the body's own id, not the id argument.
                        AppCacheDiskManager.getInstance().putTPTrainingDetails(response.body()!!, response.body()!!.id)
                    }

                    400 -> {
                        // Double quotes become spaces. A missing error body makes the !! throw,
                        // and the catch only logs it.
                        errorMsg.postValue(response.errorBody()?.string()?.replace("\"", " ")!!)
                    }
                }


            } catch (e: Exception) {
                LogUtils.e("getTrainingPeaksWorkoutDetail error = $e")
            }

        }

    }

}
