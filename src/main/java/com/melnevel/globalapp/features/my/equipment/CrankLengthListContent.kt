/*
 * Fills the crank length lazy list with the custom size row first, then one row per preset size
 * from the view model. Both row builders share the same crankSize state, so a pick in either one
 * changes which row is highlighted.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class CrankLengthListContent(
    private val activity: AddOrEditBikeActivity,
    private val isShowCustomCrankSize: MutableState<Boolean>,
    private val crankSize: MutableState<Double>,
    private val navController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val customCrankSizeItem = CustomCrankSizeItem(activity, isShowCustomCrankSize, crankSize)
        listScope.item { customCrankSizeItem(this) }
        val crankSizeList = activity.viewModel.crankSizeList
        val crankSizeItemContent = CrankSizeItemContent(crankSizeList, activity, crankSize, navController)
        // The item count comes from the list's size, so an empty preset list leaves only the
        // custom row.
        listScope.items(crankSizeList.size) { index -> crankSizeItemContent(this, index) }
    }
}
