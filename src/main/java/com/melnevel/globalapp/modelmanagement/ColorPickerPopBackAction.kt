/*
 * No-argument action that pops the navigation back stack once per call.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.navigation.NavHostController

internal class ColorPickerPopBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
