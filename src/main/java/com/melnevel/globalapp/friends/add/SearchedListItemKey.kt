/*
 * Builds list keys as memberId_index; member 42 at index 3 gives "42_3".
 */
package com.melnevel.globalapp.friends.add

import com.melnevel.globalapp.core.SearchedUser

val SearchedListItemKey: (index: Int, item: SearchedUser) -> String = { index, item ->
    item.memberId.toString() + "_" + index.toString()
}
