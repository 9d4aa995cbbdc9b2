/*
 * Keeps a local table of friend notes in step with the server by incremental sync keyed on a
 * timestamp kept in SharedPreferences. syncFriendNote sends the stored time, which is 0 when none
 * is saved, removes rows flagged isDelete, inserts or replaces the rest, and then saves the
 * server's lastSyncTime so the next call asks only for later changes. deleteAllNotes clears both
 * the table and the timestamp, so the following sync starts again from 0. updateFriendNote emits
 * an update event and then triggers a sync, and every launcher returns before its work finishes.
 */
package com.melnevel.globalapp.features.friends

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.melnevel.core.database.dao.FriendNoteDao
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.database.entities.FriendNote
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetFriendNoteListRequestBean
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object SyncFriendNoteUseCase {
    private val friendNoteDao: FriendNoteDao = AppDatabase.friendNoteDao

    // SP文件名及Key定义
    private const val SP_NAME = "FriendPrefs"
    private const val SP_KEY_LAST_SYNC_TIME = "lastSyncTime"

    // 好友备注更新事件 Flow
    private val _friendNoteUpdateEvent = MutableSharedFlow<Pair<Long, String>>(replay = 1)
    val friendNoteUpdateEvent: SharedFlow<Pair<Long, String>> = _friendNoteUpdateEvent

    // 从SP读取上次同步时间，默认为0
    private fun getLastSyncTimeFromSp(): Long {
        val sp = Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getLong(SP_KEY_LAST_SYNC_TIME, 0)
    }

    // 保存上次同步时间到SP
    private fun saveLastSyncTimeToSp(lastSyncTime: Long) {
        val sp = Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.edit().putLong(SP_KEY_LAST_SYNC_TIME, lastSyncTime).apply()
    }

    // 清除SP中保存的上次同步时间
    private fun clearLastSyncTime() {
        // With the key removed, the next read falls back to 0.
        Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(SP_KEY_LAST_SYNC_TIME).apply()
    }

    // 删除所有备注
    fun deleteAllNotes() {
        // Each call builds a fresh scope that is not kept, so the launched work cannot be
        // cancelled from here.
        val scope = MainScope()
        scope.launch(Dispatchers.IO) {
            friendNoteDao.deleteAllNotes()
            // 清除上次同步时间
            clearLastSyncTime()
        }
    }

    // 获取单个好友备注
    suspend fun getFriendNote(friendId: Long): String? {
        return friendNoteDao.getNoteByFriendId(friendId)
    }

    // 批量查询好友备注
    suspend fun getFriendNotes(friendIds: List<Long>): List<FriendNote> {
        return friendNoteDao.getNotesByFriendIds(friendIds)
    }

    // 同步好友备注
    fun syncFriendNote() {
        val scope = MainScope() // 协程作用域，用于网络请求和Dao操作
        scope.launch(Dispatchers.IO) {
            runCatching {
                // 网络请求及数据处理
                val newApiService = NewApiService.getInstance()
                // Only this request and the null check run inside runCatching; the database writes
                // in onSuccess run outside it.
                val response = newApiService.getFriendNoteList(GetFriendNoteListRequestBean(getLastSyncTimeFromSp()))
                // A null data counts as a failure, so nothing is written and the stored timestamp
                // stays as it was.
                response.data ?: throw Exception("data is null")
            }.onSuccess { data ->
                // 批量删除
                friendNoteDao.deleteNotesByFriendIds(data.friends.filter { it.isDelete }.map { it.id })

                // 批量插入或替换
                friendNoteDao.insertNotes(data.friends.filter { !it.isDelete }.map {
                    FriendNote(
                        id = it.id,
                        note = it.note,
                        lastUpdated = System.currentTimeMillis()
                    )
                })

                // 保存lastSyncTime到SP
                saveLastSyncTimeToSp(data.lastSyncTime)
                LogUtils.d("syncFriendNote success friends: ${data.friends}")
            }.onFailure {
                // Failures are only logged; nothing retries the sync.
                LogUtils.d("syncFriendNote error: ${it.stackTraceToString()}")
            }
        }
    }

    // 更新好友备注
    fun updateFriendNote(friendId: Long, note: String) {
        val scope = MainScope()
        scope.launch(Dispatchers.IO) {
            // 通知备注更新
            _friendNoteUpdateEvent.emit(friendId to note)
            // syncFriendNote launches its own scope and returns at once, so this coroutine does
            // not wait for it.
            syncFriendNote() // 重新从服务器同步好友备注
        }
    }
    
}
