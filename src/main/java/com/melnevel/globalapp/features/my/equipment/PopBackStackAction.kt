/*
 * Click handler that pops the top destination off the given back stack.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.navigation.NavHostController

internal class PopBackStackAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
