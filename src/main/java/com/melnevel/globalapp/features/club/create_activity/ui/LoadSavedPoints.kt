/*
 * When the search field has focus, replaces the result list with the user's saved search history
 * under a history title. It also rewrites storage, keeping at most ten distinct entries.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

internal fun ChooseMeetingPointActivity.loadSavedPoints(hasFocusState: MutableState<Boolean>) {
    if (hasFocusState.value) {
        // 已存得点标题
        viewModel.setListTitle(getString(R.string.history_record))
        val listKey = UserIdentity().userId.toString() + "CLUB_POINT_MANAGER"
        // A missing value gives null and an empty string splits into one empty item, so in both
        // cases no entries are produced.
        val sharePreList = viewModel.sharePreEdit.getString(listKey, "")?.split("&")
        // Kotlin's mutableSetOf keeps insertion order, so a duplicate keeps its first (newest)
        // position: "b&a&b&" becomes {b, a}.
        val list = mutableSetOf<String>()
        if (sharePreList != null) {
            for (i in sharePreList) {
                if (i.isNotEmpty()) {
                    list.add(i)
                }
            }
        }
        val newsStringList = mutableListOf<SearchResultBean>()
        val save = StringBuilder()
        // Keep at most the first 10 distinct entries
        list.forEachIndexed { index, s ->
            if (index < 10 && s.isNotEmpty()) {
                save.append("$s&")
                newsStringList.add(SearchResultBean(s, s))
            }
        }
        // Writing back the deduplicated, capped list stops storage from growing with each search.
        // In the example above, this saves "b&a&".
        viewModel.sharePreEdit.edit().putString(listKey, save.toString()).apply()
        viewModel.setSearchList(newsStringList)
    }
}
