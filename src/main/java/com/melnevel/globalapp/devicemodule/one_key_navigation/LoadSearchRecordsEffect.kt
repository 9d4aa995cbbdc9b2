/*
 * While the input has focus, sets the list title to the history label and fills the view model's
 * list with saved search records; without focus it changes nothing.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * 如果有焦点，展示搜索记录
 */
fun loadSearchRecordsEffect(
    viewModel: SelectLocationViewModel,
    activity: SelectLocationActivity,
    hasFocus: MutableState<Boolean>
) {
    if (hasFocus.value) {
        viewModel.setListTitle(activity.getString(R.string.history_record))
        val searchRecords = viewModel.getSearchRecordList(activity)
        //历史记录
        viewModel.setSearchList(searchRecords.map {
            // Each saved record string becomes a SearchResultBean whose second argument is empty.
            SearchResultBean(it, "")
        })
    }
}
