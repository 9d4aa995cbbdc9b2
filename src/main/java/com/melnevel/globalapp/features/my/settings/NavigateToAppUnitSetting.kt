/*
 * Navigates to the app unit setting page; the route string must match the one SettingsNavContent
 * registers.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.navigation.NavHostController

internal class NavigateToAppUnitSetting(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("page_app_unit_setting")
    }
}
