/*
 * Supplies a paged list of the current user's dynamics and keeps local edits to them as flows a
 * screen can combine. Pages come from a paging source that asks the API service for one page
 * number at a time, and each emitted set of pages is filtered against the set of deleted ids.
 * Delete, like and privacy actions call the API in the view model scope and record their outcome
 * in two state flows: deleted ids, and a map from id to an edited copy of the item. Like changes
 * are shown before the server answers, while delete and privacy changes are recorded only after a
 * successful call.
 */
package com.melnevel.globalapp.features.community

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.filter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DynamicLikeRequestBean
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DynamicViewModel : BaseViewModel() {

    companion object{
        /**
         * The same value sets the pager's page size and is the count the source compares against
         * to detect the last page.
         */
        private const val PAGE_SIZE = 10
    }
    /**
     * Read once when the view model is created, so every page request uses this user id.
     */
    private val userId = UserIdentity().userId

    // 主要数据流
    val pagedItems: Flow<PagingData<DynamicListBean>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = { ItemPagingSource() }
    ).flow
        .map { pagingData ->
            // 应用删除过滤
            pagingData.filter { item ->
                !_deletedItems.value.contains(item.id)
            }
        }
        .cachedIn(viewModelScope)

    // 记录已删除的项目
    private val _deletedItems = MutableStateFlow<Set<String>>(emptySet())
    /**
     * The paging filter reads the current value each time a PagingData passes through it, so ids
     * added here affect only data emitted after that.
     */
    val deletedItems: StateFlow<Set<String>> = _deletedItems

    // 记录已修改的项目
    private val _modifiedItems = MutableStateFlow<Map<String, DynamicListBean>>(mutableMapOf())
    /**
     * Holds at most one edited copy per id, the latest one written by updateDynamic.
     */
    val modifiedItems: StateFlow<Map<String, DynamicListBean>> = _modifiedItems

    // 清空已修改的项目
    fun clearModifiedItems() {
        _modifiedItems.value = mutableMapOf()
    }

    /**
     * Declared inner so each load can read the outer userId; the pager's factory builds a new
     * instance for every refresh.
     */
    inner class ItemPagingSource : PagingSource<Int, DynamicListBean>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DynamicListBean> {
            try {
                // A null key means the initial load, so pages are counted from 1.
                val pageNum = params.key ?: 1
                LogUtils.d("请求页码标记 请求第${pageNum}页")
                val result = NewApiService.getInstance().getMyDynamicList(userId,pageNum, PAGE_SIZE)
                val list = result.data ?: emptyList()
                // Only an empty first page becomes an error; an empty later page is returned as a
                // normal page and ends paging.
                if(pageNum==1 && list.isEmpty()){
                    throw NoDataError()
                }
                // With PAGE_SIZE 10, a page of 7 items gives null and stops, while a full page of
                // 10 on page 2 asks for page 3 next.
                val nextKey = if (list.size < PAGE_SIZE) {
                    null
                } else {
                    pageNum + 1
                }
                // A null prevKey means pages are only ever loaded forward.
                return LoadResult.Page(
                    data = list,
                    prevKey = null,
                    nextKey = nextKey
                )
            } catch (e: Exception) {
                // Any thrown exception, including NoDataError, is returned as an error result
                // instead of escaping the load.
                return LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, DynamicListBean>): Int? {
            // A refresh always restarts from page 1, whatever position was on screen.
            return 1
        }
    }

    // 处理删除
    fun deleteDynamic(id: String) {
        // A new set is built so the state flow sees a changed value; adding an id already present
        // gives an equal set, and nothing is emitted.
        _deletedItems.value = _deletedItems.value.toMutableSet().also {
            it.add(id)
        }
    }

    fun likeOrUnlikeDynamic(dynamicId: String?, memberId:Int?,isLike: Boolean,likeCount:Long, item: DynamicListBean) {
        if(dynamicId==null) return
        // The local copy changes before the request and is restored if the request fails.
        updateDynamic(item,dynamicId,item.privacy,likeCount,if(isLike) 1 else 0)
        viewModelScope.launch {
            val likeRes = runCatching {
                // runCatching turns any exception from the request into a failure result, so the
                // coroutine finishes normally.
                NewApiService.getInstance().dynamicLike(DynamicLikeRequestBean(dynamicId,isLike,memberId))
            }
            if (likeRes.isSuccess) {
                LogUtils.d("点赞成功")
            }
            if (likeRes.isFailure) {
                LogUtils.e("点赞失败")
                // Restores the values of the item passed in: likeTimes 5 and likeStatus 0 shown as
                // 6 and 1 go back to 5 and 0.
                updateDynamic(item, dynamicId, item.privacy, item.likeTimes, item.likeStatus)
            }

        }
    }

    fun requestDeleteDynamic(item: DynamicListBean) {
        val id = item.id ?:return
        viewModelScope.launch {
            val deleteRes = runCatching {
                NewApiService.getInstance().deleteDynamic(id)
            }
            if (deleteRes.isSuccess) {
                LogUtils.d("删除动态成功")
                // The id is hidden only after the server call succeeds; on failure the list is
                // left as it was.
                deleteDynamic(id)
            }
            if (deleteRes.isFailure) {
                LogUtils.e("删除动态失败")
            }
        }
    }

    fun setCommunityPrivacyStatus(status: Int, item: DynamicListBean) {
        val id = item.id ?:return
        viewModelScope.launch {
            val setPrivacyRes = runCatching {
                NewApiService.getInstance().setCommunityPrivacyStatus(id,status)
            }
            if (setPrivacyRes.isSuccess) {
                LogUtils.d("修改隐私状态成功")
                // The like fields are taken from the item passed in, not from any stored edited
                // copy.
                updateDynamic(item,id,status,item.likeTimes,item.likeStatus)
            }
            if (setPrivacyRes.isFailure) {
                LogUtils.e("修改隐私状态失败")
            }
        }
    }

    fun updateDynamic(item: DynamicListBean,
                      id: String,
                      privacy: Int?,
                      likeTimes: Long?,
                      likeStatus: Int?
    ) {
        _modifiedItems.also {
            val newMap =(it.value).toMutableMap()

            // An existing edited copy is used as the base, and the three given fields are
            // overwritten either way, even with null.
            if (newMap[id]==null) {
                newMap[id] = item.copy(
                    likeStatus = likeStatus,
                    likeTimes = likeTimes,
                    privacy = privacy
                )
            } else {
                newMap[id] = newMap[id]!!.copy(
                    likeStatus = likeStatus,
                    likeTimes = likeTimes,
                    privacy = privacy
                )
            }
            // Assigning a new map makes the state flow emit the change.
            it.value = newMap;
        }
    }


}
