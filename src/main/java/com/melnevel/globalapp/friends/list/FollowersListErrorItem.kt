/*
 * Shows the followers list's poor-network state as one list item, with a message, a no-network
 * icon and a reload button, all taken from the activity's resources. The reload button calls
 * refresh on the paging items, which starts loading again from the first page.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

@Composable
internal fun LazyItemScope.FollowersListErrorItem(
    activity: FriendsActivity,
    lazyPagingItems: LazyPagingItems<FollowingItem>
) {
    // fillParentMaxSize lets this single item take up the whole visible area of the list.
    Box(modifier = Modifier.fillParentMaxSize()) {
        ErrorWithButtonItem(
            message = activity.getString(R.string.poor_network),
            btnText = activity.getString(R.string.reload_content),
            icon = R.mipmap.ic_no_network,
            onClick = { lazyPagingItems.refresh() })
    }
}
