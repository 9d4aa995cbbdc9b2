/*
 * Composable entry point that renders SportsListPage with the given activity as receiver.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.compose.runtime.Composable

@Composable
internal fun SportsListContent(activity: SportsListActivity) {
    activity.SportsListPage()
}
