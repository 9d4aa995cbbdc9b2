/*
 * Builds the rows of a lazy list from paged searched users. It reads the paging load states and
 * shows an error item only when a refresh has failed and no load is running. Otherwise it emits
 * one avatar row per loaded user. Each row shows the user's ride distance in the activity's length
 * unit, embeds a follow control, and opens that user's personal center when clicked.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.compose.RowAvatarButtonItem
import java.net.SocketTimeoutException

/**
 * Has the shape of a lazy list content lambda, and items supplies both the row count and the load
 * states.
 */
internal class SearchedListContent(
    private val items: LazyPagingItems<SearchedUser>,
    private val activity: AddFriendsActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        LogUtils.e("lazySize:${items.itemCount}")

        val loadState = items.loadState
        val loadStateRefresh = loadState.refresh
        val loadStateEnd = loadState.append
        // True while either the first load or a next-page load is running. For example, a refresh
        // that is NotLoading combined with an append that is Loading still counts as loading.
        val isLoadingShown =
            loadStateRefresh is LoadState.Loading ||
                loadStateEnd is LoadState.Loading
        run {
            // While loading, the list is shown; only a finished refresh error shows the error item
            val errorState = if (isLoadingShown) null else loadStateRefresh as? LoadState.Error
            val isError = errorState != null

            if (isError && errorState != null) {
                errorState.error.printStackTrace()
                val isTimeout = errorState.error is SocketTimeoutException
                lazyColumn.item {
                }
            } else {
                // Rows are keyed by index and memberId so keys stay unique even when the same
                // member appears on more than one page.
                lazyColumn.itemsIndexed(items, key = SearchedListItemKey) { _, data ->
                    if (data != null) {
                        // The subtitle joins a localized label, the ride distance as a whole
                        // number in the activity's length unit, and the unit label for that unit
                        // type.
                        RowAvatarButtonItem(
                            data.avatar,
                            data.gender,
                            data.nickName,
                            "${stringResource(com.melnevel.globalapp.R.string.odo)}${ValueUnitConverter.getDistanceKmInteger(data.totalRideDistance, activity.mUnitTypeLength)}${ValueUnitConverter.getUnitDistanceKm(0.0, activity.mUnitTypeLength)}",
                            {
                                // A new SearchedUserFollowContent is built and invoked each time
                                // this slot composes.
                                SearchedUserFollowContent(data, activity)()
                            },
                        ) {
                            run {
                                // clickType is recorded on the activity before the intent is
                                // checked, so it stays 2 even when getIntent returns null and
                                // nothing is launched.
                                activity.clickType = 2
                                val intent = PersonalCenterActivity.getIntent(activity, data.memberId)
                                if (intent != null) {
                                    activity.myActivityLauncher.launch(intent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
