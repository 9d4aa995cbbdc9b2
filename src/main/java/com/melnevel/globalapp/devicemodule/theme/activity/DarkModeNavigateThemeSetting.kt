/*
 * Navigates the given controller to the themeSetting route when invoked; it holds no activity
 * reference.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.navigation.NavHostController

class DarkModeNavigateThemeSetting(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("themeSetting")
    }
}
