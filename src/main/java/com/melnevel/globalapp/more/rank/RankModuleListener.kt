package com.melnevel.globalapp.more.rank

import com.melnevel.globalapp.core.MonthRankingItem

/**
 * Host callbacks of the ranking pages.
 */
interface RankModuleListener {
    /** A page reloaded its list after an error; the host reloads the month summary. */
    fun onFetch()

    fun onItemClicked(position: Int, item: MonthRankingItem, selfMemberId: Int)
}
