/*
 * Builds the grouped rows for the common problem list from one API call and keeps them in a list
 * shared with a CommonProblemAdapter. getCommonProblemList returns a cold flow, so the request
 * runs each time the flow is collected. The emitted list then goes to setNewData, which replaces
 * the rows, or to addData, which appends them.
 */
package com.melnevel.globalapp.activity.common_problem

import com.melnevel.globalapp.activity.common_problem.bean.CommonProblemBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CommonProblemViewModel : BaseViewModel() {
    val dataList by lazy { mutableListOf<CommonProblemBean>() }
    val problemAdapter by lazy { CommonProblemAdapter(dataList) }
    var page = 1

    fun getCommonProblemList(): Flow<MutableList<CommonProblemBean>> = flow {
        val list = mutableListOf<CommonProblemBean>()
        val result = NewApiService.getInstance().getCommonProblemList()
        // Each group becomes a title row, one content row per help entry and a trailing divider. A
        // null data field emits an empty list.
        result.data?.forEach { bean ->
            val typeId = bean.typeId ?: ""
            val typeName = bean.typeName ?: ""
            // The more area is shown from three entries upward: three entries show it and two hide
            // it.
            list.add(
                CommonProblemBean(
                    CommonProblemAdapter.TYPE_TITLE,
                    typeId,
                    typeName,
                    isShowMore = bean.helpList.size >= 3
                )
            )

            list.addAll(
                bean.helpList.mapIndexed { index, helpListBean ->
                    CommonProblemBean(
                        itemType = CommonProblemAdapter.TYPE_CONTENT,
                        helpListBean = helpListBean,
                        isFirst = index == 0,
                        isLast = index == bean.helpList.size - 1
                    )
                }
            )

            list.add(
                CommonProblemBean(
                    itemType = CommonProblemAdapter.TYPE_DIVIDER_LINE
                )
            )
        }

        emit(list)
    }

    fun setNewData(list: List<CommonProblemBean>) {
        dataList.clear()
        dataList.addAll(list)
        problemAdapter.notifyDataSetChanged()
    }

    fun addData(list: List<CommonProblemBean>) {
        // lastIndex + 1 equals the current size, so the inserted range starts right after the
        // existing rows. On an empty list it starts at 0.
        val positionStart = dataList.lastIndex + 1
        dataList.addAll(list)
        problemAdapter.notifyItemRangeInserted(positionStart, list.size)
    }
}
