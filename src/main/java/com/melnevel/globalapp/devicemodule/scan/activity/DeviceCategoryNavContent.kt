/*
 * Builds a Compose navigation graph of two routes, each drawn by a page method of the activity
 * that receives the shared controller to navigate between them.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

// Navigation graph between the device category page and the wearable product page.
@Composable
internal fun DeviceCategoryNavContent(activity: DeviceCategoryActivity) {
    val navController = rememberNavController()
    // The graph starts on the category page, and navigation calls must use these route strings
    // exactly.
    NavHost(
        navController = navController,
        startDestination = "page_device_category"
    ) {
        composable("page_device_category") {
            activity.DeviceCategoryPage(navController)
        }
        composable("page_wearable_product_classification") {
            activity.WearableProductClassificationPage(navController)
        }
    }
}
