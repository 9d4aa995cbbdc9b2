/*
 * Renders one preset crank size row by index. A tap on the row selects that size and leaves the
 * screen.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class CrankSizeItemContent {
    constructor(
        crankSizeList: List<Double>,
        activity: AddOrEditBikeActivity,
        crankSize: MutableState<Double>,
        navController: NavHostController
    ) {
        this.crankSizeList = crankSizeList
        this.activity = activity
        this.crankSize = crankSize
        this.navController = navController
    }

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index comes from items(crankSizeList.size), so it stays in range while the list is
        // unchanged.
        val size = crankSizeList[index]
        // Selection uses exact Double equality. A preset of 170.0 is marked only when the state
        // holds 170.0, so a custom 172.51 marks no preset row.
        activity.ItemCrankSizeRow(size, size == crankSize.value, CrankSizeItemClick(size, activity, navController, crankSize))
    }

    private var crankSizeList: List<Double>
    private var activity: AddOrEditBikeActivity
    private var crankSize: MutableState<Double>
    private var navController: NavHostController
}
