/*
 * Keeps a user's level info, daily tasks, earned badges and full badge list, each shown first from
 * a disk cache and then replaced by a server response. Each loader parses its own cache key with
 * Gson, publishes any result at once, then launches a request whose success rewrites both cache
 * and state. The two claim methods call the server and, when points were granted, rerun three
 * loaders so level, badges and tasks update.
 */
package com.melnevel.globalapp.userlevel.mylevel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.core.BadgeBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserLevelInfoResponse
import com.melnevel.globalapp.core.UserTaskResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserLevelViewModel : BaseViewModel() {
    /**
     * Starts from an empty UserLevelInfoResponse rather than null, so collectors have a value
     * before the first load.
     */
    private val _userLevelInfoState: MutableStateFlow<UserLevelInfoResponse> = MutableStateFlow(
        UserLevelInfoResponse()
    )
    val userLevelInfoState: StateFlow<UserLevelInfoResponse> = _userLevelInfoState.asStateFlow()
    var dailyTasks: UserTaskResponse? by mutableStateOf(null)
    var badgeList: List<BadgeBean>? by mutableStateOf(null)
    var allBadgeList: List<BadgeBean>? by mutableStateOf(null)
    /**
     * The cache directory is named after this class, so every instance shares one disk cache,
     * keyed by method name.
     */
    private val diskFile = File(Utils.getApp().cacheDir.absolutePath, UserLevelViewModel::class.java.name)
    private val cacheUtil = CacheDiskUtils.getInstance(diskFile)

    // Shows the cached list first, then refreshes it from the server
fun getAllBadgeList_2() {
        val cacheStringData = cacheUtil.getString("getAllBadgeList")
        // A missing key or mismatched JSON becomes null through getOrNull, so the current list is
        // kept.
        val cacheData = runCatching {
            val listType = object : TypeToken<List<BadgeBean>>(){}.type
            val list: List<BadgeBean> = Gson().fromJson(cacheStringData, listType)
            list
        }.getOrNull()
        if (cacheData != null){
            allBadgeList = cacheData
        }
        viewModelScope.launch {
            runCatching {
                // A failed request is swallowed by runCatching, leaving the cached list in place.
                newApiService.getAllBadgeList().data
            }.onSuccess {
                cacheUtil.put("getAllBadgeList", Gson().toJson(it))
                allBadgeList = it
            }
        }
    }


    fun getBadgeList_2() {
        val cacheStringData = cacheUtil.getString("getBadgeList")
        val cacheData: List<BadgeBean>? = runCatching {
            val list: List<BadgeBean> = Gson().fromJson(cacheStringData, object : TypeToken<List<BadgeBean>>(){}.type)
            list
        }.getOrNull()
        if (cacheData != null){
            badgeList = cacheData
        }
        viewModelScope.launch {
            runCatching {
                // Only the first four badges are kept, and that trimmed list is what gets cached,
                // so a cache hit also shows at most four.
                newApiService.getBadgeList().data.take(4)
            }.onSuccess {
                cacheUtil.put("getBadgeList", Gson().toJson(it))
                badgeList = it
            }
        }
    }

    fun getDailyTasks_2() {
        val cacheString = cacheUtil.getString("getDailyTasks")
        val cache = runCatching {
            Gson().fromJson(cacheString, UserTaskResponse::class.java)
        }.getOrNull()
        if (cache != null){
            dailyTasks = cache
        }
        viewModelScope.launch {
            runCatching {
                NewApiService.getInstance().getUserTask().data
            }.onSuccess {
                cacheUtil.put("getDailyTasks", Gson().toJson(it))
                dailyTasks = it
            }
        }
    }

    /**
     * Returns the granted count, or -1 when the call or toInt throws; a count of 3 triggers the
     * three refreshes, while 0 returns without refreshing.
     */
    suspend fun oneClickReceive(type: Int): Int{
       return try {
            val count = newApiService.gainGrowthPointsInBatches(type).data.toInt()
            if (count > 0){
                requestUserLevelInfo()
                getBadgeList_2()
                getDailyTasks_2()
            }
            count
        } catch (e: Exception) {
            -1
        }
    }


    /**
     * Same flow as oneClickReceive for one id, but failures yield 0 instead of -1, and
     * cancellation is rethrown so the caller's coroutine still stops.
     */
    suspend fun receiveGrowthValue(id: String): Int {
        return try {
            val count = newApiService.receiveGrowthValue(id).data.toInt()
            if (count > 0){
                requestUserLevelInfo()
                getBadgeList_2()
                getDailyTasks_2()
            }
            count
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            0
        }
    }

    fun requestUserLevelInfo() {
        viewModelScope.launch {
            // Unlike the other loaders, the cache is read inside the launched coroutine, so the
            // cached value appears only once it runs.
            val cacheString = cacheUtil.getString("requestUserLevelInfo")
            val cache = runCatching {
                Gson().fromJson(cacheString, UserLevelInfoResponse::class.java)
            }.getOrNull()
            if (cache != null){
                _userLevelInfoState.value = cache
            }
            runCatching {
                NewApiService.getInstance().requestUserLevelInfo().data
            }.onSuccess {
                cacheUtil.put("requestUserLevelInfo", Gson().toJson(it))
                _userLevelInfoState.value = it
            }
        }
    }
}
