/*
 * Click handler that pops the current destination off the navigation back stack.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.navigation.NavController

internal class BackClick(private val navController: NavController):()->Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
