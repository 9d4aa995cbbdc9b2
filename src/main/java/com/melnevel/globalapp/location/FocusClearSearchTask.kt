/*
 * Searches for the current input text, saves non-empty input to a per-user history string in
 * shared preferences, publishes the results, moves to the first result's location if it has one,
 * then drops focus.
 */
package com.melnevel.globalapp.location

import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity

class FocusClearSearchTask(
    private val activity: LocationSearchActivity,
    private val focusManager: FocusManager
) {
    suspend operator fun invoke() {
        // The search runs before the empty check, so empty input still queries and replaces the
        // shown list.
        val list = activity.viewModel.getSearchResultByKey(activity.placeSearchLayer, activity.viewModel.inputTextState)
        if (activity.viewModel.inputTextState.isNotEmpty()) {
            val sb = StringBuilder()
            val sharedPreKey = "${UserIdentity().userId}LOCATION_POINT_MANAGER"
            val value = activity.viewModel.sharePreEdit.getString(sharedPreKey, "")
            // New input is put in front with an '&' separator, so the newest entry comes first:
            // "park" with stored "cafe&" gives "park&cafe&"; repeats are kept here.
            sb.append("${activity.viewModel.inputTextState}&")
            sb.append(value)
            activity.viewModel.sharePreEdit.edit().putString(sharedPreKey, sb.toString()).apply()
            LogUtils.d("搜索的值为 = ${activity.viewModel.inputTextState} list $sb")
        }
        activity.viewModel.setSearchList(list)
        if (list.isNotEmpty()) {
            list[0].location?.let { location ->
                activity.moveTo(location, list[0])
            }
        }
        // Focus is dropped last, after the results and map move are applied.
        focusManager.clearFocus()
    }
}
