/*
 * Action object that moves the nav host to the "darkModeSetting" destination when invoked.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.navigation.NavHostController

internal class ThemeSettingNavigateToDarkMode(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("darkModeSetting")
    }
}
