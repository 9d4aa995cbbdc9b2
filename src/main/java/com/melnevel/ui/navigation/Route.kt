/*
 * Each object pairs one destination with its path string, and Details uses an {itemId} pattern.
 */
package com.melnevel.ui.navigation

sealed class Route(val route: String) {
    object Home : Route("home")
    object Settings : Route("settings")
    object Profile : Route("profile")
    object Details : Route("details/{itemId}") {
        /**
         * Fills the placeholder; createRoute("123") gives details/123.
         */
        fun createRoute(itemId: String): String {
            return "details/$itemId"
        }
    }
}
