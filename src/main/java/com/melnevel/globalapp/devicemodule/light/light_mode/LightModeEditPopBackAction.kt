/*
 * Callback that pops the given controller's back stack, returning to the previous screen.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import androidx.navigation.NavController

internal class LightModeEditPopBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
