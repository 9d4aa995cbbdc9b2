/*
 * Builds the app's Compose navigation graph, starting at the home route, with one NavController
 * shared by every screen. Each destination is registered under its Route pattern string. The home
 * button fills the details pattern with an id, and the details destination reads that id back from
 * its back-stack arguments.
 */
package com.melnevel.ui.navigation

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun AppNavigator() {
    // The remembered controller stays the same across recompositions, so the back stack is kept
    // when the UI redraws.
    val navController = rememberNavController()

    // 使用 NavHost 来管理导航图的完整入口点
    NavHost(navController = navController, startDestination = Route.Home.route) {

        // 1. 首页路由定义
        composable(Route.Home.route) {
            HomeScreen(navController = navController)
        }

        // 2. 详情页路由定义，带参数
        composable(
            route = Route.Details.route
        ) { backStackEntry ->
            val itemId = backStackEntry.arguments?.getString("itemId") ?: ""
            // The itemId comes from the {itemId} placeholder and is an empty string if the
            // argument is absent; for details/123 it is 123.
            DetailsScreen(navController = navController, itemId = itemId)
        }

        // 3. 其他路由定义...
        composable(Route.Settings.route) {
            SettingsScreen(navController = navController)
        }

        composable(Route.Profile.route) {
            ProfileScreen(navController = navController)
        }
    }
}

// 示例屏幕组件
@Composable
fun HomeScreen(navController: NavController) {
    // A click navigates to details/123, which matches the details/{itemId} destination registered
    // above.
    Button(onClick = {
        // 使用封装好的函数导航
        navController.navigate(Route.Details.createRoute("123"))
    }) {
        Text("Go to Details")
    }
}

@Composable
fun DetailsScreen(navController: NavController, itemId: String) {
    Text("Details for item: $itemId")
}

@Composable
fun SettingsScreen(navController: NavController) {
    Text("Settings Screen")
}

@Composable
fun ProfileScreen(navController: NavController) {
    Text("Profile Screen")
}
