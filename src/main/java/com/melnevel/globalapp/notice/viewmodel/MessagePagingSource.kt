package com.melnevel.globalapp.notice.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.core.MsgCenterInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

import kotlinx.coroutines.delay

import kotlin.math.ceil

class MessagePagingSource(
    val apiService: NewApiService,
    val groupType: Int
): PagingSource<Int, MsgCenterBean>() {

    var totalPages = 0

    /**
     * Returning null makes every refresh restart at page 1, because load treats a null key as page
     * 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MsgCenterBean>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MsgCenterBean> {
        try {

            val currentPage = params.key ?: 1
            val messageInfo: MsgCenterInfo
          // Page 1 is always read back from the disk cache. A failed request is ignored, and if
          // nothing is cached the !! throws and load returns LoadResult.Error.
          if (currentPage == 1) {
              //第一页：请求成功则写入缓存，随后统一从缓存读取
              runCatching {
                  apiService.getMessages(groupType, currentPage, 10).data
              }.onSuccess {
                  LogUtils.d("test------1 刷新缓存 $it")
                  AppCacheDiskManager.getInstance().putNotificationList(it, groupType)
              }
              delay(100)
              LogUtils.d("test------ 获取缓存")
              messageInfo = AppCacheDiskManager.getInstance().getNotificationList(groupType).getOrNull()!!
          } else {
              val codeResult = apiService.getMessages(groupType, currentPage, 10)
              messageInfo = codeResult.data
          }

            // totalPages is computed only from page 1 and reused for later pages. For example, a
            // total of 25 gives ceil(2.5) = 3 pages, so page 3 returns nextKey null.
            if (currentPage == 1) {
                totalPages = ceil(messageInfo.total/10.0).toInt()
                LogUtils.e("MessagePagingSource totalPages = $totalPages")
            }

            // An empty page becomes LoadResult.Error with NoDataError rather than an empty Page.
            if (messageInfo.items.isNullOrEmpty()) {
                throw NoDataError()
            }

            return LoadResult.Page(
                data = messageInfo.items,
                prevKey = null,
                nextKey = if (currentPage == totalPages) null else currentPage + 1
            )

        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
