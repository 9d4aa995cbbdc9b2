/*
 * Wraps a list of festival items carrying artwork URLs and time ranges.
 */
package com.melnevel.globalapp.core

data class FestivalData(
    val dataList: List<FestivalDataListItem>
)
