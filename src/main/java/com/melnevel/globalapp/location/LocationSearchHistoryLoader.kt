/*
 * While the input is focused, loads the per-user history string, splits it on '&', removes empty
 * and repeated entries, keeps the first ten, writes that trimmed string back, and shows the
 * entries as a list under the history title.
 */
package com.melnevel.globalapp.location

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

class LocationSearchHistoryLoader(
    private val activity: LocationSearchActivity,
    private val hasFocusDelegate: MutableState<Boolean>
) {
    operator fun invoke() {
        // Without focus nothing is loaded or rewritten.
        if (hasFocusDelegate.value) {
            val historyTitle = activity.getString(R.string.history_record)
            activity.viewModel.setListTitle(historyTitle)
            val sharedPreKey = "${UserIdentity().userId}LOCATION_POINT_MANAGER"
            val value = activity.viewModel.sharePreEdit.getString(sharedPreKey, "")
            val tempList = value?.split("&")
            // This set keeps first-seen order, so a repeated entry stays at its newest position:
            // "a&b&a&" splits to a, b, a, "" and becomes {a, b}.
            val set = mutableSetOf<String>()
            tempList?.forEach {
                if (it.isNotEmpty()) set.add(it)
            }
            val tempResultList = mutableListOf<SearchResultBean>()
            val sb = StringBuilder()
            // Keep only the first 10 distinct history entries and write the trimmed list back
            set.forEachIndexed { index, it ->
                if (index < 10 && it.isNotEmpty()) {
                    sb.append("$it&")
                    tempResultList.add(SearchResultBean("", it))
                }
            }
            // Rewriting here keeps the stored string from growing, because each search prepends
            // without deduplicating.
            activity.viewModel.sharePreEdit.edit().putString(sharedPreKey, sb.toString()).apply()
            activity.viewModel.setSearchList(tempResultList)
        }
    }
}
