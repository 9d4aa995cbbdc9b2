/*
 * In a coroutine, searches places for the current input and saves non-empty input at the front of
 * the user's stored history. It then shows the results and moves the map to the first result if
 * that result has a location. Focus is cleared last.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusSearchLauncher(
    private val scope: CoroutineScope,
    private val activity: ChooseMeetingPointActivity,
    private val focusManager: FocusManager,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            val searchResultList = activity.viewModel.getSearchResultByKey(
                activity.placeSearchLayer,
                activity.viewModel.inputTextState
            )
            if (activity.viewModel.inputTextState.isNotEmpty()) {
                //  保存当前的输入
                val listKey = UserIdentity().userId.toString() + "CLUB_POINT_MANAGER"
                val sharePreList = activity.viewModel.sharePreEdit.getString(listKey, "")
                val list = StringBuilder()
                // New input is put in front, so "park" over stored "lake&" saves "park&lake&".
                // Duplicates and the ten-entry cap are handled later, when loadSavedPoints reads
                // the string back.
                list.append("${activity.viewModel.inputTextState}&")
                list.append(sharePreList)
                activity.viewModel.sharePreEdit.edit().putString(listKey, list.toString()).apply()
                LogUtils.d("搜索的值为 = ${activity.viewModel.inputTextState} list $list")
            }
            activity.viewModel.setSearchList(searchResultList)
            // 获取第一个点的定位
            if (searchResultList.isNotEmpty()) {
                // Only the first result is checked, and if it has no location the map does not
                // move.
                searchResultList.first().location?.let {
                    activity.moveTo(it, searchResultList.first())
                }
            }
            // This runs even when the search returns nothing, so the input always loses focus
            // after a search.
            focusManager.clearFocus()
        }
    }
}
