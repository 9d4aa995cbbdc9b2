/*
 * Fetches one page of help entries for typeId, filtered by searchKey, and keeps them in a list
 * shared with a CommonProblemAdapter. typeId, searchKey and page are read when getSearchList's
 * cold flow is collected, so they must be set first. The result then goes to setNewData to replace
 * the rows or to addData to append them.
 */
package com.melnevel.globalapp.activity.common_problem

import com.melnevel.globalapp.activity.common_problem.bean.CommonProblemBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MoreProblemViewModel : BaseViewModel() {
    val dataList by lazy { mutableListOf<CommonProblemBean>() }
    val problemAdapter by lazy { CommonProblemAdapter(dataList) }

    var typeId = ""
    var searchKey = ""
    var page = 1

    fun getSearchList(): Flow<MutableList<CommonProblemBean>> = flow {
        val list = mutableListOf<CommonProblemBean>()
        val result = NewApiService.getInstance().getCommonProblemSearchList(typeId, searchKey, page)
        // Results become content rows only, with no title or divider rows. A null items field
        // emits an empty list.
        result.data?.items?.let {
            list.addAll(it.map { item -> CommonProblemBean(itemType = CommonProblemAdapter.TYPE_CONTENT, helpListBean = item) })
        }
        LogUtils.d("searchKey = $searchKey")
        emit(list)
    }

    fun setNewData(list: List<CommonProblemBean>) {
        dataList.clear()
        dataList.addAll(list)
        problemAdapter.notifyDataSetChanged()
    }

    fun addData(list: List<CommonProblemBean>) {
        val positionStart = dataList.lastIndex + 1
        dataList.addAll(list)
        problemAdapter.notifyItemRangeInserted(positionStart, list.size)
    }
}
