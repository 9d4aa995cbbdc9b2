/*
 * Builds paged streams of following items. Every Pager uses the one API service this object
 * creates once, and builds a new paging source from that service whenever Paging asks for one.
 */
package com.melnevel.globalapp.core

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.melnevel.globalapp.dialog.FollowListPagingSource
import kotlinx.coroutines.flow.Flow

object Repository {

    const val PAGE_SIZE = 10

    // 获取 Service 实例（只创建一次）
    private val apiService = NewApiService.create()

    /**
     * ✅ 获取关注列表（分页）
     *
     * @param uidEncrypted 用户 uid 加密
     * @param key 传给分页数据源的 key，可为空
     * @return Flow<PagingData<FollowingItem>>
     */
    fun getFollowingList(
        uidEncrypted: String,
        key: String? = null
    ): Flow<PagingData<FollowingItem>> {
        // Paging needs a new source after each invalidation. With pageSize 10, the first load asks
        // for 30 items by default.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                FollowListPagingSource(apiService, uidEncrypted, key)
            }
        ).flow
    }
}
