/*
 * Backs the device data management screen: it reads, deletes and activates the activities, route
 * plans and workout courses stored on the connected device. Each kind has a list bound lazily to
 * the current device handler, an adapter built on that list, and a LiveData that publishes the
 * selected count after a deletion. Read methods either clear the list (refresh) or append to it
 * (load more), then notify the adapter. Delete and use methods send a command through the
 * handler's manager, await the reply, and then update the list and the affected rows. Delete and
 * use methods set isRequesting true before the command and false again in a finally block.
 */
package com.melnevel.globalapp.devicemodule.data_management

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DeleteRouteBean
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.adapter.ActivityListAdapter
import com.melnevel.globalapp.devicemodule.data_management.adapter.RoutePlanListAdapter
import com.melnevel.globalapp.devicemodule.data_management.adapter.TrainingListAdapter
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.helper.SyncActivityHelper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class DataManagementViewModel : BaseViewModel() {

    var isEditStatus = false

    /**
     * Read on every access, so it follows whichever handler is current; calls made through it
     * evaluate to null when no handler is set.
     */
    private val mBleManagerHandler: DeviceBleManagerHandler?
        // 当前的设备操作对象
        get() = currBleManagerHandler

    val pbDeviceInfo: DeviceInformation.DeviceInfo? get() = mBleManagerHandler?.deviceInfo?.devPbBean

    /**********************************************************
     * 同步活动 相关
     *********************************************************/
    val isSynchronizingActivity: Boolean
        get() = mBleManagerHandler?.isSynchronizingActivity ?: true


    /**
     * With no handler it returns false without asking SyncActivityHelper.
     */
    suspend fun isWifiSyncingActivity(): Boolean {
        val handler = mBleManagerHandler ?: return false

        val syncActivityHelper = SyncActivityHelper.create()
        return syncActivityHelper.checkDeviceIsWifiSyncingActivity(handler)
    }

    /**
     * Lazy, so it binds to the handler's list on first access and never rebinds; if the handler is
     * null at that moment, the value stays null.
     */
    val activityLists: MutableList<ActivityListBean>? by lazy {
        mBleManagerHandler?.mActivityLists
    }

    /**
     * 活动列表 的适配器
     */
    val adapter: ActivityListAdapter by lazy {
        // Receives the same list reference that the read and delete methods mutate, or a fresh
        // empty list when there is none.
        ActivityListAdapter(activityLists ?: mutableListOf())
    }
    /**
     * Posted by deleteActivityFitFile with the number of remaining entries whose isSelected is
     * true.
     */
    val activitySelectedNumChangeLiveData: MutableLiveData<Int> = MutableLiveData()

    /*******************************************************
     * 路线规划 相关
     *******************************************************/
    val routeLists: MutableList<DeviceRouteInfo>? by lazy {
        mBleManagerHandler?.mRouteLists
    }

    /**
     * 路线规划 适配器
     */
    val routePlanListAdapter: RoutePlanListAdapter by lazy {
        RoutePlanListAdapter(routeLists ?: mutableListOf())
    }

    val routePlanSelectedNumChangeLiveData: MutableLiveData<Int> = MutableLiveData()

    /*******************************************************
     * 课程训练相关声明
     *******************************************************/

    val trainingLists: MutableList<DeviceTrainingInfo>? by lazy {
        mBleManagerHandler?.mTrainingLists
    }

    /**
     * 课程适配器
     */
    val trainingListAdapter by lazy {
        TrainingListAdapter(trainingLists ?: mutableListOf())
    }

    val trainingSelectedNumChangeLiveData: MutableLiveData<Int> = MutableLiveData()


    /**
     * Success and NotData come from all three readers; CommandError and DeviceIsUsingWifi come
     * only from readActivityList, while the route and workout readers map every failure to Error.
     */
    enum class LoadDataStatus {
        Success, NotData, Error, CommandError, DeviceIsUsingWifi
    }


    /**
     * 读取 全部活动列表
     */
    suspend fun readActivityList(isLoadMore: Boolean = false): LoadDataStatus {
        // Runs in viewModelScope's context, so list edits and adapter notifications happen on its
        // main dispatcher, and the work is a child of the ViewModel's job.
        return withContext(viewModelScope.coroutineContext) {
            try {
                // 下拉刷新 才清除原来的集合
                if (!isLoadMore) {
                    // On refresh the old rows are cleared and redrawn before the device read; on
                    // load more the existing rows stay.
                    activityLists?.clear()
                    adapter.notifyDataSetChanged()
                }

                // A null result, which also covers a missing handler, gives NotData.
                val mutableList = mBleManagerHandler?.readActivityList()
                if (mutableList != null) {
                    // With 20 existing rows and 10 new ones, start is 20 and end is 29, so 10
                    // items are reported as inserted at position 20.
                    val start = activityLists!!.size
                    activityLists?.addAll(mutableList)
                    val end = activityLists!!.size - 1

                    if (isLoadMore) {
                        LogUtils.d("加载更多 --start = $start  , end = $end")
                        adapter.notifyItemRangeInserted(start, end - start + 1)
                    } else {
                        LogUtils.d("下拉刷新--start = $start  , end = $end")
                        // After a refresh the list was emptied first, so a full redraw is used
                        // instead of a range insert.
                        adapter.notifyDataSetChanged()
                    }
                    return@withContext LoadDataStatus.Success
                } else {
                    return@withContext LoadDataStatus.NotData
                }
            } catch (e: CommandError) {
                LogUtils.d("  CommandError = ${e.errorType}")
                // When the device is busy on Wi-Fi, that case is reported separately so the screen
                // can tell it apart from other command failures.
                if (e.errorType == CommandErrorType.DeviceIsUsingWifi) {
                    return@withContext LoadDataStatus.DeviceIsUsingWifi
                }
                return@withContext LoadDataStatus.CommandError
            } catch (e: CancellationException) {
                LogUtils.d("  CancellationException = $e")
                // Kotlin's CancellationException aliases this type, so rethrowing lets
                // cancellation propagate instead of being returned as Error.
                throw e
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
                return@withContext LoadDataStatus.Error
            }
        }
    }


    /**
     * Isrequesting is posted true, the handler is told to stop, and then false is posted; without
     * a handler only the two posts happen.
     */
    fun stopSyncActivity() {
        // 停止同步
        isRequesting.postValue(true)
        mBleManagerHandler?.stopSyncActivity()
        isRequesting.postValue(false)
    }


    /**
     * Hands the chosen activities to the handler to sync their FIT files; does nothing without a
     * handler.
     */
    fun syncNotUploadedActivityFitFile(needSyncActivityList: List<ActivityListBean>) {
        mBleManagerHandler?.syncNotUploadedActivityFitFile(needSyncActivityList)
    }


    /**
     * 删除 未上传活动
     */
    suspend fun deleteActivityFitFile(delIdList: List<Long>): Boolean {
        isRequesting.postValue(true)
        try {
            // The ids are spread into the vararg call; a null result, from a missing handler or
            // manager, counts as failure.
            val isSuccess =
                mBleManagerHandler?.getManager()
                    ?.deleteActivityFitFile(*delIdList.toLongArray())?.await()
            LogUtils.d("deleteActivityFitFile  = ${isSuccess}")
            if (isSuccess == true) {
                // Deleted ids are matched against each activity's localTime.
                activityLists?.removeAll { delIdList.contains(it.activity.localTime) }
                adapter.notifyDataSetChanged()
                activitySelectedNumChangeLiveData.postValue(activityLists!!.count { it.isSelected })

            }
            return isSuccess == true
        } catch (e: CommandError) {
            LogUtils.d("CommandError 删除活动fit文件 失败 " + e.errorType)
            return false
        } finally {
            isRequesting.postValue(false)
        }
    }


    /**
     * 读取 全部路线规划的列表
     */
    suspend fun readRoutePlanList(isLoadMore: Boolean = false): LoadDataStatus {
        return withContext(viewModelScope.coroutineContext) {
            try {
                // 下拉刷新 才清除原来的集合
                if (!isLoadMore) {
                    routeLists?.clear()
                    routePlanListAdapter.notifyDataSetChanged()
                }
                val mutableList: List<DeviceRouteInfo>? =
                    mBleManagerHandler?.readRoutePlanList()
                if (mutableList != null) {
                    val start = routeLists!!.size
                    routeLists?.addAll(mutableList)
                    val end = routeLists!!.size - 1
                    // 移除重复的
                    routeLists?.let {
                        // Keeps the first entry for each routeId, so ids [1, 2, 2, 3] become [1,
                        // 2, 3] and a route repeated on a later page stays where it was first
                        // loaded.
                        val distinctList = it.distinctBy { route -> route.routeId }
                        it.clear()
                        it.addAll(distinctList)
                    }
                    routePlanListAdapter.notifyDataSetChanged()
                    LogUtils.d("--start = $start  , end = $end")
                    return@withContext LoadDataStatus.Success
                } else {
                    return@withContext LoadDataStatus.NotData
                }
            } catch (e: CommandError) {
                // Command errors map to Error here, not to CommandError.
                LogUtils.d("  CommandError = ${e}")
                return@withContext LoadDataStatus.Error
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
                return@withContext LoadDataStatus.Error
            }
        }
    }


    /**
     * 读取 全部课程列表
     */
    suspend fun readWorkoutList(isLoadMore: Boolean = false): LoadDataStatus {
        return withContext(viewModelScope.coroutineContext) {
            try {

                // 下拉刷新 才清除原来的集合
                if (!isLoadMore) {
                    trainingLists?.clear()
                    trainingListAdapter.notifyDataSetChanged()
                }
                val mutableList = mBleManagerHandler?.readWorkoutList()
                if (mutableList != null) {
                    val start = trainingLists!!.size
                    trainingLists?.addAll(mutableList)
                    val end = trainingLists!!.size - 1

                    if (isLoadMore) {
                        // Uses the same range arithmetic as readActivityList: count = end - start
                        // + 1.
                        trainingListAdapter.notifyItemRangeInserted(start, end - start + 1)
                    } else {
                        trainingListAdapter.notifyDataSetChanged()
                    }
                    LogUtils.d("--start = $start  , end = $end")
                    return@withContext LoadDataStatus.Success
                } else {
                    return@withContext LoadDataStatus.NotData
                }
            } catch (e: CommandError) {
                LogUtils.d("  CommandError = ${e}")
                return@withContext LoadDataStatus.Error
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
                return@withContext LoadDataStatus.Error
            }
        }
    }


    /**
     * 删除 课程
     */
    suspend fun deleteWorkout(deviceTrainingInfoList: List<DeviceTrainingInfo>): Boolean {
        isRequesting.postValue(true)
        try {
            // Builds one message per course, carrying its file id and file type.
            val list = deviceTrainingInfoList.map {
                Training.training_list_message.newBuilder().setFileId(it.fileId)
                    .setFileType(it.fileType).build()
            }
            val isSuccess =
                mBleManagerHandler?.getManager()?.deleteWorkout(list)
                    ?.await()

            LogUtils.d("onDeleteWorkout isSuccess = ${isSuccess}")
            if (isSuccess == true) {
                // Removal uses the equality of DeviceTrainingInfo against the passed objects, not
                // a comparison of ids.
                trainingLists?.removeAll { deviceTrainingInfoList.contains(it) }
                trainingListAdapter.notifyDataSetChanged()
                trainingSelectedNumChangeLiveData.postValue(trainingLists!!.count { it.isSelected })
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            LogUtils.d("  CommandError deleteWorkout 失败 $e")
            return false
        } finally {
            isRequesting.postValue(false)
        }
    }


    /**
     * 发送使用 课程文件 的指令。
     */
    suspend fun useWorkout(deviceTrainingInfo: DeviceTrainingInfo) {
        isRequesting.postValue(true)
        try {
            // The course's fileId is converted to Long for the command.
            val workoutFileData = WorkoutFileData(
                id = deviceTrainingInfo.fileId.toLong(),
                fileType = deviceTrainingInfo.fileType
            )
            val isSuccess = mBleManagerHandler?.getManager()?.sendUseWorkout(workoutFileData)?.await()
            LogUtils.d("onSendUseWorkout isSuccess = $isSuccess")
            // Only the matching course is marked as in use and redrawn; the isUsing flags of other
            // courses are not touched.
            if (isSuccess == true) {
                val indexOfFirst: Int? =
                    trainingLists?.indexOfFirst { it.fileId == deviceTrainingInfo.fileId }
                trainingLists!![indexOfFirst!!].isUsing = true
                trainingListAdapter.notifyItemChanged(indexOfFirst)
            }
            // The toast shows failure when the result is false or null, for example when there is
            // no handler; when an exception occurs, the error is only logged.
            ToastUtils.showShort(if (isSuccess == true) R.string.set_success else R.string.set_failed)
        } catch (e: Exception) {
            LogUtils.d("  CommandError useWorkout 失败 $e")
        } finally {
            isRequesting.postValue(false)
        }
    }


    /**
     * 检查 当前路线 是否存在。
     */
    suspend fun checkExistRoutes(
        routeId: Int,
        type: Int,
        fail: (String) -> Unit
    ): Boolean? {
        try {
            // Asks the server through newApiService, not the device.
            val checkExistRoutes = newApiService.checkExistRoutes(routeId, type)
            if (checkExistRoutes.isSuccessful()) {
                val body = checkExistRoutes.body()
                // A successful response may still carry null data, which is returned as is.
                return body?.data
            } else {
                // A 403 carries a JSON NewCommonResponse whose message is passed to fail; any
                // other error code passes a generic network message.
                if (checkExistRoutes.code() == 403) {
                    val newCommonResponse = Gson().fromJson(
                        checkExistRoutes.errorBody()?.string(),
                        NewCommonResponse::class.java
                    )
                    fail(newCommonResponse.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                return null
            }
        } catch (e: Exception) {
            // Exceptions return null without calling fail.
            e.printStackTrace()
            return null
        }
    }


    /**
     * 删除 规划路线 文件
     */
    suspend fun deleteRoutePlanFile(deleteRoads: List<DeviceRouteInfo>): Boolean {
        isRequesting.postValue(true)
        try {
            val mutableListOf = mutableListOf<DeleteRouteBean>()
            // Map is used only for its side effect; each bean holds the routeId as a string plus
            // the route name and type.
            deleteRoads.map {
                mutableListOf.add(DeleteRouteBean(it.routeId.toString(), it.routeName, it.routeType))
            }

            val status = mBleManagerHandler?.getManager()?.deleteRoutePlanFile(mutableListOf)?.await()
            // Status 0 means success; any other value, or null when there is no handler, returns
            // false.
            if (status?.toInt() == 0) {
                LogUtils.d("删除成功 ---  $routeLists")
                val routeIds = deleteRoads.map {
                    it.routeId
                }
                // Rows are removed by routeId, then the selected count is recomputed and posted.
                routeLists?.removeAll { routeIds.contains(it.routeId) }
                routePlanListAdapter.notifyDataSetChanged()
                routePlanSelectedNumChangeLiveData.postValue(routeLists!!.count { it.isSelected })
                return true
            } else {
                return false
            }
        } catch (e: CommandError) {
            // Only CommandError is caught; other exceptions propagate after isRequesting is reset.
            LogUtils.d("CommandError  删除线路规划文件 失败 $e")
            return false
        } finally {
            isRequesting.postValue(false)
        }
    }


    /**
     * 使用 文件。
     */
    suspend fun useRoutePlanFile(id: Long, fileType: String) {
        isRequesting.postValue(true)
        try {
            val status =
                mBleManagerHandler?.getManager()?.setRoutePlanFile(id, fileType)?.await()

            LogUtils.d("onRoutePlanFileSet status = ${status}")
            // A null status, for example with no handler, counts as failure.
            val isSuccess = status?.toInt() == 0
            if (isSuccess) {
                if (routeLists != null) {
                    // The previous in-use route is cleared first, so at most one row ends up
                    // marked; indexOfFirst returns -1 when none is in use.
                    val usingIndex: Int = routeLists!!.indexOfFirst { it.isUsing }
                    // 当前没有正在使用的线路时不需要取消
                    if (usingIndex >= 0) {
                        routeLists!![usingIndex].isUsing = false
                        routePlanListAdapter.notifyItemChanged(usingIndex)
                    }
                }

                if (routeLists != null) {
                    // The routeId of each entry is compared with the id that was sent to the
                    // device.
                    val indexOfFirst: Int = routeLists!!.indexOfFirst { it.routeId == id }
                    routeLists!![indexOfFirst].isUsing = true
                    routePlanListAdapter.notifyItemChanged(indexOfFirst)
                }
            }
            // The toast reports the outcome for both success and failure, but not for exceptions,
            // which are only logged.
            ToastUtils.showShort(if (isSuccess) R.string.line_set_success else R.string.line_set_error)
        } catch (e: Exception) {
            LogUtils.d("CommandError  使用线路规划文件 失败 $e")
        } finally {
            isRequesting.postValue(false)
        }
    }
}
