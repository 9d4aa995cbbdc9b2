/*
 * Lazy-list item content that renders the activity's category list layout under the product
 * category title. Reading categoryList.value during composition makes the item recompose when that
 * state changes. Each composition builds a new DeviceCategoryItemClick holding the activity,
 * navigation controller and bleStatus, which ties taps to that class's Bluetooth check and
 * navigation.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.DeviceCategoryBean

internal class DeviceCategoryListItemContent(
    private val activity: DeviceCategoryActivity,
    private val categoryList: State<List<DeviceCategoryBean>>,
    private val navController: NavHostController,
    private val bleStatus: MutableState<Boolean>,
) {
        @Composable
        operator fun invoke(itemScope: LazyItemScope) {
            activity.DeviceCategoryListLayout(
                activity.getString(R.string.product_category),
                categoryList.value,
                onItemClicked =
                    DeviceCategoryItemClick(
                        activity = activity,
                        navController = navController,
                        bleStatus = bleStatus,
                    ),
            )
        }
    }
